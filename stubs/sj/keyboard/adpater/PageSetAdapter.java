// Stand-in for XhsEmoticonsKeyboard's PageSetAdapter (sj.keyboard, not served): the page sets that
// the keyboard's emoticon pager shows, one after the other.
package sj.keyboard.adpater;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;

/**
 * Not a PagerAdapter in this stub, unlike the library's PageSetAdapter, which is one.
 */
public class PageSetAdapter {

    private final List<EmoticonPageSetEntity> mPageSets = new ArrayList<>();

    public void add(EmoticonPageSetEntity pageSet) {
        mPageSets.add(pageSet);
    }

    /** Every page of every set, in order. */
    public List<EmoticonPageEntity> getPages() {
        List<EmoticonPageEntity> pages = new ArrayList<>();
        for (EmoticonPageSetEntity set : mPageSets) pages.addAll(set.getPageEntityList());
        return pages;
    }
}
