/*
 * Returns a cold Observable that, on each subscription, downloads a theme archive, unpacks it into
 * a fresh folder and emits that folder once. The blocking work runs on the io scheduler. A
 * non-success HTTP status fails the check, and that exception, like any I/O error, reaches
 * onError.
 */
@file:JvmName("ThemeZip")

package app.androidx

import com.galnera.widget.application.AppApplication
import com.galnera.widget.http.RxClient
import com.widget.theme.app.viewdata.ThemeData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.zip.ZipInputStream
import okhttp3.Request
import okio.buffer
import okio.sink

/**
 * Downloads [url] as [zipName] into the theme's folder (files/theme/<name>), unpacks it into
 * [dirName] there (replacing an earlier copy) and emits that folder.
 */
fun prepareZip(theme: ThemeData, url: String, zipName: String, dirName: String): Observable<File> =
    Observable.fromCallable {
        // Needs the application context to be set. The theme's name becomes the folder name, so
        // two themes with the same name share one folder.
        val themeDir = File(AppApplication.context!!.filesDir, "theme" + File.separator + theme.name)
        themeDir.mkdirs()
        val zip = File(themeDir, zipName)
        RxClient.instance.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            check(response.isSuccessful) { "download failed: ${response.code} $url" }
            // Writes the whole body to the zip file and replaces any earlier download.
            zip.sink().buffer().use { it.writeAll(response.body!!.source()) }
        }
        val dir = File(themeDir, dirName)
        // Deleting first keeps files from an earlier unpack out of the result.
        dir.deleteRecursively()
        dir.mkdirs()
        ZipInputStream(zip.inputStream()).use { input ->
            generateSequence { input.nextEntry }.forEach { entry ->
                val out = File(dir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // Parent folders are made here because an archive can list a file before its
                    // folder, or not list the folder at all.
                    out.parentFile?.mkdirs()
                    out.outputStream().use { input.copyTo(it) }
                }
            }
        }
        dir
    }.subscribeOn(Schedulers.io())
