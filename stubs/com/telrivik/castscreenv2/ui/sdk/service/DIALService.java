// Replacement for the unavailable device-casting SDK: registration only. The service of DIAL app launchers; no DIAL device can be had here, so the SSDP provider does not search for it, so none is ever made.
package com.telrivik.castscreenv2.ui.sdk.service;

public abstract class DIALService extends DeviceService {
    private DIALService() {
        super(null, null);
    }
}
