/*
 * A search entry screen that keeps a search history per source in FinalKit storage and opens a
 * results screen for a keyword. The "from" extra, read once at creation, picks two things: the
 * storage key (common search or BBS search) and the target screen (SearchFinishActivity for
 * "news", BBSSearchActivity otherwise). History is loaded into lsNotes on every resume and emptied
 * on every pause, so each visible session is rebuilt from the stored string. Tapping a history
 * entry or pressing the keyboard's search action first saves the keyword and then launches the
 * search. Typing switches the view between the input list and the history scroll view.
 */
package com.evribex.app.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.config.AppConfig;
import com.evribex.app.home.adapter.LocalTextAdapter;
import com.evribex.app.view.NoScrollListView;
import com.evribex.app.workstation.FinalKit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchNewActivity extends EaseActivity {

    private EditText et_input;
    private ListView lv_input;
    private TextView tv_back;
    private LinearLayout ll_local_notes;
    private NoScrollListView lv_local_notes;
    private LinearLayout ll_local_up_down;
    private TextView tv_up_down;
    private ImageView iv_local_delete;
    private ImageView iv_delete_input;
    private ScrollView scrollview;
    private ImageView iv_up_down;
    private LocalTextAdapter localTextAdapter;
    private LocalTextAdapter.OnViewClickListener listener2;
    /**
     * Raw stored history string, with entries separated by ", " in the form written by
     * setLoaclNotes.
     */
    private String localNotes;
    /**
     * In-memory history, newest first. It is filled by getLoaclNotes on resume, cleared on pause
     * and set to null on destroy, and the same list instance is handed to localTextAdapter.
     */
    private List<String> lsNotes = new ArrayList<>();
    /**
     * Compared against "news" to choose both the storage key and the result screen; any other
     * value uses the BBS key and BBSSearchActivity.
     */
    private String from;// 链接来源


    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        try {
            // Read once here; every later branch on the source uses this stored value.
            from = getIntent().getStringExtra("from");
        } catch (Exception e) {
            e.printStackTrace();

        }
        initView();
        setListener();
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_search_new;
    }

    private void initView() {
        lv_input=(ListView)findViewById(R.id.lv_input);
        lv_local_notes=(NoScrollListView) findViewById(R.id.lv_local_notes);
        et_input=(EditText)findViewById(R.id.et_input);
        tv_back=(TextView)findViewById(R.id.tv_back);
        ll_local_notes=(LinearLayout) findViewById(R.id.ll_local_notes);
        ll_local_up_down=(LinearLayout)findViewById(R.id.ll_local_up_down);
        tv_up_down=(TextView)findViewById(R.id.tv_up_down);
        iv_local_delete=(ImageView)findViewById(R.id.iv_local_delete);
        iv_up_down=(ImageView)findViewById(R.id.iv_up_down);
        iv_delete_input=(ImageView)findViewById(R.id.iv_delete_input);
        scrollview=(ScrollView)findViewById(R.id.scrollview);

        // Tapping a history entry re-saves it, which does nothing if it is already present, and
        // then searches for it.
        listener2 = new LocalTextAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(String str) {
                setLoaclNotes(str);
                searchSource(str);
            }
        };

        localTextAdapter = new LocalTextAdapter(this,listener2);
        lv_local_notes.setAdapter(localTextAdapter);

    }

    @Override
    protected void doResumeEvent() {
        super.doResumeEvent();
        // Runs on every resume. Because doPauseEvent clears lsNotes, returning from the results
        // screen does not append the stored entries a second time.
        getLoaclNotes();

    }

    /**
     * 本地搜索历史记录
     */
    private void getLoaclNotes() {
        if(from.equals("news")){
            localNotes= FinalKit.fetchString(AppConfig.Companion.getCommonSearch());
        }else{
            localNotes= FinalKit.fetchString(AppConfig.Companion.getBBSSearch());
        }

        if(!TextUtils.isEmpty(localNotes)){
            ll_local_notes.setVisibility(View.VISIBLE);
            // Stored entries are joined with ", " by setLoaclNotes, so the spaces after each comma
            // are dropped when splitting.
            if(localNotes.contains(",")){
                // Example: the stored string "c, b, a" splits into ["c", "b", "a"].
                String[] strings=localNotes.split(",\\s*");
                Collections.addAll(lsNotes, strings);
                // Only one entry, the last and therefore oldest, is removed, so a list of 11
                // becomes 10.
                if(lsNotes.size()>10){
                    lsNotes.remove(lsNotes.size()-1);
                }
            }else{
                // A single stored keyword has no comma and is added as it is.
                lsNotes.add(localNotes);
            }

            // The expand/collapse row appears only when there are more than three entries.
            if(lsNotes.size()>3){
                ll_local_up_down.setVisibility(View.VISIBLE);
            }else{
                ll_local_up_down.setVisibility(View.GONE);
            }

            localTextAdapter.setList(lsNotes);
            localTextAdapter.notifyDataSetChanged();
        }else{
            // An empty history hides the whole section; a later non-empty load shows it again.
            ll_local_notes.setVisibility(View.GONE);
        }
    }

    /**
     * 缓存搜索历史记录
     */
    private void setLoaclNotes(String str){
        // A keyword already in the list is neither moved to the front nor rewritten; only new
        // keywords change storage.
        if(!lsNotes.contains(str)){
            lsNotes.add(0,str);
            // List.toString gives "[d, c, b, a]". Stripping the brackets stores "d, c, b, a",
            // which getLoaclNotes splits again, so a keyword that itself contains a comma comes
            // back as several entries.
            String noteStr =lsNotes.toString();
            noteStr=noteStr.substring(1,noteStr.length()-1);
            if(from.equals("news")){
                FinalKit.putString(AppConfig.Companion.getCommonSearch(), noteStr);
            }else{
                FinalKit.putString(AppConfig.Companion.getBBSSearch(), noteStr);
            }
        }
    }

    /**
     * 按来源跳转到对应的搜索结果页
     */
    private void searchSource(String keyWord){
        // The target class depends on "from"; the intent carries the same keyword under two
        // extras.
        Intent intent = new Intent();
        if (from != null) {
            if ("news".equals(from)) {
                intent.setClass(this, SearchFinishActivity.class);
            } else {
                intent.setClass(this, BBSSearchActivity.class);
            }
        }
            intent.putExtra("keyWord",keyWord);
            intent.putExtra("input",keyWord);
            startActivity(intent);
        }

    @Override
    protected void doPauseEvent() {
        super.doPauseEvent();
        // Emptied so that the next resume rebuilds the list from storage only.
        lsNotes.clear();
    }

    private void setListener() {
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input after trimming shows the history. More than two characters shows the
                // input list. One or two characters leave the visibility as it was, so typing "ab"
                // keeps whichever view was showing.
                if (TextUtils.isEmpty(et_input.getText().toString().trim())) {
                    lv_input.setVisibility(View.GONE);
                    scrollview.setVisibility(View.VISIBLE);
                } else if (et_input.getText().toString().trim().length() > 2) {
                    lv_input.setVisibility(View.VISIBLE);
                    scrollview.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置软键盘的搜索按钮的点击事件
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. Returning false leaves the event to default
                // handling, and blank input only shows a prompt toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String trim = et_input.getText().toString().trim();
                    if(!TextUtils.isEmpty(trim)){
                        setLoaclNotes(trim);
                        searchSource(trim);
                    }else{
                        EToast.showToast("请输入关键字");

                    }
                }

                return false;
            }
        });
        // Each of these four view ids has a case in onNoDoubleClick.
        tv_back.setOnClickListener(this);
        ll_local_up_down.setOnClickListener(this);
        iv_local_delete.setOnClickListener(this);
        iv_delete_input.setOnClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.tv_back:
                onBackPressed();
                break;
            case R.id.ll_local_up_down:
                localUpDown();
                break;
            case R.id.iv_local_delete:
                deleteAll();
                break;
            case R.id.iv_delete_input:
                // Clearing the text triggers onTextChanged, which switches back to the history
                // view.
                et_input.setText("");
                break;

        }

    }

    private void localUpDown() {
        // The label text holds the toggle state. The adapter's expand flag is flipped even when
        // the label matches neither string, in which case only the flag changes.
        String text = tv_up_down.getText().toString();
        if("收起".equals(text)){
            tv_up_down.setText("更多搜索历史");
            iv_up_down.setImageResource(R.drawable.icon_sousuo_zhankai);
        }else if("更多搜索历史".equals(text)){
            tv_up_down.setText("收起");
            iv_up_down.setImageResource(R.drawable.icon_sousuo_shouqi);
        }
        localTextAdapter.setIsexpand(!localTextAdapter.isexpand());
        localTextAdapter.notifyDataSetChanged();
    }

    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        // After destroy the list reference is null.
        lsNotes=null;
    }

    /**
     * 删除全部历史记录弹框
     */
    private void deleteAll(){
        // The dialog cannot be cancelled by back or an outside touch, so only its two buttons
        // close it.
        final Dialog dialog = new Dialog(this, R.style.SignInQuestionDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.progress_delete_local_all, null);
        dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tv_submit_cancle = (TextView) contentView.findViewById(R.id.tv_submit_cancle);
        TextView tv_submit_submit = (TextView) contentView.findViewById(R.id.tv_submit_submit);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        dialog.show();

        tv_submit_cancle.setOnClickListener(new NoDoubleClickUtils() {

            @Override
            protected void onNoDoubleClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

        });

        //确定按钮
        tv_submit_submit.setOnClickListener(new NoDoubleClickUtils() {

            @Override
            protected void onNoDoubleClick(View v) {
                // Confirming empties the in-memory list, hides the section and stores an empty
                // string, so the next getLoaclNotes also keeps the section hidden.
                lsNotes.clear();
                ll_local_notes.setVisibility(View.GONE);
                if(from.equals("news")){
                    FinalKit.putString(AppConfig.Companion.getCommonSearch(), "");
                }else{
                    FinalKit.putString(AppConfig.Companion.getBBSSearch(), "");
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
