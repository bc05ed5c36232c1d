/*
 * Public fields hold a status code, a message, et, st and a data object that pairs a list of
 * NewsbaseBean with a hasMore flag; the outer fields have no accessors and are read and written
 * directly, while the nested class also offers getters and setters.
 */
package com.evribex.entity.network;

import com.evribex.entity.recommend.NewsbaseBean;
import com.evribex.module.volleynet.request.BaseResponseEntity;

import java.io.Serializable;
import java.util.List;

public class GetNewsV2ListResponse  extends BaseResponseEntity implements Serializable {

        public DataBean data;
        public long et;
        public String message;
        public long st;
        public int status;


    public static class DataBean {

        public boolean hasMore;
        public List<NewsbaseBean> list;

            public boolean isHasMore() {
                return hasMore;
            }

            public void setHasMore(boolean hasMore) {
                this.hasMore = hasMore;
            }

            public List<NewsbaseBean> getList() {
                return list;
            }

            public void setList(List<NewsbaseBean> list) {
                this.list = list;
            }

        }
}
