/*
 * Although it is treated as a dialog, this is a full activity that shows activity_auto_start_help
 * and ends itself with finish.
 */
package com.galnera.widget.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.R

/**
 * Explains how to let the app start by itself so papers from friends arrive; "know" closes it.
 */
class AutoStartHelpDialog : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_start_help)
        // The !! makes a layout without tvKnow fail at once with a NullPointerException.
        findViewById<TextView>(R.id.tvKnow)!!.setOnClickListener { finish() }
    }
}
