/*
 * Base for fragments that inflate their layout from a LayoutId annotation and route the activity's
 * back presses to an abstract handler. onAttach registers that back handler tied to the fragment's
 * lifecycle. onViewCreated builds the disposables, prefs and navigator, reads the premium flag,
 * then calls initView and handleEvent, so those hooks can use the fields. observeLiveData runs
 * later, from onActivityCreated.
 */
package co.au.LearnJapanese.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.delegate.FragmentArgumentDelegate
import co.au.LearnJapanese.extention.helper.navigation.Navigator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlin.properties.ReadWriteProperty

abstract class BaseFragment : Fragment() {

    abstract fun onBackPressedCallback()

    lateinit var compositeDisposable: CompositeDisposable
    lateinit var sharedPrefApi: SharedPrefApi
    lateinit var navigator: Navigator
    /**
     * Renames the property getter to getPremium so it doesn't clash on the JVM with the
     * isPremium() function below.
     */
    @get:JvmName("getPremium")
    var isPremium = false

    fun isPremium(): Boolean = isPremium

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        }
        // Tied to this fragment as lifecycle owner, the callback only gets back presses while the
        // fragment is started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a LayoutId annotation this returns null, and the fragment has no view.
        val layoutId = javaClass.getAnnotation(LayoutId::class.java)?.value ?: return null
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are set here rather than in onAttach, so they are only available from
        // onViewCreated on, including in initView and handleEvent.
        compositeDisposable = CompositeDisposable()
        sharedPrefApi = SharedPrefApi(requireContext())
        navigator = Navigator()
        isPremium = sharedPrefApi.getBoolean("PREF_IS_PREMIUM")
        initView()
        handleEvent()
    }

    open fun initView() {
        isPremium = sharedPrefApi.getBoolean("PREF_IS_PREMIUM")
    }

    open fun handleEvent() { }

    open fun observeLiveData() { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeLiveData()
    }

    fun <T> argument(): ReadWriteProperty<Fragment, T?> = FragmentArgumentDelegate()

    /**
     * Uses navigator, so it may only be called after onViewCreated has run.
     */
    fun showMessageNotImplementYet() { navigator.showErrorSnackbar(requireActivity(), "This function not available") }
}
