package co.au.LearnJapanese.extention.helper.kotlinextension.viewextension

import android.os.SystemClock
import android.view.View
import co.au.LearnJapanese.R

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.handleGoneVisibility(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

/**
 * Both safeClick({ ... }) and safeClick { ... } reach this one-parameter form: a trailing lambda
 * goes to the last parameter, so it cannot serve a form whose last parameter is the interval.
 */
fun View.safeClick(action: (View) -> Unit) = safeClick(action, 600)

/**
 * Sets a click listener that ignores a click coming within [interval] ms of the last one it ran.
 * The time of that last click is kept in the view's tag under R.id.safeClickTime.
 */
fun View.safeClick(action: (View) -> Unit, interval: Long) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = getTag(R.id.safeClickTime) as? Long
        if (last != null && now - last < interval) return@setOnClickListener
        setTag(R.id.safeClickTime, now)
        action(it)
    }
}
