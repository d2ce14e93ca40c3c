/*
 * A mutable HashMap from integer keys to image resource ids: keys 53 through 93 each have a
 * matching mipmap, and keys 95 through 99 all share the single jlpt drawable.
 */
package co.au.LearnJapanese.feature.home.learn.topics

import co.au.LearnJapanese.R

/**
 * Key 94 is absent, as are any keys outside 53 to 99, so get on such a key returns null. Because
 * hashMapOf keeps the last value for a repeated key, adding a duplicate pair would silently
 * replace the earlier entry.
 */
val topicsResource = hashMapOf(
    Pair(53, R.mipmap.image_53),
    Pair(54, R.mipmap.image_54),
    Pair(55, R.mipmap.image_55),
    Pair(56, R.mipmap.image_56),
    Pair(57, R.mipmap.image_57),
    Pair(58, R.mipmap.image_58),
    Pair(59, R.mipmap.image_59),
    Pair(60, R.mipmap.image_60),
    Pair(61, R.mipmap.image_61),
    Pair(62, R.mipmap.image_62),
    Pair(63, R.mipmap.image_63),
    Pair(64, R.mipmap.image_64),
    Pair(65, R.mipmap.image_65),
    Pair(66, R.mipmap.image_66),
    Pair(67, R.mipmap.image_67),
    Pair(68, R.mipmap.image_68),
    Pair(69, R.mipmap.image_69),
    Pair(70, R.mipmap.image_70),
    Pair(71, R.mipmap.image_71),
    Pair(72, R.mipmap.image_72),
    Pair(73, R.mipmap.image_73),
    Pair(74, R.mipmap.image_74),
    Pair(75, R.mipmap.image_75),
    Pair(76, R.mipmap.image_76),
    Pair(77, R.mipmap.image_77),
    Pair(78, R.mipmap.image_78),
    Pair(79, R.mipmap.image_79),
    Pair(80, R.mipmap.image_80),
    Pair(81, R.mipmap.image_81),
    Pair(82, R.mipmap.image_82),
    Pair(83, R.mipmap.image_83),
    Pair(84, R.mipmap.image_84),
    Pair(85, R.mipmap.image_85),
    Pair(86, R.mipmap.image_86),
    Pair(87, R.mipmap.image_87),
    Pair(88, R.mipmap.image_88),
    Pair(89, R.mipmap.image_89),
    Pair(90, R.mipmap.image_90),
    Pair(91, R.mipmap.image_91),
    Pair(92, R.mipmap.image_92),
    Pair(93, R.mipmap.image_93),
    Pair(95, R.drawable.jlpt),
    Pair(96, R.drawable.jlpt),
    Pair(97, R.drawable.jlpt),
    Pair(98, R.drawable.jlpt),
    Pair(99, R.drawable.jlpt),
)
