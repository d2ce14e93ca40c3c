/*
 * Base class for activities. onCreate locks the screen to portrait and sets the layout named by a
 * LayoutId annotation if the subclass has one. It then creates the shared helpers and calls
 * initView. Before attaching, the base context is passed through LocaleManager, so resources
 * follow the locale it picks. Subscriptions added to compositeDisposable are released in
 * onDestroy. One loading dialog is created lazily and reused.
 */
package co.au.LearnJapanese.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.languagehelper.LocaleManager
import co.au.LearnJapanese.extention.helper.navigation.Navigator
import co.au.LearnJapanese.extention.utils.LoadingDialog

import io.reactivex.rxjava3.disposables.CompositeDisposable

@SuppressLint("Registered")
open class BaseActivity : AppCompatActivity() {
    /**
     * These lateinit fields are set only in onCreate. Subclasses must call super.onCreate before
     * using them.
     */
    lateinit var compositeDisposable: CompositeDisposable
    lateinit var sharedPrefApi: SharedPrefApi
    private var mLoadingDialog: LoadingDialog? = null
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Null when the subclass has no LayoutId annotation. The subclass must then set its own
        // layout, as MainActivity does.
        val annotation = this.javaClass.getAnnotation(LayoutId::class.java)
        if (annotation != null) {
            setContentView(annotation.value)
        }
        compositeDisposable = CompositeDisposable()
        sharedPrefApi = SharedPrefApi(this)
        navigator = Navigator()
        // Called last, so overrides can use the fields and any views from the annotated layout.
        initView()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onDestroy()
    }

    open fun initView() {

    }

    open fun showLoadingDialog() {
        // The isAdded check stops the same dialog fragment from being shown twice.
        if (mLoadingDialog == null) mLoadingDialog = LoadingDialog()
        if (mLoadingDialog?.isAdded == false) {
            mLoadingDialog?.show(supportFragmentManager, "loading")
        }
    }

    open fun hideLoadingDialog() {
        // Dismisses only a dialog that is currently added.
        if (mLoadingDialog != null && mLoadingDialog!!.isAdded) {
            mLoadingDialog?.dismiss()
        }
    }
}
