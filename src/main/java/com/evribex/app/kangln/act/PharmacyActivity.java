/*
 * Shows a medicine catalogue: a category list beside a paged, pull-to-refresh medicine list,
 * filled from ApiService either by search text or by the selected category. onResume fetches the
 * "productType" dictionary, rebuilds mCategoryList with a leading "全部" entry whose id is -1, and
 * selects the first entry through onItemClick; it also calls load(false) directly. Results land in
 * mMedicineList, which MedicineAdapter displays, and onFinish switches between the list and the
 * empty view. FORTOGO comes from the launching intent's FORTAG extra, is passed to the adapter
 * through setScut and forwarded to CommonActivity, and is reset to true on pause.
 */
package com.evribex.app.kangln.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasarel.FinalHttp;
import com.drasarel.http.bean.ResultObject;
import com.drasarel.widget.TopBar;
import com.drasarel.xutils.util.LogUtil;
import com.google.common.collect.Lists;
import com.evribex.app.R;
import com.evribex.app.kangln.ApiService;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.adapter.CategoryAdapter;
import com.evribex.app.kangln.adapter.MedicineAdapter;
import com.evribex.app.kangln.bean.Category;
import com.evribex.app.workstation.bean.DrugClasses;
import com.evribex.app.workstation.bean.Info;
import com.evribex.app.kangln.bean.Medicine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

public class PharmacyActivity extends BaseActivity implements View.OnKeyListener, TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {

    ListView mMedicineListView;
    TopBar mTopBar;
    EditText mSearch;
    ListView mTypeListView;
    CategoryAdapter mCategoryAdapter;
    MedicineAdapter mMedicineAdapter;
    PtrClassicFrameLayout mPullViewFrame;
    TextView mEmptyView;
    /**
     * One-based page number of the last loaded page; reset to 1 on refresh and advanced only when
     * a load-more returns items.
     */
    int page = 1;
    FrameLayout prescription;
    RelativeLayout pharmacy_rx_img_rl;
    ImageView pharmacy_rx_img;
    TextView pharmacy_rx_car_cunt_tv;
    LinearLayout search_ll;
    RelativeLayout search_goods_tv;
    /**
     * Both lists are handed to their adapters in onCreate and are only changed in place, followed
     * by notifyDataSetChanged, so replacing either list would leave its adapter on the old one.
     */
    List<Category> mCategoryList = Lists.newArrayList();
    List<Medicine> mMedicineList = Lists.newArrayList();
    public static String FORTAG = "thisfortag_ph";
    /**
     * Defaults to true; onCreate and onNewIntent read it from FORTAG, and onPause sets it back to
     * true.
     */
    public Boolean FORTOGO = true;
    /**
     * True when the text before the latest edit had exactly one character, so afterTextChanged can
     * tell that the last character was deleted.
     */
    boolean EditBeforeLister = true;

    void init() {
        mTopBar = (TopBar) findViewById(R.id.top_bar);
        mSearch = (EditText) findViewById(R.id.search);
        mTypeListView = (ListView) findViewById(R.id.type_list_view);
        mMedicineListView = (ListView) findViewById(R.id.medicine_list_view);
        mPullViewFrame = (PtrClassicFrameLayout) findViewById(R.id.pull_view_frame);
        mEmptyView = (TextView) findViewById(R.id.empty_view);
        prescription = (FrameLayout) findViewById(R.id.prescription);
        pharmacy_rx_img_rl = (RelativeLayout) findViewById(R.id.pharmacy_rx_img_rl);
        pharmacy_rx_img = (ImageView) findViewById(R.id.pharmacy_rx_img);
        pharmacy_rx_car_cunt_tv = (TextView) findViewById(R.id.pharmacy_rx_car_cunt_tv);
        search_ll = (LinearLayout) findViewById(R.id.search_ll);
        search_goods_tv = (RelativeLayout) findViewById(R.id.search_goods_tv);
        ((ListView) findViewById(R.id.type_list_view)).setOnItemClickListener(this);
        findViewById(R.id.common).setOnClickListener(this);
        findViewById(R.id.prescription).setOnClickListener(this);
        findViewById(R.id.pharmacy_rx_img_rl).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        init();
        if (null != getIntent()) {
            // getBooleanExtra falls back to true when the extra is absent.
            FORTOGO = getIntent().getBooleanExtra(FORTAG, true);
        }
        mSearch.setOnKeyListener(this);
        mSearch.addTextChangedListener(this);
        mTypeListView.setAdapter(mCategoryAdapter = new CategoryAdapter(mCategoryList));
        mMedicineListView.setAdapter(mMedicineAdapter = new MedicineAdapter(mMedicineList));
        // Pulling from the bottom appends the next page; pulling from the top reloads from page 1.
        mPullViewFrame.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                load(true);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(false);
            }
        });
        // Runs after both adapters exist, because PharmacyXActivity's initView calls
        // mMedicineAdapter.setAddCarListen.
        initView();
    }

    void initView() {
        pharmacy_rx_img_rl.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FORTOGO = intent.getBooleanExtra(FORTAG, true);
        // The adapter gets the new flag right away, so rows already on screen redraw with it.
        mMedicineAdapter.setScut(FORTOGO);
        mMedicineAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter starts a fresh search from page 1 with the current text; returning true consumes
        // the key.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            load(false);
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        FinalHttp.with(ApiService.class).dict(Lists.newArrayList("productType"))
                .compose(FinalHttp.progress(false))
                .subscribe(new FinalHttp.Callback<ResultObject<Info>>() {
                    @Override
                    public void onSuccess(ResultObject<Info> result) {
                        mCategoryList.clear();
                        mCategoryList.add(new Category("全部", "-1", -1));
                        for (DrugClasses s : result.getData().getProductType()) {
                            // The category value serves as both the display text and the second
                            // field; the id comes from DrugClasses.
                            mCategoryList.add(new Category(s.getValue(), s.getValue(), s.getId()));
                        }
                        // Selects entry 0 ("全部") as if it had been tapped; the null view is fine
                        // because onItemClick reads only parent's id and the position.
                        onItemClick(mTypeListView, null, 0, 0);
                    }
                });
        load(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FORTOGO = true;
    }

    /**
     * Returns -1 before any categories have loaded, otherwise the id of the checked entry, falling
     * back to the first entry's id.
     */
    private Integer getProductType() {
        if (null == mCategoryList || 0 == mCategoryList.size()) {
            return -1;
        }
        for (Category category : mCategoryList) {
            if (category.isChecked()) {
                return category.getId();
            }
        }
        return mCategoryList.get(0).getId();
    }

    private String getProductName() {
        return mSearch.getText().toString().trim();
    }

    private void load(boolean more) {
        // Load-more requests the page after the last loaded one, so page 2 is requested after
        // page 1; onSuccess stores it only for a non-empty result.
        final int requestPage = more ? page + 1 : 1;
        Observable<ResultObject<List<Medicine>>> ob;
        // Non-blank search text wins over the category: typing "abc" queries by name, and the
        // selected category is ignored until the box is empty.
        if (StringUtils.isNotBlank(getProductName())) {
            ob = FinalHttp.with(ApiService.class).query(requestPage, Const.PAGE_SIZE, getProductName());
        } else {
            ob = FinalHttp.with(ApiService.class).medicine(requestPage, Const.PAGE_SIZE, getProductType());
        }
        ob.compose(FinalHttp.progress(false)).subscribe(new FinalHttp.Callback<ResultObject<List<Medicine>>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh indicator for both refresh and load-more.
                mPullViewFrame.refreshComplete();
                // Visibility follows the accumulated list, not the last response, so an empty
                // load-more keeps the list visible.
                if (mMedicineList.size() > 0) {
                    mEmptyView.setVisibility(View.GONE);
                    mPullViewFrame.setVisibility(View.VISIBLE);
                } else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mPullViewFrame.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(ResultObject<List<Medicine>> result) {
                // A refresh drops the old rows before adding the new page.
                if (!more) {
                    mMedicineList.clear();
                }
                // A refresh always sets page to 1, even when it is empty; a load-more advances it
                // only when it returns items. For example, if page 3 is loaded and page 4 comes
                // back empty, page stays 3 and the next pull asks for 4 again.
                if (!more || (null != result && null != result.getData() && result.getData().size() > 0)) {
                    page = requestPage;
                }
                if (null != result && null != result.getData()) {
                    mMedicineList.addAll(result.getData());
                }
                // Re-applies the current FORTOGO on every result, since onNewIntent or onPause may
                // have changed it.
                mMedicineAdapter.setScut(FORTOGO);
                mMedicineAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.type_list_view:
                // All entries are cleared first, so the toggle below always checks the tapped
                // entry and exactly one category is selected.
                for (Category category : mCategoryList) {
                    category.setChecked(false);
                }
                Category category = mCategoryAdapter.getItem(position);
                category.setChecked(!category.isChecked());
                mCategoryAdapter.notifyDataSetChanged();
                // Clearing the box makes load use the category endpoint; if it held one character,
                // afterTextChanged also starts a load.
                mSearch.setText("");
                load(false);
                break;

        }
    }

    void gotoCommonActivity() {
        Intent intent = new Intent(this, CommonActivity.class);
        intent.putExtra(FORTAG, FORTOGO);
        startActivity(intent);
    }

    //子类实现
    void gotoOrdonnanceActivity() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        LogUtil.i("EDT-beforeTextChanged：" + charSequence.toString());
        // For example, deleting the "a" from "a" sets the flag, while setText("") on "abc" leaves
        // it false.
        EditBeforeLister = charSequence.toString().length() == 1 ? true : false;

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtil.i("EDT-onTextChanged：" + charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtil.i("EDT-afterTextChanged：" + editable.toString());
        // Every edit that leaves text reloads page 1 by name, so each keystroke sends a query.
        if (!editable.toString().isEmpty()) {
            load(false);
        } else if (EditBeforeLister == true && editable.toString().isEmpty()) {
            load(false);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common:
                gotoCommonActivity();
                break;
            case R.id.pharmacy_rx_img_rl:
                gotoOrdonnanceActivity();
                break;
        }
    }
}
