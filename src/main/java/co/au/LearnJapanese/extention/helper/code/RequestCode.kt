/*
 * Integer request code constant for Google sign-in.
 */
package co.au.LearnJapanese.extention.helper.code

const val REQUEST_CODE_SIGN_IN_GOOGLE = 100
