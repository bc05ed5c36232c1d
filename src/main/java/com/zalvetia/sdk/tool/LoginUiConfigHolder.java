/*
 * Process-wide holder for three login UI configurations: a default, a custom override and a
 * current one. Callers store them through the setters, read the effective one through
 * getActiveUiConfig, and release all three with clearUiConfigs.
 */
package com.zalvetia.sdk.tool;

/**
 * LoginUiConfigHolder 管理类
 */
public class LoginUiConfigHolder {
    private static volatile LoginUiConfigHolder instance;

    private LoginUIConfig currentUiConfig = null;
    private LoginUIConfig customUiConfig = null;
    private LoginUIConfig defaultUiConfig;

    /**
     * Double-checked lazy singleton; the volatile field makes the published instance visible to
     * other threads.
     */
    public static LoginUiConfigHolder getInstance() {
        if (instance == null) {
            synchronized (LoginUiConfigHolder.class) {
                if (instance == null) {
                    instance = new LoginUiConfigHolder();
                }
            }
        }
        return instance;
    }

    public void setDefaultUiConfig(LoginUIConfig config) {
        this.defaultUiConfig = config;
    }

    public void setUiConfigs(LoginUIConfig custom, LoginUIConfig current, LoginUIConfig defaults) {
        this.defaultUiConfig = defaults;
        this.customUiConfig = custom;
        this.currentUiConfig = current;
    }

    /**
     * Custom wins when set, otherwise default is returned, which may itself be null; the current
     * config never takes part in this choice.
     */
    public LoginUIConfig getActiveUiConfig() {
        return customUiConfig != null ? customUiConfig : defaultUiConfig;
    }

    public LoginUIConfig getCurrentUiConfig() {
        return currentUiConfig;
    }

    /**
     * Calls remove() on each held config before nulling it, so getActiveUiConfig returns null
     * until new configs are set.
     */
    public void clearUiConfigs() {
        if (defaultUiConfig != null) {
            defaultUiConfig.remove();
            defaultUiConfig = null;
        }
        if (currentUiConfig != null) {
            currentUiConfig.remove();
            currentUiConfig = null;
        }
        if (customUiConfig != null) {
            customUiConfig.remove();
            customUiConfig = null;
        }
    }
}
