// Stand-in for XhsEmoticonsKeyboard's EmoticonClickListener (sj.keyboard, not served): a tap on an
// emoticon cell or on the delete cell.
package sj.keyboard.interfaces;

public interface EmoticonClickListener {

    void onEmoticonClick(Object o, int actionType, boolean isDelBtn);
}
