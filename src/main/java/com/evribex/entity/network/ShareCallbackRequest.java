/*
 * Plain body bean with two settable Strings, id and type; unlike the annotated request beans, it
 * names no action or response class.
 */
package com.evribex.entity.network;

/**
 * Body of user/shareCallback: what was shared (its type as the server names it, and its id).
 */
public class ShareCallbackRequest {
    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
