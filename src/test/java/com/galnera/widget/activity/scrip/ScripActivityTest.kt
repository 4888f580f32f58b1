/*
 * Drives ScripActivity under Robolectric against StubServer, which @Before starts so the friend
 * list and the send call get answers. Other screens are never really navigated: the test reads the
 * intent the page started, builds the target activity itself when its behaviour matters, and hands
 * the result back with receiveResult. Main-looper work runs only when the test idles it, so each
 * click or result is followed by idle(), and network answers are awaited with waitFor. Every test
 * begins with open(), because the view model's friends and paperInfo are checked only after the
 * list has loaded.
 */
package com.galnera.widget.activity.scrip

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.androidx.Analytics
import app.androidx.PaperApi
import app.androidx.PaperCache
import app.androidx.PaperHistoryPage
import app.androidx.PreferenceStore
import app.androidx.openData
import com.alibaba.fastjson.JSON
import com.galnera.widget.R
import com.galnera.widget.activity.camera.CameraActivity
import com.galnera.widget.activity.picker.ImagePicker
import com.galnera.widget.activity.picker.ImagePickerActivity
import com.galnera.widget.appwidget.activity.MatchingActivity
import com.galnera.widget.appwidget.activity.ScripDialogActivity
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.dialog.SendScripDialog
import com.galnera.widget.http.RxClient
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ScripActivityTest {

    @Before
    fun startServer() {
        StubServer.start()
    }

    /**
     * Runs every task already queued on the main looper, such as adapter updates and posted
     * clicks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 500 times, advancing the looper 10 ms and sleeping 10 ms real time between
     * checks, so a condition gets about five seconds before the test fails.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** Opens the page by intent and waits for the friend list. */
    private fun open(): ScripActivity {
        // setup() takes the activity through create, start and resume with the intent from
        // newIntent; the friend list is awaited separately because StubServer answers it.
        val activity = Robolectric.buildActivity(ScripActivity::class.java, ScripActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        waitFor { activity.viewModel.friends != null }
        return activity
    }

    /**
     * The adapter data includes the two fixed tiles, so a picture's tile position is its index in
     * imagesList plus two.
     */
    private fun tiles(a: ScripActivity) = (a.binding.rvImages.adapter as ScripBgAdapter).data

    private fun clickTile(a: ScripActivity, position: Int, id: Int? = null) {
        // Scrolling and idling first makes sure the tile has a view holder; otherwise the lookup
        // returns null and the !! throws.
        a.binding.rvImages.scrollToPosition(position)
        idle()
        val holder = a.binding.rvImages.findViewHolderForAdapterPosition(position)!!
        (if (id == null) holder.itemView else holder.itemView.findViewById<android.view.View>(id)!!).performClick()
        idle()
    }

    private fun picture(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        // Only the path is checked by the page, so three bytes are enough.
        file.writeBytes(byteArrayOf(1, 2, 3))
        return file.absolutePath
    }

    /** Taps the add tile and answers the picker with [count] new pictures. */
    private fun pick(a: ScripActivity, count: Int, tag: String): List<String> {
        clickTile(a, 1)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(124, started.requestCode)
        assertEquals(ImagePickerActivity::class.java.name, started.intent.component!!.className)
        // The picker is told how many pictures may still be added: with three already chosen it
        // gets 7.
        assertEquals(10 - a.viewModel.imagesList.size, started.intent.getIntExtra(ImagePicker.EXTRA_MAX_COUNT, -1))
        val paths = (1..count).map { picture("$tag$it.png") }
        // The result carries the paths under the extra name the page reads.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra("EXTRA_PATH_LIST", ArrayList(paths)))
        idle()
        return paths
    }

    /**
     * Skips ScripInputActivity: launches the page's own result launcher and answers it at once
     * with the given content and colour index, as the input screen does on confirm.
     */
    private fun editResult(a: ScripActivity, content: String?, colorIndex: Int) {
        a.startForResult.launch(Intent(a, ScripInputActivity::class.java))
        val started = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("content", content).putExtra("colorIndex", colorIndex))
        idle()
    }

    @Test
    fun friendListLoadsAndAllFriendsWithUuidArePreChecked() {
        val a = open()
        val friends = a.viewModel.friends!!
        assertEquals(listOf("林小满", "周一一"), friends.map { it.nickName })
        assertTrue(friends.all { it.isCheck })
        // Each checked friend's uuid goes into paperInfo, and the send label joins their nicknames
        // with 、 after a fixed prefix.
        assertEquals(listOf("u-lin", "u-zhou"), a.viewModel.paperInfo.value!!.friendUuids!!.toList())
        assertEquals("发送给林小满、周一一", a.binding.tvSendFriends.text.toString())
        assertFalse(a.viewModel.loading.value!!)
    }

    @Test
    fun savedChoiceIsCheckedFirstElseEveryFriend() {
        // The saved choice holds one known uuid, an empty one and an unknown one; only the known
        // one is checked and kept, so the label names one friend.
        PaperCache.save(Paper.PaperInfo().apply { friendUuids = arrayOf("u-zhou", "", "gone") })
        val a = open()
        assertEquals(listOf(false, true), a.viewModel.friends!!.map { it.isCheck })
        assertEquals(listOf("u-zhou"), a.viewModel.paperInfo.value!!.friendUuids!!.toList())
        assertEquals("发送给周一一", a.binding.tvSendFriends.text.toString())

        // When no saved uuid matches a friend, the page falls back to checking every friend.
        PaperCache.save(Paper.PaperInfo().apply { friendUuids = arrayOf("gone") })
        val b = open()
        assertEquals(listOf(true, true), b.viewModel.friends!!.map { it.isCheck })
    }

    @Test
    fun firstVisitWithoutFriendsOffersMatchingOnce() {
        val a = open()
        a.viewModel.paperInfo.value!!.friendUuids = null
        // With no friends chosen but the first-visit flag unset, no prompt is started.
        a.showAddFriendDialogIfNeed()
        assertNull(shadowOf(a).nextStartedActivityForResult)

        PreferenceStore.getInstance().putBoolean("is_first_go_send_page", true)
        a.showAddFriendDialogIfNeed()
        val prompt = shadowOf(a).nextStartedActivityForResult
        assertEquals(ScripDialogActivity::class.java.name, prompt.intent.component!!.className)
        val dialog = Robolectric.buildActivity(ScripDialogActivity::class.java, prompt.intent).setup().get()
        dialog.findViewById<TextView>(R.id.tvGo)!!.performClick()
        // The prompt's go button finishes with result code 1004, and handing that code back makes
        // the page start MatchingActivity.
        assertEquals(1004, shadowOf(dialog).resultCode)
        shadowOf(a).receiveResult(prompt.intent, 1004, null)
        assertEquals(MatchingActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
        // A third call starts nothing, so the prompt is offered once.
        a.showAddFriendDialogIfNeed()
        assertNull(shadowOf(a).nextStartedActivityForResult)
    }

    @Test
    fun picturesFromPickerAndCameraFollowTheFixedTilesUpToTen() {
        val a = open()
        // Tile 0 is the camera (item type 2) and tile 1 the add tile (type 0); pictures are
        // appended after them as type 1.
        assertEquals(listOf(2, 0), tiles(a).map { it.itemType })
        val picked = pick(a, 3, "p")
        assertEquals(picked, tiles(a).drop(2).map { it.path })
        // The first picked picture becomes the selected background at adapter position 2, and the
        // title counts pictures out of ten.
        assertEquals(2, a.viewModel.bgPosition.value)
        assertEquals("配图(3/10)", a.binding.tvImgTitle.text.toString())

        clickTile(a, 0)
        val started = shadowOf(a).nextStartedActivityForResult
        assertEquals(9, started.requestCode)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, started.intent).setup().get()
        camera.findViewById<TextView>(R.id.tvShutter)!!.performClick()
        val photo = shadowOf(camera).resultIntent
        assertTrue(File(photo.getStringExtra("RESULT_PATH")!!).length() > 0)
        shadowOf(a).receiveResult(started.intent, shadowOf(camera).resultCode, photo)
        idle()
        assertEquals(photo.getStringExtra("RESULT_PATH"), tiles(a).last().path)
        // Two fixed tiles, three picked pictures and one photo make six tiles.
        assertEquals(6, tiles(a).size)

        pick(a, 6, "q")
        assertEquals(10, a.viewModel.imagesList.size)
        clickTile(a, 1)
        // At ten pictures the add tile only shows a toast and the camera tile starts nothing.
        assertEquals("最多只能添加10张配图哦~", ShadowToast.getTextOfLatestToast())
        clickTile(a, 0)
        assertNull(shadowOf(a).nextStartedActivityForResult)
        assertEquals(10, a.viewModel.imagesList.size)
    }

    @Test
    fun deletingAndDraggingKeepTheSelectionRule() {
        val a = open()
        val paths = pick(a, 4, "d")
        // Tile 4 is the third picture. Deleting tile 3, before it, moves the selection to 3 so the
        // same picture stays selected; deleting tile 4, after it, leaves the selection at 3.
        clickTile(a, 4)
        assertEquals(4, a.viewModel.bgPosition.value)
        clickTile(a, 3, R.id.ivDelete)
        assertEquals(3, a.viewModel.bgPosition.value)
        assertEquals(listOf(paths[0], paths[2], paths[3]), a.viewModel.imagesList.map { it.path })
        clickTile(a, 4, R.id.ivDelete)
        assertEquals(3, a.viewModel.bgPosition.value)

        val rv = a.binding.rvImages
        rv.scrollToPosition(0)
        idle()
        // ItemTouchHelper registers itself as an item decoration, so it is found there; its
        // callback is private and is read by reflection.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val camera = rv.findViewHolderForAdapterPosition(0)!!
        val add = rv.findViewHolderForAdapterPosition(1)!!
        val source = rv.findViewHolderForAdapterPosition(3)!!
        assertEquals(0, callback.getMovementFlags(rv, camera))
        assertEquals(0, callback.getMovementFlags(rv, add))
        // Fixed tiles get no movement flags; picture drag directions sit in the bits for
        // ACTION_STATE_DRAG, which begin at bit 16.
        assertEquals(ItemTouchHelper.START or ItemTouchHelper.END, callback.getMovementFlags(rv, source) ushr 16)
        // A picture may not be dropped onto the add tile.
        assertFalse(callback.onMove(rv, source, add))
        val target = rv.findViewHolderForAdapterPosition(2)!!
        callback.onSelectedChanged(source, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(callback.onMove(rv, source, target))
        // Moving the picture at tile 3 to tile 2 swaps the two remaining pictures in imagesList.
        callback.onMoved(rv, source, 3, target, 2, 0, 0)
        callback.clearView(rv, source)
        idle()
        assertEquals(listOf(paths[2], paths[0]), a.viewModel.imagesList.map { it.path })
        assertEquals(listOf(2, 0, 1, 1), tiles(a).map { it.itemType })

        clickTile(a, 2, R.id.ivDelete)
        clickTile(a, 2, R.id.ivDelete)
        // Deleting both pictures leaves only the fixed tiles and resets the selection to 0.
        assertEquals(0, a.viewModel.bgPosition.value)
    }

    @Test
    fun inputResultSetsTextAndColour() {
        val a = open()
        assertTrue(a.binding.tvWrite.width > 0)
        a.binding.tvWrite.performClick()
        val started = shadowOf(a).nextStartedActivityForResult
        val input = Robolectric.buildActivity(ScripInputActivity::class.java, started.intent).setup().get()
        input.findViewById<EditText>(R.id.etContent)!!.setText("明天见")
        idle()
        // Picks colour tile 3; the stored fontColor is that colour as six hex digits without
        // alpha, so 0xFFFFC50F becomes FFC50F.
        input.findViewById<RecyclerView>(R.id.rvColors)!!.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        input.findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        shadowOf(a).receiveResult(started.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        idle()
        assertEquals("明天见", a.binding.tvScrip.text.toString())
        assertEquals(0xFFFFC50F.toInt(), a.binding.tvScrip.currentTextColor)
        assertEquals("FFC50F", a.viewModel.paperInfo.value!!.fontColor)
        assertEquals(3, a.viewModel.colorIndex)
    }

    @Test
    fun colourTableMatchesTheStoredFontColour() {
        val a = open()
        val colors = a.resources.getIntArray(R.array.scrip_color_select)
        assertEquals(13, colors.size)
        for (i in colors.indices) {
            editResult(a, "x", i)
            // Masking with 0xFFFFFF drops the alpha byte before formatting each of the 13 colours.
            assertEquals(String.format("%06X", colors[i] and 0xFFFFFF), a.viewModel.paperInfo.value!!.fontColor)
            assertEquals(colors[i], a.binding.tvScrip.currentTextColor)
        }
        // A colour index of -1 falls back to the last colour, index 12.
        editResult(a, "y", -1)
        assertEquals("y", a.binding.tvScrip.text.toString())
        assertEquals(colors[12], a.binding.tvScrip.currentTextColor)
        assertEquals(Color.parseColor("#68E29B"), colors[12])
    }

    @Test
    fun sendNeedsContentAndFriendsThenStoresThePaperOnTheServer() {
        val a = open()
        assertFalse(a.binding.tvSend.isEnabled)
        // Without content sendPaper refuses and send stays disabled, even though friends are
        // checked.
        assertFalse(a.viewModel.sendPaper())
        editResult(a, "周末见", 5)
        assertTrue(a.binding.tvSend.isEnabled)

        a.binding.viewSendFriendClick.performClick()
        idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("SendScripDialog") as SendScripDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvFriends)!!
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping both friends unchecks them; confirming with none chosen disables send, restores
        // the default label and clears the cached friendUuids.
        dialog.requireView().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        idle()
        assertFalse(a.binding.tvSend.isEnabled)
        assertEquals(a.getString(R.string.send_scrip_title), a.binding.tvSendFriends.text.toString())
        assertNull(PaperCache.getPaperInfo()!!.friendUuids)

        Thread.sleep(460) // past the 450 ms that a second tap is ignored for
        a.binding.viewSendFriendClick.performClick()
        idle()
        // Checking one friend again re-enables send.
        dialog.requireView().findViewById<RecyclerView>(R.id.rvFriends)!!.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.requireView().findViewById<TextView>(R.id.tvConfirm)!!.performClick()
        idle()
        assertTrue(a.binding.tvSend.isEnabled)

        // Sending logs send_paper with "0"; the success toast is awaited because StubServer
        // answers the upload.
        a.binding.tvSend.performClick()
        assertEquals("send_paper" to "0", Analytics.events.last())
        waitFor { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(a.toastSuccess)
        val service = RxClient.instance.createService("Android-Paper", PaperApi.PaperService::class.java)!!
        // The paper is read back from the server's history; its first entry holds the content and
        // colour index 5 stored as F985CA.
        val page = JSON.parseObject(service.history(Long.MAX_VALUE).blockingFirst().openData(), PaperHistoryPage::class.java)
        val sent = page.list.first()
        assertEquals("周末见", sent.content)
        assertEquals("F985CA", sent.fontColor)
    }

    @Test
    fun repeatedTapsWithin450MsAreIgnored() {
        val a = open()
        // The red count is forced visible so the test can see the first tap hide it.
        a.binding.tvRedCount.visibility = android.view.View.VISIBLE
        a.binding.ivTabFriendsBg.performClick()
        // The second tap falls within 450 ms of the first and is dropped, so one start is recorded
        // and the next read finds none.
        a.binding.ivTabFriendsBg.performClick()
        assertEquals(android.view.View.GONE, a.binding.tvRedCount.visibility)
        assertEquals(MatchingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertNull(shadowOf(a).nextStartedActivity)
        Thread.sleep(460)
        a.binding.ivTabFriendsBg.performClick()
        assertEquals(MatchingActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}
