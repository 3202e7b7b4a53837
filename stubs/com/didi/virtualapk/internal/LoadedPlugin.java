/* Stand-in for VirtualAPK's LoadedPlugin (not served here): a plug-in known by its package name. */
package com.didi.virtualapk.internal;

import android.content.Intent;

public class LoadedPlugin {
    private final String packageName;

    public LoadedPlugin(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The plug-in's launch intent: its MAIN / LAUNCHER screen.
     */
    public Intent getLaunchIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName);
    }
}
