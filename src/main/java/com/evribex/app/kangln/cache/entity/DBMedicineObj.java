/*
 * Serializable holder for one list of DBMedicineEntity items; serializing it works only if the
 * list and its items are serializable too.
 */
package com.evribex.app.kangln.cache.entity;

import java.io.Serializable;
import java.util.List;

public class DBMedicineObj implements Serializable{
    private List<DBMedicineEntity> list;

    public List<DBMedicineEntity> getList() {
        return list;
    }

    public void setList(List<DBMedicineEntity> list) {
        this.list = list;
    }
}
