// Replacement for the unavailable device-casting SDK: the capability of launching apps on the device (no member is used); no service here offers it.
package com.telrivik.castscreenv2.ui.sdk.service.capability;

public interface Launcher {
}
