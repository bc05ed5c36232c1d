/*
 * Event carrying one Medicine; the constructor stores the reference and getMedicine returns it as
 * is, so changes to that object show through.
 */
package com.evribex.app.kangln.event;

import com.evribex.app.kangln.bean.Medicine;

/**
 * 购物车里面删除商品
 * 用于处方详情界面
 * 购物车数据变化了，购物车展开的那个页面需要通知下，改变商品数量了
 */


public class DelMedicineFromPrescriptionEvent {

    private Medicine medicine;

    public DelMedicineFromPrescriptionEvent(Medicine medicine) {

        this.medicine = medicine;
    }

    public Medicine getMedicine() {
        return medicine;
    }

}
