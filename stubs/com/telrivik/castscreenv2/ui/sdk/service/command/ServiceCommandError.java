// Replacement for the unavailable device-casting SDK: why a command, a connection or a discovery failed.
package com.telrivik.castscreenv2.ui.sdk.service.command;

public class ServiceCommandError extends Exception {
    public ServiceCommandError(String message) {
        super(message);
    }
}
