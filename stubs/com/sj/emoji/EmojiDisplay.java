// Stand-in for XhsEmoticonsKeyboard's EmojiDisplay (com.sj.emoji, not served): finds the emoji in
// a text - the symbols of U+2600 to U+27BF and the characters beyond U+FFFF of U+1F000 to U+1FAFF.
package com.sj.emoji;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmojiDisplay {

    private static final Pattern EMOJI = Pattern.compile("[\\x{2600}-\\x{27BF}\\x{1F000}-\\x{1FAFF}]");

    private EmojiDisplay() {
    }

    public static Matcher getMatcher(CharSequence text) {
        return EMOJI.matcher(text);
    }
}
