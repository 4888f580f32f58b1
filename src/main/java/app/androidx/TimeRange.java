/*
 * Immutable labeled span holding start and end times in milliseconds, stored exactly as given.
 */
package app.androidx;

public final class TimeRange {
    public final String label;
    public final long startMs;
    public final long endMs;

    public TimeRange(String label, long startMs, long endMs) {
        this.label = label;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
