// Stand-in for XhsEmoticonsKeyboard's EmojiSpan (com.sj.emoji, not served): shows an emoji's
// picture in place of its text.
package com.sj.emoji;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiSpan extends ImageSpan {

    public EmojiSpan(Drawable drawable) {
        super(drawable);
    }
}
