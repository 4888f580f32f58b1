/*
 * Works as a pass-through screen: onCreate starts ScripActivity with fromScripType and finishes at
 * once, so only the scrip page remains.
 */
package com.galnera.widget.appwidget.paper

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.activity.scrip.ScripActivity

/**
 * Entry from the paper widget: opens the scrip page marked as coming from here, then closes.
 */
class PaperMiddleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScripActivity.startFrom(this, fromScripType)
        finish()
    }

    companion object {
        /**
         * The marker value that onCreate passes to ScripActivity.startFrom.
         */
        const val fromScripType = 1
    }
}
