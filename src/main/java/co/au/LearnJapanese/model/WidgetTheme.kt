package co.au.LearnJapanese.model

/**
 * A preset widget style from raw/widget_themes. Gson builds it without the constructor, so
 * isSelected starts false there too.
 */
data class WidgetTheme(
    val name: String,
    val background: String?,
    val textColor: String?,
    val colorTrans: Int?,
    val coverColor: String?,
    val fontName: String?,
    val textPos: String?,
    val preview: String?,
    val isPro: Boolean,
    var isSelected: Boolean = false,
)
