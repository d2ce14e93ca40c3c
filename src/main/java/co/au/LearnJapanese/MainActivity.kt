/*
 * Shows the main layout and, when the PREF_IMPORT_DATA preference is true, loads the bundled
 * topics and categories into WordRepository. Both inserts go into the base class's disposable set,
 * so they are disposed when the activity is destroyed.
 */
package co.au.LearnJapanese

import android.os.Bundle

import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.utils.loadCategories
import co.au.LearnJapanese.extention.helper.utils.loadListTopics

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run first, because it creates sharedPrefApi and compositeDisposable, which the
        // code below reads.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (sharedPrefApi.getBoolean("PREF_IMPORT_DATA")) {
            // The two inserts are separate subscriptions with no order set between them.
            compositeDisposable.add(
                WordRepository.insertTopics(loadListTopics()).subscribe()
            )
            compositeDisposable.add(
                WordRepository.insertCategories(loadCategories()).subscribe()
            )
        }
    }
}
