/*
 * Source of media samples for a decoder: it reports readiness, surfaces load errors, fills a
 * DecoderInputBuffer under read flags and skips ahead.
 */
package app.androidx;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface SampleStream {
    /**
     * The flag values are distinct bits, so they combine with bitwise OR.
     */
    int FLAG_BIT_0 = 1;
    int FLAG_BIT_1 = 2;
    int FLAG_BIT_2 = 4;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface BufferFlag {
    }

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface ReadFlag {
    }

    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(StreamFormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int flags);

    int skipData(long value);
}
