/*
 * Turns the catalogue into a search-only picker with a cart. initView hides the categories, the
 * prescription block and the common entry, shows the cart icon, and registers this activity so the
 * adapter calls addCar when a medicine is picked. The cart is dbList, read in onResume from ACache
 * under SHOPPING_CAR_CACHE_KEY (or started empty) and written back in onStop and before opening
 * the prescription page, in both cases only when it is non-empty. Each add appends an entity
 * copied from the Medicine, refreshes the badge, plays a flying-dot animation from the tapped view
 * to the badge, and sends a tracking event.
 */
package com.evribex.app.kangln.act;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.drasarel.xutils.util.LogUtil;
import com.eyoung.move.bezierview.ShopView.GoodsView;
import com.google.common.collect.Lists;
import com.evribex.app.R;
import com.evribex.app.kangln.Const;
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

public class PharmacyXActivity extends PharmacyActivity implements MedicineAdapter.MedicinAdapterAddCarListen {
    public static final String TAG = "PharmacyXActivity";
    /**
     * app的根ViewGroup
     */
    private ViewGroup mViewGroup;
    /**
     * Measured once after the first layout; until then it is 0 and the animation ends at the
     * badge's left edge.
     */
    private int mShoppingCartWidth;

    /**
     * Null until onResume runs; addCar appends to it without a null check.
     */
    private List<DBMedicineEntity> dbList;
    private DBMedicineObj dbMedicineObj;

    @Override
    void initView() {
        mTopBar.setTitle("直接开药");
        pharmacy_rx_img_rl.setVisibility(View.VISIBLE);
        prescription.setVisibility(View.GONE);
        // The decor view is the parent for the animated GoodsView, so the dot can cross the whole
        // window.
        mViewGroup = (ViewGroup) getWindow().getDecorView();
        search_ll.setVisibility(View.VISIBLE);
        search_goods_tv.setVisibility(View.GONE);
        mTypeListView.setVisibility(View.GONE);
        findViewById(R.id.common).setVisibility(View.GONE);
        mMedicineAdapter.setAddCarListen(this);

        // 布局完成后记录购物车数量控件的宽度
        ViewTreeObserver vto2 = pharmacy_rx_car_cunt_tv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once, on the first layout pass.
                pharmacy_rx_car_cunt_tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mShoppingCartWidth = pharmacy_rx_car_cunt_tv.getMeasuredWidth();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //取缓存的list。
        if (ACache.get(this).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY) != null) {
            dbMedicineObj = (DBMedicineObj) ACache.get(this).getAsObject(CacheConfig.SHOPPING_CAR_CACHE_KEY);
            // The cached object is kept so onStop and gotoOrdonnanceActivity can write the list
            // back into the same object.
            dbList = dbMedicineObj.getList();
        } else {
            dbMedicineObj = new DBMedicineObj();
            dbList = Lists.newArrayList();
        }
        upUIAndSerCache(dbList);
    }

    @Override
    void gotoCommonActivity() {
        Intent intent = new Intent(this, CommonXActivity.class);
        intent.putExtra(FORTAG, FORTOGO);
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An empty cart is not written, so whatever was cached before stays in place.
        if (dbList != null && dbList.size() > 0) {
            dbMedicineObj.setList(dbList);
            ACache.get(this).put(CacheConfig.SHOPPING_CAR_CACHE_KEY, dbMedicineObj);
        }
    }

    @Override
    void gotoOrdonnanceActivity() {
        super.gotoOrdonnanceActivity();
        // Does nothing for an empty cart; otherwise it saves the cart first, so the cache holds
        // the current list when the page opens.
        if (dbList != null && dbList.size() > 0) {
            dbMedicineObj.setList(dbList);
            ACache.get(this).put(CacheConfig.SHOPPING_CAR_CACHE_KEY, dbMedicineObj);
            OrdnnanceWebActivity.openActivity(Const.getOrdinfoWeb(), "处方单");
        }
    }

    @Override
    public void addCar(final Medicine medicine, View view) {
        LogUtil.d(TAG + "::" + medicine.getId() + "==" + view.getId());

        final int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);// 商品图片屏幕位置
        final int[] endLocation = new int[2];
        pharmacy_rx_car_cunt_tv.getLocationInWindow(endLocation);// 购物车屏幕位置

        DBMedicineEntity dbme = new DBMedicineEntity();
        dbme.setAddTitle(medicine.getAddTitle());
        dbme.setAgencyMedicine(medicine.isAgencyMedicine());
        // The entity's count comes from the medicine's amount and is what the badge sums.
        dbme.setCount(medicine.getAmount());
        dbme.setEnterprise(medicine.getEnterprise());
        dbme.setGuige(medicine.getGuige());
        dbme.setId(medicine.getId());
        dbme.setMedType1Code(medicine.getMedType1Code());
        dbme.setName(medicine.getName());
        dbme.setPic(medicine.getPic());
        dbme.setShowPrice(medicine.getShowPrice());//显示的价格
        dbme.setPrice(medicine.getPrice());//最终单价
        dbme.setAgencyGood(medicine.isAgencyGood());
        // Picking the same medicine twice adds two entries rather than raising one count.
        dbList.add(dbme);
        upUIAndSerCache(dbList);

        GoodsView goodsView = new GoodsView(this);
        goodsView.setmRadius(6);
        goodsView.setCircleStartPoint(startLocation[0], startLocation[1]);
        // Aims at the badge's horizontal centre: a badge at x=300 with width 40 gives x=320.
        goodsView.setCircleEndPoint(endLocation[0] + mShoppingCartWidth / 2, endLocation[1]);

        mViewGroup.addView(goodsView);
        goodsView.startAnimation();

        Map<String, String> properties = new HashMap<>();
        // Reports the picked medicine's id under the app_pick_pills event.
        properties.put(SensorsApi.app_pick_pills.getType(), medicine.getId() + "");
        SensorsSend.getInstance().trackClick(getBaseContext(), SensorsApi.app_pick_pills.getName(), properties);
    }

    /**
     * Only updates the badge. The icon is selected and the count shown when the cart has entries;
     * counts 2 and 3 display as " 5 ".
     */
    private void upUIAndSerCache(List<DBMedicineEntity> dbList) {
        if (dbList != null) {
            pharmacy_rx_img.setSelected(dbList.size() > 0);
            pharmacy_rx_car_cunt_tv.setVisibility(dbList.size() > 0 ? View.VISIBLE : View.GONE);
            int mCount = 0;
            for (int i = 0; i < dbList.size(); i++) {
                mCount += dbList.get(i).getCount();
            }
            pharmacy_rx_car_cunt_tv.setText(" " + mCount + " ");
        } else {
            LogUtil.e("PharmacyXActivity: upUiAndSerCache 错误");
        }
    }
}
