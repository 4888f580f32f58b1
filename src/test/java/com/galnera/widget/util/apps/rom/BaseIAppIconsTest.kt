/*
 * Robolectric tests for how BaseIAppIcons fills a map from id to IconsInfo. The map is filled
 * first from the config served by StubServer, which the tests expect to be saved in Stores under
 * CONFIG_STORE_KEY. When the server is down, the map is rebuilt from that saved copy. When neither
 * the server, a usable saved copy nor an asset gives a config, the map stays empty. A last test
 * adds local entries directly and checks which ids they receive.
 */
package com.galnera.widget.util.apps.rom

import app.androidx.IconsInfo
import com.galnera.widget.util.stores.Stores
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class BaseIAppIconsTest {

    /**
     * Several tests stop the server, so it is started again after each one. start() does nothing
     * when this JVM already runs a server, because the running instance is kept in a system
     * property that Robolectric sandboxes share.
     */
    @After
    fun keepServerUp() {
        StubServer.start()
    }

    /**
     * Each call refreshes into a new map, so a result holds only what one refresh wrote.
     * runBlocking waits for the suspending refresh to finish before the map is returned.
     */
    private fun refresh(): HashMap<Int, IconsInfo> {
        val store = HashMap<Int, IconsInfo>()
        runBlocking { BaseIAppIcons(store).refreshSuspendConfig() }
        return store
    }

    @Test
    fun configFillsFromTheServerThenFromTheStoredCopyWhenTheServerFails() {
        StubServer.start()
        val remote = refresh()
        assertEquals(4, remote.size)
        assertEquals(IconsInfo(listOf("微信"), "ic_wechat", listOf("com.tencent.mm", "", "", "", "")), remote[1])
        // The raw config text is also saved in Stores, and this saved copy is what the refresh at
        // the end of this test has to fall back on.
        assertTrue(Stores.getString(BaseIAppIcons.CONFIG_STORE_KEY, "")!!.contains("ic_camera"))

        StubServer.stop()
        // With the server down, the refresh must rebuild an equal map, all four entries, from the
        // copy saved above.
        assertEquals(remote, refresh())
    }

    @Test
    fun withoutServerStoredCopyOrAssetTheStoreStaysEmpty() {
        StubServer.stop()
        assertTrue(refresh().isEmpty())
    }

    @Test
    fun aStoredCopyThatIsNotJsonFallsThroughToTheMissingAsset() {
        StubServer.stop()
        // A saved copy that cannot be parsed is expected to be passed over. Since no asset
        // supplies a config either, nothing is added.
        Stores.putString(BaseIAppIcons.CONFIG_STORE_KEY, "not json")
        assertTrue(refresh().isEmpty())
    }

    @Test
    fun localEntriesTakeTheNextIds() {
        val store = HashMap<Int, IconsInfo>()
        BaseIAppIcons(store).apply {
            addLocalStore("com.a", "A", "ic_a")
            addLocalStore(arrayOf("com.b", "com.b2"), "B", "ic_b")
            addLocalStore(arrayOf("com.c"), listOf("C", "Cee"), "ic_c")
        }
        // Starting from an empty map, the three calls take ids 1, 2 and 3 in call order. The array
        // overload turns the package array into a list and wraps the single label "B" in a
        // one-item list.
        assertEquals(setOf(1, 2, 3), store.keys)
        assertEquals(IconsInfo(listOf("B"), "ic_b", listOf("com.b", "com.b2")), store[2])
        assertEquals(listOf("C", "Cee"), store[3]!!.appNames)
    }
}
