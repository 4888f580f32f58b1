/*
 * Checks AbLocalProvider.groupOf, which gives a user's group index at a given time, or -1 when no
 * test applies.
 */
package com.galnera.widget.abtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/** The A/B base runs the test from AbLocalProvider's begin date for its duration, over its count of groups. */
public class AbLocalProviderTest {
    private final long begin = new AbLocalProvider().getBeginDate();

    @Test
    public void noGroupsMeansNoTest() {
        // The default provider has no groups, so even a time inside the window yields -1.
        assertEquals(-1, new AbLocalProvider().groupOf("user", begin + 1));
    }

    @Test
    public void groupsOnlyWithinTheDuration() {
        AbLocalProvider twoGroups = new AbLocalProvider() {
            @Override
            public int getAbCount() {
                return 2;
            }
        };
        int group = twoGroups.groupOf("user", begin + TimeUnit.DAYS.toMillis(19));
        assertTrue(group == 0 || group == 1);
        assertEquals(group, twoGroups.groupOf("user", begin));
        assertEquals(-1, twoGroups.groupOf("user", begin - 1));
        // The window runs from begin to just under 20 days after it: begin is inside, while begin
        // minus 1 ms and begin plus 20 days are outside.
        assertEquals(-1, twoGroups.groupOf("user", begin + TimeUnit.DAYS.toMillis(20)));
    }
}
