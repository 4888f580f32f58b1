/*
 * Helpers for Android screens and files: copying a file into the app cache and publishing it to
 * the shared image collection, opening a link through a chooser, switching fragments in a
 * container, showing a one-time guide dialog, posting toasts and writing a string to a cache text
 * file. insertPhotoIntoAlbum calls copyToCache for its cache copy, and replaceFragment uses
 * createTransition for the fade on fragments it adds. The only state shared across calls is the
 * "MATCHING_GUIDE" flag in Stores, which showGuideDialog reads and clears.
 */
package com.galnera.widget.util

import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Fade
import androidx.transition.TransitionSet
import app.androidx.UiHandler
import com.galnera.widget.R
import com.galnera.widget.application.AppApplication
import com.galnera.widget.application.AppInit
import com.galnera.widget.dialog.SmallWidgetGuideDialog
import com.galnera.widget.util.simple.launchOnLifecycle
import com.galnera.widget.util.stores.Stores
import java.io.File
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink
import okio.source

/**
 * Uses the external cache when storage is mounted or not removable, otherwise the internal cache,
 * and keeps the source name, so a file named notes with no extension becomes notes. because the
 * dot is always added.
 */
fun Context.copyToCache(originFile: File): File {
    val dir = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
        externalCacheDir!!
    } else {
        cacheDir
    }
    val cacheFile = File(dir.path + File.separator + originFile.nameWithoutExtension + "." + originFile.extension)
    // Deleting and then creating leaves an empty target for the copy, and use closes both sink and
    // source even if writeAll throws.
    if (cacheFile.exists()) {
        cacheFile.delete()
    }
    cacheFile.createNewFile()
    cacheFile.sink().buffer().use { outSink ->
        originFile.source().buffer().use { fromSource ->
            outSink.writeAll(fromSource)
        }
    }
    return cacheFile
}

/**
 * Linear 300 ms fade, set as the enter transition of fragments that replaceFragment adds.
 */
fun createTransition(): TransitionSet {
    return TransitionSet().apply {
        interpolator = LinearInterpolator()
        duration = 300L
        addTransition(Fade())
    }
}

/**
 * The cache copy supplies the display name and the MIME type, but the bytes are read from the
 * original file; every error is printed and swallowed, so the caller gets no failure signal.
 */
fun Context.insertPhotoIntoAlbum(file: File) {
    try {
        if (file.exists()) {
            var fileOutputStream: OutputStream?
            val cachedFile = copyToCache(file)
            if (cachedFile.exists()) {
                val fileValues = ContentValues()
                fileValues.put(MediaStore.Images.Media.DISPLAY_NAME, cachedFile.name) //文件名称
                // png maps to image/png, jpg and jpeg to image/jpeg, and any other extension falls
                // back to image/png.
                if (cachedFile.extension == "png") {
                    fileValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")//文件类型
                } else if (cachedFile.extension == "jpg" || cachedFile.extension == "jpeg") {
                    fileValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")//文件类型
                } else {
                    fileValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")//文件类型
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fileValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator)//存放文件的位置相对路径
                }
                // MediaStore dates are in seconds, so for example 5,500 ms becomes 5.
                fileValues.put(MediaStore.Images.Media.DATE_MODIFIED, (System.currentTimeMillis() / 1000).toString())
                fileValues.put(MediaStore.Images.Media.DATE_ADDED, (System.currentTimeMillis() / 1000).toString())
                // A null Uri means no row was created, and then nothing is written.
                val fileInsertUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, fileValues)
                if (fileInsertUri != null) {
                    fileOutputStream = contentResolver.openOutputStream(fileInsertUri)//写入操作
                    //复制文件
                    fileOutputStream!!.sink().buffer().use { outSink ->
                        file.inputStream().source().buffer().use { inSource ->
                            outSink.write(inSource.readByteArray())
                        }
                    }
                }
            }
        }
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

/**
 * An empty url only shows a toast through the context parameter; otherwise the view intent starts
 * from this wrapper, and failures such as having no app for the link are dropped silently.
 */
fun ContextWrapper.jumpToUrl(context: Context, url: String) {
    try {
        if (url == "") {
            Toast.makeText(context, "出错啦，暂无法打开链接", Toast.LENGTH_SHORT).show()
            return
        }
        val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val chooser = Intent.createChooser(viewIntent, "请选择浏览器")
        startActivity(chooser)
    } catch (e: Exception) {
    }
}

/**
 * The tag is the fragment's hash code, so a later call with the same instance finds it and does
 * not add it again.
 */
fun FragmentActivity.replaceFragment(replaceFragment: Fragment, @IdRes id: Int = R.id.frameLayout) {
    val tag = replaceFragment.hashCode().toString()
    val fragmentByTag = supportFragmentManager.findFragmentByTag(tag)
    val transaction = supportFragmentManager.beginTransaction()
    if (fragmentByTag == null) {
        try {
            replaceFragment.enterTransition = createTransition()
            transaction.add(id, replaceFragment, tag).setMaxLifecycle(replaceFragment, Lifecycle.State.RESUMED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // A fragment added in this transaction is not in fragments yet, so the add makes it visible,
    // while every existing fragment is shown only when its tag matches and is hidden otherwise.
    for (fragment in supportFragmentManager.fragments) {
        if (fragment.tag == tag) {
            transaction.show(fragment)
        } else transaction.hide(fragment)
    }
    // Allowing state loss lets the switch commit after the activity saved its state, but then it
    // may be missing after a restore.
    transaction.commitAllowingStateLoss()
}

fun showGuideDialog(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.launchOnLifecycle {
        // The flag defaults to true, so the first call shows the guide; it is cleared before the
        // activity check, so a call with no AppCompatActivity on top still uses up that one
        // showing.
        if (!Stores.get("MATCHING_GUIDE", true)) {
            return@launchOnLifecycle
        }
        Stores.put("MATCHING_GUIDE", false)
        val topActivity = AppInit.topActivity()
        if (topActivity != null) {
            if (topActivity !is AppCompatActivity) return@launchOnLifecycle
            val dialog = SmallWidgetGuideDialog()
            val fragmentManager = topActivity.supportFragmentManager
            dialog.show(fragmentManager, "small")
        }
    }
}

fun Context?.toast(any: Any?) {
    // A null receiver does nothing, and a null message is shown as the text null.
    if (this == null) return
    // Toasts must be shown on the main thread
    UiHandler.getHandler().post {
        Toast.makeText(this, any.toString(), Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.toast(toastStr: String) {
    // requireContext throws if the fragment is not attached.
    Toast.makeText(requireContext(), toastStr, Toast.LENGTH_SHORT).show()
}

fun FragmentActivity.toast(toastStr: String) {
    Toast.makeText(this, toastStr, Toast.LENGTH_SHORT).show()
}

fun String.writeToLocal(name: String = "store") {
    // The target is name.txt in the external cache, store.txt by default; the forced unwraps throw
    // on the calling thread if the context or the cache dir is null.
    var targetFile = File(AppApplication.context!!.externalCacheDir!!.path + File.separator + "$name.txt")
    if (targetFile.exists()) targetFile.delete()
    if (!targetFile.exists()) targetFile.createNewFile()
    // The write runs on the IO dispatcher in GlobalScope, so this returns before the bytes are
    // written and write errors are only printed.
    GlobalScope.launch(Dispatchers.IO) {
        try {
            targetFile.outputStream().buffered().use { writer ->
                //输出流写入数据
                val bytes = this@writeToLocal.toByteArray()
                writer.write(bytes)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
