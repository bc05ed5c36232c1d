/*
 * Turns emoji characters in an EditText into image spans. On each text change, filter removes the
 * emoji spans from the changed offset to the end, matches emoji in that tail, and builds a
 * drawable resource name from each match's first code point. When that drawable exists, it is
 * sized to the field's font height and attached as an EmojiSpan.
 */
package com.seltalio.plugin.live.emoji;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.widget.EditText;

import com.sj.emoji.EmojiDisplay;
import com.sj.emoji.EmojiSpan;

import java.util.regex.Matcher;

import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmojiFilter extends EmoticonFilter {

    /**
     * Holds -1 until the first filter call measures the font height, then caches it for every
     * later call.
     */
    private int emojiSize = -1;

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // The font height is measured only once per filter instance, so a later change to the
        // field's text size is not picked up.
        emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;
        // Old spans are cleared before new ones are set, so re-filtering the same region does not
        // stack duplicate spans.
        clearSpan(editText.getText(), start, text.toString().length());
        Matcher m = EmojiDisplay.getMatcher(text.toString().substring(start, text.toString().length()));
        if (m != null) {
            while (m.find()) {
                // The hex of the match's first code point makes the resource name, e.g. U+1F600
                // gives "1f600" and the icon "emoji_0x1f600".
                String c = Integer.toHexString(Character.codePointAt(m.group(), 0));
                String icon = "emoji_0x" + c;
                Drawable d = getDrawable(editText.getContext(), icon);
                if (d != null) {
                    int width = emojiSize == -1 ? d.getIntrinsicHeight() : emojiSize;
                    int height = emojiSize == -1 ? d.getIntrinsicWidth() : emojiSize;
                    d.setBounds(0, 0, width, height);
                    EmojiSpan span = new EmojiSpan(d);
                    // Matcher offsets are relative to the substring taken from start, so start is
                    // added back to get positions in the full text.
                    editText.getText().setSpan(span, m.start() + start,
                            m.end() + start, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private void clearSpan (Spannable text, int start, int end) {
        // An empty range has no spans to remove, so it returns early.
        if (start == end) {
            return;
        }
        EmojiSpan[] spans = text.getSpans(start, end, EmojiSpan.class);
        for (int i = 0; i < spans.length; i++) {
            text.removeSpan(spans[i]);
        }
    }

}
