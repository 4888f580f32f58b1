/*
 * Shows a two-button prompt and reports the tap to whoever started it for a result. The caller
 * builds the launch intent through newIntent, which stores the wanted code as an extra. onCreate
 * reads that code once, and only Go passes it to setResult, so Cancel keeps the platform's default
 * result.
 */
package com.galnera.widget.appwidget.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.R

/**
 * Prompts the user to add a friend. "Go" finishes with the result code given to [newIntent],
 * "Cancel" finishes with RESULT_CANCELED.
 */
class ScripDialogActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scrip_dialog)
        // A launch intent without the extra makes Go answer RESULT_OK.
        val resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, RESULT_OK)
        findViewById<TextView>(R.id.tvGo)!!.setOnClickListener {
            setResult(resultCode)
            finish()
        }
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { finish() }
    }

    companion object {
        private const val EXTRA_RESULT_CODE = "resultCode"

        fun newIntent(context: Context, resultCode: Int): Intent {
            return Intent(context, ScripDialogActivity::class.java)
                .putExtra(EXTRA_RESULT_CODE, resultCode)
        }
    }
}
