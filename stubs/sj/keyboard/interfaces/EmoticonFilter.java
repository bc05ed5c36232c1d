// Stand-in for XhsEmoticonsKeyboard's EmoticonFilter (sj.keyboard, not served): called with each
// change of an EmoticonsEditText's text, to mark emoticons in it; finds an emoticon's picture by
// resource name.
package sj.keyboard.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

public abstract class EmoticonFilter {

    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);

    /** The mipmap or drawable of this name, or null when the app has none. */
    public Drawable getDrawable(Context context, String name) {
        String pkg = context.getPackageName();
        int id = context.getResources().getIdentifier(name, "mipmap", pkg);
        if (id == 0) id = context.getResources().getIdentifier(name, "drawable", pkg);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
