/*
 * Shows the signed-in user's inbox of comment and reply notifications as a paged pull-to-refresh
 * list, lets them play voice comments, and lets them reply to or report a row. doCreateEvent sets
 * everything up in order: the audio player, the list and adapter, the first page request, the row
 * action popup and the bottom reply editor dialog. getData and the adapter share commentList and
 * pageNo; tapping a row stores its entity in bean, which the popup's reply action and
 * onSubmitClicked then read. Voice playback keeps the last tapped row icon and its animation in
 * fields, so starting, stopping and resetting playback all act on the same row. The reply editor
 * closes when a screen-wide keyboard listener sees the keyboard hide.
 */
package com.evribex.app.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seltalio.plugin.afinal.alert.EToast;
import com.seltalio.plugin.afinal.fragment.BaseFragment;
import com.seltalio.plugin.afinal.log.ELog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.kalle.FormBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.evribex.app.ActionManage;
import com.evribex.app.R;
import com.evribex.app.adapter.CommonAdapter;
import com.evribex.app.adapter.CommonViewHolder;
import com.evribex.app.bean.CommonBean;
import com.evribex.app.completeuserinfo.util.NoDoubleClickUtils;
import com.evribex.app.completeuserinfo.util.ScreenUtils;
import com.evribex.app.mine.activity.UserInfoActivity;
import com.evribex.app.mine.bean.CommentBean;
import com.evribex.app.mine.bean.CommentEntity;
import com.seltalio.plugin.live.util.MediaReocderOpt;
import com.evribex.app.network.UrlConfig;
import com.evribex.app.sensors.tool.InMailTool;
import com.evribex.app.utils.DateUtil;
import com.evribex.app.utils.DisconnectUtil;
import com.evribex.app.utils.InputMethodUtil;
import com.evribex.app.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

//评论
public class MailCommentFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Page number sent to the server. It starts at 1, onLoadMore increments it, onRefresh resets
     * it, and getData steps it back when a later page fails to load.
     */
    private int pageNo = 1;
    private SmartRefreshLayout smart_layout;
    private LinearLayout ll_no_find;
    private LinearLayout ll_data;
    private RecyclerView rv_comment;
    private PopupWindow popupWindow;
    private CommonAdapter commonAdapter;
    /**
     * The adapter is built on this same list instance, so getData only clears or appends here and
     * then calls notifyDataSetChanged to redraw the rows.
     */
    private List<CommentEntity> commentList = new ArrayList<>();
    /**
     * Entity of the row that last opened the action popup. The reply hint and the submitted form
     * both read it, so showEditPopupWindow must have run before the editor is opened.
     */
    private CommentEntity bean;
    /**
     * Animation on the voice icon that is playing now, and that icon itself. playAudio sets them,
     * and stopAnimation uses them to reset the icon.
     */
    private AnimationDrawable animationDrawable;
    private ImageView lastImageView;
    private MediaReocderOpt mMediaOpt = null;//音频播放
    /**
     * Bottom reply editor dialog, plus its root view, the popup's view, and the input and submit
     * views inside the dialog. createEditorDialog and createEditPopupWindow create them once, in
     * doCreateEvent.
     */
    private Dialog editorDialog;
    private View editorDialogRootView, editDialogView;
    private EditText edit_open_editor_et;
    private TextView edit_open_submit_tv;

    @Override
    protected void doCreateEvent(View view) {
        super.doCreateEvent(view);

        // The player must exist before any voice row can be tapped, because playVoiceAndAnim and
        // playAudio call it without a null check.
        mMediaOpt = new MediaReocderOpt();
        mMediaOpt.Init();

        // initView has to run before getData, because the response callback uses smart_layout,
        // commonAdapter and the two container views. The popup and dialog can be built afterwards,
        // since the request completes asynchronously.
        initView(view);
        getData();
        createEditPopupWindow();
        createEditorDialog();
    }

    /**
     * Looks up the list, refresh and empty-state views, registers this fragment as both the
     * refresh and load-more listener, and binds a single-column adapter over commentList.
     */
    private void initView(View view) {
        ll_no_find = view.findViewById(R.id.ll_no_find);
        ll_data = view.findViewById(R.id.ll_data);
        smart_layout = view.findViewById(R.id.smart_layout);
        smart_layout.setOnLoadMoreListener(this);
        smart_layout.setOnRefreshListener(this);
        rv_comment = view.findViewById(R.id.rv_comment);
        rv_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Builds each row in two steps. First it checks getBeReplyUserId: a positive value means
        // the row is a reply to someone's comment, otherwise it is a comment on the user's own
        // content. Then the type, the deletion flags and which media ids are non-empty choose
        // between text and voice layouts. Rows whose type matches no branch keep whatever
        // visibility their recycled view already had.
        commonAdapter = new CommonAdapter<CommentEntity>(getActivity(), R.layout.item_mail_comment, commentList) {
            @Override
            public void convert(final CommonViewHolder holder, final CommentEntity entity) {
                holder.setCircleImageWithGlide(R.id.iv_head, entity.getHeadPhoto());
                holder.setText(R.id.tv_nickName, entity.getReplyUserName());
                // An audit value of 2 shows the badge on the avatar row; any other value hides it.
                if (entity.isAudit() == 2) {
                    holder.getView(R.id.vip).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.vip).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_time, DateUtil.getMDHMTime(entity.getCreateTime()));
                // The "deleted" label is hidden by default for each bound row, and only the
                // deleted-target branches below show it again.
                holder.getView(R.id.comment_list_item_content_info_textview_del).setVisibility(View.GONE);
                if (entity.getBeReplyUserId() > 0) {
                    //回复
                    if (entity.getType() == 7) {
                        // When the comment being replied to is deleted, the reply text goes into
                        // the header and the comment line shows a red "comment deleted" notice.
                        if (entity.getBeReplayIsDelete() == 1) {
                            holder.setText(R.id.reply, entity.getContent());
                            holder.setTextWithColor(R.id.tv_comment, "评论已删除", "#f63636");
                            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_line).setVisibility(View.GONE);
                        } else {
                            holder.setText(R.id.reply, entity.getContent());
                            holder.getView(R.id.tv_line).setVisibility(View.GONE);
                            // A non-empty reply media id marks a voice reply. The row then shows
                            // "我" plus a voice bar with its duration instead of text.
                            if (!StringUtil.isEmpty(entity.getReplyMediaId())) {
                                //语音评论
                                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_comment, "我");
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_voice_length, entity.getReplyVoiceTime());
                                holder.getView(R.id.rl_comment_voice).setBackgroundResource(R.drawable.bg_corners_solid_blue2);

                            } else {
                                //文字评论
                                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                                holder.setTextWithColor(R.id.tv_comment, entity.getContent(), "#666666");
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.GONE);
                            }
                        }
                        //评论
                    } else {
                        // For reply types other than 7 with a deleted target, text content takes
                        // priority. The voice bar is only shown when the content is empty and a
                        // media id exists, and both cases show the deleted label.
                        if (entity.getBeReplayIsDelete() == 1) {
                            if (!StringUtil.isEmpty(entity.getContent())) {
                                //评论文字
                                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_comment, entity.getContent());
                                holder.getView(R.id.comment_list_item_content_info_textview_del).setVisibility(View.VISIBLE);
                                holder.setText(R.id.comment_list_item_content_info_textview_del, "评论已删除");
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.GONE);
                            } else if (!StringUtil.isEmpty(entity.getReplyMediaId())) {
                                //语音
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_voice_length, entity.getReplyVoiceTime());
                                holder.getView(R.id.comment_list_item_content_info_textview_del).setVisibility(View.VISIBLE);
                                holder.setText(R.id.comment_list_item_content_info_textview_del, "评论已删除");

                            }
                        } else {
                            // Target not deleted. The row's own reply is shown as either a voice
                            // bar with the topic name, or as plain text.
                            if (!StringUtil.isEmpty(entity.getReplyMediaId())) {
                                //语音回复
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.VISIBLE);
                                holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                                holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#929292");
                                holder.setText(R.id.tv_voice_length, entity.getReplyVoiceTime());
                                holder.getView(R.id.tv_comment).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.GONE);
                                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_comment, entity.getContent());
                            }
                            // A non-empty be-reply media id means the comment that was replied to
                            // was itself a voice message. It is shown in a second voice bar marked
                            // as the user's own; otherwise it is quoted as text prefixed with "我
                            // :".
                            if (!StringUtil.isEmpty(entity.getBeReplyMediaId())) {
                                //语音回复我的评论
                                holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.GONE);
                                holder.getView(R.id.rl_comment_voice1).setVisibility(View.VISIBLE);
                                holder.getView(R.id.tv_me).setVisibility(View.VISIBLE);
                                holder.getView(R.id.tv_transfer).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_voice_length1, entity.getBeReplyVoiceTime());
                            } else {
                                //文字回复我的评论
                                holder.getView(R.id.rl_comment_voice1).setVisibility(View.GONE);
                                holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                                holder.setTextWithColor(R.id.comment_list_item_content_info_textview, "我 :" + entity.getBeReplyContent(), "#929292");
                            }
                        }
                    }
                } else {
                    //评论
                    if (entity.getType() == 2 || entity.getType() == 8 || entity.getType() == 4 || entity.getType() == 3) {
                        // Types 2, 3, 4 and 8 are labelled as comments on the user's post. A
                        // deleted post takes priority over the be-reply deletion flag.
                        holder.setText(R.id.reply, "评论了你的帖子");
                        //帖子已删除
                        if (entity.getThemeIsDelete() == 1) {
                            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_comment, entity.getContent());
                            holder.getView(R.id.comment_list_item_content_info_textview_del).setVisibility(View.VISIBLE);
                            //回复未删除
                        } else if (entity.getBeReplayIsDelete() == 0) {
                            // Here both the comment and the original may be voice or text. The
                            // first voice bar is chosen by the reply media id and the second by
                            // the be-reply media id, so all four combinations are handled.
                            if (!StringUtil.isEmpty(entity.getReplyMediaId())) {
                                //语音评论
                                holder.getView(R.id.tv_comment).setVisibility(View.GONE);
                                holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                                holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#929292");
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_voice_length, entity.getReplyVoiceTime());
                                if (!StringUtil.isEmpty(entity.getBeReplyMediaId())) {
                                    holder.getView(R.id.rl_comment_voice1).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.tv_me).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.tv_transfer).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_voice_length1, entity.getBeReplyVoiceTime());
                                } else {
                                    holder.getView(R.id.rl_comment_voice1).setVisibility(View.GONE);
                                    holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                                    holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#929292");

                                }
                            } else {
                                holder.getView(R.id.rl_comment_voice).setVisibility(View.GONE);
                                holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_comment, entity.getContent());
                                if (!StringUtil.isEmpty(entity.getBeReplyMediaId())) {
                                    holder.getView(R.id.rl_comment_voice1).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.tv_me).setVisibility(View.VISIBLE);
                                    holder.getView(R.id.tv_transfer).setVisibility(View.VISIBLE);
                                    holder.setText(R.id.tv_voice_length1, entity.getBeReplyVoiceTime());
                                } else {
                                    holder.getView(R.id.rl_comment_voice1).setVisibility(View.GONE);
                                    holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                                    holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#929292");
                                }
                            }
                        }
                    } else if (entity.getType() == 5 || entity.getType() == 6) {
                        // Types 5 and 6 are labelled as replies to the user's comment. The voice
                        // bar is only shown when a reply media id exists, and the topic name is
                        // shown in a darker colour than in the branches above.
                        if (!StringUtil.isEmpty(entity.getReplyMediaId())) {
                            //语音回复
                            holder.getView(R.id.rl_comment_voice).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_voice_length, entity.getReplyVoiceTime());
                            holder.setText(R.id.reply, "回复了你的评论");
                            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_comment, entity.getContent());
                            holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                            holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#333333");
                        } else {
                            holder.getView(R.id.rl_comment_voice).setVisibility(View.GONE);
                            holder.setText(R.id.reply, "回复了你的评论");
                            holder.getView(R.id.tv_comment).setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_comment, entity.getContent());
                            holder.getView(R.id.comment_list_item_content_info_textview).setVisibility(View.VISIBLE);
                            holder.setTextWithColor(R.id.comment_list_item_content_info_textview, entity.getThemeName(), "#333333");
                        }
                    }

                }


                // Tapping the avatar area or the nickname opens the commenter's profile. The
                // numeric user id is passed as a string together with the "other" view type.
                holder.setOnClickListener(R.id.rl_teacher, new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("id", entity.getUserId() + "");
                        intent.putExtra("type", "other");
                        startActivity(intent);
                    }
                });
                //昵称
                holder.setOnClickListener(R.id.tv_nickName, new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("id", entity.getUserId() + "");
                        intent.putExtra("type", "other");
                        startActivity(intent);
                    }
                });
                //评论
                holder.setOnClickListener(R.id.ll_content, new NoDoubleClickUtils() {
                    // Type 7 rows open nothing. Any other row shows the popup above itself: for a
                    // row height of 120 px the offset is -(120 + 15) = -135, so the drop-down's
                    // top sits 15 px above the row's top edge.
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if(entity!=null){
                            if (entity.getType() == 7) {
                            } else {
                                showEditPopupWindow(v, -(v.getHeight() + 15), entity);
                            }
                        }

                    }
                });
                //语音
                holder.setOnClickListener(R.id.rl_comment_voice, new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // The row's own animation icon is passed along so the player can tell
                        // whether the same row was tapped again.
                        playVoiceAndAnim(entity.getReplyMediaId() + "", holder.getView(R.id.iv_anim));
                    }
                });
                //帖子
                holder.setOnClickListener(R.id.comment_context_tz_ll, new NoDoubleClickUtils() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Sends the user to a detail screen picked by type, using questionId as
                        // the target: 2 case, 3 news, 5 live, 6 lesson, 8 invitation. Types 4 and
                        // 7 do nothing here.
                        if (entity.getType() == 2) {
                            //病例
                            ActionManage.Companion.builder().doIntentCaseDetail(getActivity(), entity.getQuestionId() + "");

                        } else if (entity.getType() == 3) {
                            //新闻
                            ActionManage.Companion.builder().doIntentNewsDetail(getActivity(), entity.getQuestionId() + "");

                        } else if (entity.getType() == 5) {
                            //直播
                            ActionManage.Companion.builder().doIntentLiveDetail(getActivity(), entity.getQuestionId() + "");

                        } else if (entity.getType() == 6) {
                            //课程
                            ActionManage.Companion.builder().doIntentLessonDetail(getActivity(), entity.getQuestionId() + "");
                        } else if (entity.getType() == 7) {

                        } else if (entity.getType() == 8) {
                            ActionManage.Companion.builder().doIntentInvitationDetail(getActivity(), entity.getQuestionId() + "");

                        }
                    }
                });
            }
        };
        rv_comment.setAdapter(commonAdapter);

    }

    /**
     * Builds the row action popup once. Its first item opens the reply editor addressed to the
     * commenter. Its third item only dismisses the popup and shows an acknowledgement toast; no
     * request is sent.
     */
    private void createEditPopupWindow() {
        editDialogView = View.inflate(getActivity(), R.layout.view_mail_comment_editor, null);
        LinearLayout first_ll = editDialogView.findViewById(R.id.first_ll);
        LinearLayout third_ll = editDialogView.findViewById(R.id.third_ll);
        first_ll.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The hint is set before the popup closes and the editor opens, so the editor
                // appears already addressed to the row stored in bean.
                setHintText("回复@" + bean.getReplyUserName() + "：");
                hideEditDialog();
                openEditor();
            }
        });
        third_ll.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                hideEditDialog();
                EToast.showToast("举报已收到，我们将尽快核实！");
            }
        });
        // Passing true makes the popup focusable, so it takes touch and back-key events while it
        // is shown.
        popupWindow = new PopupWindow(editDialogView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        //设置背景后，点击popupwindow外的区域可让popupwindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

    }

    /**
     * The entity is stored before the popup is shown, so any action picked from the popup applies
     * to this row.
     */
    public void showEditPopupWindow(View view, int offsetY, CommentEntity commentBean) {
        bean = commentBean;
        popupWindow.showAsDropDown(view, 0, offsetY);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number moves forward before the request. If that page fails, getData steps it
        // back so the next load-more asks for the same page again.
        pageNo++;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        // Load-more is switched back on because an earlier short or empty page may have switched
        // it off.
        smart_layout.setEnableLoadMore(true);
        getData();
    }

    /**
     * Fetches one page of 10 entries and stops both refresh indicators whatever the result. A full
     * page keeps load-more enabled, and a shorter or empty page disables it. For example, with 23
     * entries the pages hold 10, 10 and 3 items, so load-more stops after the third page. With
     * exactly 20 entries, the third, empty page is the one that stops it.
     */
    private void getData() {
        Kalle.get(UrlConfig.Companion.getStationMessageCommentList())
                .param("pageNo", pageNo + "")
                .param("pageSize", "10")
                .perform(new SimpleCallback<CommentBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommentBean, String> response) {
                        smart_layout.finishLoadMore();
                        smart_layout.finishRefresh();
                        if (response != null && response.isSucceed()) {
                            CommentBean bean = response.succeed();
                            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                List<CommentEntity> list = bean.getData().getList();
                                // Page 1 replaces the list, but only inside the non-empty branch.
                                // An empty first page therefore leaves the rows that were already
                                // loaded in place.
                                if (pageNo == 1) {
                                    commentList.clear();
                                }
                                commentList.addAll(list);
                                if (list.size() != 10) {
                                    smart_layout.setEnableLoadMore(false);
                                }
                            } else {
                                smart_layout.setEnableLoadMore(false);
                            }
                            // The data view and the empty-state view swap argument positions
                            // depending on whether any rows are loaded, so the empty state follows
                            // the accumulated list rather than the last page.
                            if (commentList.size() > 0) {
                                DisconnectUtil.showMainDisconnect(ll_data, ll_no_find);
                            } else {
                                DisconnectUtil.showMainDisconnect(ll_no_find, ll_data);

                            }
                            commonAdapter.notifyDataSetChanged();
                        } else {
                            // When the request fails, the list stays as it was, the page number
                            // steps back and the error message is shown.
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            EToast.showToast(response.failed());
                        }
                    }
                });
    }

    /**
     * The dialog is shown before the keyboard is requested, so the input field is already attached
     * to a visible window.
     */
    public void openEditor() {
        showEditorDialog();
        InputMethodUtil.KeyBoard(edit_open_editor_et, "open");
    }

    /**
     * Tapping outside the dialog cancels it, which also triggers the dismiss listener set in
     * createEditorDialog.
     */
    private void showEditorDialog() {
        editorDialog.show();
        editorDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Only closes the keyboard. The dialog then closes through onSoftKeyBoardStateChanged once the
     * keyboard listener sees the keyboard go away.
     */
    private void hideEditorDialog() {
        InputMethodUtil.KeyBoard(edit_open_editor_et, "close");
    }

    /**
     * A null hint is ignored, so the previous hint stays in place.
     */
    public void setHintText(String text) {
        if (text != null) {
            edit_open_editor_et.setHint(text);
        }
    }

    /**
     * Empties both the hint and the typed text, so the next reply starts blank and has no stale
     * addressee.
     */
    public void clear() {
        edit_open_editor_et.setHint("");
        edit_open_editor_et.setText("");
    }

    /**
     * Closes only the row action popup, not the editor dialog.
     */
    public void hideEditDialog() {
        popupWindow.dismiss();
    }

    /**
     * Last keyboard state that was seen. It is static, so it is shared by every instance of this
     * fragment in the process and starts as hidden.
     */
    private static boolean sLastVisible = false;

    /**
     * Detects the keyboard from the window's visible frame: it counts as shown when the visible
     * height is under 80% of the decor view height. For example, 1200 of 2000 px gives 0.6 and
     * counts as shown, while 1900 of 2000 gives 0.95 and counts as hidden. Only a change between
     * states calls onSoftKeyBoardStateChanged.
     */
    public void setOnSoftKeyBoardStateChangeListenerEnabled(Activity activity) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayHight = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                boolean visible = (double) displayHight / hight < 0.8;
                if (visible != sLastVisible) {
                    onSoftKeyBoardStateChanged(visible);
                }
                sLastVisible = visible;
            }
        });
    }

    public void onSoftKeyBoardStateChanged(boolean visible) {

        // This is how the editor dialog closes after a submit or a back press that hides the
        // keyboard; a keyboard appearing never affects the dialog.
        if (!visible && editorDialog != null && editorDialog.isShowing()) {
            editorDialog.dismiss();
        }

    }

    /**
     * Tapping the same icon again toggles: it stops if audio is playing or the icon is still
     * marked selected, and plays again otherwise. Tapping a different icon first resets the
     * previous icon and its animation, then plays. lastImageView is updated after either path, so
     * the next tap compares against this row.
     */
    private void playVoiceAndAnim(String replyMediaId, ImageView iv_anim) {
        if (StringUtil.isBlank(replyMediaId)) {
            return;
        }
        if (iv_anim == lastImageView) {
            if (mMediaOpt.isPlaying() || iv_anim.isSelected()) {
                mMediaOpt.StopPlaying();
                stopAnimation();
            } else {
                playAudio(replyMediaId, iv_anim);
            }
        } else {
            if (lastImageView != null) {
                lastImageView.setImageResource(R.drawable.yuying_bai_3);
                lastImageView.setSelected(false);
            }
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            playAudio(replyMediaId, iv_anim);
        }
        lastImageView = iv_anim;
    }

    private void playAudio(String replyMediaId, ImageView iv_anim) {
        // Any clip already playing is stopped first, so only one voice message plays at a time.
        mMediaOpt.StopPlaying();
        iv_anim.setImageResource(R.drawable.voice_play_list);
        iv_anim.setSelected(true);
        // The cast relies on voice_play_list being an animation drawable. Its instance is kept so
        // stopAnimation and the next tap can stop it.
        animationDrawable = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawable.start();
        mMediaOpt.StartPlayingService(replyMediaId, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback finishes, the animated icon is reset; by then playVoiceAndAnim has
                // already stored it in lastImageView.
                stopAnimation();
            }
        });
    }

    public void stopAnimation() {
        // Does nothing until some clip has been started. Otherwise it returns the last tapped icon
        // to its idle image and clears its selected flag.
        if (animationDrawable != null && lastImageView != null) {
            lastImageView.setImageResource(R.drawable.yuying_bai_3);
            lastImageView.setSelected(false);
            animationDrawable.stop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * Builds the reply editor once as a full-width dialog that resizes for the keyboard.
     * Submitting blank text only shows a toast. This method also registers the keyboard listener
     * on the hosting activity.
     */
    private void createEditorDialog() {
        editorDialogRootView = View.inflate(getActivity(), R.layout.view_comment_editor_dialog, null);
        edit_open_editor_et = editorDialogRootView.findViewById(R.id.edit_open_editor_et);
        edit_open_submit_tv = editorDialogRootView.findViewById(R.id.edit_open_submit_tv);
        editorDialog = new Dialog(getActivity(), R.style.custom_dialog);
        editorDialog.addContentView(editorDialogRootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WindowManager.LayoutParams params = editorDialog.getWindow().getAttributes();
        params.width = ScreenUtils.getWindowswidth();
        // The vertical position is the screen height minus the dialog's height attribute, which
        // pushes the dialog towards the bottom of the screen.
        params.y = ScreenUtils.getWindowsHight() - params.height;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        edit_open_submit_tv.setOnClickListener(new NoDoubleClickUtils() {
            @Override
            protected void onNoDoubleClick(View v) {
                String commentContext = edit_open_editor_et.getText().toString();
                if (StringUtil.isNotBlank(commentContext)) {
                    onSubmitClicked(commentContext);
                } else {
                    EToast.showToast("内容不可为空！");
                }
            }
        });
        setOnSoftKeyBoardStateChangeListenerEnabled(getActivity());
        // On dismissal the keyboard is hidden in two ways and focus moves to the list, so the
        // input field does not bring the keyboard back.
        editorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                InputMethodUtil.hideInputMethod(getActivity());
                rv_comment.requestFocus();
                hintKbTwo();
            }
        });
    }

    /**
     * Posts a reply to the entity stored in bean. Its id is sent as answerId, alongside its type,
     * questionId and topic text, and the result arrives only as a toast. The tracking call is
     * wrapped so that a failure is just logged. The keyboard is closed and the input cleared right
     * away, without waiting for the response, so the typed text is gone even if the post fails.
     */
    public void onSubmitClicked(final String commentContext) {
        if (StringUtil.isBlank(commentContext)) {
            return;
        }

        FormBody body = FormBody.newBuilder()
                .param("type", bean.getType() + "")
                .param("content", commentContext)
                .param("questionId", bean.getQuestionId() + "")
                .param("answerId", bean.getId() + "")
                .param("commentTheme", bean.getThemeName() + "")//主题内容
                .build();
        //发送评论
        Kalle.post(UrlConfig.Companion.getCommentInsert())
                .body(body)
                .perform(new SimpleCallback<CommonBean>() {
                    @Override
                    public void onResponse(SimpleResponse<CommonBean, String> response) {
                        if (response != null && response.isSucceed()) {
                            EToast.showToast(response.succeed().getMessage());
                        } else {
                            EToast.showToast(response.failed());
                        }
                    }
                });
        try {
            InMailTool.getInstance("评论").put(bean, "站内信");
        } catch (Exception e) {
            ELog.e("神策", "站内信神策统计失败");
        }
        hideEditorDialog();
        clear();

    }

    /**
     * Hides the keyboard from whichever view has focus, but only when the input method is active
     * and that view still has a window token.
     */
    private void hintKbTwo() {
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive() && getActivity().getCurrentFocus() != null) {
            if (getActivity().getCurrentFocus().getWindowToken() != null) {
                im.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }

        }
    }
}
