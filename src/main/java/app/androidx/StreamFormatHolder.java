/*
 * A mutable slot that a read fills with the format; it holds null until set.
 */
package app.androidx;

/**
 * Holds the format a SampleStream read reports.
 */
public final class StreamFormatHolder {
    public Object format;
}
