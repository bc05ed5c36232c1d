/*
 * Serializable carrier pairing a list of DBMedicineEntity records with one OrdnnanceUserInfo and a
 * model name. Setters store the given references directly and getters hand back those same
 * objects, so nothing is validated here.
 */
package com.evribex.app.workstation.bean;

import java.io.Serializable;
import java.util.List;

public class DBMedicineObj implements Serializable {

    private List<DBMedicineEntity> list;

    private OrdnnanceUserInfo info;

    private String modelName;

    public List<DBMedicineEntity> getList() {
        return list;
    }

    public void setList(List<DBMedicineEntity> list) {
        this.list = list;
    }

    public OrdnnanceUserInfo getInfo() {
        return info;
    }

    public void setInfo(OrdnnanceUserInfo info) {
        this.info = info;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
