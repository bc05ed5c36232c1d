/*
 * Shows a medicine catalogue tab: a list of product types beside a paged, pull-to-refresh medicine
 * list filtered by the selected type, plus a cart badge and buttons that open plugin activities.
 * Startup loads the types first, and that response inserts an "all" entry with id "-1" and starts
 * the first medicine query. After that, type clicks, refresh and load-more all go through
 * getMeidicineData and share the pageNo and typeId fields. The cart is held by a plugin service
 * reached through a binder: resume reads it as JSON into dbList, add-to-cart appends to dbList and
 * animates a ball toward the badge, and pause writes dbList back.
 */
package com.evribex.app.workstation;

import android.content.Intent;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.FinalKit;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.kangln.KanglnInter;
import com.eyoung.move.bezierview.ShopView.GoodsView;
import com.google.gson.Gson;
import com.qihoo360.replugin.RePlugin;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.evribex.app.ActionManage;
import com.evribex.app.App;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.event.HomeTabDotEvent;
import com.evribex.app.network.KlnUrlConfig;
import com.evribex.app.plugin.PluginConfig;
import com.evribex.app.sensors.tool.MainTabTool;
import com.evribex.app.workstation.bean.DBMedicineEntity;
import com.evribex.app.workstation.bean.DBMedicineObj;
import com.evribex.app.workstation.bean.KlnMeidicineBean;
import com.evribex.app.workstation.bean.KlnMeidicineTypeBean;
import com.evribex.app.workstation.bean.KlnMeidicineTypeData;
import com.evribex.app.workstation.bean.ProductType;
import com.evribex.ui.module.serveword.ServeWordActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views given this fragment as click listener in initView are the ids switched on in
 * onNoDoubleClick; refresh and load-more callbacks come from smart_layout.
 */
public class WorkStationFragment extends BaseFragment implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private TextView tv_title;
    private RelativeLayout rl_im_message;
    private ImageView iv_red_point;
    public static WorkStationFragment  newInstance() {
        return new WorkStationFragment();
    }

    /**
     * Backs typeAdapter. After a click, only the entry whose id matches the clicked one is
     * selected, and index 0 is the synthetic "-1" entry added in getTypeData.
     */
    private List<ProductType> medicineTypeList =new ArrayList<>();
    private CommonAdapter typeAdapter;
    /**
     * One-based page of the medicine query. It is reset to 1 by a type click or refresh,
     * incremented by load-more, and stepped back after a failed request when above 1.
     */
    private int pageNo = 1;
    /**
     * Backs meidicineAdapter. It is cleared on a type click or when a page-1 response brings data;
     * later pages are appended.
     */
    private List<DBMedicineEntity> meidicineList = new ArrayList<>();
    private CommonAdapter meidicineAdapter;
    /**
     * Sent as productId. "-1" matches the "全部" entry that getTypeData inserts and selects by
     * default.
     */
    private String typeId = "-1";
    private SmartRefreshLayout smart_layout;
    private RecyclerView rv_type;
    private RecyclerView rv_medicine;

    private FrameLayout common;
    private FrameLayout prescription;
    /**
     * Intent extra keys used to hand a URL and a title to the plugin's web activity.
     */
    public static String EXINTENT = "enwebactivity_ex_url";
    public static String TITLE_TAG = "eywabactivity_ex_title";

    private RelativeLayout pharmacy_rx_img_rl;
    private ImageView pharmacy_rx_img;
    private TextView pharmacy_rx_car_cunt_tv;
    private RelativeLayout pharmacy_serch_ll;
    private LinearLayout ll_bottom;

    /**
     * mShoppingCartWidth为购物车数量标签的宽度，用于计算飞入动画的终点
     * mViewGroup会把飞入购物车的小球view添加到相应的容器中去
     */
    private int mShoppingCartWidth;
    /**
     * The window's decor view, so a ball positioned with getLocationInWindow coordinates can fly
     * over both lists and the badge.
     */
    private ViewGroup mViewGroup;
    @Override
    protected void doCreateEvent(View rootView) {
        // initView must run before getTypeData because the response callback uses smart_layout and
        // typeAdapter created there.
        super.doCreateEvent(rootView);
        initView(rootView);
        getTypeData();
        // EventBus throws if a subscriber registers twice, so registration is guarded;
        // doDestroyEvent undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void doDestroyEvent(View rootView) {
        super.doDestroyEvent(rootView);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initView(View rootView) {
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_title.setText("工作站");
        rl_im_message = rootView.findViewById(R.id.rl_im_message);
        rl_im_message.setVisibility(View.VISIBLE);
        rl_im_message.setOnClickListener(this);
        iv_red_point = rootView.findViewById(R.id.iv_red_point);

        pharmacy_serch_ll = rootView.findViewById(R.id.pharmacy_serch_ll);
        pharmacy_serch_ll.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        typeAdapter = new CommonAdapter<ProductType>(getActivity(), R.layout.item_medicine_type, medicineTypeList) {
            @Override
            public void convert(CommonViewHolder holder, final ProductType entity) {
                // The selected state of the row view carries the highlight for the chosen type.
                if (entity.isSelected()) {
                    holder.itemView.setSelected(true);
                } else {
                    holder.itemView.setSelected(false);
                }
                holder.setText(R.id.name,entity.getValue());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ids are compared with equals, so every entry sharing the clicked id is
                        // selected and all others are cleared.
                        for (int i = 0; i < medicineTypeList.size(); i++) {
                            if (medicineTypeList.get(i).getId().equals(entity.getId())) {
                                medicineTypeList.get(i).setSelected(true);
                            } else {
                                medicineTypeList.get(i).setSelected(false);
                            }
                        }
                        // Paging resets and the old type's items are removed at once. typeId is
                        // stored so later refresh and load-more calls query the same type.
                        pageNo=1;
                        meidicineList.clear();
                        meidicineAdapter.notifyDataSetChanged();
                        typeAdapter.notifyDataSetChanged();
                        typeId = entity.getId();
                        getMeidicineData(""+typeId);
                    }
                });
            }
        };
        rv_type = rootView.findViewById(R.id.rv_type);
        rv_type.setLayoutManager(manager);
        rv_type.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
        common = rootView.findViewById(R.id.common);
        common.setOnClickListener(this);
        prescription = rootView.findViewById(R.id.prescription);
        prescription.setOnClickListener(this);


        smart_layout = rootView.findViewById(R.id.smart_layout);
        smart_layout.setOnRefreshListener(this);
        smart_layout.setOnLoadMoreListener(this);
        meidicineAdapter = new CommonAdapter<DBMedicineEntity>(getActivity(), R.layout.item_medicine, meidicineList) {
            @Override
            public void convert(CommonViewHolder holder, final DBMedicineEntity entity) {
                // The image URL is the configured image host followed by the item's pic path.
                holder.setRectangleImage(R.id.image,KlnUrlConfig.Companion.getIMAGE_HOST()+entity.getPic());
                ((TextView) holder.getView(R.id.name)).setText(entity.getName());
                holder.setText(R.id.packing,entity.getGuige());
                holder.setText(R.id.vender,entity.getEnterprise());
                try {
                    // The price is multiplied by 0.01 and formatted to two decimals, so 1250 shows
                    // as ￥12.50. Any exception is caught and leaves the text as it was.
                    holder.setText(R.id.packing_jiage,"￥"+(new DecimalFormat("#0.00").format((double)entity.getPrice()*0.01)));
                } catch (Exception e) {

                }
                // Only medType1Code "chufang" gives the "RX" label and the selected state. Null or
                // any other code gives "OTC".
                holder.setText(R.id.image_icon,entity.getMedType1Code()!=null&&entity.getMedType1Code().equals("chufang")?"RX":"OTC");
                holder.getView(R.id.image_icon).setSelected(entity.getMedType1Code()!=null&&entity.getMedType1Code().equals("chufang"));


                // The add button's own view is passed on so addCar can start the ball animation
                // from its position.
                holder.setOnClickListener(R.id.add, new View.OnClickListener() {
                    @Override
                    public void onClick(View addView) {
                        addCar(entity,addView);
                    }
                });


                // Opening the goods page goes through NoDoubleClickUtils, and the numeric id is
                // passed as a string.
                holder.itemView.setOnClickListener(new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        ActionManage.Companion.builder().doIntentKlnGoodsInfo(getActivity(),""+entity.getId());
                    }
                });
            }
        };
        LinearLayoutManager medicineManager = new LinearLayoutManager(getActivity());
        rv_medicine = rootView.findViewById(R.id.rv_medicine);
        rv_medicine.setLayoutManager(medicineManager);
        rv_medicine.setAdapter(meidicineAdapter);
        meidicineAdapter.notifyDataSetChanged();
        pharmacy_rx_img_rl = rootView.findViewById(R.id.pharmacy_rx_img_rl);
        pharmacy_rx_img_rl.setOnClickListener(this);
        pharmacy_rx_img = rootView.findViewById(R.id.pharmacy_rx_img);
        pharmacy_rx_car_cunt_tv = rootView.findViewById(R.id.pharmacy_rx_car_cunt_tv);
        // Read once while the view is built; addCar uses half of it to aim at the badge's
        // horizontal centre.
        mShoppingCartWidth = pharmacy_rx_car_cunt_tv.getMeasuredWidth();
        mViewGroup = (ViewGroup) this.getActivity().getWindow().getDecorView();

    }




    /**
     * Dispatches on the clicked view's id. Every branch except the message icon opens an activity
     * inside the plugin by building the class name from the plugin package.
     */
    @Override
    protected void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.common:
                // The boolean extra "thisfortag_ph" is set to true for the plugin's
                // CommonXActivity.
                Intent intent = RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(), PluginConfig.Companion.getKanglnPackage()+".activity.CommonXActivity");
                intent.putExtra("thisfortag_ph",true);
                RePlugin.startActivity(getActivity(), intent);
                break;
            case R.id.pharmacy_rx_img_rl:
                try {
                    // Before the prescription web page opens, the plugin service is told
                    // prescription type 2. RemoteException and Error are both caught with a toast,
                    // so the page still opens when this call fails.
                    KanglnInter mServiceKanglnInter = KanglnInter.Stub.asInterface(RePlugin.fetchBinder("app-debug", "kanglnInter"));
                    int type = 2;
                    mServiceKanglnInter.setPrescriptionType(type);
                } catch (RemoteException e) {
                    EToast.showToast("数据存储失败1");
                    e.printStackTrace();
                } catch (Error e) {
                    EToast.showToast("数据存储失败2");
                }
                // The page URL from KlnUrlConfig travels under EXINTENT and the title "处方单" under
                // TITLE_TAG.
                String getOrdinfoWeb = KlnUrlConfig.Companion.getGetOrdinfoWeb();
                Intent intent3 = RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(), PluginConfig.Companion.getKanglnPackage()+".activity.OrdnnanceWebActivity");
                intent3.putExtra(EXINTENT, getOrdinfoWeb);
                intent3.putExtra(TITLE_TAG, "处方单");
                RePlugin.startActivity(getActivity(), intent3);
                break;
            case R.id.prescription:
                try {
                    // Same type-2 call as the cart button, made before PrescriptionActivity opens.
                    KanglnInter mServiceKanglnInter = KanglnInter.Stub.asInterface(RePlugin.fetchBinder("app-debug", "kanglnInter"));
                    int type = 2;
                    mServiceKanglnInter.setPrescriptionType(type);
                } catch (RemoteException e) {
                    EToast.showToast("数据存储失败1");
                    e.printStackTrace();
                } catch (Error e) {
                    EToast.showToast("数据存储失败2");
                }
                Intent intent4 = RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(), PluginConfig.Companion.getKanglnPackage()+".activity.PrescriptionActivity");
                RePlugin.startActivity(getActivity(),intent4);
                break;
            case R.id.pharmacy_serch_ll:
                // The "from" extra tells the search screen it was opened from "PharmacyFragment".
                Intent intent5 = RePlugin.createIntent(PluginConfig.Companion.getKanglnPackage(), PluginConfig.Companion.getKanglnPackage() +".activity.SearchGoodsActivity");
                intent5.putExtra("from","PharmacyFragment");
                RePlugin.startActivity(getActivity(),intent5);
                break;
            case R.id.rl_im_message:
                // The red dot is cleared both on screen and in the App flag, so updatMessage will
                // not show it again until DotEvent sets the flag.
                iv_red_point.setVisibility(View.GONE);
                App.Companion.get().setMessageIsHow(false);
                getActivity().startActivity(new Intent(getActivity(), ServeWordActivity.class));
                break;
            default:
                break;
        }
    }





    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Load-more is re-enabled because an earlier short page may have turned it off. The list
        // is not cleared here; a page-1 response with data replaces it, so old items stay visible
        // while refreshing.
        pageNo = 1;
        smart_layout.setEnableLoadMore(true);
        getMeidicineData(""+typeId);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo moves forward before the request; getMeidicineData steps it back if the request
        // fails.
        pageNo++;
        getMeidicineData(""+typeId);
    }
    private void getTypeData() {

        // GET request with types=productType; the response fills the type list once.
        SimpleUrlRequest.Api urlRequest = Kalle.get(KlnUrlConfig.Companion.getProductType()).param("types", "productType");
        urlRequest.perform(new SimpleCallback<KlnMeidicineTypeBean>() {
            @Override
            public void onResponse(SimpleResponse<KlnMeidicineTypeBean, String> response) {
                // Both finish calls run whatever started the request, so any refresh or load-more
                // spinner stops.
                smart_layout.finishLoadMore();
                smart_layout.finishRefresh();
                if (response != null && response.isSucceed()) {
                    if (response.succeed()!=null&&response.succeed().getData() != null) {
                        KlnMeidicineTypeData data = response.succeed().getData();
                        if (data.getProductType() != null && data.getProductType().size() > 0) {
                            List<ProductType> productType = data.getProductType();
                            // Server entries are all unselected, then the "-1" entry is inserted
                            // at index 0 already selected, which matches typeId's starting value.
                            for (int i=0;i<productType.size();i++){
                                productType.get(i).setSelected(false);
                            }
                            productType.add(0,new ProductType("-1","全部",true));
                            // The first medicine page for all types is requested here, so the
                            // medicine list waits until the types have arrived.
                            getMeidicineData("-1");//默认

                            medicineTypeList.addAll(productType);
                            typeAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }
    private void getMeidicineData(String productId) {

        // Request carries the stored access token as a header, the current pageNo, a fixed page
        // size of 10 and the type id.
        SimpleUrlRequest.Api urlRequest = Kalle.get(KlnUrlConfig.Companion.getQueryList()).setHeader(KlnUrlConfig.Companion.getHEAD(), FinalKit.fetchString(KlnUrlConfig.Companion.getKEY_ACCESS_TOKEY()))
                .param("page", pageNo + "")
                .param("rows", 10 + "")
                .param("productId", productId);
        urlRequest.perform(new SimpleCallback<KlnMeidicineBean>() {
            @Override
            public void onResponse(SimpleResponse<KlnMeidicineBean, String> response) {
                smart_layout.finishLoadMore();
                smart_layout.finishRefresh();
                if (response != null && response.isSucceed()) {
                    if (response.succeed()!=null&&response.succeed().getData() != null) {
                        KlnMeidicineBean meidicineBean = response.succeed();
                        if (meidicineBean.getData() != null && meidicineBean.getData().size() > 0) {
                            List<DBMedicineEntity> medicines = meidicineBean.getData();
                            // Page 1 replaces the list and later pages append, so refresh and type
                            // changes do not pile up duplicates.
                            if (pageNo == 1) {
                                meidicineList.clear();
                            }
                            meidicineList.addAll(medicines);
                            meidicineAdapter.notifyDataSetChanged();
                            // A page smaller than 10 is taken as the last one; for example 7 items
                            // turns load-more off. A full page of 10 keeps it on, and an empty
                            // next page then turns it off.
                            if (meidicineBean.getData().size()!=10){
                                smart_layout.setEnableLoadMore(false);
                            }else {
                                smart_layout.setEnableLoadMore(true);
                            }
                        } else {
                            // An empty page leaves the current items in place and stops further
                            // loading.
                            meidicineAdapter.notifyDataSetChanged();
                            smart_layout.setEnableLoadMore(false);
                        }
                    }
                } else {
                    // On failure pageNo steps back, so the next load-more asks for the same page
                    // again.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }
            }
        });
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_workstation;
    }

    /**
     * Local copy of the plugin's cart. dbList is the working list that addCar appends to and
     * doPauseEvent writes back.
     */
    private DBMedicineObj dbMedicineObj = new DBMedicineObj();
    private List<DBMedicineEntity> dbList = new ArrayList<>();
    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();

        try {
            // Each resume reads the cart JSON from the plugin service. Gson returns null for null
            // input, and the badge and dbList are only replaced when a list is present.
            KanglnInter mServiceKanglnInter = KanglnInter.Stub.asInterface(RePlugin.fetchBinder("app-debug", "kanglnInter"));

            String shoppingCar = mServiceKanglnInter.getShopingCar();

            Gson gson=new Gson();
            dbMedicineObj = gson.fromJson(shoppingCar,DBMedicineObj.class);
            if (dbMedicineObj!=null&&dbMedicineObj.getList()!=null){
                upUIAndSerCache(dbMedicineObj.getList());
                dbList.clear();
                dbList.addAll(dbMedicineObj.getList());
            }
        } catch (RemoteException e) {
            EToast.showToast("数据存储失败1");
            e.printStackTrace();
        } catch (Error e) {
            EToast.showToast("数据存储失败2");
        }

        // Records the tab name "工作站" through MainTabTool on every resume.
        MainTabTool.getInstance("工作站").put("工作站");

    }

    @Override
    protected void doPauseEvent() {
        super.doPauseEvent();
        // Recreated when the resume parse gave null, so the write-back always has an object to
        // carry dbList.
        if (dbMedicineObj == null) {
            dbMedicineObj = new DBMedicineObj();
        }
        dbMedicineObj.setList(dbList);

        try {
            // The cart, including items added since resume, is serialised with Gson and handed
            // back to the plugin service; failures only show a toast.
            KanglnInter mServiceKanglnInter = KanglnInter.Stub.asInterface(RePlugin.fetchBinder("app-debug", "kanglnInter"));

            Gson gson=new Gson();
            mServiceKanglnInter.setShopingCar(gson.toJson(dbMedicineObj));
        } catch (RemoteException e) {
            EToast.showToast("数据存储失败1");
            e.printStackTrace();
        } catch (Error e) {
            EToast.showToast("数据存储失败2");
        }

    }

    /**
     * Both positions are window coordinates, matching mViewGroup. Each tap appends a new entry
     * with count 1, so adding the same medicine twice gives two entries and a badge of 2.
     */
    public void addCar(DBMedicineEntity entity, View addView) {
        int[] startLocation = new int[2];//一个整型数组，用来存储按钮在窗口中的X、Y坐标
        addView.getLocationInWindow(startLocation);
        int[] endLocation = new int[2];//一个整型数组，用来存储购物车数量标签在窗口中的X、Y坐标
        pharmacy_rx_car_cunt_tv.getLocationInWindow(endLocation);

        entity.setCount(1);
        dbList.add(entity);
        // The badge is refreshed before the animation starts, so the count already shows the new
        // item.
        upUIAndSerCache(dbList);

        GoodsView Goods = new GoodsView(getActivity());

        Goods.setmRadius(6);
        Goods.setCircleStartPoint(startLocation[0], startLocation[1]);//设置开始位置
        // The ball ends at the badge's left edge plus half its measured width, at the badge's top.
        Goods.setCircleEndPoint(endLocation[0]+mShoppingCartWidth/2, endLocation[1]);//设置结束位置
        // The ball has to be attached to the decor view before startAnimation so it draws above
        // the whole window.
        mViewGroup.addView(Goods);//将产生的小球添加到父控件中，使之执行动画
        Goods.startAnimation();
    }
    /**
     * The badge shows the sum of all counts padded with spaces; counts 1, 1 and 2 give " 4 ". An
     * empty list hides the badge and unselects the cart image, and a null list changes nothing.
     */
    private void upUIAndSerCache(List<DBMedicineEntity> list) {
        if (list != null) {
            pharmacy_rx_img.setSelected(list.size()>0);
            pharmacy_rx_car_cunt_tv.setVisibility(list.size()>0?View.VISIBLE:View.INVISIBLE);
            int count = 0;
            for(int i=0;i<list.size();i++){
                count +=list.get(i).getCount();
            }
            pharmacy_rx_car_cunt_tv.setText(" "+count+" ");
        }
    }

    /**
     * Runs whenever the tab's visibility hint changes, so the red dot follows the App flag when
     * the tab is switched to.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updatMessage();
    }

    public void updatMessage(){
        // The hint can arrive before initView has found the dot view, so nothing is done until
        // then.
        if (iv_red_point == null) {
            return;
        }
        iv_red_point.setVisibility(App.Companion.get().getMessageIsHow() ? View.VISIBLE : View.GONE);

    }

    /**
     * Delivered on the main thread, so it may touch views. It sets the app-wide message flag and
     * then shows the dot; any exception is swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DotEvent(HomeTabDotEvent homeTabDotEvent) {
        try {

            App.Companion.get().setMessageIsHow( true);

            updatMessage();

        } catch (Exception e) {

        }
    }


}
