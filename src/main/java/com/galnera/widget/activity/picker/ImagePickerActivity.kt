/*
 * Picks pictures from the shared media store for a caller that started it through ImagePicker. The
 * paths are loaded off the main thread when the page opens, then shown in a four-column grid. The
 * activity and PictureAdapter share one selected list, so a tap changes that list and asks for the
 * row to be redrawn, and the Done label is refreshed after every change.
 */
package com.galnera.widget.activity.picker

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.androidx.ToastUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnera.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Lists the device's pictures (MediaStore, newest first) and lets the user tick up to
 * EXTRA_MAX_COUNT of them; Done answers RESULT_OK with their paths in EXTRA_PATH_LIST.
 */
class ImagePickerActivity : AppCompatActivity() {

    /**
     * Shared by reference with PictureAdapter, which reads it in convert to draw the tick.
     */
    private val selected = ArrayList<String>()
    private var maxCount = 1
    private lateinit var tvDone: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_picker)
        // Without the extra, the limit falls back to one picture.
        maxCount = intent.getIntExtra(ImagePicker.EXTRA_MAX_COUNT, 1)
        tvDone = findViewById<TextView>(R.id.tvDone)!!
        val tvEmpty = findViewById<TextView>(R.id.tvEmpty)!!
        val adapter = PictureAdapter(selected)
        adapter.setOnItemClickListener { _, _, position -> toggle(adapter, position) }
        val rvPictures = findViewById<RecyclerView>(R.id.rvPictures)!!
        rvPictures.layoutManager = GridLayoutManager(this, 4)
        rvPictures.adapter = adapter
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { finish() }
        tvDone.setOnClickListener {
            // With nothing ticked, no result is set and the caller receives RESULT_CANCELED.
            if (selected.isNotEmpty()) {
                setResult(RESULT_OK, Intent().putStringArrayListExtra(ImagePicker.EXTRA_PATH_LIST, ArrayList(selected)))
            }
            finish()
        }
        // Set once before the query, so the label shows a count of zero straight away.
        updateDone()
        lifecycleScope.launch {
            // The query runs on the IO dispatcher; the list and the empty view are then updated
            // back on the main thread, and the work stops if the activity is destroyed first.
            val pictures = withContext(Dispatchers.IO) { queryPictures() }
            adapter.setList(pictures)
            tvEmpty.visibility = if (pictures.isEmpty()) TextView.VISIBLE else TextView.GONE
        }
    }

    private fun toggle(adapter: PictureAdapter, position: Int) {
        val path = adapter.getItem(position)
        // A ticked picture can always be unticked, even at the limit, but a new one is added only
        // below maxCount: with maxCount 3 and three pictures ticked, a fourth tap only shows the
        // limit toast.
        if (selected.remove(path)) {
            adapter.notifyItemChanged(position)
        } else if (selected.size < maxCount) {
            selected.add(path)
            adapter.notifyItemChanged(position)
        } else {
            ToastUtil.show(this, "最多只能选择${maxCount}张")
        }
        updateDone()
    }

    private fun updateDone() {
        tvDone.text = getString(R.string.picker_done, selected.size, maxCount)
    }

    private fun queryPictures(): List<String> {
        val paths = ArrayList<String>()
        @Suppress("DEPRECATION")
        val column = MediaStore.Images.Media.DATA
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(column),
            null,
            null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val index = cursor.getColumnIndexOrThrow(column)
            while (cursor.moveToNext()) {
                val path = cursor.getString(index)
                // Null paths and files that are no longer on disk are skipped; a null cursor gives
                // an empty list.
                if (path != null && File(path).exists()) paths.add(path)
            }
        }
        return paths
    }

    private class PictureAdapter(private val selected: List<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_picker) {
        override fun convert(holder: BaseViewHolder, item: String) {
            Glide.with(context).load(File(item)).into(holder.getView<ImageView>(R.id.iv))
            holder.setVisible(R.id.vChecked, selected.contains(item))
        }
    }
}
