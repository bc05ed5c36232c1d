/*
 * Shows a pull-to-refresh list of medicines and lets the user scan a code to bind an agency. The
 * list is either a common list or the results of a name search typed into the search box. onCreate
 * wires the views, header, adapter and pull handler, then calls initView as a hook for subclasses.
 * onResume and the Enter key reload from page 1, pulling up appends the next page, and a
 * successful binding reloads the list after a short delay. page and mMedicineList are shared by
 * every load and its callbacks.
 */
package com.evribex.app.kangln.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.drasarel.FinalHttp;
import com.drasarel.http.bean.ResultCode;
import com.drasarel.http.bean.ResultObject;
import com.drasarel.util.PermissionUtil;
import com.drasarel.util.T;
import com.drasarel.widget.TopBar;
import com.drasarel.xutils.util.LogUtil;
import com.google.common.collect.Lists;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ysh.rn.printet.util.ToastUtil;
import com.evribex.app.R;
import com.evribex.app.kangln.ApiService;
import com.evribex.app.kangln.Const;
import com.evribex.app.kangln.SensorsApi;
import com.evribex.app.kangln.SensorsSend;
import com.evribex.app.kangln.adapter.MedicineAdapter;
import com.evribex.app.kangln.bean.Medicine;
import com.evribex.app.kangln.zbar.CaptureActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class CommonActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {
    TopBar mTopBar;
    EditText mSearch;
    ListView mListView;
    PtrClassicFrameLayout mPullViewFrame;
    View header;
    MedicineAdapter mMedicineAdapter;
    /**
     * Last page requested, counted from 1; each refresh resets it to 1 and each load-more raises
     * it by one.
     */
    int page = 1;
    /**
     * The adapter is given this same instance, so load changes it in place and then notifies the
     * adapter; replacing the reference would leave the adapter showing the old list.
     */
    List<Medicine> mMedicineList = Lists.newArrayList();
    /**
     * Read from the intent extra keyed by PharmacyActivity.FORTAG, defaulting to true, and passed
     * to the adapter's setScut after each successful load.
     */
    public Boolean FORTOGO = true;

    void init() {
        mTopBar = (TopBar) findViewById(R.id.top_bar);
        mSearch = (EditText) findViewById(R.id.search);
        mListView = (ListView) findViewById(R.id.list_view);
        mPullViewFrame = (PtrClassicFrameLayout) findViewById(R.id.pull_view_frame);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);

        init();
        if (getIntent() != null) {
            FORTOGO = getIntent().getBooleanExtra(PharmacyActivity.FORTAG, true);
        }
        // The header is added before setAdapter and sends its clicks to onClick, which acts only
        // when the clicked view's id is R.id.scan.
        mListView.addHeaderView(header = LayoutInflater.from(this).inflate(R.layout.h_common, null));
        header.setOnClickListener(this);

        mSearch.setOnKeyListener(this);
        mListView.setAdapter(mMedicineAdapter = new MedicineAdapter(mMedicineList));
        mMedicineAdapter.setCommon(true);
        // Pulling up fetches the next page; pulling down refreshes from page 1.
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

        // Called last, so a subclass that overrides initView can use mMedicineAdapter, as
        // CommonXActivity does.
        initView();
    }

    void initView() {
    }

    private String getProductName() {
        return mSearch.getText().toString().trim();
    }

    /**
     * Fetches one page of Const.PAGE_SIZE rows; more chooses between appending to the list and
     * replacing it.
     */
    private void load(boolean more) {
        // Load-more advances the page before the request and refresh resets to 1; a failed
        // load-more steps page back, so the next one asks for that page again.
        page = more ? ++page : 1;

        final Observable<ResultObject<List<Medicine>>> ob;

        // The text is trimmed, so a box holding only spaces falls back to the common list instead
        // of a search.
        if (StringUtils.isNotBlank(getProductName())) {
            ob = FinalHttp.with(ApiService.class).query(page, Const.PAGE_SIZE, getProductName());
        } else {
            ob = FinalHttp.with(ApiService.class).common(page, Const.PAGE_SIZE);
        }

        ob
                .compose(FinalHttp.<ResultObject<List<Medicine>>>progress(false))
                .subscribe(new FinalHttp.Callback<ResultObject<List<Medicine>>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Ends the pull-to-refresh indicator so the frame can take the next pull.
                        mPullViewFrame.refreshComplete();
                    }

                    @Override
                    public void onSuccess(ResultObject<List<Medicine>> result) {
                        // A refresh replaces the rows, while a load-more keeps them; for example,
                        // page 2's rows are added after page 1's.
                        if (!more) {
                            mMedicineList.clear();
                        }
                        mMedicineList.addAll(result.getData());
                        mMedicineAdapter.setScut(FORTOGO);
                        LogUtil.e(FORTOGO ? "true" : "false");
                        mMedicineAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (more) {
                            page--;
                        }
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity comes to the front, which includes its first
        // display and the return from the scanner.
        load(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan: {
                // Asks for the camera permission at run time, then checks it again with
                // PermissionUtil; if that check fails, a toast is shown instead of opening the
                // scanner.
                RxPermissions.getInstance(getBaseContext())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    if (!PermissionUtil.with(CommonActivity.this).check(Manifest.permission.CAMERA)) {
                                        ToastUtil.showToast(CommonActivity.this, "您已关闭相机权限，请在设置中开启");
                                    } else {
                                        // Request code 0; onActivityResult ignores it and looks
                                        // only at the result code and data.
                                        startActivityForResult(new Intent(getBaseContext(), CaptureActivity.class), 0);
                                    }
                                    // The scan click is tracked whenever the permission is
                                    // granted, whether or not the scanner opened.
                                    Map<String, String> map = new HashMap<>();
                                    map.put(SensorsApi.app_scan_qr.getType(), SensorsApi.app_scan_qr.getVlu4());
                                    SensorsSend.getInstance().trackClick(getBaseContext(), SensorsApi.app_scan_qr.getName(), map);

                                }
                            }
                        });
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            // 处理扫描结果
            final String content = data.getStringExtra("codedContent");
            // Only content containing R_ is sent, and every R_ is removed first; for example,
            // R_1024 is sent as 1024.
            if (StringUtils.isNotBlank(content) && content.contains("R_")) {
                FinalHttp.with(ApiService.class)
                        .bindAgency(content.replaceAll("R_", ""))
                        .compose(FinalHttp.<ResultObject>progress(true))
                        .subscribe(new FinalHttp.Callback<ResultObject>() {
                            @Override
                            public void onSuccess(ResultObject result) {
                                // On success the list is reloaded from page 1 after 500 ms on the
                                // main thread; any other code shows the server's message in a
                                // dialog.
                                if (result.getCode() == ResultCode.SUCCESS) {
                                    T.showLong(getBaseContext(), "绑定成功!");
                                    Observable.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                            .map(new Func1<Long, Object>() {
                                                @Override
                                                public Object call(Long aLong) {
                                                    load(false);
                                                    return null;
                                                }
                                            }).subscribe();
                                } else {
                                    new AlertDialog.Builder(CommonActivity.this)
                                            .setNegativeButton("确认", null)
                                            .setMessage(result.getMsg())
                                            .show();
                                }
                            }
                        });

            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter starts a fresh load from page 1 and consumes the key; all other keys are left to
        // the EditText.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            load(false);
            return true;
        }
        return false;
    }

}
