/*
 * Loading indicators implement this to take and report a refresh State, react to pull scale and
 * report their content size.
 */
package com.evribex.ui.view.pullrefresh;

public interface ILoadingLayout {
    void setState(State state);

    State getState();

    void onPull(float scale);

    int getContentSize();

    public enum State {
        NONE,
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING,
        @Deprecated
        LOADING,
        NO_MORE_DATA;

        private State() {
        }
    }
}
