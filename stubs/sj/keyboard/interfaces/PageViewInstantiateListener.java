// Stand-in for XhsEmoticonsKeyboard's PageViewInstantiateListener (sj.keyboard, not served): makes
// the view of one page of the keyboard's emoticon pager.
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T> {

    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
