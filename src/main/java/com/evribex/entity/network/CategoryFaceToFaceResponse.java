package com.evribex.entity.network;

import java.util.List;

/**
 * A page of one face-to-face category: its items, each opening a lesson (skipType 1) or another page.
 */
public class CategoryFaceToFaceResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String introduce;
            private String picUrl;
            private int skipType;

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
