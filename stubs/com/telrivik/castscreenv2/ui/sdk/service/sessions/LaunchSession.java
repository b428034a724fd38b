// Replacement for the unavailable device-casting SDK: what a launch started on the device (the app only keeps it).
package com.telrivik.castscreenv2.ui.sdk.service.sessions;

public class LaunchSession {
}
