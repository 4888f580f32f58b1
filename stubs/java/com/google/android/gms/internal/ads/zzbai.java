// Stand-in for a play-services-ads internal (obfuscated, version-specific, not a public API):
// the version-info parcel built from (buddy apk version, client jar version, is client jar).
package com.google.android.gms.internal.ads;

public final class zzbai {
    public final int buddyApkVersion;
    public final int clientJarVersion;
    public final boolean isClientJar;

    public zzbai(int buddyApkVersion, int clientJarVersion, boolean isClientJar) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
        this.isClientJar = isClientJar;
    }
}
