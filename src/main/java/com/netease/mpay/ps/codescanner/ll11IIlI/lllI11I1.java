/*
 * Drains an input stream into a byte array in 4096-byte chunks, and closes the stream even when a
 * read throws.
 */
package com.netease.mpay.ps.codescanner.ll11IIlI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 读取整个输入流
 */
public class lllI11I1 {
    public static byte[] lI1l11Il(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            // read returns -1 only at end of stream, so a zero-byte read keeps looping.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            // Closing here means the caller hands over ownership of the stream.
            in.close();
        }
        return out.toByteArray();
    }
}
