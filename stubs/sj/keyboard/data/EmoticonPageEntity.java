// Stand-in for XhsEmoticonsKeyboard's EmoticonPageEntity (sj.keyboard, not served): one page of
// emoticons, line rows by row columns, with the view its listener made for it.
package sj.keyboard.data;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageEntity {

    /** Where the delete button goes: LAST puts it in the page's last cell. */
    public enum DelBtnStatus {
        LAST
    }

    private final List<?> mEmoticonList;
    private final int mLine;
    private final int mRow;
    private final DelBtnStatus mDelBtnStatus;
    private final PageViewInstantiateListener mListener;
    private View mRootView;

    EmoticonPageEntity(List<?> emoticonList, int line, int row, DelBtnStatus delBtnStatus,
                       PageViewInstantiateListener listener) {
        mEmoticonList = emoticonList;
        mLine = line;
        mRow = row;
        mDelBtnStatus = delBtnStatus;
        mListener = listener;
    }

    public List<?> getEmoticonList() {
        return mEmoticonList;
    }

    public int getLine() {
        return mLine;
    }

    public int getRow() {
        return mRow;
    }

    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public View instantiateItem(ViewGroup container, int position) {
        return mListener == null ? null : mListener.instantiateItem(container, position, this);
    }
}
