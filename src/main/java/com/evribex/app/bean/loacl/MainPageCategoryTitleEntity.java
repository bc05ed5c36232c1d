/*
 * Builds the fixed list of three home-page section headers. It combines three parallel arrays
 * (icon drawable, title and "more" label) index by index into MainPageCategoryTitle items. The
 * entity owns the list and refills it on every getList call, so a reference returned earlier sees
 * the new contents.
 */
package com.evribex.app.bean.loacl;

import com.evribex.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainPageCategoryTitleEntity implements Serializable {
    private List<MainPageCategoryTitle> list = new ArrayList<>();
    /**
     * The images, names and opens arrays are all read with the same index in getList, so each
     * needs at least three entries in matching order.
     */
    private int[] images = {R.drawable.main_live_icon, R.drawable.main_zhuanshu_toutiao, R.drawable.main_remen_icon};
    private String[] names = {"医学V视界", "专属头条", "热门课程"};
    private String[] opens = {"更多直播", "更多资讯", ""};

    public List<MainPageCategoryTitle> getList() {
        // Clearing first stops repeated calls from piling up duplicates: the list always ends with
        // exactly three items.
        list.clear();
        for (int i = 0; i < 3; i++) {
            MainPageCategoryTitle mainPageCategoryTitle = new MainPageCategoryTitle();
            mainPageCategoryTitle.setImage(images[i]);
            mainPageCategoryTitle.setName(names[i]);
            mainPageCategoryTitle.setOpenway(opens[i]);
            // The type is just the loop index, so the items get 0, 1 and 2 in array order.
            mainPageCategoryTitle.setTepy(i);
            list.add(mainPageCategoryTitle);
        }
        return list;
    }

    /**
     * An inner (non-static) class, so each item can only be created through an enclosing entity
     * and keeps a reference to it.
     */
    public class MainPageCategoryTitle {
        private int image;
        private String name;
        private String openway;
        private int Tepy;

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpenway() {
            return openway;
        }

        public void setOpenway(String openway) {
            this.openway = openway;
        }

        public int getTepy() {
            return Tepy;
        }

        public void setTepy(int tepy) {
            Tepy = tepy;
        }
    }
}
