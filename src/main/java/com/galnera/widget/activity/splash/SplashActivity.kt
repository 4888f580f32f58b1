/*
 * Sends the launcher straight on to the home screen.
 */
package com.galnera.widget.activity.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.activity.main.MainActivity

/**
 * The launcher entry: opens the home screen and closes itself.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(MainActivity.newIntent(this))
        // Finishing takes this activity off the back stack, so pressing back from home does not
        // return here.
        finish()
    }
}
