package com.widget.theme.app.viewdata

/**
 * A theme as the home screen and the search show it. isHot, mark ("新"/"热") and isFreeTrial ("1"/"0")
 * keep the server's strings; useNum is shown as text.
 */
data class ThemeData(
    val id: String,
    val name: String,
    val category: String? = null,
    val categorySort: Int? = null,
    val sortKey: Int? = null,
    val hotSort: Int? = null,
    val isHot: String? = null,
    val imageUrl: String? = null,
    val res: String? = null,
    val previewRes: String? = null,
    val useNum: String? = null,
    val mark: String? = null,
    val isFreeTrial: String? = null,
    val isVip: Boolean = false,
    val artistId: String? = null,
    var artistData: ArtistData? = null
)
