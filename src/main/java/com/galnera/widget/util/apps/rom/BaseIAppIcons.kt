package com.galnera.widget.util.apps.rom

import app.androidx.AssetFileReader
import app.androidx.CipherUtils
import app.androidx.ConfigRequester
import app.androidx.IAppIconsImp
import app.androidx.IconsInfo
import app.androidx.ResponseListener
import com.galnera.widget.util.logger.Logger
import com.galnera.widget.util.stores.Stores
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.idik.lib.cipher.so.CipherClient
import org.json.JSONObject

/**
 * Keeps an icon table keyed by generated integer ids in the map the caller passes in. Parsed
 * configs and the addLocalStore overloads all write into that same map.
 */
open class BaseIAppIcons(private val store: HashMap<Int, IconsInfo>) : IAppIconsImp {

    /**
     * Starts at 1 and only ever increases, so ids handed out by one instance never repeat.
     */
    private var nextId = 1

    override fun defaultRom() {
    }

    /**
     * This is the last fallback: it reads the bundled asset, decrypts it with the local key and
     * parses it without saving. A blank file or any thrown error resumes with false, so the
     * suspended caller always continues.
     */
    private fun decodeFromAssetFile(block: CancellableContinuation<Boolean>) {
        try {
            var json = AssetFileReader.read("cache/icon")
            if (!json.isBlank()) {
                val key = CipherClient.local_key()
                json = CipherUtils.decrypt(key, json)
                parseConfig(json, block, false)
            } else {
                block.resume(false)
            }
        } catch (ex: Throwable) {
            block.resume(false)
            ex.printStackTrace()
        }
    }

    /**
     * The post-increment returns the current value and then advances it. With nextId at 3, this
     * returns 3 and leaves 4.
     */
    private fun nextGeneratorId(): Int {
        return nextId++
    }

    /**
     * Each element of the "i" array becomes one IconsInfo with a single app name, the file name as
     * icon, and five package slots. Missing keys become empty strings, so the package list always
     * has five entries. A missing or empty array still resumes true. Any error, such as bad JSON
     * or a non-object element, resumes false, but entries added before the error stay in the
     * store.
     */
    private fun parseConfig(
        json: String,
        block: CancellableContinuation<Boolean>,
        needStore: Boolean
    ) {
        try {
            Logger.log("BaseIAppIcons", json)
            val jsonObject: JSONObject = JSONObject(json)
            val jsonArr = jsonObject.optJSONArray("i")
            if (jsonArr != null && jsonArr.length() > 0) {
                for (i in 0 until jsonArr.length()) {
                    val data = jsonArr.get(i) as JSONObject
                    val icon = data.optString("file_name", "")
                    val appName = data.optString("app_name", "")
                    val pk1 = data.optString("package_1", "")
                    val pk2 = data.optString("package_2", "")
                    val pk3 = data.optString("package_3", "")
                    val pk4 = data.optString("package_4", "")
                    val pk5 = data.optString("package_5", "")
                    store[nextGeneratorId()] =
                        IconsInfo(
                            arrayListOf(appName),
                            icon,
                            arrayListOf(pk1, pk2, pk3, pk4, pk5)
                        )
                }
            }
            // Only the remote callback passes true, so the saved copy is replaced only by freshly
            // fetched text, which decodeFromConfig later reads back.
            if (needStore) {
                Stores.putString(CONFIG_STORE_KEY, json)
            }
            block.resume(true)
        } catch (ex: Throwable) {
            block.resume(false)
        }
    }

    /**
     * This second source reads the last saved text. A null or empty value resumes false, so the
     * caller moves on to the asset file.
     */
    override fun decodeFromConfig(block: CancellableContinuation<Boolean>) {
        val json = Stores.getString(CONFIG_STORE_KEY, "")
        if (json.isNullOrEmpty()) {
            block.resume(false)
        } else {
            parseConfig(json, block, false)
        }
    }

    override fun decodeFromMMkv(block: CancellableContinuation<Boolean>) {
        // The answer arrives later through QueryCallback, which resumes the continuation for both
        // failure and response.
        ConfigRequester.getInstance().query(6552, QueryCallback(block, this))
    }

    /**
     * Each decode step resumes its continuation with true or false, so each
     * suspendCancellableCoroutine waits until that source has answered. Work runs on the given
     * context, which is IO by default.
     */
    suspend fun refreshSuspendConfig(coroutineContext: CoroutineContext = Dispatchers.IO) {
        withContext(coroutineContext) {
            defaultRom()
            // Each source is tried in turn until one of them yields a config.
            val remoteLoaded = suspendCancellableCoroutine<Boolean> {
                decodeFromMMkv(it)
            }
            if (!remoteLoaded) {
                val storedLoaded = suspendCancellableCoroutine<Boolean> {
                    decodeFromConfig(it)
                }
                if (!storedLoaded) {
                    // The result is ignored because there is no further source to try.
                    suspendCancellableCoroutine<Boolean> {
                        decodeFromAssetFile(it)
                    }
                }
            }
        }
    }

    /**
     * Adapts the listener to the suspended call. A failure or an empty response gives false;
     * otherwise the text is parsed and saved.
     */
    class QueryCallback(
        val block: CancellableContinuation<Boolean>,
        val icons: BaseIAppIcons
    ) : ResponseListener {

        override fun onFailure(e: Exception?) {
            block.resume(false)
        }

        override fun onResponse(encryptedJSONString: String?) {
            if (encryptedJSONString.isNullOrEmpty()) {
                block.resume(false)
            } else {
                icons.parseConfig(encryptedJSONString, block, true)
            }
        }
    }

    companion object {

        @Deprecated("")
        const val CONFIG_STORE_KEY = "ICON_CONFIG_STORE"

    }

    /**
     * Each overload takes a fresh id, so local entries are added alongside parsed ones and never
     * replace them.
     */
    fun addLocalStore(packageName: String, appName: String, iconName: String) {
        store[nextGeneratorId()] = IconsInfo(
            arrayListOf(appName),
            iconName,
            arrayListOf(packageName)
        )
    }

    fun addLocalStore(packageName: Array<String>, appName: String, iconName: String) {
        store[nextGeneratorId()] = IconsInfo(
            arrayListOf(appName),
            iconName,
            packageName.toList()
        )
    }

    fun addLocalStore(
        packageName: Array<String>,
        appNames: List<String>,
        iconName: String
    ) {
        store[nextGeneratorId()] = IconsInfo(
            appNames,
            iconName,
            packageName.toList()
        )
    }

    /**
     * The loading is launched on GlobalScope and this returns at once. The store may still be
     * empty when the caller first reads it, and the caller cannot await or cancel the load.
     */
    fun refreshConfig(): BaseIAppIcons {
        GlobalScope.launch(Dispatchers.IO) {
            refreshSuspendConfig()
        }
        return this
    }

}
