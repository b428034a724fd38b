// Replacement for the unavailable device-casting SDK: the capability of launching web apps on the TV (no member is used); no service here offers it.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

public interface WebAppLauncher {
}
