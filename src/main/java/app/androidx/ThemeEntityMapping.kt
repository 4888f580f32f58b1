/*
 * Maps the server's entities to the screens' view data field by field. Only id and name are made
 * non-null; every other value, null included, passes through as it is.
 */
package app.androidx

import com.widget.theme.app.viewdata.ArtistData
import com.widget.theme.app.viewdata.ThemeData

/** A theme of the server's list as the screens show it; a theme without a name gets "". */
fun ThemeEntity.toThemeData(): ThemeData = ThemeData(
    id = id.orEmpty(),
    name = name.orEmpty(),
    category = category,
    categorySort = categorySort,
    sortKey = sortKey,
    hotSort = hotSort,
    isHot = isHot,
    imageUrl = imageUrl,
    res = res,
    previewRes = previewRes,
    useNum = useNum,
    mark = mark,
    isFreeTrial = isFreeTrial,
    isVip = isVip,
    artistId = artistId
)

/**
 * Arguments go by position, so their order must match ArtistData's constructor.
 */
fun ArtistEntity.toArtistData(): ArtistData = ArtistData(artistId, artistName, artistPortrait)
