// Replacement for the unavailable device-casting SDK: the answer to one command, delivered on the main thread.
package com.telrivik.castscreenv2.ui.sdk.service.capability.listeners;

import com.telrivik.castscreenv2.ui.sdk.service.command.ServiceCommandError;

public interface ResponseListener<T> {
    void onSuccess(T object);

    void onError(ServiceCommandError error);
}
