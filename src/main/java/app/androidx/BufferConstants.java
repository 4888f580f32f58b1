/*
 * Shared buffer size constants of 512, 4096 and 8192.
 */
package app.androidx;

public final class BufferConstants {
    public static final int BUFFER_SIZE_512 = 512;
    public static final int BUFFER_SIZE_4K = 4096;
    public static final int BUFFER_SIZE_8K = 8192;
}
