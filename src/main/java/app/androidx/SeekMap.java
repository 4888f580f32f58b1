/*
 * Maps between media time and byte position, reports duration and seekability, and computes
 * offsets and ranges from pairs of longs; NO_VALUE gives the shared -1 sentinel.
 */
package app.androidx;

public interface SeekMap {
    public static final int NO_VALUE = -1;

    long computeStartOffset(long first, long second);

    long computeEndOffset(long first, long second);

    long computeRangeStart(long first, long second);

    long computeRangeEnd(long first, long second);

    long computeRangeLength(long first, long second);

    long getDurationUs();

    ChunkInfo getChunkInfo(long timeUs);

    long getPositionForTime(long timeUs);

    long getTimeForPosition(long position);

    boolean isSeekable();
}
