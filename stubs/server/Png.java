/*
 * Part of the API server stand-in: makes the small PNG pictures it serves (start picture, image code, slider
 * puzzle, guide pages) in plain Java, without a graphics library: solid fills, rectangles and digits (and the
 * letters G and O) of a 3x5 block font.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final String LETTERS = "GO";
    private static final String[] LETTER_GLYPHS = {"111100101101111", "111101101101111"};

    final int width;
    final int height;
    private final int[] rgb;

    Png(int width, int height, int background) {
        this.width = width;
        this.height = height;
        this.rgb = new int[width * height];
        java.util.Arrays.fill(rgb, background);
    }

    Png fill(int x, int y, int w, int h, int color) {
        for (int j = Math.max(0, y); j < Math.min(height, y + h); j++)
            for (int i = Math.max(0, x); i < Math.min(width, x + w); i++)
                rgb[j * width + i] = color;
        return this;
    }

    /** Draws the digits (and letters G, O) of text from (x, y), each block scale pixels wide; other characters are skipped. */
    Png digits(String text, int x, int y, int scale, int color) {
        for (char c : text.toCharArray()) {
            int letter = LETTERS.indexOf(c);
            if ((c < '0' || c > '9') && letter < 0) continue;
            String glyph = letter >= 0 ? LETTER_GLYPHS[letter] : DIGITS[c - '0'];
            for (int k = 0; k < 15; k++)
                if (glyph.charAt(k) == '1') fill(x + (k % 3) * scale, y + (k / 3) * scale, scale, scale, color);
            x += 4 * scale;
        }
        return this;
    }

    byte[] bytes() {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int j = 0; j < height; j++) {
                raw.write(0);
                for (int i = 0; i < width; i++) {
                    int p = rgb[j * width + i];
                    raw.write(p >> 16 & 0xff);
                    raw.write(p >> 8 & 0xff);
                    raw.write(p & 0xff);
                }
            }
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(ihdr);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes("US-ASCII");
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
