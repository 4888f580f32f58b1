/*
 * Checks that Pack200InputStream presents a packed archive as the JAR it unpacks to. The archive
 * is given as a stream with each Pack200Strategy, as a file, or as a file with unpacker
 * properties. Each case is read back through JarInputStream and must yield the single entry and
 * its text. A last test covers the static signature check on a byte prefix.
 */
package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.compress.compressors.pack200.Pack200Strategy;
import org.apache.commons.compress.java.util.jar.Pack200;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

@RunWith(RobolectricTestRunner.class)
public class Pack200InputStreamTest {
    /**
     * A one-segment Pack200 archive of a JAR holding the stored file notes/a.txt = "hello pack",
     * written out by hand.
     */
    private static final byte[] PACKED = bytes(
            0xCA, 0xFE, 0xD0, 0x0D, 7, 0x96, 0xD4, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            11, 'n', 'o', 't', 'e', 's', '/', 'a', '.', 't', 'x', 't', 1, 10, 0xD8, 0xF4, 0xF4, 0xCD, 0xD3, 0,
            'h', 'e', 'l', 'l', 'o', ' ', 'p', 'a', 'c', 'k');

    /**
     * Narrows each int to a byte, so the table can list values above 127 without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /**
     * Expects exactly one entry; the null from the second getNextJarEntry shows nothing else was
     * unpacked.
     */
    private static void readBack(Pack200InputStream packed) throws Exception {
        try (JarInputStream in = new JarInputStream(packed)) {
            JarEntry entry = in.getNextJarEntry();
            assertEquals("notes/a.txt", entry.getName());
            assertEquals("hello pack", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertNull(in.getNextJarEntry());
        }
    }

    @Test
    public void packedArchiveReadsBackAsItsJar() throws Exception {
        for (Pack200Strategy strategy : Pack200Strategy.values()) {
            // A one-element array lets the anonymous stream set the flag from inside close.
            boolean[] closed = {false};
            InputStream source = new FilterInputStream(new ByteArrayInputStream(PACKED)) {
                @Override
                public void close() {
                    closed[0] = true;
                }
            };
            Pack200InputStream packed = new Pack200InputStream(source, strategy);
            // Constructing the stream must not close the source, but closing the JarInputStream in
            // readBack must reach it.
            assertFalse(closed[0]);
            readBack(packed);
            assertTrue(closed[0]);
        }
        File file = File.createTempFile("packed", ".pack");
        Files.write(file.toPath(), PACKED);
        readBack(new Pack200InputStream(file));
        // Passes the deflate hint to the file constructor as an unpacker property.
        Map<String, String> deflate = Collections.singletonMap(Pack200.Unpacker.DEFLATE_HINT, Pack200.Unpacker.TRUE);
        readBack(new Pack200InputStream(file, deflate));
        System.out.println("unpacked");
        assertFalse(System.out.checkError());
    }

    @Test
    public void signatureNeedsAllFourBytes() {
        assertTrue(Pack200InputStream.hasPack200Signature(PACKED, PACKED.length));
        // A length of 3 fails even with matching bytes, and one changed byte fails at length 4.
        assertFalse(Pack200InputStream.hasPack200Signature(PACKED, 3));
        assertFalse(Pack200InputStream.hasPack200Signature(bytes(0xCA, 0xFE, 0, 0x0D), 4));
    }
}
