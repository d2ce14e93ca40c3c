package co.au.LearnJapanese.extention.helper.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import co.au.LearnJapanese.R
import com.google.android.material.snackbar.Snackbar

/**
 * Screen changes. A bundle is always attached with putExtras, so the next screen reads its values
 * straight from intent.extras.
 */
class Navigator {

    private fun intentOf(context: Context, cls: Class<*>, bundle: Bundle?) =
        Intent(context, cls).apply { bundle?.let { putExtras(it) } }

    fun startActivityAtRoot(activity: Activity, cls: Class<out Activity>) {
        activity.startActivity(Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    fun startActivityForResultWithFragment(fragment: Fragment, context: Context, cls: Class<*>, requestCode: Int, bundle: Bundle?) {
        fragment.startActivityForResult(intentOf(context, cls, bundle), requestCode)
    }

    fun startActivityForResultWithFragmentUpDownTransaction(fragment: Fragment, context: Context, cls: Class<*>, requestCode: Int, bundle: Bundle?) {
        startActivityForResultWithFragment(fragment, context, cls, requestCode, bundle)
        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    fun startActivityWithTransition(activity: Activity, cls: Class<*>, bundle: Bundle?) {
        activity.startActivity(intentOf(activity, cls, bundle))
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
    }

    fun startActivityForResult(activity: Activity, cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        activity.startActivityForResult(intentOf(activity, cls, bundle), requestCode)
    }

    fun finishActivity(activity: Activity) {
        activity.finish()
    }

    fun finishActivityWithResult(activity: Activity, intent: Intent, resultCode: Int) {
        activity.setResult(resultCode, intent)
        activity.finish()
    }

    fun finishActivityWithResultUpDownAnimation(activity: Activity, intent: Intent, resultCode: Int) {
        finishActivityWithResult(activity, intent, resultCode)
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    fun finishActivityWithUpDownTransition(activity: Activity) {
        activity.finish()
        activity.overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    private fun commit(transaction: FragmentTransaction, tag: String, addBackStack: Boolean) {
        if (addBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun replaceFragment(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String = "", addBackStack: Boolean = false) {
        commit(activity.supportFragmentManager.beginTransaction().replace(containerId, fragment, tag), tag, addBackStack)
    }

    fun replaceFragmentWithPopAnimation(activity: FragmentActivity, containerId: Int, fragment: Fragment, tag: String = "", addBackStack: Boolean = false) {
        commit(
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.pop_in, R.anim.pop_out, R.anim.pop_in, R.anim.pop_out)
                .replace(containerId, fragment, tag), tag, addBackStack
        )
    }

    fun replaceChildFragmentWithPopAnimation(parent: Fragment, containerId: Int, fragment: Fragment, tag: String, addBackStack: Boolean) {
        commit(
            parent.childFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.pop_in, R.anim.pop_out, R.anim.pop_in, R.anim.pop_out)
                .replace(containerId, fragment, tag), tag, addBackStack
        )
    }

    fun popChildFragment(parent: Fragment) {
        parent.childFragmentManager.popBackStack()
    }

    fun addFragmentWithUpDownAnimation(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, addBackStack: Boolean) {
        commit(
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
                .add(containerId, fragment), "", addBackStack
        )
    }

    fun showErrorSnackbar(activity: Activity, message: String) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }
}
