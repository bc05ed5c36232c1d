// Stand-in for XhsEmoticonsKeyboard's EmojiBean (com.sj.emoji, not served): one emoji, its
// picture's resource id and its text.
package com.sj.emoji;

public class EmojiBean {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
