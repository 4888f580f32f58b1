/*
 * Stores the draft paper as a fastjson string under one key in Stores. Saving null removes that
 * key, and reading returns null when the key is absent or empty.
 */
package app.androidx

import com.alibaba.fastjson.JSON
import com.galnera.widget.appwidget.bean.Paper
import com.galnera.widget.util.stores.Stores

/** The paper being written, kept across visits of the scrip page. */
object PaperCache {
    private const val KEY_PAPER = "PAPER_INFO"

    @JvmStatic
    fun getPaperInfo(): Paper.PaperInfo? {
        val json = Stores.getString(KEY_PAPER, "")
        return if (json.isNullOrEmpty()) null else JSON.parseObject(json, Paper.PaperInfo::class.java)
    }

    @JvmStatic
    fun save(info: Paper.PaperInfo?) {
        if (info == null) Stores.remove(KEY_PAPER) else Stores.putString(KEY_PAPER, JSON.toJSONString(info))
    }
}
