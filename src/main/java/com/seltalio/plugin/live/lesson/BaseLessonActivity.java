/*
 * Base activity for lesson screens that holds a course detail for its fragments, builds an emoji
 * keyboard for a chat input, and switches between two lesson fragments inside one container.
 * Subclasses fill mTabs before calling initFragment or switchContent, since both index into it.
 * They also set index to the target tab before switchContent. initFragment seeds mFragment and
 * currentTabIndex, and switchContent moves them. Fragments registered with this activity as
 * listener read the course data through OnGetFragmentData.
 */
package com.seltalio.plugin.live.lesson;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.seltalio.plugin.live.bean.CourseDetailBean;
import com.seltalio.plugin.live.emoji.EmojiFilter;
import com.seltalio.plugin.live.lesson.adapter.LessonKechengFragment;
import com.seltalio.plugin.live.lesson.adapter.LessonTiweiquFragment;
import com.seltalio.plugin.live.lesson.inter.LessonFragmentCallback;
import com.seltalio.plugin.afinal.kits.NetworkUtil;
import com.sj.emoji.DefEmoticons;
import com.sj.emoji.EmojiBean;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.jetbrains.annotations.NotNull;

import sj.keyboard.XhsEmoticonsKeyBoard;
import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.widget.EmoticonPageView;

public abstract class BaseLessonActivity extends EaseActivity implements LessonFragmentCallback {


    /**
     * Filled in by subclasses; OnGetFragmentData hands out this same reference, so it reads null
     * until set.
     */
    protected CourseDetailBean dataliResponse;

    protected FrameLayout frameLayout;
    // 底部栏Textview
    protected TextView[] mTabs;
    //切换前显示的Fragment的Index
    protected int currentTabIndex;
    //要切换要显示的Fragment的Index
    protected int index;

    //当前显示的Fragment
    protected Fragment mFragment;

    /**
     * Keeps the screen from sleeping while this window is visible; nothing here clears the flag
     * again.
     */
    protected void addFias() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    /**
     * Builds a single emoji page set from the default emoji array and attaches it to ek_bar, so
     * emoji taps edit its chat text field.
     */
    protected void initEmotcon(final XhsEmoticonsKeyBoard ek_bar) {

        /**数据*/
        ArrayList sEmojiList = new ArrayList();

        Collections.addAll(sEmojiList, DefEmoticons.getDefEmojiArray());

        /**添加点击，显示，删除事件*/
        final EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                // The delete cell sends a KEYCODE_DEL key-down to the chat field, removing the
                // character before the cursor as a backspace key would.
                if (isDelBtn) {
                    KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
                    ek_bar.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    if (o == null) {
                        return;
                    }
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    }
                    // The emoji string goes in at the selection start, that is at the cursor, not
                    // at the end of the text.
                    int index = ek_bar.getEtChat().getSelectionStart();
                    Editable editable = ek_bar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        };
        final EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
            @Override
            public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, final Object object, final boolean isDelBtn) {
                // The cast comes before the null check, so a null object with isDelBtn true passes
                // and is bound as the delete icon.
                final EmojiBean emojiBean = (EmojiBean) object;
                if (null == emojiBean && !isDelBtn) {
                    return;
                }
                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
                if (isDelBtn) {
                    viewHolder.iv_emoticon.setImageResource(R.mipmap.icon_del);
                } else {
                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
                }
                // Every cell's click goes back through emoticonClickListener with action type 0,
                // so emoji cells and the delete cell share the logic above.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn);
                    }
                });
            }
        };
        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        // setLine(3) and setRow(7), with getRow() used as the grid's column count below, give
        // pages of 3 lines by 7 columns; setShowDelBtn(LAST) puts the delete cell last.
        EmoticonPageSetEntity defaultPageSetEntity
                = new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(sEmojiList)
                .setIPageViewInstantiateItem(new PageViewInstantiateListener<EmoticonPageEntity>() {
                    @Override
                    public View instantiateItem(ViewGroup viewGroup, int i, EmoticonPageEntity emoticonPageEntity) {
                        // The page view is built only the first time and cached on the entity with
                        // setRootView, so later calls return the same view.
                        if (emoticonPageEntity.getRootView() == null) {
                            EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                            pageView.setNumColumns(emoticonPageEntity.getRow());
                            emoticonPageEntity.setRootView(pageView);
                            try {
                                EmoticonsAdapter adapter = new EmoticonsAdapter(viewGroup.getContext(), emoticonPageEntity, null);
                                adapter.setOnDisPlayListener(emoticonDisplayListener);
                                pageView.getEmoticonsGridView().setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return emoticonPageEntity.getRootView();
                    }
                })
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(R.mipmap.ic_launcher)
                .build();

        pageSetAdapter.add(defaultPageSetEntity);
        ek_bar.setAdapter(pageSetAdapter);
        // emoji过滤
        ek_bar.getEtChat().addEmoticonFilter(new EmojiFilter());
    }

    protected LessonKechengFragment kechengFragment;
    protected LessonTiweiquFragment tiweiquFragment;

    /**
     * Adds both fragments to container id in one transaction and makes the one added last current.
     * kcShow true makes tiweiquFragment current with tab 0, and false makes kechengFragment
     * current with tab 1. Neither fragment is hidden here.
     */
    protected void initFragment(int id, boolean kcShow) {


        try {

            tiweiquFragment = new LessonTiweiquFragment();
            kechengFragment = new LessonKechengFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (kcShow) {

                transaction.add(id, kechengFragment);
                transaction.add(id, tiweiquFragment);
                transaction.commitAllowingStateLoss();

                mFragment = tiweiquFragment;

                currentTabIndex = 0;
            } else {
                transaction.add(id, tiweiquFragment);
                transaction.add(id, kechengFragment);
                transaction.commitAllowingStateLoss();
                mFragment = kechengFragment;
                currentTabIndex = 1;
            }

            // mTabs must already hold the tab at currentTabIndex; any exception in this block is
            // caught and ignored.
            mTabs[currentTabIndex].setSelected(true);
            mTabs[currentTabIndex].setTextColor(getResources().getColor(R.color.white));
            kechengFragment.setMListener(this);
            tiweiquFragment.setMListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    protected void doStatusBarTrans() {
    }

    /**
     * Hides mFragment and shows to in container id, then moves the tab highlight from
     * currentTabIndex to index, even when to is already current. Example: currentTabIndex 0 and
     * index 1 turn tab 0 back to app_blue, tab 1 white and selected, and leave currentTabIndex at
     * 1.
     */
    public void switchContent(Fragment to, int id) {
        try {
            if (mFragment != to) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // A fragment not yet added is added to id; one already added is only shown, so
                // each instance is added once.
                if (!to.isAdded()) {    // 先判断是否被add过

                    transaction.hide(mFragment).add(id, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
                } else {

                    transaction.hide(mFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                }
                mFragment = to;

            }
            mTabs[currentTabIndex].setSelected(false);
            mTabs[currentTabIndex].setTextColor(getResources().getColor(R.color.app_blue));
            mTabs[index].setSelected(true);
            mTabs[index].setTextColor(getResources().getColor(R.color.white));
            currentTabIndex = index;
        } catch (Exception e) {
        }

    }

    @NotNull
    @Override
    public CourseDetailBean OnGetFragmentData() {
        return dataliResponse;
    }




    /**
     * Reads the whole file into memory in 1000-byte chunks and returns null if the file is missing
     * or a read fails. Example: a 2500-byte file comes in as 1000, 1000 and 500 bytes, then read
     * returns -1 and the loop ends.
     */
    public static byte[] getBytes(String filePath) {
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];

            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }
    /**
     * Shows no dialog; it only calls NetworkUtil.getNetworkType with this activity, discards the
     * result and ignores any exception.
     */
    @Override
    public void showProgressDialog() {

        try {

        NetworkUtil.getNetworkType(this);

        } catch (Exception e) {
        }
    }
}
