// Stand-in for XhsEmoticonsKeyboard's EmoticonPageSetEntity (sj.keyboard, not served): a list of
// emoticons cut into pages of line x row cells, the delete button taking a page's last cell.
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageSetEntity {

    private final List<EmoticonPageEntity> mPages;
    private final int mIconUri;

    private EmoticonPageSetEntity(List<EmoticonPageEntity> pages, int iconUri) {
        mPages = pages;
        mIconUri = iconUri;
    }

    public List<EmoticonPageEntity> getPageEntityList() {
        return mPages;
    }

    /** The picture that stands for this set. */
    public int getIconUri() {
        return mIconUri;
    }

    public static class Builder {

        private int mLine = 3;
        private int mRow = 7;
        private List<?> mEmoticons = new ArrayList<>();
        private PageViewInstantiateListener mListener;
        /**
         * In this stub null means no delete button; the library's DelBtnStatus instead has GONE,
         * FOLLOW and LAST, and its builder starts at GONE.
         */
        private EmoticonPageEntity.DelBtnStatus mDelBtnStatus;
        private int mIconUri;

        public Builder setLine(int line) {
            mLine = line;
            return this;
        }

        public Builder setRow(int row) {
            mRow = row;
            return this;
        }

        public Builder setEmoticonList(List<?> emoticons) {
            mEmoticons = emoticons;
            return this;
        }

        public Builder setIPageViewInstantiateItem(PageViewInstantiateListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setShowDelBtn(EmoticonPageEntity.DelBtnStatus status) {
            mDelBtnStatus = status;
            return this;
        }

        public Builder setIconUri(int iconUri) {
            mIconUri = iconUri;
            return this;
        }

        public EmoticonPageSetEntity build() {
            int perPage = Math.max(1, mLine * mRow - (mDelBtnStatus == null ? 0 : 1));
            List<EmoticonPageEntity> pages = new ArrayList<>();
            for (int from = 0; from < mEmoticons.size(); from += perPage) {
                List<?> page = mEmoticons.subList(from, Math.min(mEmoticons.size(), from + perPage));
                pages.add(new EmoticonPageEntity(page, mLine, mRow, mDelBtnStatus, mListener));
            }
            return new EmoticonPageSetEntity(pages, mIconUri);
        }
    }
}
