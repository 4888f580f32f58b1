/*
 * Immutable pair of a chunk's start time in microseconds and its byte position.
 */
package app.androidx;

/**
 * The chunk a SeekMap finds for a time: its start time and byte position.
 */
public final class ChunkInfo {
    public final long timeUs;
    public final long position;

    public ChunkInfo(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
