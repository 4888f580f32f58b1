/*
 * Assigns a user to an A/B group by hashing the user id, and only inside the test's time window.
 */
package app.androidx;

import java.util.concurrent.TimeUnit;

/**
 * Base of an A/B test: the subclass gives the number of groups, the test's length in days and its
 * begin time; a user falls into one group while the test runs.
 */
public abstract class BaseAbProvider {
    public abstract int getAbCount();

    public abstract int getAbDuration();

    public abstract long getBeginDate();

    /** The user's group at {@code now}, or -1 when there are no groups or the test is not running. */
    public int groupOf(String userId, long now) {
        int count = getAbCount();
        long begin = getBeginDate();
        // The window runs from begin inclusive to begin plus the duration exclusive. With a 7-day
        // test, a now equal to begin + 604800000 ms already returns -1.
        if (count <= 0 || now < begin || now >= begin + TimeUnit.DAYS.toMillis(getAbDuration())) {
            return -1;
        }
        // floorMod keeps the group in 0..count-1 even when the hash is negative: hash -7 with 3
        // groups gives 2. A null userId is hashed as the text "null".
        return Math.floorMod(String.valueOf(userId).hashCode(), count);
    }
}
