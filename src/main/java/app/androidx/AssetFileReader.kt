/*
 * Reads a whole asset file as one string through the application context.
 */
package app.androidx

import com.galnera.widget.application.AppApplication

/** Reads a text file from the app's assets; a missing asset throws FileNotFoundException. */
object AssetFileReader {

    @JvmStatic
    fun read(assetPath: String): String {
        // Throws IllegalStateException with this message if the application has no context yet.
        val context = checkNotNull(AppApplication.context) { "no application context" }
        // use closes the stream even when reading fails.
        return context.assets.open(assetPath).bufferedReader().use { it.readText() }
    }
}
