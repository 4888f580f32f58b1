/*
 * Runs the friend pairing page on two separate paths. The user's own code comes from a
 * ThemeViewModel scoped to this activity: a collector is started first, then getPaperCode asks for
 * the code. Entering a friend's code calls PaperApi.matchFriend directly in lifecycleScope; on
 * success the field is cleared and the shared view model is refreshed.
 */
package com.galnera.widget.appwidget.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.androidx.PaperApi
import app.androidx.ToastUtil
import com.galnera.widget.R
import com.galnera.widget.activity.icon.vm.sharedViewModel
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.Success
import com.widget.theme.app.ThemeViewModel
import kotlinx.coroutines.launch

/**
 * Pairing with friends: shows the user's paper code for a friend to enter, and adds the friend
 * whose code the user enters (pages holding the friend list are then told to reload it).
 */
class MatchingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matching)
        findViewById<TextView>(R.id.tvBack)!!.setOnClickListener { finish() }
        val tvCode = findViewById<TextView>(R.id.tvCode)!!
        val viewModel = ViewModelProvider(this)[ThemeViewModel::class.java]
        lifecycleScope.launch {
            // lifecycleScope starts on the main thread immediately, so collection is already
            // running when getPaperCode is called below.
            viewModel.getPaperCodeCallback.collect {
                // Anything other than a Success holding a PaperCode with a code, an error result
                // for example, shows the network error.
                val code = ((it as? Success<*>)?.data as? Paper.PaperCode)?.code
                if (code != null) {
                    tvCode.text = code
                } else {
                    ToastUtil.show(this@MatchingActivity, getString(R.string.net_error))
                }
            }
        }
        viewModel.getPaperCode()

        val etFriendCode = findViewById<EditText>(R.id.etFriendCode)!!
        findViewById<TextView>(R.id.tvMatch)!!.setOnClickListener {
            val code = etFriendCode.text.toString().trim()
            // Empty or whitespace-only input does nothing.
            if (code.isEmpty()) return@setOnClickListener
            lifecycleScope.launch {
                // An exception and a null answer both end in the network error toast.
                val friend = try {
                    PaperApi.matchFriend(code)
                } catch (e: Exception) {
                    null
                }
                if (friend != null) {
                    ToastUtil.show(this@MatchingActivity, getString(R.string.matching_success, friend.nickName))
                    etFriendCode.setText("")
                    sharedViewModel().refresh()
                } else {
                    ToastUtil.show(this@MatchingActivity, getString(R.string.net_error))
                }
            }
        }
    }
}
