/*
 * Holds one page of a face-to-face category. The data field holds the items and a flag that says
 * if another page follows.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.util.List;

/**
 * A page of one face-to-face category: its items, each opening a lesson (skipType 1) or another page.
 */
public class CategoryFaceToFaceResponse extends BaseResponseEntity {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * When hasMore is false, the caller stops asking for the next pageNo.
         */
        private boolean hasMore;
        private List<ListBean> list;

        public boolean isHasMore() {
            return hasMore;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String introduce;
            private String picUrl;
            /**
             * skipType picks what a tap opens, and skipId is the id passed to it.
             */
            private int skipType;
            private String skipId;

            public String getSkipId() {
                return skipId;
            }

            public String getName() {
                return name;
            }

            public String getIntroduce() {
                return introduce;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSkipType() {
                return skipType;
            }
        }
    }
}
