/*
 * Parsed reply holding a status and the list of pickable roles, each an int id and a picture
 * address. It is a plain class and does not extend BaseResponseEntity.
 */
package com.evribex.entity.network;

import java.util.List;

/**
 * Reply of other/getIdentity: the roles a user may pick (id 1 doctor, 2 nurse, 3 pharmacist,
 * 4 medical student, 5 administration), each with its picture.
 */
public class SelectRoleRequest {
    private int status;
    /**
     * Null if the reply had no data, so check it before iterating.
     */
    private List<SelectRoleEntity> data;

    public int getStatus() {
        return status;
    }

    public List<SelectRoleEntity> getData() {
        return data;
    }

    public static class SelectRoleEntity {
        private int id;
        private String picUrl;

        public int getId() {
            return id;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }
}
