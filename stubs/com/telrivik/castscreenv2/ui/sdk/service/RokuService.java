// Replacement for the unavailable device-casting SDK: registration only. The service of Roku players (their ECP protocol); no Roku device can be had here, so the SSDP provider does not search for it, so none is ever made.
package com.telrivik.castscreenv2.ui.sdk.service;

public abstract class RokuService extends DeviceService {
    private RokuService() {
        super(null, null);
    }
}
