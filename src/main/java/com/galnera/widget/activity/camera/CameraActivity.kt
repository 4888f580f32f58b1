/*
 * Capture screen whose shutter writes a solid gray 480x640 JPEG into the cache's camera folder,
 * then finishes with RESULT_OK and the file's absolute path. The cancel button finishes without
 * setting a result.
 */
package com.galnera.widget.activity.camera

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galnera.widget.R
import java.io.File

/**
 * Stands in for the device camera: the shutter writes a plain photo into the cache and answers
 * RESULT_OK with its path in "RESULT_PATH"; Back cancels.
 */
class CameraActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        // No result is set, so the caller receives RESULT_CANCELED.
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvShutter)!!.setOnClickListener {
            val file = takePicture()
            setResult(RESULT_OK, Intent().putExtra(RESULT_PATH, file.absolutePath))
            finish()
        }
    }

    private fun takePicture(): File {
        val dir = File(cacheDir, "camera")
        // mkdirs does no harm when the folder already exists.
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
        val bitmap = Bitmap.createBitmap(PHOTO_WIDTH, PHOTO_HEIGHT, Bitmap.Config.ARGB_8888)
        // Fills the whole bitmap with gray; nothing else is drawn on it.
        bitmap.eraseColor(Color.GRAY)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Recycled once compressed; only the file is kept.
        bitmap.recycle()
        return file
    }

    companion object {
        const val RESULT_PATH = "RESULT_PATH"
        private const val PHOTO_WIDTH = 480
        private const val PHOTO_HEIGHT = 640
    }
}
