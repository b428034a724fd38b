// Replacement for the unavailable device-casting SDK: the type of a subscription's handle (the app only declares fields of it).
package com.telrivik.castscreenv2.ui.sdk.service.command;

public interface ServiceSubscription<T> {
}
