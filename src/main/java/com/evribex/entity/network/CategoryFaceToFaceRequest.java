/*
 * Requests one page of a face-to-face category. All three values are Strings with setters only, so
 * the caller sets them before sending.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 面对面 分类内容列表请求(分页)
 */
@Action(action = "cjmdm/cjmdmList")
@CorrespondingResponseEntity(correspondingResponseClass = CategoryFaceToFaceResponse.class)
public class CategoryFaceToFaceRequest extends BaseRequestEntity {

    /**
     * Leave id null or empty to list all categories.
     */
    @PostEntityParam(key = "id")
    private String id;//分类id, 空为全部
    @PostEntityParam(key = "limit")
    private String limit;//每页条数
    @PostEntityParam(key = "pageNo")
    private String pageNo;//页码, 从1开始

    public void setId(String id) {
        this.id = id;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    /**
     * The page number is counted from 1 and passed as text. For example, the third page of ten
     * items is setPageNo("3") with setLimit("10").
     */
    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }
}
