/*
 * Builds the three home page category headers from three parallel arrays of drawable ids, names
 * and link labels. Each entry takes index i from all three arrays and stores i as its type code.
 */
package com.evribex.entity.local;

import com.evribex.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainPageCategoryTitleEntity implements Serializable {

    private List<MainPageCategoryTitle> list = new ArrayList<>();

    /**
     * Parallel arrays: index i of each describes entry i, so they must keep the same order, and
     * any array shorter than three makes getList throw ArrayIndexOutOfBoundsException.
     */
    private int[] images = {R.drawable.main_live_icon, R.drawable.main_zhuanshu_toutiao, R.drawable.main_remen_icon};
    private String[] names = {"医学V直播", "专属头条", "热门课程"};
    private String[] opens = {"直播预告", "更多资讯", ""};

    /**
     * Each call rebuilds the same list with three entries. Calling it twice still returns three
     * items.
     */
    public List<MainPageCategoryTitle> getList() {
        // Clearing first keeps entries from piling up. The returned list is the field itself, so a
        // list an earlier caller holds is refilled too.
        list.clear();
        // The bound is the fixed number 3, not the array lengths.
        for (int i = 0; i < 3; i++) {
            MainPageCategoryTitle category_title = new MainPageCategoryTitle();
            category_title.setImage(images[i]);
            category_title.setName(names[i]);
            category_title.setOpenway(opens[i]);
            category_title.setTepy(i);

            list.add(category_title);
        }
        return list;
    }

    /**
     * An inner, non-static class, so serializing an entry also writes its outer object; this works
     * because the outer class is Serializable too.
     */
    public class MainPageCategoryTitle implements Serializable {
        private int image;
        private String name;
        private String openway;
        private int Tepy;//0为医学V直播。1为专属头条。2为热门课程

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
