package app.androidx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.commons.compress.compressors.pack200.Pack200Strategy;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

public class Pack200InputStreamTest {
    /**
     * A one-segment Pack200 archive of a JAR holding the stored file notes/a.txt = "hello pack",
     * written out here because the packer of commons-compress 1.21 needs ASM 3 and the test class
     * path has ASM 9.
     */
    private static final byte[] PACKED = bytes(
            0xCA, 0xFE, 0xD0, 0x0D, 7, 0x96, 0xD4, 0, 0, 0, 0, 0, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            11, 'n', 'o', 't', 'e', 's', '/', 'a', '.', 't', 'x', 't', 1, 10, 0xD8, 0xF4, 0xF4, 0xCD, 0xD3, 0,
            'h', 'e', 'l', 'l', 'o', ' ', 'p', 'a', 'c', 'k');

    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void packedArchiveReadsBackAsItsJar() throws Exception {
        PrintStream stdout = System.out;
        // the 1.21 unpacker closes its log stream, which is System.out
        System.setOut(new PrintStream(new ByteArrayOutputStream()));
        try {
            for (Pack200Strategy strategy : Pack200Strategy.values()) {
                try (JarInputStream in = new JarInputStream(new Pack200InputStream(new ByteArrayInputStream(PACKED), strategy))) {
                    JarEntry entry = in.getNextJarEntry();
                    assertEquals("notes/a.txt", entry.getName());
                    assertEquals("hello pack", new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    assertNull(in.getNextJarEntry());
                }
            }
        } finally {
            System.setOut(stdout);
        }
    }

    @Test
    public void signatureNeedsAllFourBytes() {
        assertTrue(Pack200InputStream.hasPack200Signature(PACKED, PACKED.length));
        assertFalse(Pack200InputStream.hasPack200Signature(PACKED, 3));
        assertFalse(Pack200InputStream.hasPack200Signature(bytes(0xCA, 0xFE, 0, 0x0D), 4));
    }
}
