// Stand-in for ExoPlayer's com.google.android.exoplayer2.decoder.DecoderInputBuffer (only named in a signature).
package com.google.android.exoplayer2.decoder;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {
    public ByteBuffer data;
    public long timeUs;
}
