// Stand-in for XhsEmoticonsKeyboard's EmoticonsEditText (sj.keyboard, not served): the chat field,
// which hands each change of its text to its emoticon filters.
package sj.keyboard.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.EmoticonFilter;

public class EmoticonsEditText extends AppCompatEditText {

    private List<EmoticonFilter> mFilters;

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addEmoticonFilter(EmoticonFilter filter) {
        if (mFilters == null) mFilters = new ArrayList<>();
        mFilters.add(filter);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // the EditText sets its first text before the filters exist
        if (mFilters == null) return;
        for (EmoticonFilter filter : mFilters) filter.filter(this, text, start, lengthBefore, lengthAfter);
    }
}
