/*
 * Encodes bytes to standard Base64 text and decodes it back, using the 64-character alphabet and
 * '=' padding. encode works through whole 3-byte groups, then pads one or two leftover bytes, and
 * adds a space after every 15 groups. decodeToStream skips whitespace and control characters
 * between groups and writes bytes to a stream, which decode collects into an array. Both
 * directions pack one group into a 24-bit int and shift it in 6-bit or 8-bit steps.
 */
package com.zalvetia.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Utils {

    private static final char[] ALPHABET
            = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Maps one Base64 character back to its 6-bit value. '=' yields 0, so padding adds no bits to
     * the group. Any other character outside the alphabet throws.
     */
    private static int decodeChar(char c) {

        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            return c - '0' + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    public static String encode(byte[] data) {
        int start = 0;
        int len = data.length;
        // Capacity is only a sizing hint; length*3/2 is above the unpadded 4/3 output size.
        StringBuffer buf = new StringBuffer(data.length * 3 / 2);

        int end = len - 3;
        int i = start;
        int n = 0;

        // Handles whole 3-byte groups only. For an empty array, end is -3, so the loop is skipped
        // and neither tail branch matches, giving "".
        while (i <= end) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 0x0ff) << 8)
                    | (((int) data[i + 2]) & 0x0ff);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append(ALPHABET[d & 63]);

            i += 3;

            // n counts groups since the last space, so a space follows the 15th, 30th, … group,
            // which is every 60 characters.
            if (n++ >= 14) {
                n = 0;
                buf.append(" ");
            }
        }

        // Two bytes are left over and give three characters plus one '='. With one byte, 0x4D, d
        // is 0x4D0000, which gives indices 19 and 16, so the output is "TQ==".
        if (i == start + len - 2) {
            int d = ((((int) data[i]) & 0x0ff) << 16)
                    | ((((int) data[i + 1]) & 255) << 8);

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append(ALPHABET[(d >> 6) & 63]);
            buf.append("=");
        } else if (i == start + len - 1) {
            int d = (((int) data[i]) & 0x0ff) << 16;

            buf.append(ALPHABET[(d >> 18) & 63]);
            buf.append(ALPHABET[(d >> 12) & 63]);
            buf.append("==");
        }

        return buf.toString();
    }

    /**
     * Expects the four characters of a group to be contiguous; whitespace is skipped only before a
     * group.
     */
    private static void decodeToStream(String s, OutputStream out) throws IOException {
        int slen = s.length();
        int i = 0;
        while (i < slen) {
            // Skip whitespace and control characters.
            char c = s.charAt(i);
            // Characters at or below ' ' are skipped. Reaching the end of the string while
            // skipping ends decoding with no further output.
            while (c <= ' ') {
                if (++i == slen) {
                    return;
                }
                c = s.charAt(i);
            }
            int fc1 = decodeChar(s.charAt(i)) << 18;
            int fc2 = decodeChar(s.charAt(i + 1)) << 12;
            int fc3 = decodeChar(s.charAt(i + 2)) << 6;

            int fc4 = decodeChar(s.charAt(i + 3)) << 0;

            int d = fc1 + fc2 + fc3 + fc4;

            out.write((d >> 16) & 0x0ff);
            // A '=' in the third position means the group held one byte; a '=' in the fourth means
            // two. Breaking stops the zero bits that padding adds from being written as bytes.
            if (s.charAt(i + 2) == '=') {
                break;
            }
            out.write((d >> 8) & 0x0ff);
            if (s.charAt(i + 3) == '=') {
                break;
            }
            out.write(d & 0x0ff);

            i += 4;
        }
    }

    /**
     * Writes to an in-memory stream, so the checked IOException is converted to an unchecked
     * exception.
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = null;
        try {
            bos = new ByteArrayOutputStream();
            decodeToStream(s, bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
