/*
 * Stand-in for the host's plug-in framework (VirtualAPK, not served here): every plug-in
 * counts as loaded, and is known by its package name only.
 */
package com.didi.virtualapk;

import android.content.Context;

import com.didi.virtualapk.internal.LoadedPlugin;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    public static PluginManager getInstance(Context base) {
        return instance;
    }

    public LoadedPlugin getLoadedPlugin(String packageName) {
        return new LoadedPlugin(packageName);
    }
}
