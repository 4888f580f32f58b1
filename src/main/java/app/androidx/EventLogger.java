/*
 * Logging contract at four levels, each entry tagged with a zzczs value; only errors carry a
 * Throwable.
 */
package app.androidx;

import com.google.android.gms.internal.ads.zzczs;

public interface EventLogger {
    void logError(zzczs playerEvent, String message, Throwable throwable);

    void logDebug(zzczs playerEvent, String message);

    void logInfo(zzczs playerEvent, String message);

    void logWarning(zzczs playerEvent, String message);
}
