// Stand-in for the ad mediation SDK's com.bytedance.msdk.api.AdError (vendor AAR, not served).
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
