/*
 * Lets the user edit a note's text and pick its colour, then returns both to the caller. The
 * starting text and background come from the extras set by newIntent, and a missing background
 * path falls back to a built-in drawable. A colour tap stores the index, marks the tile through
 * ColorAdapter.selected and recolours the text at once as a preview.
 */
package com.galnera.widget.activity.scrip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.statusBar
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import java.io.File

/**
 * Edits the note text over its background and picks one of the scrip_color_select colours.
 * Confirm answers RESULT_OK with "content" and "colorIndex" (-1 when no colour was picked).
 */
class ScripInputActivity : AppCompatActivity() {

    private var colorIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scrip_input)
        statusBar { setStatusBarDark(this@ScripInputActivity, true) }

        val etContent = findViewById<EditText>(R.id.etContent)!!
        // A missing content extra gives a null string, which leaves the field empty.
        etContent.setText(intent.getStringExtra(EXTRA_CONTENT))
        val bgPath = intent.getStringExtra(EXTRA_BG_PATH)
        val ivBg = findViewById<ImageView>(R.id.ivBg)!!
        if (bgPath != null) {
            Glide.with(this).load(File(bgPath)).into(ivBg)
        } else {
            ivBg.setImageResource(R.drawable.ic_note_4x4)
        }

        // One array drives both the tiles and the text colour, so index N in the result means
        // colours[N].
        val colors = resources.getIntArray(R.array.scrip_color_select)
        val colorAdapter = ColorAdapter(colors.toList())
        colorAdapter.setOnItemClickListener { _, _, position ->
            colorIndex = position
            colorAdapter.selected = position
            // A full refresh redraws both the newly chosen tile and the one chosen before.
            colorAdapter.notifyDataSetChanged()
            etContent.setTextColor(colors[position])
        }
        val rvColors = findViewById<RecyclerView>(R.id.rvColors)!!
        rvColors.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvColors.adapter = colorAdapter

        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvConfirm)!!.setOnClickListener {
            val data = Intent()
            // These are literal keys; "content" is the same as EXTRA_CONTENT, so one key serves
            // both the input and the result.
            data.putExtra("content", etContent.text.toString())
            data.putExtra("colorIndex", colorIndex)
            setResult(RESULT_OK, data)
            finish()
        }
    }

    /**
     * The adapter gets a mutable copy of the colours as its data, and selected stays -1 until a
     * tap, so no tile starts marked.
     */
    private class ColorAdapter(colors: List<Int>) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_scrip_color, colors.toMutableList()) {
        var selected = -1

        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setBackgroundColor(R.id.vColor, item)
            // The holder's current position is compared with selected, so the tick follows the
            // index and not the colour value; two equal colours in the array stay distinct.
            holder.setVisible(R.id.vSelected, holder.bindingAdapterPosition == selected)
        }
    }

    companion object {
        const val EXTRA_CONTENT = "content"
        const val EXTRA_BG_PATH = "bgPath"
        const val EXTRA_PAPER_STYLE = "paperStyle"

        /**
         * Builds the start intent; bgPath may be null, and the activity then shows its default
         * background.
         */
        fun newIntent(context: Context, content: String, bgPath: String?, paperStyle: Int): Intent {
            val intent = Intent(context, ScripInputActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, content)
            intent.putExtra(EXTRA_BG_PATH, bgPath)
            intent.putExtra(EXTRA_PAPER_STYLE, paperStyle)
            return intent
        }
    }
}
