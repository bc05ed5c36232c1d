/*
 * Extends the medicine list so a row can add its medicine to a shopping cart kept in ACache under
 * CacheConfig.SHOPPING_CAR_CACHE_KEY. initView registers this activity as the adapter's add
 * listener. addCar reads the stored cart or starts an empty one, then appends an entry copied from
 * the medicine. It merges entries with equal ids through saveDB, writes the cart back, shows a
 * toast and sends a tracking event.
 */
package com.evribex.app.kangln.act;

import android.view.View;

import com.google.common.collect.Lists;
import com.ysh.rn.printet.util.ToastUtil;
import com.evribex.app.kangln.SensorsApi;
import com.evribex.app.kangln.SensorsSend;
import com.evribex.app.kangln.adapter.MedicineAdapter;
import com.evribex.app.kangln.bean.Medicine;
import com.evribex.app.kangln.cache.ACache;
import com.evribex.app.kangln.cache.CacheConfig;
import com.evribex.app.workstation.bean.DBMedicineEntity;
import com.evribex.app.workstation.bean.DBMedicineObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonXActivity extends CommonActivity implements MedicineAdapter.MedicinAdapterAddCarListen {
    @Override
    void initView(){
        super.initView();
        mMedicineAdapter.setAddCarListen(this);
    }
    /**
     * Both fields are reloaded from the cache on every addCar call, so they carry nothing from one
     * add to the next.
     */
    private List<DBMedicineEntity> dbList;
    private DBMedicineObj dbMedicineObj;
    @Override
    public void addCar(Medicine medicine,View v) {
        if (ACache.get(this).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY)!=null) {
            dbMedicineObj = (DBMedicineObj) ACache.get(this).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY);
            dbList = dbMedicineObj.getList();
        }else{
            dbMedicineObj = new DBMedicineObj();
            dbList=Lists.newArrayList();
        }
        DBMedicineEntity dbMedicineEntity = new DBMedicineEntity();
        dbMedicineEntity.setAddTitle(medicine.getAddTitle());
        dbMedicineEntity.setAgencyMedicine(medicine.isAgencyMedicine());
        // The count starts from the medicine's amount, and saveDB adds it to any earlier entry
        // with the same id.
        dbMedicineEntity.setCount(medicine.getAmount());
        dbMedicineEntity.setEnterprise(medicine.getEnterprise());
        dbMedicineEntity.setGuige(medicine.getGuige());
        dbMedicineEntity.setId(medicine.getId());
        dbMedicineEntity.setMedType1Code(medicine.getMedType1Code());
        dbMedicineEntity.setName(medicine.getName());
        dbMedicineEntity.setPic(medicine.getPic());
        dbMedicineEntity.setShowPrice(medicine.getShowPrice());
        dbMedicineEntity.setPrice(medicine.getPrice());
        dbMedicineEntity.setAgencyGood(true);
        dbList.add(dbMedicineEntity);
        if(dbList!=null&&dbList.size()>0) {
            dbMedicineObj.setList(dbList);
            // saveDB edits and returns the same object, so what is stored is the merged cart.
            ACache.get(this).put(CacheConfig.SHOPPING_CAR_CACHE_KEY,saveDB(dbMedicineObj));
        }
        ToastUtil.showToast(this, "添加成功");
        Map<String, String> map = new HashMap<>();
        // The tracked value is the new entry's id as text.
        map.put(SensorsApi.app_pick_pills.getType(), "" + dbMedicineEntity.getId());
        SensorsSend.getInstance().trackClick(getBaseContext(), SensorsApi.app_pick_pills.getName(), map);
    }

    // Merges entries with the same id into one, raising its count
    private DBMedicineObj saveDB(DBMedicineObj dbMedicineObj){
        if(dbMedicineObj!=null){
        List<DBMedicineEntity> medicineEntityList = dbMedicineObj.getList();
        // j runs downward, so removing index j never shifts the indices still to be visited; for
        // example, [id5 x1, id7 x2, id5 x3] becomes [id5 x4, id7 x2].
        for (int i = 0; i < medicineEntityList.size() - 1; i++) {
            for (int j = medicineEntityList.size() - 1; j > i; j--) {
                if (medicineEntityList.get(i).getId() == medicineEntityList.get(j).getId()) {
                    medicineEntityList.get(i).setCount(medicineEntityList.get(i).getCount() + medicineEntityList.get(j).getCount());
                    medicineEntityList.remove(medicineEntityList.get(j));
                }
            }
        }
        dbMedicineObj.setList(medicineEntityList);}
        return dbMedicineObj;
    }
}
