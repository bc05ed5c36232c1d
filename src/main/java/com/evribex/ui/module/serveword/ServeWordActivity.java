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

/**
 * The workstation's messages: the doctor's chats and the system messages, one tab each; a tab's
 * title carries its unread count.
 */
public class ServeWordActivity extends EaseActivity {
    private TabLayout tabLayout;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_serve_word;
    }

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        final Fragment[] pages = {new ChatListFrag(), new SysListFrag()};
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        getUnreadCount();
        getUnSysMessageCount();
    }

    /** The chats' tab title; the chat service reports no unread counts here. */
    public void getUnreadCount() {
        tabLayout.getTabAt(0).setText(R.string.serve_word_chat);
    }

    /** The system messages' tab title, with the number of unread system messages. */
    public void getUnSysMessageCount() {
        int count = App.Companion.get().getSysArray().size();
        String title = getString(R.string.serve_word_system);
        tabLayout.getTabAt(1).setText(count > 0 ? title + "(" + count + ")" : title);
    }
}
