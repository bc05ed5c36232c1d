/*
 * Requests one page of the doctor list. The page is chosen by row offset and limit and can be
 * narrowed by a keyword and a department. It is paired with FindUserResponse.
 */
package com.evribex.entity.network;

import com.evribex.module.volleynet.request.Action;
import com.evribex.module.volleynet.request.BaseRequestEntity;
import com.evribex.module.volleynet.request.CorrespondingResponseEntity;
import com.evribex.module.volleynet.request.PostEntityParam;

/**@desc 发现 医生列表请求(分页, 可按科室筛选)
 */
@Action(action = "user/findUser")
@CorrespondingResponseEntity(correspondingResponseClass = FindUserResponse.class)
public class FindUserRequest extends BaseRequestEntity {

    /**
     * The keyword filters users by search text, and an empty keyword leaves them unfiltered.
     */
    @PostEntityParam(key = "keyWord")
    private String keyWord;
    /**
     * Offset counts rows, not pages. With limit 20 the second page starts at offset 20.
     */
    @PostEntityParam(key = "offset")
    private int offset;//开始条数
    @PostEntityParam(key = "limit")
    private int limit;//每页条数
    /**
     * Pass a category id to limit the results to one department.
     */
    @PostEntityParam(key = "categoryId")
    private String categoryId;//科室, 空为全部

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
