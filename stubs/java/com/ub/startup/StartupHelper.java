// Stand-in for the startup SDK's com.ub.startup.StartupHelper (vendor SDK, not served), which starts
// activities from the background; here it starts them the ordinary way.
package com.ub.startup;

import android.content.Context;
import android.content.Intent;

public final class StartupHelper {
    private StartupHelper() {
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
