/*
 * An artist's id, name and portrait, each possibly null.
 */
package com.widget.theme.app.viewdata

data class ArtistData(
    val artistId: String?,
    val artistName: String?,
    val artistPortrait: String?
)
