// Replacement for the unavailable device-casting SDK: the handle of a subscription, which ends it.
package com.telrivik.castscreenv2.ui.sdk.service.command;

public interface ServiceSubscription<T> {
    void unsubscribe();
}
