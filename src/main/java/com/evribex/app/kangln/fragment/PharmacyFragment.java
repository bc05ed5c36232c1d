/*
 * Shows medicines as a pageable list, filtered either by a category column or by typed search
 * text. On each resume it fetches the productType dictionary, rebuilds mCategoryList with an all
 * entry first and selects that entry, which clears the search and loads page 1. Every reload goes
 * through load, which picks a name query or a category query, fills the shared mMedicineList in
 * place and tracks the current page in page. Pull-down, pull-up, the Enter key, text edits and
 * category taps all trigger reloads.
 */
package com.evribex.app.kangln.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drasarel.FinalHttp;
import com.drasarel.base.BaseFragment;
import com.drasarel.http.bean.ResultObject;
import com.drasarel.widget.TopBar;
import com.drasarel.xutils.util.LogUtil;
import com.google.common.collect.Lists;
import com.evribex.app.R;
import com.evribex.app.kangln.ApiService;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.act.CommonActivity;
import com.evribex.app.kangln.act.SerchGoodsActivity;
import com.evribex.app.kangln.adapter.CategoryAdapter;
import com.evribex.app.kangln.adapter.MedicineAdapter;
import com.evribex.app.kangln.bean.Category;
import com.evribex.app.workstation.bean.DrugClasses;
import com.evribex.app.workstation.bean.Info;
import com.evribex.app.kangln.bean.Medicine;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;

/**
 * FORTOGO  的解释：
 * FORTOGO true  药房切换到药房
 * FORTOGO false 商城切换到商城
 */
public class PharmacyFragment extends BaseFragment implements View.OnKeyListener
        , TextWatcher, AdapterView.OnItemClickListener, View.OnClickListener {
    TopBar mTopBar;
    EditText mSearch;
    ListView mTypeListView;
    ListView mMedicineListView;
    PtrClassicFrameLayout mPullViewFrame;
    TextView mEmptyView;
    MedicineAdapter mMedicineAdapter;
    CategoryAdapter mCategoryAdapter;
    LinearLayout search_ll;
    RelativeLayout search_goods_tv;

    FrameLayout prescription;

    RelativeLayout pharmacy_rx_img_rl;

    ImageView pharmacy_rx_img;

    TextView pharmacy_rx_car_cunt_tv;

    /**
     * 1-based page number; load resets it to 1 or advances it, and rolls it back when a load-more
     * returns nothing or fails.
     */
    int page = 1;

    /**
     * Both lists are handed to the adapters in onViewCreated and afterwards only cleared and
     * refilled in place, never reassigned.
     */
    List<Category> mCategoryList = com.google.common.collect.Lists.newArrayList();
    List<Medicine> mMedicineList = com.google.common.collect.Lists.newArrayList();


    /**
     * Intent extra key under which gotoCommonActivity passes FORTOGO.
     */
    public static String FORTAG = "thisfortag_ph";
    /**
     * Reset to true on every onPause, and sent both to CommonActivity and to the medicine adapter
     * on each successful load.
     */
    public Boolean FORTOGO = true;
    /**
     * True when the text just before the latest edit was exactly one character; afterTextChanged
     * uses it to decide whether a field that became empty should reload.
     */
    boolean EditBeforeLister = true;

    /**
     * Looks up every view field and registers this fragment as click listener; onViewCreated calls
     * it before touching any field, since all of them start null.
     */
    void init(View v) {
        mTopBar = (TopBar) v.findViewById(R.id.top_bar);
        mSearch = (EditText) v.findViewById(R.id.search);
        mTypeListView = (ListView) v.findViewById(R.id.type_list_view);
        mMedicineListView = (ListView) v.findViewById(R.id.medicine_list_view);
        mPullViewFrame = (PtrClassicFrameLayout) v.findViewById(R.id.pull_view_frame);
        mEmptyView = (TextView) v.findViewById(R.id.empty_view);

        search_ll = (LinearLayout) v.findViewById(R.id.search_ll);
        search_goods_tv = (RelativeLayout) v.findViewById(R.id.search_goods_tv);

        prescription = (FrameLayout) v.findViewById(R.id.prescription);
        pharmacy_rx_img_rl = (RelativeLayout) v.findViewById(R.id.pharmacy_rx_img_rl);
        pharmacy_rx_img = (ImageView) v.findViewById(R.id.pharmacy_rx_img);
        pharmacy_rx_car_cunt_tv = (TextView) v.findViewById(R.id.pharmacy_rx_car_cunt_tv);

        ((ListView) v.findViewById(R.id.type_list_view)).setOnItemClickListener(this);

        v.findViewById(R.id.common).setOnClickListener(this);
        v.findViewById(R.id.prescription).setOnClickListener(this);
        v.findViewById(R.id.pharmacy_rx_img_rl).setOnClickListener(this);
        v.findViewById(R.id.search_goods_tv).setOnClickListener(this);

        mTopBar.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_pharmacy, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        // Key and text listeners are attached after init because mSearch is null until then.
        mSearch.setOnKeyListener(this);
        mSearch.addTextChangedListener(this);
        mTypeListView.setAdapter(mCategoryAdapter = new CategoryAdapter(mCategoryList));
        mMedicineListView.setAdapter(mMedicineAdapter = new MedicineAdapter(mMedicineList));

        // Pull-up asks for the next page; pull-down restarts from page 1.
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
        initView();
    }

    void initView() {
        // Nothing in this class makes it visible again.
        pharmacy_rx_img_rl.setVisibility(View.GONE);//默认隐藏
    }

    /**
     * Enter reloads page 1 with the current search text and consumes the key; any other key
     * returns false, so the EditText still handles it.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean flag = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            load(false);
            flag = true;
        }
        return flag;
    }

    public void onResume() {
        super.onResume();
        // Runs on every resume, so the category column and the medicine list are rebuilt and reset
        // to the all entry each time the fragment returns.
        FinalHttp.with(ApiService.class).dict(Lists.newArrayList("productType"))
                .compose(FinalHttp.progress(false))
                .subscribe(new FinalHttp.Callback<ResultObject<Info>>() {
                    @Override
                    public void onSuccess(ResultObject<Info> result) {
                        mCategoryList.clear();
                        // The all entry always sits at position 0 with id -1, and that id is what
                        // load sends when the entry is checked.
                        mCategoryList.add(new Category("全部", "-1", -1));
                        for (DrugClasses s : result.getData().getProductType()) {
                            mCategoryList.add(new Category(s.getValue(), s.getValue(), s.getId()));
                        }
                        // Selects position 0 through the normal tap path; the null view is
                        // harmless because onItemClick reads only parent and position.
                        onItemClick(mTypeListView, null, 0, 0);
                    }
                });
    }

    public void onPause() {
        super.onPause();
        FORTOGO = true;
    }

    /**
     * Returns the id of the first checked category, else the first category's id, else -1 for an
     * empty list; with [all(-1), A(5)] and A checked it returns 5.
     */
    private Integer getProductType() {
        if ((mCategoryList == null) || (mCategoryList.size() == 0))
            return -1;
        for (Category category : mCategoryList) {
            if (category.isChecked()) {
                return category.getId();
            }
        }

        return mCategoryList.get(0).getId();
    }

    /**
     * Trimmed, so input of only spaces counts as blank and load falls back to the category query.
     */
    private String getProductName() {
        return mSearch.getText().toString().trim();
    }

    protected void load(final boolean more) {
        // Refresh always restarts at page 1; load-more advances first and is undone in onSuccess
        // on an empty result, or in onError on a failure.
        page = more ? page + 1 : 1;

        Observable<ResultObject<List<Medicine>>> ob;
        // Non-blank search text wins: the name query ignores the selected category entirely, which
        // is why a category tap clears the search first.
        if (StringUtils.isNotBlank(getProductName())) {
            ob = FinalHttp.with(ApiService.class).query(page, Const.PAGE_SIZE, getProductName());
        } else {
            ob = FinalHttp.with(ApiService.class).medicine(page, Const.PAGE_SIZE, getProductType());
        }
        ob
                .compose(FinalHttp.<ResultObject<List<Medicine>>>progress(false))
                .subscribe(new FinalHttp.Callback<ResultObject<List<Medicine>>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mPullViewFrame.refreshComplete();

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
                        // A refresh replaces the list, so a refresh with no data leaves it empty
                        // and onFinish shows the empty view.
                        if (!more) {
                            mMedicineList.clear();
                        }
                        // Example: with page 2 loaded, pull-up sets page to 3, and an empty reply
                        // sets it back to 2, so the next pull-up asks for page 3 again.
                        if (more && ((result == null) || (result.getData() == null) || (result.getData().size() <= 0))) {
                            page--;
                        }
                        if (result != null && result.getData() != null) {
                            mMedicineList.addAll(result.getData());
                        }
                        // The adapter gets the current FORTOGO before every redraw.
                        mMedicineAdapter.setScut(FORTOGO);
                        mMedicineAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more rolls back; a refresh has already set page to 1.
                        if (more) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only taps on the category list are handled.
        switch (parent.getId()) {
            case R.id.type_list_view:
                for (Category category : mCategoryList) {
                    category.setChecked(false);
                }
                Category category = mCategoryAdapter.getItem(position);
                // Every entry was just unchecked, so this toggle always checks the tapped one,
                // leaving exactly one entry checked.
                category.setChecked(!category.isChecked());
                mCategoryAdapter.notifyDataSetChanged();

                // Clearing the search is needed because load prefers non-blank search text over
                // the category.
                mSearch.setText("");
                load(false);
                break;
        }
    }

    /**
     * 添加药品
     */
    void gotoCommonActivity() {
        Intent intent = new Intent(getActivity(), CommonActivity.class);
        intent.putExtra(FORTAG, FORTOGO);
        startActivity(intent);
    }

    /**
     * 开处方
     */
    void gotoOrdonnanceActivity() {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        LogUtil.i("EDT-beforeTextChanged：" + charSequence.toString());

        // Example: deleting the last character of "a" sees length 1 here and sets true; clearing
        // "abc" in one step sees length 3 and sets false.
        EditBeforeLister = (charSequence.toString().length() == 1) ? true : false;

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LogUtil.i("EDT-onTextChanged：" + charSequence.toString());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtil.i("EDT-afterTextChanged：" + editable.toString());
        // Reloads for any non-empty text, and for empty text only when it came from a single
        // character, so clearing a longer text at once does not reload.
        if (!editable.toString().isEmpty() || (EditBeforeLister && editable.toString().isEmpty()))
            load(false);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common:
                gotoCommonActivity();//添加药品
                break;
            case R.id.pharmacy_rx_img_rl:
                gotoOrdonnanceActivity();//开处方
                break;
            case R.id.search_goods_tv://搜索
                // Opens SerchGoodsActivity; searching inside this fragment goes through mSearch
                // instead.
                Intent intent = new Intent(getActivity(), SerchGoodsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
