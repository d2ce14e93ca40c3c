/*
 * Shared string constants: a policy page address, three ad unit identifiers and the key for a
 * study-word intent extra.
 */
package co.au.LearnJapanese.utils

object Constants {
    const val POLICY_LINK =
        "https://privacy.example/privacy-policy/"
    const val BANNER_ADS_ID = "ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID"
    const val INTERESTIAL_ADS_ID = "ca-app-pub-0000000000000000/INTERSTITIAL_AD_UNIT_ID"
    const val REWARD_ADS_ID = "ca-app-pub-0000000000000000/REWARD_AD_UNIT_ID"
    const val WORD_STUDY_EXTRA = "WORD_STUDY_EXTRA"
}
