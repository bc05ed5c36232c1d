/*
 * Keeps a medicine shopping cart for this pharmacy screen, held in dbList and cached through
 * ACache under CacheConfig.SHOPPING_CAR_CACHE_KEY. onResume loads the cached cart or starts an
 * empty one, and dbList stays null until then, so addCar depends on onResume having run. addCar
 * appends one entry per tap, refreshes the cart badge, flies an animated dot from the tapped view
 * to the badge and sends a tracking event. onPause and gotoOrdonnanceActivity merge entries with
 * the same id through saveDB before writing the cart back to the cache.
 */
package com.evribex.app.kangln.fragment;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.drasarel.xutils.util.LogUtil;
import com.eyoung.move.bezierview.ShopView.GoodsView;
import com.google.common.collect.Lists;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.SensorsApi;
import com.evribex.app.kangln.SensorsSend;
import com.evribex.app.kangln.act.CommonXActivity;
import com.evribex.app.kangln.act.OrdnnanceWebActivity;
import com.evribex.app.kangln.adapter.MedicineAdapter;
import com.evribex.app.kangln.bean.Medicine;
import com.evribex.app.kangln.cache.ACache;
import com.evribex.app.kangln.cache.CacheConfig;
import com.evribex.app.workstation.bean.DBMedicineEntity;
import com.evribex.app.workstation.bean.DBMedicineObj;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PharmacyXFragment extends PharmacyFragment implements MedicineAdapter.MedicinAdapterAddCarListen{
    public static final String TAG = "PharmacyXFragment";
    private ViewGroup mViewGroup;//最外层的布局
    /**
     * Measured width of the cart count badge, set once after the first layout pass; it stays 0
     * before that, so an animation started earlier ends at the badge's left edge.
     */
    private int mShoppingCartWidth;
    /**
     * Cached wrapper for the cart; its list is replaced by dbList before each save.
     */
    private DBMedicineObj dbMedicineObj;
    /**
     * Working cart list, one entry per addCar call until saveDB merges entries with matching ids.
     */
    private List<DBMedicineEntity> dbList;

    @Override
    void initView() {

        mTopBar.setTitle("搜索药品");
        pharmacy_rx_img_rl.setVisibility(View.VISIBLE);
        prescription.setVisibility(View.GONE);//把原来的 普通版处方单隐藏

        // The decor view is the window's root, so the animated dot added to it can move over every
        // other view in the window.
        mViewGroup = (ViewGroup) getActivity().getWindow().getDecorView();
        mMedicineAdapter.setAddCarListen(this);

        final ViewTreeObserver observer = pharmacy_rx_car_cunt_tv.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the width is read just once; without it the
                // callback would run again on every layout change.
                pharmacy_rx_car_cunt_tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = pharmacy_rx_car_cunt_tv.getMeasuredWidth();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reloads through load(false) every time the fragment becomes visible to the user, not
        // just the first time.
        if (isVisibleToUser){
            load(false);
        }

    }

    @Override
    void gotoCommonActivity() {

        // Opens CommonXActivity with the FORTAG extra set to FORTOGO.
        Intent intent =new Intent(getActivity(), CommonXActivity.class);
        intent.putExtra(FORTAG,FORTOGO);
        startActivity(intent);

    }

    /**
     * 处理跳转逻辑 到预览界面
     */
    @Override
    void gotoOrdonnanceActivity() {

        super.gotoOrdonnanceActivity();

        // With an empty cart nothing is cached and no page opens; only the parent's handling runs.
        if (dbList !=null && dbList.size()>0){
            dbMedicineObj.setList(dbList);
            ACache.get(getActivity()).put(CacheConfig.SHOPPING_CAR_CACHE_KEY,saveDB(dbMedicineObj));

            // Reads the cart back from the cache and opens the prescription page only if the
            // stored list is non-empty.
            if (ACache.get(getActivity()).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY) != null) {
                DBMedicineObj entity = (DBMedicineObj) ACache.get(getActivity()).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY);
                if (entity != null && entity.getList() != null && entity.getList().size() > 0) {
                    OrdnnanceWebActivity.openActivity(Const.getOrdinfoWeb(),"处方单");
                }
            }
        }

    }

    /**
     * 重写添加购物车的方法，把药品加入购物车列表并播放动画
     * @param medicine
     * @param view
     */
    @Override
    public void addCar(Medicine medicine, View view) {
        LogUtil.d("PharmacyXFragment::" + medicine.getId() +"=="+ view.getId());

        // Window coordinates of the tapped view, used as the start point of the animation.
        int[] goodsPoint = new int[2];
        view.getLocationInWindow(goodsPoint);
        int[] shoppingCartPoint = new int[2];
        pharmacy_rx_car_cunt_tv.getLocationInWindow(shoppingCartPoint);


        // Copies the medicine into a new cart entry whose count is the medicine's amount; adding
        // the same medicine again gives a second entry, not a higher count, until saveDB merges
        // them.
        DBMedicineEntity entity = new DBMedicineEntity();
        entity.setAddTitle(medicine.getAddTitle());
        entity.setAgencyMedicine(medicine.isAgencyMedicine());
        entity.setCount(medicine.getAmount());
        entity.setEnterprise(medicine.getEnterprise());
        entity.setGuige(medicine.getGuige());
        entity.setId(medicine.getId());
        entity.setMedType1Code(medicine.getMedType1Code());
        entity.setName(medicine.getName());
        entity.setPic(medicine.getPic());
        entity.setShowPrice(medicine.getShowPrice());
        entity.setPrice(medicine.getPrice());
        entity.setAgencyGood(medicine.isAgencyGood());
        dbList.add(entity);

        upUIAndSerCache(dbList);//更新购物车数量

        GoodsView goodsView = new GoodsView(getActivity());
        goodsView.setmRadius(6);
        goodsView.setCircleStartPoint(goodsPoint[0], goodsPoint[1]);
        // The end point is the badge's horizontal centre (left edge plus half the measured width)
        // at its top edge; for example left 300 and width 40 give x 320.
        goodsView.setCircleEndPoint(shoppingCartPoint[0] + mShoppingCartWidth / 2, shoppingCartPoint[1]);
        mViewGroup.addView(goodsView);
        goodsView.startAnimation();

        // 埋点
        Map<String, String> types = new HashMap<>();
        // The event's property maps the pick-pills type to the medicine id as text.
        types.put(SensorsApi.app_pick_pills.getType(), entity.getId() + "");
        SensorsSend.getInstance().trackClick(getActivity(), SensorsApi.app_pick_pills.getName(),types);
    }



    /**
     * 业务：
     * 更新 UI   如 购物车的图标 红色小圆圈的 数量 (没有就隐藏)    购物车 图标 是否选中
     * @param list
     */
    private void upUIAndSerCache(List<DBMedicineEntity> list) { //直接传个list进来
        // A null list, as when the cached object holds no list, only logs an error and leaves the
        // badge untouched.
        if (list != null) {

            pharmacy_rx_img.setSelected(list.size() > 0);//select 会改变 图+ 状态
            pharmacy_rx_car_cunt_tv.setVisibility((list.size() > 0 ? View.VISIBLE : View.GONE));
            // The badge shows the total of all counts, not the number of entries: entries with
            // counts 2 and 3 show " 5 ".
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                count += list.get(i).getCount();

            }
            pharmacy_rx_car_cunt_tv.setText(" " + count + " ");

        } else {
            LogUtil.e("PharmacyXFragment: upUiAndSerCache 错误");
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.d("pharmacyx","onResume");
        // The cache is read twice here; on a miss the cart starts as a new empty wrapper and an
        // empty list.
        if (ACache.get(getActivity()).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY) != null) {
            dbMedicineObj = (DBMedicineObj) ACache.get(getActivity()).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY);
            dbList = dbMedicineObj.getList();
        }else{
            dbMedicineObj = new DBMedicineObj();
            dbList = Lists.newArrayList();
        }
        upUIAndSerCache(dbList);

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("pharmacyx","onPause");


        // An empty cart is not written, so whatever cart was cached earlier stays in the cache.
        if (dbList !=null && dbList.size()>0){
            dbMedicineObj.setList(dbList);
            ACache.get(getActivity()).put(CacheConfig.SHOPPING_CAR_CACHE_KEY,saveDB(dbMedicineObj));
        }

    }


    //保存 缓存的时候 去除重复的数据 并相加
    private DBMedicineObj saveDB(DBMedicineObj dbMedicineObj){
        // Merges in place and returns the same object; null is returned as null. Example with ids
        // A, B, A, A and counts 1, 2, 3, 4: for i 0, j 3 makes A 5 and removes the last entry, j 2
        // makes A 8 and removes it, j 1 finds B, leaving A 8 and B 2.
        if (dbMedicineObj != null){
            List<DBMedicineEntity> sourceDateList = dbMedicineObj.getList();
            for (int i = 0; i < sourceDateList.size() - 1; i ++) {
                // j walks down from the end so removing entry j only shifts entries already
                // checked in this pass.
                for (int j = sourceDateList.size() - 1; j > i; j --){
                    if (sourceDateList.get(i).getId() == sourceDateList.get(j).getId()){
                        // Each duplicate adds its own count to the kept count.
                        // For example, two entries with counts 3 and 3 merge into a single entry
                        // with count 6.
                        sourceDateList.get(i).setCount(sourceDateList.get(i).getCount()+sourceDateList.get(j).getCount());
                        sourceDateList.remove(sourceDateList.get(j));
                    }
                }
            }
            dbMedicineObj.setList(sourceDateList);
        }

        return dbMedicineObj;
    }

}
