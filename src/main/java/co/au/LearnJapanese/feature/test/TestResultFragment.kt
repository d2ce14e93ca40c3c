/*
 * Shows the result of a finished word test: it works out the percentage of correct answers from
 * the list stored in the arguments, saves that score to shared preferences under a per-topic key,
 * and fills the progress circle, the labels and a list of each word's outcome. Click handlers let
 * the user retake the test with the same words, close the activity, or share the result. Sharing
 * draws the result container into a bitmap, saves it to the media store and offers it through a
 * chooser. If storage permission is missing, it is requested first, and sharing resumes from
 * onRequestPermissionsResult once the permission is granted.
 */
package co.au.LearnJapanese.feature.test

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.customview.CircularProgressBar
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.test.adapter.WordResultAdapter
import co.au.LearnJapanese.model.WordTest
import java.io.ByteArrayOutputStream

@LayoutId(R.layout.fragment_test_result)
class TestResultFragment : BaseFragment() {

    companion object {
        /**
         * Request code that links the permission request in handleEvent to the check in
         * onRequestPermissionsResult.
         */
        const val WRITE_EXTERNAL_STORAGE_PERMISSION = 101

        fun newInstance(listWord: List<WordTest>): TestResultFragment {
            val fragment = TestResultFragment()
            // The list is kept in the arguments, so a recreated fragment reads it again in initView.
            fragment.arguments = Bundle().apply { putParcelableArrayList("BUNDLE_LIST_WORD_TEST", ArrayList(listWord)) }
            return fragment
        }
    }


    private lateinit var adapter: WordResultAdapter
    /**
     * Read lazily from the arguments written by newInstance, so the fragment must be created
     * through newInstance or the non-null assertion throws.
     */
    private val listWordTest: List<WordTest> by lazy { requireArguments().getParcelableArrayList<WordTest>("BUNDLE_LIST_WORD_TEST")!! }
    var screenImage: Bitmap? = null

    override fun initView() {
        super.initView()
        val listCorrect = listWordTest.filter { it.isCorrect }
        // The key is the topic name followed by SCORE. If topicData or its topic is null, string
        // concatenation puts the text null at the front of the key.
        sharedPrefApi.put(
            (requireActivity() as TestActivity).topicData?.topic?.name + "SCORE",
            100 * listCorrect.size / listWordTest.size
        )
        requireView().findViewById<CircularProgressBar>(R.id.circularProgress)
            .setProgress(100 * listCorrect.size / listWordTest.size)
        requireView().findViewById<CircularProgressBar>(R.id.circularProgress)
            .setProgressColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // A score of 70 or more shows Good. Anything lower shows the keep-trying string.
        if (100 * listCorrect.size / listWordTest.size >= 70)
            requireView().findViewById<TextView>(R.id.tvKeepTrying).text = "Good"
        else
            requireView().findViewById<TextView>(R.id.tvKeepTrying).text =
                getString(R.string.keep_trying)
        requireView().findViewById<CircularProgressBar>(R.id.circularProgress)
            .showProgressText(false)
        requireView().findViewById<TextView>(R.id.tvPercent).text =
            "${100 * listCorrect.size / listWordTest.size}%"
        requireView().findViewById<CircularProgressBar>(R.id.circularProgress)
            .setTextColor(R.color.black)
        requireView().findViewById<TextView>(R.id.tvMissing).text =
            "You missing ${listWordTest.size - listCorrect.size} out of ${listWordTest.size} question"
        initAdapter()
    }

    // Renders the view into a bitmap of its measured width and a fixed height of 1000 px
    private fun getScreenShot(view: View): Bitmap {
        // An UNSPECIFIED spec with size 0 lets the view measure itself at its natural size, with
        // no limit from a parent.
        val measuredSpec: Int =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measuredSpec, measuredSpec)
        // The view has to be laid out before draw, or it would render at a stale or zero size.
        view.layout(0, 0, view.measuredWidth, 1000)
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.measuredWidth, 1000, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    override fun handleEvent() {
        super.handleEvent()
        // Retesting opens a new TestFragment with the same word list, so the same words are asked
        // again.
        requireView().findViewById<View>(R.id.tvRetest).safeClick {
            navigator.addFragmentWithUpDownAnimation(
                requireActivity().supportFragmentManager,
                TestFragment.newInstance(listWordTest),
                R.id.layoutContainer,
                false
            )
        }

        requireView().findViewById<View>(R.id.imgClose).safeClick {
            onBackPressedCallback()
            // Disabling the close button after the finish starts stops it from reacting to more
            // taps while the transition runs.
            requireView().findViewById<FrameLayout>(R.id.imgClose).isEnabled = false
        }

        requireView().findViewById<View>(R.id.tvShare).safeClick {
            // Writing to the media store needs WRITE_EXTERNAL_STORAGE, so sharing only starts
            // directly when that permission is already granted.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                // Asked through the fragment, so its onRequestPermissionsResult gets the answer and
                // matches this request code, then shares.
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    WRITE_EXTERNAL_STORAGE_PERMISSION
                )
            } else {
                shareResult()
            }

        }
    }

    private fun shareResult() {
        val view: View = requireView().findViewById<View>(R.id.container)
        // The bitmap is kept in the screenImage field, and the code below reads it from there.
        screenImage = getScreenShot(view)
        if (screenImage != null) {
            val share = Intent(Intent.ACTION_SEND)
            share.type = "image/jpeg"
            val bytes = ByteArrayOutputStream()
            screenImage!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // insertImage saves the bitmap to the device gallery and returns its content URI as a
            // string, which the intent then sends as EXTRA_STREAM.
            val path = MediaStore.Images.Media.insertImage(
                requireActivity().contentResolver,
                screenImage, "Title", null
            )
            val imageUri = Uri.parse(path)
            share.putExtra(Intent.EXTRA_STREAM, imageUri)
            startActivity(Intent.createChooser(share, "Select"))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION) {
            // grantResults is empty when the permission dialog is dismissed, so the result is
            // checked for size before reading the first entry.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareResult()
            }
        }
    }

    /**
     * The adapter gets the full list, correct and wrong answers, in the order the test produced
     * them.
     */
    private fun initAdapter() {
        adapter = WordResultAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvWords).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvWords).adapter = adapter
        adapter.injectData(listWordTest)
    }


    /**
     * Shared by the close button and back navigation: both finish the whole activity with the
     * up-down transition, rather than just popping this fragment.
     */
    override fun onBackPressedCallback() {
        navigator.finishActivityWithUpDownTransition(requireActivity())
    }
}
