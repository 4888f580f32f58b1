package app.androidx

/** One icon of the icon config: the app names it fits, the icon file name and the app packages. */
data class IconsInfo(
    val appNames: List<String>,
    val iconName: String,
    val packages: List<String>
)
