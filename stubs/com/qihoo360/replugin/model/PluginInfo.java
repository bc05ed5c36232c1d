// Stand-in for RePlugin's com.qihoo360.replugin.model.PluginInfo: what the host knows of an installed plug-in.
package com.qihoo360.replugin.model;

public class PluginInfo {
    private final String name;
    private final String path;
    private final int version;

    public PluginInfo(String name, String path, int version) {
        this.name = name;
        this.path = path;
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "PluginInfo{" + name + ", " + path + ", v" + version + "}";
    }
}
