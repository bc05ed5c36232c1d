/*
 * Shows one RongIM conversation with a toolbar title. The target id and initial title come from
 * query parameters of the launching Intent's data URI. The title is later replaced by the user
 * name that ChatFrag resolves or that a matching UserInfoEvent delivers. EventBus registration in
 * doCreateEvent is paired with unregistration in doDestroyEvent, and a ChatEvent closes this
 * screen and opens a fresh private chat with the same target.
 */
package com.evribex.app.workstation.serveword;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.seltalio.plugin.afinal.view.SimpleToolbar;
import com.evribex.app.EaseActivity;
import com.evribex.app.R;
import com.evribex.app.workstation.serveword.event.ChatEvent;
import com.evribex.app.workstation.serveword.event.UserInfoEvent;
import com.evribex.app.workstation.serveword.fragment.ChatFrag;

import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.location.IUserInfoProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends EaseActivity{
    SimpleToolbar mTopBar;
    ChatFrag cf;

    private String mTargetId;

    @Override
    public Integer getLayoutId() {
        return R.layout.activity_chat;
    }

    private String title;

    @Override
    protected void doCreateEvent(Bundle savedInstanceState) {
        super.doCreateEvent(savedInstanceState);
        mTopBar = (SimpleToolbar) findViewById(R.id.toolbar);

        EventBus.getDefault().register(this);
        Intent intent = getIntent();

        // getData must be non-null here, so the activity has to be started with a data URI
        // carrying targetId and title.
        mTargetId = intent.getData().getQueryParameter("targetId");

        title = intent.getData().getQueryParameter("title");

        mTopBar.setTitle(title);

        FragmentManager fm = getSupportFragmentManager();
        // The fragment comes from the layout, so activity_chat must contain a ChatFrag with id
        // conversation before the calls below.
        cf = (ChatFrag) fm.findFragmentById(R.id.conversation);

        cf.getUserInfo(mTargetId, new IUserInfoProvider.UserInfoCallback() {
            @Override
            public void onGotUserInfo(UserInfo userInfo) {
                if (userInfo != null) {
                    mTopBar.setTitle(userInfo.getName());
                }
            }
        });

        if (cf.getConversationType() == Conversation.ConversationType.SYSTEM) {
            cf.hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(UserInfoEvent userInfoEvent) {

        UserInfo u = userInfoEvent.getUserInfo();

        // Events for other users are ignored, so only the current target's name reaches the
        // toolbar.
        if (u != null && u.getUserId().equals(mTargetId)) {
            mTopBar.setTitle(u.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(ChatEvent event) {
        finish();
        RongIM.getInstance().startPrivateChat(this, String.valueOf(mTargetId), "私聊");
    }


    @Override
    protected void doDestroyEvent() {
        super.doDestroyEvent();
        RongIM.setConversationBehaviorListener(null);
        EventBus.getDefault().unregister(this);
    }
}
