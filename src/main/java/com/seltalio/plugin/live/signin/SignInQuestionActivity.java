/*
 * Runs a sign-in quiz for a course: on create it reads the course id and other extras, builds the
 * list adapter, fetches the course's questions with Kalle and fills the list. The bottom button
 * grades the quiz by comparing each stored correct answer with the letter the adapter recorded at
 * that position. When every answer is right it sends the sign-in request, which on success shows a
 * points toast and closes the screen; any miss opens SignInQuestionDialog with the right answers
 * instead. The bottom view's tag is the shared flag that blocks grading while no questions are
 * loaded.
 */
package com.seltalio.plugin.live.signin;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.live.UrlConfig;
import com.seltalio.plugin.live.bean.SignInBean;
import com.seltalio.plugin.live.util.PerfectClickListener;
import com.seltalio.plugin.live.view.ToastUtil;
import com.seltalio.plugin.live.view.xlist.XListView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignInQuestionActivity extends EaseActivity {
    private String courseId;
    private XListView lvSignInQuestion;
    private SignInQuestionListAdapter adapter;
    private RelativeLayout rlBack;
    private RelativeLayout rlBottom;
    private String type;
    private String shareUrl, title, content, pic;
    private ImageView imgMask;

    private String meet = "0";
    //根据正确答案跟用户选择的答案，是否来显示 激活层。wrongAnswers.size()<1即全对。
    //第几个question对应的rightAnswer HashMap
    private HashMap<Integer, String> wrongAnswers = new HashMap<>();

    private boolean detail = false;

    private List<ExaminationQuestions> questionsList = new ArrayList<>();
    /**
     * Correct answer for each question by list position, rebuilt on every successful load so its
     * indices line up with the adapter's userAnswers.
     */
    private String[] rightAnswers;
    /**
     * Number of loaded questions, passed to the result dialog as the total.
     */
    private int questionCount;
    private Bitmap mask;

    //数据加载模块
    private int pageNo = 1;

    private LinearLayout ll_sign_disconnect,ll_viewDisconnect;
    private TextView tv_LoadAgain;
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_sign_in_question;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        // Each extra is read as a string, and a missing one leaves its field null; for meet this
        // also replaces the default of "0".
        type = getIntent().getStringExtra("type");
        shareUrl = getIntent().getStringExtra("shareUrl");
        courseId = getIntent().getStringExtra("courseId");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        pic = getIntent().getStringExtra("pic");
        meet = getIntent().getStringExtra("meet");

        // initView must run first: it finds the list and sets the bottom button's tag to false,
        // which the click handler casts to boolean.
        initView();
        adapter = new SignInQuestionListAdapter(this, questionsList);
        lvSignInQuestion.setAdapter(adapter);
        // Load-more is switched off; pull-to-refresh stays on and re-fetches the whole question
        // set.
        lvSignInQuestion.setPullLoadEnable(false);

        getQuestions(meet);

        setListeners();
    }


    private void setListeners() {

        rlBack.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                onBackPressed();
            }
        });

        rlBottom.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // A true tag means the last fetch failed or returned no questions, so the tap is
                // ignored.
                if ((boolean) rlBottom.getTag())
                    return;

                // Grading starts only when every question has an answer; otherwise the user is
                // told to keep answering.
                if (!adapter.isAllChecked()) {
                    EToast.showToast("您尚未作答完毕，请继续作答。");
                    return;
                }
                String[] userAnswers = adapter.getUserAnswers();
                // Records each mismatch as position to correct answer, e.g. correct {A, C, B} and
                // chosen {A, B, B} give {1=C}, which the dialog shows as question 2.
                for (int i = 0; i < rightAnswers.length; i++) {
                    if (!rightAnswers[i].equals(userAnswers[i])) {
                        wrongAnswers.put(i, rightAnswers[i]);
                    }
                }
                if (wrongAnswers.size() < 1) {//全对
                    signIn(meet);
                } else {
                    showDialog();
                    // The dialog has already been built from the current map, so a fresh empty map
                    // is assigned for the next grading attempt.
                    wrongAnswers = new HashMap<>();
                }
            }
        });

        lvSignInQuestion.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the questions from the server.
                getQuestions(meet);
            }

            @Override
            public void onLoadMore() {

            }
        });

        tv_LoadAgain.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                getQuestions(meet);
            }
        });

    }

    /**
     * Shows the total and the missed answers; its only button just dismisses the dialog so the
     * user can change answers and grade again.
     */
    private void showDialog() {
        SignInQuestionDialog.Builder builder = new SignInQuestionDialog.Builder(SignInQuestionActivity.this);
        builder.setCount(questionCount);
        builder.setWrongAnswers(wrongAnswers);
        builder.setPositiveButton("再次答题",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    //获取题目
    private void getQuestions(String meet) {
        // The callback first stops the list's refresh indicator, then either loads the questions
        // and enables grading or greys the bottom button and sets its tag to true.
        Kalle.get(UrlConfig.Companion.getCourseQuestion())
                .param("courseId", courseId)
                .perform(new SimpleCallback<ExaminationBean>() {
            @Override
            public void onResponse(SimpleResponse <ExaminationBean,String> response) {
                stopXlistAction();
                if(response!=null &&  response.isSucceed()){
                    ExaminationBean bean = response.succeed();
                    if(null != bean.getData() && bean.getData().size() > 0){

                        List<ExaminationQuestions> data = bean.getData();
                        // pageNo is never changed in this class, so every successful load replaces
                        // the list instead of appending to it.
                        if (pageNo == 1) {
                            questionsList.clear();
                        }
                        questionsList.addAll(data);
                        questionCount = questionsList.size();
                        // Resized to the new question count so that each index matches
                        // questionsList.
                        rightAnswers = new String[questionCount];

                        for (int i = 0; i < questionCount; i++) {
                            rightAnswers[i] = questionsList.get(i).getCorrectAnswer();
                        }

                        // setList also resets the adapter's recorded answers and answered flags to
                        // the new length.
                        adapter.setList(questionsList);
                        adapter.notifyDataSetChanged();
                        rlBottom.setTag(false);
                    }else{
                        // An absent or empty question list leaves nothing to grade, so the button
                        // is greyed and blocked.
                        rlBottom.setBackgroundColor(Color.parseColor("#999999"));
                        rlBottom.setTag(true);
                    }
                }else{
                    rlBottom.setBackgroundColor(Color.parseColor("#999999"));
                    rlBottom.setTag(true);
                    // A failed request also blocks grading and shows the failure message.
                    EToast.showToast(response.failed());
                }

            }
        });
    }

    /**
     * Reached only after every answer matched; sends the sign-in request for courseId.
     */
    private void signIn(final String meet){

        Kalle.get(UrlConfig.Companion.getCourseSignIn())
                .param("courseId", courseId)
                .perform(new SimpleCallback<SignInBean>() {
            @Override
            public void onResponse(SimpleResponse<SignInBean, String> response) {
                if(response!=null && response.isSucceed()){
                    SignInBean signInBean = response.succeed();
                    if(null != signInBean.getData()){
                        // Any exception from building the points toast is swallowed, so finish()
                        // still runs after a successful sign-in.
                        try {
                            ToastUtil.showAddPointTosat(SignInQuestionActivity.this,signInBean.getData().getLayerType(),signInBean.getData().getNumber()+"");
                        } catch (Exception e) {
                        }
                    }
                    finish();
                }else{
                    // On failure the screen stays open with the message, and the user can grade
                    // again.
                    EToast.showToast(response.failed());
                }


            }
        });
    }




    private void initView() {
        lvSignInQuestion = (XListView) findViewById(R.id.list);
        rlBack = (RelativeLayout) findViewById(R.id.rl_back);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        // The click handler casts this tag to boolean, so it needs a value before the first click.
        rlBottom.setTag(false);
        ll_sign_disconnect = (LinearLayout) findViewById(R.id.ll_sign_disconnect);
        ll_viewDisconnect = (LinearLayout)findViewById(R.id.ll_viewDisconnect);
        tv_LoadAgain = (TextView)findViewById(R.id.tv_LoadAgain);

    }

    /**
     * Ends both the refresh and the load-more indicators; the null check covers a call made before
     * initView has found the list.
     */
    public void stopXlistAction(){
        if(null != lvSignInQuestion){
            lvSignInQuestion.stopLoadMore();
            lvSignInQuestion.stopRefresh();
        }
    }
}
