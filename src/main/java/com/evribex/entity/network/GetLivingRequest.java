/*
 * Request bean for the paged list of live courses. Its annotations tie it to the main/getLiving
 * action and to GetLivingResponse, and give each field the key it is posted under. All four values
 * are Strings, so a caller holding page numbers must convert them itself, and any field never set
 * stays null.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 首页直播课程列表请求(分页, 可按学科与二级分类筛选)
 */
@Action(action = "main/getLiving")
@CorrespondingResponseEntity(correspondingResponseClass = GetLivingResponse.class)
public class GetLivingRequest extends BaseRequestEntity {

    @PostEntityParam(key = "limit")
    private String limit;//每页条数
    /**
     * Counted in items, not pages: with limit "10", the third page starts at offset "20".
     */
    @PostEntityParam(key = "offset")
    private String offset;//开始条数
    @PostEntityParam(key = "parentId")
    private String parentId;
    @PostEntityParam(key = "categoryId")
    private String categoryId;

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
