// Replacement for the unavailable device-casting SDK: an app installed on the TV.
package com.telrivik.castscreenv2.ui.sdk.core;

public class AppInfo {
    private final String name;

    public AppInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
