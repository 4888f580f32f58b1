/*
 * Unpacks a whole Pack200 archive into a JAR as soon as the stream is built, then serves the JAR's
 * bytes to readers. The constructor runs the unpacker from a caller's stream or a file into a
 * JarOutputStream over an UnpackBridge, whose storage depends on the chosen Pack200Strategy; every
 * later read, skip, mark and availability call goes to the bridge's input side. Closing releases
 * the bridge and then closes the caller's stream, if one was given.
 */
package app.androidx;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.JarOutputStream;

import org.apache.commons.compress.compressors.CompressorInputStream;
import org.apache.commons.compress.compressors.pack200.Pack200Strategy;
import org.apache.commons.compress.harmony.unpack200.Pack200UnpackerAdapter;
import org.apache.commons.compress.java.util.jar.Pack200;

public class Pack200InputStream extends CompressorInputStream {
    /**
     * Compared byte for byte against the start of a buffer by hasPack200Signature.
     */
    public static final byte[] SIGNATURE = {-54, -2, -48, 13};
    public static final int SIGNATURE_LENGTH = SIGNATURE.length;
    public final UnpackBridge bridge;
    public final InputStream input;

    public Pack200InputStream(InputStream inputStream) throws IOException {
        // Constructors without a strategy use IN_MEMORY, and those without a map leave the
        // unpacker's properties unchanged.
        this(inputStream, Pack200Strategy.IN_MEMORY);
    }

    public Pack200InputStream(InputStream inputStream, Pack200Strategy pack200Strategy) throws IOException {
        this(inputStream, null, pack200Strategy, null);
    }

    public Pack200InputStream(InputStream inputStream, Map<String, String> map) throws IOException {
        this(inputStream, Pack200Strategy.IN_MEMORY, map);
    }

    public Pack200InputStream(InputStream inputStream, Pack200Strategy pack200Strategy, Map<String, String> map) throws IOException {
        this(inputStream, null, pack200Strategy, map);
    }

    public Pack200InputStream(File file) throws IOException {
        this(file, Pack200Strategy.IN_MEMORY);
    }

    public Pack200InputStream(File file, Pack200Strategy pack200Strategy) throws IOException {
        this(null, file, pack200Strategy, null);
    }

    public Pack200InputStream(File file, Map<String, String> map) throws IOException {
        this(file, Pack200Strategy.IN_MEMORY, map);
    }

    public Pack200InputStream(File file, Pack200Strategy pack200Strategy, Map<String, String> map) throws IOException {
        this(null, file, pack200Strategy, map);
    }

    public Pack200InputStream(InputStream inputStream, File file, Pack200Strategy pack200Strategy, Map<String, String> map) throws IOException {
        this.input = inputStream;
        this.bridge = UnpackBridge.create(pack200Strategy);
        JarOutputStream jarOutputStream = new JarOutputStream(this.bridge);
        Pack200.Unpacker unpacker = new Pack200UnpackerAdapter();
        // Caller-supplied entries are added to the unpacker's properties before unpacking,
        // overriding any with the same key.
        if (map != null) {
            unpacker.properties().putAll(map);
        }
        try {
            // A file, when given, takes precedence; the stream is then only kept for close.
            if (file == null) {
                // keep the caller's stream open after unpacking
                unpacker.unpack(new FilterInputStream(inputStream) {
                    @Override
                    public void close() {
                    }
                }, jarOutputStream);
            } else {
                unpacker.unpack(file, jarOutputStream);
            }
        } catch (IOException | RuntimeException e) {
            // A failed unpack leaves the caller nothing to close, so the bridge is released here.
            this.bridge.release();
            throw e;
        }
        // Closing the JarOutputStream writes the end of the JAR and closes the bridge stream
        // beneath it, so the output is complete before any read.
        jarOutputStream.close();
    }

    public static boolean hasPack200Signature(byte[] bytes, int length) {
        // Shorter input cannot hold the signature: length 3 returns false without touching the
        // array; otherwise only the first SIGNATURE_LENGTH bytes are compared.
        if (length < SIGNATURE_LENGTH) {
            return false;
        }
        for (int index = 0; index < SIGNATURE_LENGTH; index++) {
            if (bytes[index] != SIGNATURE[index]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int available() throws IOException {
        return this.bridge.getInput().available();
    }

    @Override
    public void close() throws IOException {
        try {
            // The bridge is released first and the caller's stream is closed in finally, so it is
            // closed even when release throws; file-based streams have no input to close.
            this.bridge.release();
        } finally {
            if (this.input != null) {
                this.input.close();
            }
        }
    }

    @Override
    public void mark(int limit) {
        try {
            // mark cannot throw a checked exception, so an IOException from the bridge is rethrown
            // unchecked; markSupported instead reports false.
            this.bridge.getInput().mark(limit);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean markSupported() {
        try {
            return this.bridge.getInput().markSupported();
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public int read() throws IOException {
        return this.bridge.getInput().read();
    }

    @Override
    public void reset() throws IOException {
        this.bridge.getInput().reset();
    }

    @Override
    public long skip(long count) throws IOException {
        return this.bridge.getInput().skip(count);
    }

    @Override
    public int read(byte[] bytes) throws IOException {
        return this.bridge.getInput().read(bytes);
    }

    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        return this.bridge.getInput().read(bytes, offset, length);
    }
}
