// Stand-in for the cloopen one-key sign-in SDK's com.cloopen.okl.sdk.config.AuthRegisterUIConfig (SDK not served):
// the settings of a custom view that the app registers for the auth page.
package com.cloopen.okl.sdk.config;

public class AuthRegisterUIConfig {
}
