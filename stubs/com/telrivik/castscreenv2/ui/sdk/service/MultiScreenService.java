// Replacement for the unavailable device-casting SDK: registration only. The service of Samsung Smart View TVs (their MultiScreen protocol); no such TV can be had here, so the SSDP provider does not search for it, so none is ever made.
package com.telrivik.castscreenv2.ui.sdk.service;

public abstract class MultiScreenService extends DeviceService {
    private MultiScreenService() {
        super(null, null);
    }
}
