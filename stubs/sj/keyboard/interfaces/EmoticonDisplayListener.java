// Stand-in for XhsEmoticonsKeyboard's EmoticonDisplayListener (sj.keyboard, not served): binds one
// cell of an emoticon page: its emoticon, or the delete button.
package sj.keyboard.interfaces;

import android.view.ViewGroup;

import sj.keyboard.adpater.EmoticonsAdapter;

public interface EmoticonDisplayListener {

    void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object object, boolean isDelBtn);
}
