/*
 * Request bean for a page of comments, tied by its annotations to the
 * comment/stationMessageCommentsV3 action and to MailCommentResponse; the next page is found by
 * fid as well as by page number.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 站内信 评论列表请求(从fid往后分页)
 */
@Action(action = "comment/stationMessageCommentsV3")
@CorrespondingResponseEntity(correspondingResponseClass = MailCommentResponse.class)
public class MainCommentRequest extends BaseRequestEntity {

    @PostEntityParam(key = "id")
    private String id;//用户id
    /**
     * An int field, so a new request that never calls setFid asks for the first page.
     */
    @PostEntityParam(key = "fid")
    private int fid;//上一页最后一条的fid, 0为第一页
    /**
     * Also an int that reads 0 until setPageNo is called.
     */
    @PostEntityParam(key = "pageNo")
    private int pageNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFid() {
        return fid;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
