// Replacement for the unavailable device-casting SDK: the capability of a playlist on the device (no member is used; a launch hands none out).
package com.telrivik.castscreenv2.ui.sdk.service.capability;

public interface PlaylistControl {
}
