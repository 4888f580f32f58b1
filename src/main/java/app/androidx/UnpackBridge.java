/*
 * Buffers the bytes written to it, in memory or in a temporary file as the Pack200 strategy picks,
 * and reads them back through getInput. Writing must finish before getInput is called; release
 * then closes both the output and the input.
 */
package app.androidx;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.compress.compressors.pack200.Pack200Strategy;

/**
 * Caches what is written to it (in memory or in a temp file, as the strategy says) and serves it
 * back through getInput() once writing is done.
 */
public abstract class UnpackBridge extends FilterOutputStream {
    private InputStream input;

    protected UnpackBridge(OutputStream out) {
        super(out);
    }

    /**
     * Only TEMP_FILE picks the file; any other strategy buffers in memory.
     */
    public static UnpackBridge create(Pack200Strategy strategy) throws IOException {
        return strategy == Pack200Strategy.TEMP_FILE ? new TempFileBridge() : new InMemoryBridge();
    }

    /**
     * Passes whole arrays straight through, since FilterOutputStream's own version writes one byte
     * at a time.
     */
    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        out.write(bytes, offset, length);
    }

    /**
     * The cached data, opened on first use.
     */
    public synchronized InputStream getInput() throws IOException {
        // Repeat calls return the same stream, possibly already partly read, not a fresh one.
        if (input == null) {
            input = openInput();
        }
        return input;
    }

    protected abstract InputStream openInput() throws IOException;

    /**
     * Closes the output side, then the input if one was opened; for the file form, closing the
     * input also deletes the file.
     */
    public void release() throws IOException {
        close();
        synchronized (this) {
            if (input != null) {
                input.close();
                input = null;
            }
        }
    }

    /**
     * Keeps the bytes in a ByteArrayOutputStream.
     */
    static final class InMemoryBridge extends UnpackBridge {
        InMemoryBridge() {
            super(new ByteArrayOutputStream());
        }

        @Override
        protected InputStream openInput() {
            // toByteArray copies the buffer, and the stream is cached, so bytes written after the
            // first getInput are never seen.
            return new ByteArrayInputStream(((ByteArrayOutputStream) out).toByteArray());
        }
    }

    /**
     * Writes into a temporary file, which is removed when its input closes, or at JVM exit
     * otherwise.
     */
    static final class TempFileBridge extends UnpackBridge {
        private final File file;

        TempFileBridge() throws IOException {
            this(File.createTempFile("unpack", ".jar"));
        }

        private TempFileBridge(File file) throws IOException {
            super(new FileOutputStream(file));
            this.file = file;
            // Marked at once, so the file goes at exit even if no input is ever opened.
            file.deleteOnExit();
        }

        @Override
        protected InputStream openInput() throws IOException {
            // Closing the output first flushes it, so the reader sees every byte written.
            out.close();
            return new FilterInputStream(new FileInputStream(file)) {
                @Override
                public void close() throws IOException {
                    try {
                        super.close();
                    } finally {
                        // In finally, so the file is deleted even when closing the stream throws.
                        file.delete();
                    }
                }
            };
        }
    }
}
