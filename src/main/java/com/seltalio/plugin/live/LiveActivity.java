package com.seltalio.plugin.live;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.seltalio.plugin.live.emoji.EmojiFilter;
import com.seltalio.plugin.live.fragment.inter.LiveFragmentCallback;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;

import java.util.ArrayList;
import java.util.Collections;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.widget.EmoticonPageView;

public abstract class LiveActivity extends EaseActivity implements LiveFragmentCallback {

    protected void addFias() {
        // 添加标志位，保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 去掉用户名前面的会话前缀
     * @param session
     * @param user
     * @return
     */
    public String stripPrefix(final String session,final String user){
        // Skips the session plus one more character, taken as a separator: session "room" and user
        // "room_u1" give substring(5) = "u1". A user shorter than that throws
        // IndexOutOfBoundsException, which is caught and leaves "" as the result. The user's
        // leading text is never compared with session.
        String result="";
        try {
            result=user.substring(session.length()+1 ,user.length());
        }catch (IndexOutOfBoundsException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Empty override, so this activity does no work in this hook.
     */
    @Override
    protected void doStatusBarTrans() {
    }

    /**
     * 直播页面表情添加
     * @param xhsEmoticonsKeyBoard
     */
    protected void initEmotcon(XhsEmoticonsKeyBoard xhsEmoticonsKeyBoard) {
        // 初始化表情数据
        ArrayList<EmojiBean> emojiList = new ArrayList<>();
        Collections.addAll(emojiList, DefEmoticons.getDefEmojiArray());

        // 表情点击：删除键或在光标处插入表情
        EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

                if (isDelBtn) {
                    // Delete is done by sending a DEL key down to the chat edit text, so the text
                    // view removes text the same way a hardware backspace would.
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    xhsEmoticonsKeyBoard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    if (o == null) {
                        return;
                    }
                    // Only an EmojiBean yields text to insert. The emoji string goes in at the
                    // selection start, before any selected text, which is kept.
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    }
                    int index = xhsEmoticonsKeyBoard.getEtChat().getSelectionStart();
                    Editable editable = xhsEmoticonsKeyBoard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        };

        // 绑定表情视图
        EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
            @Override
            public void onBindView(int position, ViewGroup parent, EmoticonsAdapter.ViewHolder viewHolder, Object object, final boolean isDelBtn) {
                final EmojiBean emojiBean = (EmojiBean) object;
                // The delete cell can arrive with a null object, so only a null non-delete cell is
                // skipped. emojiBean may be null when the delete branch runs.
                if (emojiBean == null && !isDelBtn) {
                    return;
                }
                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

                if (isDelBtn) {
                    viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
                } else {
                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
                }

                // Each cell's click captures its own bean and delete flag and calls the click
                // listener with action type 0, which that listener ignores.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn);
                    }
                });
            }
        };

        PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                // The view is cached on the page entity, so a page the pager revisits reuses its
                // grid instead of building a new adapter.
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                    // The entity's row value, 7 here, sets the number of grid columns.
                    pageView.setNumColumns(pageEntity.getRow());
                    pageEntity.setRootView(pageView);
                    // If the adapter fails to build, the error is printed and the page view is
                    // still cached and returned, without an adapter.
                    try {
                        EmoticonsAdapter<EmojiBean> emoticonsAdapter = new EmoticonsAdapter<>(container.getContext(), pageEntity, null);
                        emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                        pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return pageEntity.getRootView();
            }
        };

        // 创建全局EmoticonPageSetEntity
        EmoticonPageSetEntity xhsEmoticonsPageSetEntity = new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(emojiList)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(R.drawable.chatting_emoticons)
                .build();

        // 添加到表情键盘
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(xhsEmoticonsPageSetEntity);

        xhsEmoticonsKeyBoard.setAdapter(pageSetAdapter);
        xhsEmoticonsKeyBoard.getEtChat().addEmoticonFilter(new EmojiFilter());
    }
}
