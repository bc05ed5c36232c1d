/*
 * Public-field record for a related reading item, with its read, collection and comment counts.
 */
package com.evribex.entity.local;

public class ReadRelevantBean {
    public String id;
    public String type;
    public String title;
    public String origin;
    public String logoPic;
    public String picUrl;
    public int readCount;
    public int collectionCount;
    public int commentCount;

    /**
     * Follows the same inclusive rule as the list item helper: 20 or more comments first, else 10
     * or more collections, else reads. Example: (3, 15, 80) yields the collection text for 15.
     */
    public static String hintText(int comment, int collect, int read) {
        String show;
        if (comment >= 20)
            show = comment + "位同行讨论";
        else if (collect >= 10)
            show = collect + "位同行收藏";
        else show = read + "位同行阅读";
        return show;
    }
}
