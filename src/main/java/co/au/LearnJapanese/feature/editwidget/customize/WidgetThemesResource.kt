/*
 * Static lookup tables link stored widget customization keys to Android resource IDs and color
 * strings. Theme names map to preview drawables, font names to font resources, and background keys
 * to drawables. Opacity percentages map to color resources or to two-digit hex alpha strings, and
 * "start#end" gradient pairs map to gradient drawables. The two lists keep solid and gradient
 * colors in a fixed order, which the HashMaps do not, because HashMap iteration order is
 * undefined. A map returns null for any key that is not an exact string match, including case and
 * any leading "#".
 */
package co.au.LearnJapanese.feature.editwidget.customize

import co.au.LearnJapanese.R

/**
 * Keys are theme identifiers and values are drawable IDs for the theme preview images, sixteen
 * entries in all.
 */
val widgetThemesPreview = hashMapOf<String, Int>().apply {
    this["theme_default"] = R.drawable.theme_default
    this["theme_black"] = R.drawable.theme_black
    this["theme_white"] = R.drawable.theme_white
    this["theme_coverblack"] = R.drawable.theme_cover_black
    this["theme_coverwhite"] = R.drawable.theme_color_white
    this["theme_neon"] = R.drawable.theme_neon
    this["theme_golden"] = R.drawable.theme_golden
    this["theme_digital"] = R.drawable.theme_digital
    this["theme_fashion"] = R.drawable.theme_fashion
    this["theme_game"] = R.drawable.theme_game
    this["theme_cute"] = R.drawable.theme_cute
    this["theme_cute2"] = R.drawable.theme_cute_2
    this["theme_cute3"] = R.drawable.theme_cute_3
    this["theme_cute4"] = R.drawable.theme_cute_4
    this["theme_halloween"] = R.drawable.theme_haloween
    this["theme_noteboard"] = R.drawable.theme_note_board


}


/**
 * Keys are font family names and values are font resource IDs. Several keys can share one
 * resource: the three HelveticaNeue keys and SawarabiMincho all resolve to R.font.sawarabi_mincho.
 */
val widgetThemesFont = hashMapOf<String, Int>().apply {
    this["HiraginoSans-W6"] = R.font.w6
    this["bananaslipplus"] = R.font.bananaslipplus
    this["APJapanesefont"] = R.font.ap_japanese_font
    this["Adventure-ReQuest"] = R.font.adventure_request
    this["07NikumaruFont"] = R.font.nikumaru
    this["DS-Digital-Bold"] = R.font.digital
    this["Corporate-Logo-Rounded"] = R.font.corporate_logo
    this["Genkaimincho"] = R.font.genkai_mincho
    this["KFhimaji"] = R.font.k_fhimaji
    this["AnkokuZombic"] = R.font.ankoku_zombic
    this["DotGothic"] = R.font.dot_gothic
    this["MPlusRouded"] = R.font.m_plus_rouded
    this["ReggaeOne"] = R.font.reggae_one
    this["SawarabiMincho"] = R.font.sawarabi_mincho
    this["HelveticaNeue-Light"] = R.font.sawarabi_mincho
    this["HelveticaNeue-Bold"] = R.font.sawarabi_mincho
    this["HelveticaNeue-Regular"] = R.font.sawarabi_mincho
}


/**
 * Keys come in two forms, "USE_"-prefixed names and hex color strings. The hex keys differ on the
 * "#": "ffffff" has none while "#f772d1" has one, so a lookup must use exactly the stored form.
 */
val widgetBackground = hashMapOf<String, Int>().apply {
    this["USE_bg_cover_black"] = R.drawable.bg_cover_black
    this["USE_bg_cover_white"] = R.drawable.bg_cover_white
    this["USE_bg_default"] = R.drawable.bg_default
    this["USE_bg_neon"] = R.drawable.bg_neon
    this["USE_bg_golden"] = R.drawable.bg_golden
    this["USE_bg_game"] = R.drawable.bg_game
    this["USE_bg_cute2"] = R.drawable.bg_cute_2
    this["USE_bg_cute3"] = R.drawable.bg_cute_3
    this["USE_bg_cute4"] = R.drawable.bg_cute_4
    this["USE_bg_halloween"] = R.drawable.bg_halloween
    this["USE_bg_noteboard"] = R.drawable.bg_note_board
    this["ffffff"] = R.drawable.bg_white
    this["000000"] = R.drawable.drawable_black
    this["020632"] = R.drawable.bg_digital
    this["#f772d1"] = R.drawable.bg_fashion
    this["#ff748d"] = R.drawable.bg_cute
}


/**
 * Only multiples of 20 from 0 to 100 are present, so a value such as 50 looks up as null.
 */
val widgetOpacityResource = hashMapOf<Int, Int>().apply {
    this[0] = R.color.black_alpha_0
    this[20] = R.color.black_alpha_20
    this[40] = R.color.black_alpha_40
    this[60] = R.color.black_alpha_60
    this[80] = R.color.black_alpha_80
    this[100] = R.color.black_alpha_100
}


/**
 * Values are two-digit hex alpha bytes scaled from the percentage in steps of 10. For example, 50
 * gives 0x80 = 128, about half of 255, and 10 gives 0x1A = 26. Any other key returns null.
 */
val opacityResource = hashMapOf<Int, String>().apply {
    this[0] = "00"
    this[10] = "1A"
    this[20] = "33"
    this[30] = "4D"
    this[40] = "66"
    this[50] = "80"
    this[60] = "99"
    this[70] = "B3"
    this[80] = "CC"
    this[90] = "E6"
    this[100] = "FF"
}


/**
 * Solid colors as six-digit hex strings without a "#", held in a list so their order stays fixed.
 */
val staticColorData: ArrayList<String> = arrayListOf(
    "eb5040",
    "ed7470",
    "ee865b",
    "965635",
    "f2a93c",
    "ceb04e",
    "f9f3d7",
    "f5cc6b",
    "6ae48b",
    "92dd96",
    "5caaa8",
    "75d8f7",
    "458ef7",
    "5068b7",
    "5352e4",
    "7860f6",
    "b970e8",
    "e894b2",
    "f1f2f5",
    "aaa9ac",
    "ffffff"
)


/**
 * Gradient colors as "start#end" hex pairs.
 */
val staticGradientColorData = arrayListOf<String>(
    "240b36#c31432",
    "911f2c#d52c57",
    "f80759#bc4e9c",
    "f12711#f5af19",
    "fc4a1a#f7b733",
    "F37335#FDC830",
    "F09819#EDDE5D",
    "fffc00#ffffff",
    "43C6AC#F8FFAE",
    "283c86#45a247",
    "11998e#38ef7d",
    "348F50#56B4D3",
    "0083B0#00B4DB",
    "2193b0#6dd5ed",
    "000046#1CB5E0",
    "373B44#4286f4",
    "155799#159957",
    "3a7bd5#00d2ff",
    "800080#ffc0cb",
    "fc67fa#f4c4f3",
    "753a88#cc2b5e",
    "ADA996#F2F2F2",
    "C5796D#DBE6F6",
    "2c3e50#bdc3c7",
    "141E30#243B55",
    "232526#414345",
    "000000#434343"

)


/**
 * Keys are the same strings as staticGradientColorData, with case included, so an item from that
 * list finds its drawable here. For example, "F37335#FDC830" gives gradient6, but "f37335#fdc830"
 * gives null.
 */
val staticGradientColor = hashMapOf<String, Int>().apply {
    this["240b36#c31432"] = R.drawable.gradient1
    this["911f2c#d52c57"] = R.drawable.gradient2
    this["f80759#bc4e9c"] = R.drawable.gradient3
    this["f12711#f5af19"] = R.drawable.gradient4
    this["fc4a1a#f7b733"] = R.drawable.gradient5
    this["F37335#FDC830"] = R.drawable.gradient6
    this["F09819#EDDE5D"] = R.drawable.gradient7
    this["fffc00#ffffff"] = R.drawable.gradient8
    this["43C6AC#F8FFAE"] = R.drawable.gradient9
    this["283c86#45a247"] = R.drawable.gradient10
    this["11998e#38ef7d"] = R.drawable.gradient11
    this["348F50#56B4D3"] = R.drawable.gradient12
    this["0083B0#00B4DB"] = R.drawable.gradient13
    this["2193b0#6dd5ed"] = R.drawable.gradient14
    this["000046#1CB5E0"] = R.drawable.gradient15
    this["373B44#4286f4"] = R.drawable.gradient16
    this["155799#159957"] = R.drawable.gradient17
    this["3a7bd5#00d2ff"] = R.drawable.gradient18
    this["800080#ffc0cb"] = R.drawable.gradient19
    this["fc67fa#f4c4f3"] = R.drawable.gradient20
    this["753a88#cc2b5e"] = R.drawable.gradient21
    this["ADA996#F2F2F2"] = R.drawable.gradient22
    this["C5796D#DBE6F6"] = R.drawable.gradient23
    this["2c3e50#bdc3c7"] = R.drawable.gradient24
    this["141E30#243B55"] = R.drawable.gradient25
    this["232526#414345"] = R.drawable.gradient26
    this["000000#434343"] = R.drawable.gradient27
}


/**
 * Copies the keys into a new mutable list and leaves the map unchanged. The order follows HashMap
 * iteration, not insertion order, and an empty map gives an empty list.
 */
fun hashMapToList(hashMap: HashMap<String, Int>): List<String> {
    val list = mutableListOf<String>()

    for (key in hashMap.keys) {
        list.add(key)
    }

    return list
}
