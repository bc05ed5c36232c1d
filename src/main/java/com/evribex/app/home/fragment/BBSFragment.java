/*
 * Shows a paged forum feed with a header strip of hot topics, pull-to-refresh, load-more, an
 * offline placeholder with a retry button, and a floating edit button that slides away while the
 * list scrolls down. The shared pageNo field drives both network requests: onRefresh and
 * doResumeEvent reset it to 1, onLoadMore advances it, and each response callback clears its
 * cached list only when pageNo is 1 and otherwise appends. getBBS shows a progress dialog while it
 * loads. It turns load-more off once a page comes back with fewer than ten items. Scroll events
 * become Handler messages, and the Handler runs the edit button's slide animations.
 */
package com.evribex.app.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.activity.BaseActivity;
import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.seltalio.plugin.afinal.view.ProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.download.util.DialogUtil;
import com.evribex.app.home.activity.BBSEditActivity;
import com.evribex.app.home.adapter.BBSAdapter;
import com.evribex.app.home.bean.BBSBean;
import com.evribex.app.home.bean.BBSEntity;
import com.evribex.app.home.bean.TopicBean;
import com.evribex.app.home.bean.TopicEntity;
import com.evribex.app.home.view.BBSCategoryView;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.workstation.FinalKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BBSFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, BBSAdapter.OnBBSItemClickListener, DialogInterface.OnCancelListener{
    private BBSAdapter bbsAdapter;
    private SmartRefreshLayout smart_layou;
    private RecyclerView rv_bbs;
    private View headerview;
    private BBSCategoryView bbsCategoryView;
    /**
     * Every post loaded so far across pages; getBBS clears it only when a response arrives while
     * pageNo is 1, and hands the whole list to the adapter after each append.
     */
    private ArrayList<BBSEntity> BBSList=new ArrayList<>();
    /**
     * Page number sent by both getBBS and getHotTopic as a string, always paired with a fixed page
     * size of 10; starts at 1.
     */
    private int pageNo=1;
    private ProgressHUD mProgressHUD;
    private BaseActivity baseActivity;
    private ImageView editIv;
    /**
     * Hot topics shown in the header view, rebuilt the same way as BBSList and keyed off the same
     * pageNo.
     */
    private List<TopicEntity>topicList=new ArrayList<>();
    /**
     * Handler message codes: OUT slides the edit button away, IN brings it back.
     */
    private final int OUT=1;
    private final int IN=2;
    private LinearLayout ll_result;
    private LinearLayout ll_viewDisconnect;
    private TextView tv_LoadAgain;
    /**
     * Pixels a run of scrolling in one direction must exceed before the edit button is hidden or
     * shown again.
     */
    private static int THRESHOLD_OFFSET = 10;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bbs;
    }

    @Override
    protected void doCreateEvent(View currentView) {
        super.doCreateEvent(currentView);
        // findView must run before getHotTopic, because the topic callback writes into
        // bbsCategoryView, which findView inflates.
        findView(currentView);
        getHotTopic();
    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Runs on every resume, not only on create, so the list reloads each time the screen comes
        // back, for example after leaving BBSEditActivity. It starts again from page 1 so that
        // the pages already loaded are replaced rather than appended twice.
        pageNo=1;
        smart_layou.setEnableLoadMore(true);
        getBBS();
    }

    private void findView(View currentView) {
        ll_result = currentView.findViewById(R.id.ll_result);
        ll_viewDisconnect = currentView.findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = currentView.findViewById(R.id.tv_LoadAgain);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {//判断是否有网
            DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);//显示内容布局
        } else {
            DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);//显示无网络布局的提示信息
        }

        //重新加载
        tv_LoadAgain.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {//判断是否有网
                    DisconnectUtil.showMainDisconnect(ll_result, ll_viewDisconnect);//显示内容布局
                    getHotTopic();
                    getBBS();
                } else {
                    DisconnectUtil.showMainDisconnect(ll_viewDisconnect, ll_result);//显示无网络布局的提示信息
                }
            }
        });


        // The topic header is inflated on its own and given to the adapter as its header view, so
        // it scrolls together with the posts.
        headerview= LayoutInflater.from(getActivity()).inflate(R.layout.view_bbs_topic,null);
        bbsCategoryView=headerview.findViewById(R.id.bbsCategoryView);
        rv_bbs=currentView.findViewById(R.id.rv_bbs);
        smart_layou=currentView.findViewById(R.id.smart_layout);
        editIv=currentView.findViewById(R.id.editIv);
        smart_layou.setOnLoadMoreListener(this);
        smart_layou.setOnRefreshListener(this);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        rv_bbs.setLayoutManager(manager);
        bbsAdapter=new BBSAdapter(getActivity());
        bbsAdapter.setListener(this);
        bbsAdapter.setHeaderView(headerview);
        rv_bbs.setAdapter(bbsAdapter);
        editIv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                //未阅读过发帖引导
                if(FinalKit.fetchBoolean("isReadBBSRuler")){
                    openEditActivity();
                }else {
                    DialogUtil.showBbsEditHintDialog(getActivity(), new DialogUtil.OnDialogSingleButtonClickListener() {
                        @Override
                        public void onSure() {
                            openEditActivity();
                            // The flag is written only from onSure, so a tap that never reaches
                            // onSure leaves the guide to be shown again next time.
                            FinalKit.putBoolean("isReadBBSRuler",true);


                        }
                    });
                }

            }
        });
        // controlVisible and scrollDistance live inside this listener and carry over between
        // scroll callbacks.
        rv_bbs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean controlVisible=true;
            int scrollDistance=0;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The threshold is checked before the current dy is added, so with dy of 6 on each
                // call the button hides on the third call: 0, then 6, then 12 exceeds 10. Sending
                // a message resets the distance, so the opposite direction starts counting from
                // zero.
                if(controlVisible&&scrollDistance>THRESHOLD_OFFSET){
                    Message message=new Message();
                    message.what=OUT;
                    handler.sendMessage(message);
                    controlVisible=false;
                    scrollDistance=0;
                }

                else if(!controlVisible&&scrollDistance<-THRESHOLD_OFFSET){
                    Message message=new Message();
                    message.what=IN;
                    handler.sendMessage(message);
                    controlVisible=true;
                    scrollDistance=0;
                }

                // Only movement that would change the state is accumulated: downward (dy > 0)
                // while visible, upward (dy < 0) while hidden. Scrolling the other way leaves the
                // total as it is rather than reducing it.
                if((controlVisible&&dy>0)||(!controlVisible&&dy<0)){
                    scrollDistance+=dy;
                }



            }
        });

    }

    /**
     * Opens the post editor with a scale-up transition that starts from the edit button.
     */
    private void openEditActivity() {
        Intent intent=new Intent(getActivity(), BBSEditActivity.class);
        ActivityOptionsCompat options=ActivityOptionsCompat.makeScaleUpAnimation(editIv,
                editIv.getLeft()+editIv.getWidth()/2,
                editIv.getTop()+editIv.getHeight()/2,
                editIv.getWidth(),
                editIv.getHeight());
        ActivityCompat.startActivity(getActivity(),intent,options.toBundle());

    }


    /**
     * Posts the shared pageNo with a page size of 10. An empty or null data list leaves the header
     * unchanged; a failed response only shows its error as a toast.
     */
    private void getHotTopic() {
        Map<String,String>params=new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        // The map becomes a JSON body of string values, e.g. {"pageNo":"1","pageSize":"10"} on the
        // first page.
        SimpleBodyRequest.Api api=Kalle.post(UrlConfig.Companion.getTopicList()).body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<TopicBean>() {
            @Override
            public void onResponse(SimpleResponse<TopicBean, String> response) {
                if(response.isSucceed()){
                    TopicBean bean=response.succeed();
                    if(bean.getData()!=null&&bean.getData().size()>0){
                        List<TopicEntity>  list=bean.getData();
                        if(pageNo==1){
                            topicList.clear();
                        }
                        topicList.addAll(list);
                        bbsCategoryView.setCategoryData(topicList);
                    }

                }else {
                    EToast.showToast(response.failed());
                }
            }
        });
    }

    /**
     * Loads one page of posts for the current pageNo. The callback first ends both the refresh and
     * the load-more indicators, then replaces or appends posts, and closes the progress dialog in
     * both the success and failure branches.
     */
    private void getBBS() {
        showProgressDialog();
        Map<String,String>params=new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize","10");
        // Records which page this request asked for, so the failure branch can tell whether pageNo
        // has moved since, for example after a refresh reset it to 1.
        final int requestPage=pageNo;
        SimpleBodyRequest.Api api=Kalle.post(UrlConfig.Companion.getBBSList()).body(new JsonBody(new JSONObject(params).toString()));
        api.perform(new SimpleCallback<BBSBean>() {
            @Override
            public void onResponse(SimpleResponse<BBSBean, String> response) {
                smart_layou.finishLoadMore();
                smart_layou.finishRefresh();
                if(response!=null&&response.isSucceed()){
                    BBSBean bean=response.succeed();
                    if(bean.getData()!=null&&bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        List<BBSEntity>list=bean.getData().getList();
                        if(pageNo==1){
                            BBSList.clear();
                        }
                        BBSList.addAll(list);
                        bbsAdapter.setData(BBSList);
                        // A page shorter than the requested size counts as the last one: 7 items
                        // turns load-more off, while exactly 10 leaves it on, so one more request
                        // may come back empty and reach the branch below.
                        if(list.size()!=10){
                            smart_layou.setEnableLoadMore(false);
                        }
                    }else {
                        smart_layou.setEnableLoadMore(false);

                    }
                    bbsAdapter.notifyDataSetChanged();

                }else {
                    // Rolls back only the page this request advanced. If load-more moved pageNo to
                    // 3 and that request fails, pageNo returns to 2; if a refresh has already
                    // reset it to 1, it is left alone.
                    if(requestPage>1&&pageNo==requestPage){
                        pageNo--;
                    }
                    EToast.showToast(response.failed());
                }
                closeProgressDialog();
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request is sent. It is rolled back if the
        // request fails.
        pageNo++;
        getBBS();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        pageNo=1;
        smart_layou.setEnableLoadMore(true);
        getHotTopic();
        getBBS();
    }





    /**
     * The scroll listener sends OUT and IN messages here. Returning true marks each message as
     * handled, including unknown codes.
     */
    private Handler handler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what){
                case OUT:
                    animateOut(editIv);
                    break;
                case IN:
                    animateIn(editIv);
                    break;
                default:
            }
            return true;
        }
    });
    /**
     * Note items and case items open different detail screens through ActionManage, each keyed by
     * id.
     */
    @Override
    public void onNoteItemClick(String id, String title) {
        ActionManage.Companion.builder().doIntentInvitationDetail(getActivity(),""+id);

    }

    @Override
    public void onCaseItemClick(String id, String title) {
        ActionManage.Companion.builder().doIntentCaseDetail(getActivity(),""+id);
    }


    //显示加载对话框
    public void showProgressDialog() {
        try {

            // For network types 0 and 1 no dialog is shown; any other type shows the loading text.
            // Any exception raised while checking is swallowed, so getBBS still sends its request.
            int netType = NetworkUtil.getNetworkType(getActivity());
            if (netType == 1 || netType == 0) {

            } else {
                showProgressDialog(R.string.loading);
            }
        } catch (Exception e) {
        }
    }

    //显示提示框
    public void showProgressDialog(int msg) {
        // A resource id of 0 counts as no message, and nothing is shown.
        if (msg == 0) {
            return;
        }
        String message = getResources().getString(msg);
        // This fragment is passed as the DialogInterface.OnCancelListener, so cancelling the HUD
        // reaches onCancel. mProgressHUD keeps only the most recent HUD, and that one is what
        // closeProgressDialog dismisses.
        mProgressHUD = ProgressHUD.show(getActivity(), message, true, false, this);
    }

    //关闭提示框
    public void closeProgressDialog() {
        // Does nothing when no HUD has been shown yet.
        if (mProgressHUD != null)
            mProgressHUD.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        closeProgressDialog();
    }



    //隐藏动画
    private void animateOut(ImageView imageView) {
        // Moves the button down by its height plus its bottom margin. For example, 120 px tall
        // with a 30 px margin gives a translationY of 150. withLayer renders the view on a
        // hardware layer while it animates.
        if (Build.VERSION.SDK_INT >= 14) {
            ViewCompat.animate(imageView).translationY(imageView.getHeight() + getMarginBottom(imageView)).setInterpolator(INTERPOLATOR)
                    .withLayer().setListener(null)
                    .start();
        }
    }

    //进入动画
    private void animateIn(ImageView imageView) {
        // Visibility is set before animating so the button appears even if it had been hidden; a
        // translationY of 0 returns it to its laid-out position.
        imageView.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 14) {
            ViewCompat.animate(imageView).translationY(0)
                    .setInterpolator(INTERPOLATOR).withLayer().setListener(null)
                    .start();
        }
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getMarginBottom(View view) {
        int marginBottom = 0;
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginBottom = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return marginBottom;
    }
}
