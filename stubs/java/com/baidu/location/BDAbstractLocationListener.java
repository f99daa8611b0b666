/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which is not served here. The
 * listener a location service reports each BDLocation to. Only the members this project calls are
 * present.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    /**
     * Diagnostics of a failed locate; the stand-in service has none to give, so nothing happens by
     * default.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
