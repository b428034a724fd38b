// Replacement for the unavailable device-casting SDK: the capabilities a device must all have to be reported.
package com.telrivik.castscreenv2.ui.sdk.discovery;

import com.telrivik.castscreenv2.ui.sdk.device.ConnectableDevice;

public class CapabilityFilter {
    private final String[] capabilities;

    public CapabilityFilter(String... capabilities) {
        this.capabilities = capabilities;
    }

    boolean matches(ConnectableDevice device) {
        for (String capability : capabilities) {
            if (!device.hasCapability(capability)) {
                return false;
            }
        }
        return true;
    }
}
