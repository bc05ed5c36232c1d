package com.evribex.ui.module.serveword;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evribex.app.App;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.workstation.serveword.ChatListFrag;
import com.evribex.app.workstation.serveword.SysListFrag;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * The workstation's messages: the chats with patients and the system messages, one tab each; a
 * tab's title carries its unread count.
 */
public class ServeWordActivity extends EaseActivity {
    private static final String[] TITLES = {"患者消息", "系统消息"};
    private TabLayout tabLayout;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_serve_word;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        final Fragment[] pages = {new ChatListFrag(), new SysListFrag()};
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        getUnreadCount();
        getUnSysMessageCount();
    }

    /** The unread count of the private chats, on the first tab. */
    public void getUnreadCount() {
        RongIM.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                setTabCount(0, count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /** The unread system messages, on the second tab. */
    public void getUnSysMessageCount() {
        setTabCount(1, App.Companion.get().getSysArray().size());
    }

    private void setTabCount(int index, Integer count) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(count != null && count > 0 ? TITLES[index] + "(" + count + ")" : TITLES[index]);
        }
    }
}
