/*
 * Public-field holder for a comment list reply with commentCount, an isCollection flag, hasMore
 * and a list of CommentBean; it has no accessors.
 */
package com.evribex.entity.network;

import java.util.List;

/*
* 评论接口所有json解析;
* */
public class CommentResponse {

    public DataBean data;
    public long et;
    public String message;
    public long st;
    public int status;

    public static class DataBean {
        public int commentCount;
        public boolean isCollection;
        public boolean hasMore;
        public List<CommentBean> list;
    }
}
