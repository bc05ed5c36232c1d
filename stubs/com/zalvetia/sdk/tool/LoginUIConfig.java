// Stand-in for the carrier one-key sign-in SDK's auth page settings com.zalvetia.sdk.tool.LoginUIConfig
// (SDK not served): only the members the app and LoginUiConfigHolder call.
package com.zalvetia.sdk.tool;

public class LoginUIConfig {
    private final boolean privacyState;

    private LoginUIConfig(Builder builder) {
        this.privacyState = builder.privacyState;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    public void remove() {
    }

    public static class Builder {
        private boolean privacyState = true;

        public Builder setPrivacyState(boolean privacyState) {
            this.privacyState = privacyState;
            return this;
        }

        public LoginUIConfig build() {
            return new LoginUIConfig(this);
        }
    }
}
