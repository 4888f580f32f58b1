/*
 * Builds a Retrofit PaperService from RxClient on every call and wraps each endpoint. The
 * Observable calls go through accepted, which rejects any code other than 0 and moves delivery to
 * the main thread. The suspend calls pass the answer to openData, which checks and decrypts it,
 * then parse the plain JSON with fastjson.
 */
package app.androidx

import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.data.BaseResult
import com.galnera.widget.http.RxClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The paper ("scrip") requests. The Observables answer on the main thread and fail when the server
 * refuses; their data stays encrypted for the caller. The suspend calls return decrypted objects
 * and throw on any failure.
 */
object PaperApi {
    interface PaperService {
        @GET("paper/history")
        fun history(@Query("cursor") cursor: Long): Observable<BaseResult>

        @POST("paper/delete")
        fun delete(@Body body: JSONObject): Observable<BaseResult>

        @GET("paper/code")
        suspend fun code(): BaseResult?

        @GET("paper/friends")
        suspend fun friends(): BaseResult?

        @POST("paper/friend/match")
        suspend fun match(@Body body: JSONObject): BaseResult?

        @POST("paper/send")
        suspend fun send(@Body body: JSONObject): BaseResult?
    }

    /**
     * A fresh service is requested on each call; the !! throws NullPointerException if
     * createService returns null.
     */
    private fun service(): PaperService = RxClient.instance.createService("Android-Paper", PaperService::class.java)!!

    private fun Observable<BaseResult>.accepted(): Observable<BaseResult> =
        map { check(it.code == 0) { "request failed: ${it.msg}" }; it }.observeOn(AndroidSchedulers.mainThread())

    /** The page of papers sent before [cursor] (ms); data is an encrypted PaperHistoryPage. */
    @JvmStatic
    fun getPaperHistory(cursor: Long): Observable<BaseResult> = service().history(cursor).accepted()

    @JvmStatic
    fun deletePaper(id: String): Observable<BaseResult> =
        service().delete(JSONObject().fluentPut("id", id)).accepted()

    suspend fun getPaperCode(): Paper.PaperCode =
        JSON.parseObject(service().code().openData(), Paper.PaperCode::class.java)

    suspend fun getFriendList(): List<Paper.FriendList> =
        JSON.parseArray(service().friends().openData(), Paper.FriendList::class.java)

    /** Adds the user whose paper code this is as a friend and returns that friend. */
    suspend fun matchFriend(code: String): Paper.FriendList =
        JSON.parseObject(service().match(JSONObject().fluentPut("code", code)).openData(), Paper.FriendList::class.java)

    /** Sends the paper with its pictures (local files) and which of them is the background to its friends; returns it as stored. */
    suspend fun sendPaper(info: Paper.PaperInfo): PaperHistory {
        // Files are read and Base64-encoded on the IO dispatcher with NO_WRAP, so each image is
        // one string without line breaks; a missing file throws and aborts the send.
        val images = withContext(Dispatchers.IO) {
            info.images.orEmpty().map { Base64.encodeToString(File(it).readBytes(), Base64.NO_WRAP) }
        }
        val body = JSONObject()
            .fluentPut("content", info.content)
            .fluentPut("fontColor", info.fontColor)
            .fluentPut("friendUuids", info.friendUuids?.toList().orEmpty())
            .fluentPut("images", images)
            .fluentPut("background", info.images.orEmpty().indexOf(info.bgPath))
        return JSON.parseObject(service().send(body).openData(), PaperHistory::class.java)
    }
}
