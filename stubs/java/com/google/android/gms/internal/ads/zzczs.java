// Stand-in for a play-services-ads internal event type (obfuscated, version-specific, not a public API).
package com.google.android.gms.internal.ads;

public final class zzczs {
    public final String name;

    public zzczs(String name) {
        this.name = name;
    }
}
