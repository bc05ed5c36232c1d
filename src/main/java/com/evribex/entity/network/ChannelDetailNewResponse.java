/*
 * Holds a channel's detail reply, whose resources lie three levels down at
 * data.resourceItems.list. Every level is Serializable, so the whole reply or one item can travel
 * in an Intent or Bundle. Any level stays null when the reply lacks it, so readers must null-check
 * data, resourceItems and list in that order before iterating.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A channel's detail: its resources (news, cases, recorded and live lessons) under data.resourceItems.list.
 */
@CorrespondingResponseEntity(correspondingResponseClass = ChannelDetailNewResponse.class)
public class ChannelDetailNewResponse extends BaseResponseEntity implements Serializable {

    /**
     * The only payload field. There is no status or message of its own here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean only wraps resourceItems, adding one more level to walk through.
     */
    public static class DataBean implements Serializable {
        private ResourceItems resourceItems;

        public ResourceItems getResourceItems() {
            return resourceItems;
        }

        public static class ResourceItems implements Serializable {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /** One resource; type 0 or 2 is news, 5 a live lesson, 6 a recorded lesson. */
            public static class ListBean implements Serializable {
                private String id;
                /**
                 * The type number decides which kind of item this is and how it should be shown.
                 */
                private int type;
                private String title;
                private String coverPic;
                private String newsSource;
                private String newsSourceIcon;
                private String showTime;
                /**
                 * The three counts are ints and read 0 when absent. For a news item they feed the
                 * comment, collect and read hint.
                 */
                private int commentCount;
                private int newsCollectionCount;
                private int newsReadCount;

                public String getId() {
                    return id;
                }

                public int getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getCoverPic() {
                    return coverPic;
                }

                public String getNewsSource() {
                    return newsSource;
                }

                public String getNewsSourceIcon() {
                    return newsSourceIcon;
                }

                public String getShowTime() {
                    return showTime;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public int getNewsCollectionCount() {
                    return newsCollectionCount;
                }

                public int getNewsReadCount() {
                    return newsReadCount;
                }
            }
        }
    }
}
