// Stand-in for the startup SDK's com.ub.startup.BaseStartActivity (vendor SDK, not served): a plain Activity.
package com.ub.startup;

import android.app.Activity;

public class BaseStartActivity extends Activity {
}
