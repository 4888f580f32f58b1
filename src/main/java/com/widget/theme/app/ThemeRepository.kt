/*
 * Loads theme lists in two steps. observeThemeUpdates turns a remote-config query into a one-shot
 * Observable of the list URL. loadThemes then fetches that URL through RxClient, opens the
 * encrypted payload and parses it, caching the artists it finds by id for getArtist.
 */
package com.widget.theme.app

import app.androidx.ArtistEntity
import app.androidx.ConfigRequester
import app.androidx.ResponseListener
import app.androidx.ThemeEntity
import app.androidx.openData
import com.alibaba.fastjson.JSON
import com.galnera.widget.data.BaseResult
import com.galnera.widget.http.RxClient
import io.reactivex.Observable
import java.util.concurrent.ConcurrentHashMap
import retrofit2.http.GET
import retrofit2.http.Url

object ThemeRepository {
    interface ThemeService {
        @GET
        fun themes(@Url url: String): Observable<BaseResult>
    }

    /** The artists of the last loaded theme list, by id. */
    private val artists = ConcurrentHashMap<String, ArtistEntity>()

    /** Emits the theme-list URL that remote config [moduleId] holds. */
    fun observeThemeUpdates(moduleId: Int): Observable<String> = Observable.create { emitter ->
        ConfigRequester.getInstance().query(moduleId, object : ResponseListener {
            override fun onFailure(e: Exception?) {
                // tryOnError drops the error if the subscriber has already disposed.
                emitter.tryOnError(e ?: IllegalStateException("config $moduleId failed"))
            }

            override fun onResponse(encryptedJSONString: String?) {
                // A null or blank config is an error; otherwise the trimmed text is emitted once
                // and the stream completes.
                if (encryptedJSONString.isNullOrBlank()) {
                    emitter.tryOnError(IllegalStateException("config $moduleId is empty"))
                } else {
                    emitter.onNext(encryptedJSONString.trim())
                    emitter.onComplete()
                }
            }
        })
    }

    /** The themes at [url] (encrypted {"themes": [...], "artists": [...]}); keeps their artists. */
    fun loadThemes(url: String): Observable<List<ThemeEntity>> =
        RxClient.instance.createService("Android-Theme", ThemeService::class.java)!!.themes(url).map { result ->
            val json = JSON.parseObject(result.openData())
            // Artists are optional and are only added or replaced, so entries from earlier lists
            // stay.
            json.getJSONArray("artists")?.toJavaList(ArtistEntity::class.java)?.forEach {
                artists[it.artistId] = it
            }
            // themes is required: if it is absent, the call throws inside map and the Observable
            // errors.
            json.getJSONArray("themes").toJavaList(ThemeEntity::class.java)
        }

    fun getArtist(artistId: String?): ArtistEntity? = artistId?.let { artists[it] }
}
