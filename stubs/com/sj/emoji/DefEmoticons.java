// Stand-in for XhsEmoticonsKeyboard's DefEmoticons (com.sj.emoji, not served): the default emoji,
// one for each picture emoji_0x<code point> that com.sj.emoji.R names, in the order of their ids.
package com.sj.emoji;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class DefEmoticons {

    private static final String PREFIX = "emoji_0x";
    private static EmojiBean[] sEmoji;

    private DefEmoticons() {
    }

    public static synchronized EmojiBean[] getDefEmojiArray() {
        if (sEmoji == null) {
            List<EmojiBean> emoji = new ArrayList<>();
            for (Field field : R.mipmap.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || !field.getName().startsWith(PREFIX)) continue;
                try {
                    int codePoint = Integer.parseInt(field.getName().substring(PREFIX.length()), 16);
                    emoji.add(new EmojiBean(field.getInt(null), new String(Character.toChars(codePoint))));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            emoji.sort(Comparator.comparingInt(bean -> bean.icon));
            sEmoji = emoji.toArray(new EmojiBean[0]);
        }
        return sEmoji;
    }
}
