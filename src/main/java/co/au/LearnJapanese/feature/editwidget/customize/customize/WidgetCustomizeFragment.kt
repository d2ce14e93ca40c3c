/*
 * Lets the user restyle a home-screen widget. The fragment edits the `widgetData` object owned by
 * the hosting `EditWidgetActivity` in place, then calls the matching `WidgetCustomizeListener`
 * method so the host can redraw. Three dialogs anchored to the bottom of the screen hold the
 * controls: text settings (opacity, gravity, text color), background (preset color, picked color,
 * transparent, gradient, gallery photo), and a font list. For non-premium users, premium actions
 * first show the unlock dialog and ask the activity for a rewarded ad. The action itself then runs
 * only inside that ad callback. Each background choice clears the other background fields, so only
 * one of color, gradient or photo is left set.
 */
package co.au.LearnJapanese.feature.editwidget.customize.customize

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUnlockFeatureDialog
import co.au.LearnJapanese.feature.editwidget.BitmapUtil
import co.au.LearnJapanese.feature.editwidget.EditWidgetActivity
import co.au.LearnJapanese.feature.editwidget.customize.hashMapToList
import co.au.LearnJapanese.feature.editwidget.customize.staticColorData
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColorData
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

import de.hdodenhof.circleimageview.CircleImageView

import java.io.ByteArrayOutputStream
import java.util.Locale

@LayoutId(R.layout.fragment_widget_customize)
class WidgetCustomizeFragment : BaseFragment() {
    /**
     * Callbacks to the host. Each one fires only after the matching `widgetData` field has already
     * been written, so the implementer can read the new value straight away. The
     * transparent-background choice reports through `onUpdateGradient`, not
     * `onUpdateBackgroundColor`.
     */
    interface WidgetCustomizeListener {
        fun onUpdateOpacity()

        fun onUpdateGravity()

        fun onUpdateTextColor()

        fun onUpdateTextFont()

        fun onUpdateBackgroundColor()

        fun onUpdateGradient()

        fun onUpdatePhoto()
    }

    /**
     * Request code passed to the gallery picker; `onActivityResult` only handles results that
     * carry this code.
     */
    private val REQUEST_GALLERY_IMAGE = 1

    /**
     * Assigned only in `newInstance`; a fragment built any other way has it unset, and Kotlin
     * throws `UninitializedPropertyAccessException` on the first callback.
     */
    lateinit var listener: WidgetCustomizeListener

    companion object {
        /**
         * Use this instead of the constructor so the listener is in place before any click handler
         * can fire.
         */
        fun newInstance(listener: WidgetCustomizeListener): WidgetCustomizeFragment {
            val fragment = WidgetCustomizeFragment()
            fragment.listener = listener
            return fragment
        }
    }

    override fun initView() {
        super.initView()
        // Looks up the saved font name in the `widgetThemesFont` map. A null `widgetData`, a null
        // name or an unknown name all fall back to `R.font.w3`.
        val fontResId = widgetThemesFont[(requireActivity() as EditWidgetActivity).widgetData?.textFont] ?: R.font.w3
        val tf = ResourcesCompat.getFont(requireContext(), fontResId)
        requireView().findViewById<TextView>(R.id.tvFontTest).typeface = tf
        // Premium users never see the padlock on the font row; the gating in `handleEvent` checks
        // the same `isPremium()` result.
        if (isPremium()) {
            requireView().findViewById<ImageView>(R.id.imgLock).visibility = View.GONE
        }
    }

    /**
     * Wires the three setting rows to their dialogs. Only the font row is gated by premium status
     * here; the other gates sit inside the dialogs.
     */
    override fun handleEvent() {
        super.handleEvent()
        requireView().findViewById<View>(R.id.layoutBackground).safeClick({
            showBackgroundDialog()
        })
        requireView().findViewById<View>(R.id.layoutTextSetting).safeClick({
            showSettingTextDialog()
        })
        requireView().findViewById<View>(R.id.layoutFont).safeClick({
            // Gate pattern used throughout: non-premium users get the unlock dialog, whose
            // callback requests a rewarded ad, and `showSelectFont` runs only from `onAdsClick`.
            if (isPremium().not()) {
                showUnlockFeatureDialog(requireContext()) {
                    (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                        BaseAdsActivity.OnAdsClickListener {
                        override fun onAdsClick() {
                            showSelectFont()
                        }
                    })
                }
            } else {
                showSelectFont()
            }
        })
    }

    /**
     * Builds a fresh text-settings dialog on each call; every control in it writes straight to
     * `widgetData` and notifies the listener, and Done only dismisses.
     */
    private fun showSettingTextDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_customize_text)
        val window = dialog.window
        // Full width, wrap height, pinned to the bottom, with the window's default background
        // removed so only the layout's own drawing shows.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(null)
        dialog.findViewById<TextView>(R.id.tvDone).safeClick({
            dialog.dismiss()
        })

        // Starts the bar at the saved opacity, or at 0 when `widgetData` is null.
        dialog.findViewById<SeekBar>(R.id.seekbar).setProgress((requireActivity() as EditWidgetActivity).widgetData?.opacity ?: 0)
        dialog.findViewById<SeekBar>(R.id.seekbar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Writes only when the drag ends, not on every progress tick. Example: progress 47
            // gives 47 / 10 = 4, times 10 = 40; progress 99 stores 90.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Opacity is stored in steps of 10
                (requireActivity() as EditWidgetActivity).widgetData?.opacity = (seekBar.progress / 10) * 10
                listener.onUpdateOpacity()
            }
        })
        // Gravity is kept as one of the strings "TOP", "CENTER" or "BOTTOM"; the host reads them
        // after `onUpdateGravity`.
        dialog.findViewById<TextView>(R.id.tvTop).safeClick({
            (requireActivity() as EditWidgetActivity).widgetData?.gravity = "TOP"
            listener.onUpdateGravity()
        })
        dialog.findViewById<TextView>(R.id.tvCenter).safeClick({
            (requireActivity() as EditWidgetActivity).widgetData?.gravity = "CENTER"
            listener.onUpdateGravity()
        })
        dialog.findViewById<TextView>(R.id.tvBottom).safeClick({
            (requireActivity() as EditWidgetActivity).widgetData?.gravity = "BOTTOM"
            listener.onUpdateGravity()
        })


        // The free-form color wheel is premium-gated; the preset swatches below are not.
        dialog.findViewById<CircleImageView>(R.id.imgTextColorSelector).safeClick({
            if (isPremium().not()) {
                showUnlockFeatureDialog(requireContext()) {
                    (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                        BaseAdsActivity.OnAdsClickListener {
                        override fun onAdsClick() {
                            selectTextColor()
                        }
                    })
                }
            } else {
                selectTextColor()
            }
        })
        // Preset text colors from `staticColorData`. The tapped color name is stored unchanged as
        // `textColor`, whatever form the data uses.
        val adapter = ColorAdapter(requireContext())
        dialog.findViewById<RecyclerView>(R.id.rcvTextColor).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dialog.findViewById<RecyclerView>(R.id.rcvTextColor).adapter = adapter
        adapter.injectData(staticColorData)
        adapter.setListener(object : ColorAdapter.ColorAdapterListener {
            override fun onItemClick(colorName: String) {
                (requireActivity() as EditWidgetActivity).widgetData?.textColor =
                    colorName
                listener.onUpdateTextColor()
            }

        })
        dialog.show()
    }

    /**
     * Opens the color wheel for text. Each selection writes and notifies at once, and the ok
     * button only closes the dialog.
     */
    fun selectTextColor() {
        ColorPickerDialogBuilder
            .with(context)
            .setTitle("Choose color")
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setOnColorSelectedListener {
                // `Integer.toHexString` of the ARGB int writes no leading zeros or '#'. Example:
                // opaque red `0xFFFF0000` becomes "ffff0000", stored as "FFFF0000". A color whose
                // alpha is below `0x10` gives fewer than eight digits.
                val hexColor = Integer.toHexString(it)
                (requireActivity() as EditWidgetActivity).widgetData?.textColor =
                    hexColor.uppercase(Locale.getDefault())
                listener.onUpdateTextColor()
            }
            .setPositiveButton(
                "ok"
            ) { dialog, selectedColor, allColors ->
                dialog!!.dismiss()
            }
            .build()
            .show()
    }

    /**
     * Builds the background dialog. The preset color row is free; the photo, transparent, wheel
     * and gradient choices check premium status.
     */
    private fun showBackgroundDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_background_color)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(null)

        // The lock icon on the gradient row tracks the same premium check that gates gradient taps
        // below.
        dialog.findViewById<ImageView>(R.id.imgLockGradient).setVisibility(if (isPremium()) View.GONE else View.VISIBLE)
        dialog.findViewById<TextView>(R.id.tvDone).safeClick({
            dialog.dismiss()
        })
        // Photo upload goes through the gallery picker; the chosen image comes back in
        // `onActivityResult`.
        dialog.findViewById<TextView>(R.id.tvUpload).safeClick({
            if (isPremium().not()) {
                showUnlockFeatureDialog(requireContext()) {
                    (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                        BaseAdsActivity.OnAdsClickListener {
                        override fun onAdsClick() {
                            chooseImageFromGallery()
                        }
                    })
                }
            } else {
                chooseImageFromGallery()
            }
        })
        // Both branches do the same four writes. The background becomes the fully transparent ARGB
        // color, and the name, gradient and photo are cleared.
        dialog.findViewById<TextView>(R.id.tvTransparent).safeClick({
            if (isPremium().not()) {
                showUnlockFeatureDialog(requireContext()) {
                    (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                        BaseAdsActivity.OnAdsClickListener {
                        override fun onAdsClick() {
                            (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor =
                                "#00000000".parseSafeColor()
                            (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                                null
                            (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
                                null
                            (requireActivity() as EditWidgetActivity).widgetData!!.photos =
                                null
                            // This choice is announced as a gradient update even though it sets a
                            // color.
                            listener.onUpdateGradient()
                        }
                    })
                }
            } else {
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor =
                    "#00000000".parseSafeColor()
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.photos =
                    null
                listener.onUpdateGradient()
            }

        })

        dialog.findViewById<CircleImageView>(R.id.imgSelectColor).safeClick({
            if (isPremium().not()) {
                showUnlockFeatureDialog(requireContext()) {
                    (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                        BaseAdsActivity.OnAdsClickListener {
                        override fun onAdsClick() {
                            selectColorBackground()
                        }
                    })
                }
            } else {
                selectColorBackground()
            }
        })

        // Preset background colors. Here the name is turned into a color value with
        // `parseSafeColor`, unlike the text row, which stores the raw name.
        val adapter = ColorAdapter(requireContext())
        dialog.findViewById<RecyclerView>(R.id.rcvColor).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dialog.findViewById<RecyclerView>(R.id.rcvColor).adapter = adapter
        // With nested scrolling off, this horizontal list does not pass scroll events up to
        // enclosing scrolling views.
        dialog.findViewById<RecyclerView>(R.id.rcvColor).isNestedScrollingEnabled = false
        adapter.injectData(staticColorData)
        adapter.setListener(object : ColorAdapter.ColorAdapterListener {
            override fun onItemClick(colorName: String) {
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor =
                    colorName.parseSafeColor()
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.photos =
                    null
                listener.onUpdateBackgroundColor()
            }

        })

        // Each gradient tap is gated on its own; the gradient string from
        // `staticGradientColorData` is passed on untouched.
        val gradientAdapter = GradientAdapter(requireContext())
        dialog.findViewById<RecyclerView>(R.id.rcvGradient).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        dialog.findViewById<RecyclerView>(R.id.rcvGradient).adapter = gradientAdapter
        gradientAdapter.injectData(staticGradientColorData)
        gradientAdapter.setListener(object : GradientAdapter.GradientAdapterListener {
            override fun onItemClick(gradientColor: String) {
                if (isPremium().not()) {
                    showUnlockFeatureDialog(requireContext()) {
                        (requireActivity() as EditWidgetActivity).showRewardsAds(object :
                            BaseAdsActivity.OnAdsClickListener {
                            override fun onAdsClick() {
                                selectColorGradient(gradientColor)
                            }
                        })
                    }
                } else {
                    selectColorGradient(gradientColor)
                }
            }
        })
        dialog.show()
    }

    /**
     * Shared by the gated and ungated gradient paths. It stores the gradient string and nulls the
     * other three background fields, so the host renders only the gradient.
     */
    fun selectColorGradient(gradientColor: String) {
        (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
            gradientColor
        (requireActivity() as EditWidgetActivity).widgetData!!.backgroundName =
            null
        (requireActivity() as EditWidgetActivity).widgetData!!.backgroundColor =
            null
        (requireActivity() as EditWidgetActivity).widgetData!!.photos = null
        listener.onUpdateGradient()
    }

    /**
     * Background color wheel. The picked ARGB int is stored directly as `backgroundColor`, with no
     * string conversion, and the other background fields are cleared on each selection.
     */
    fun selectColorBackground() {
        ColorPickerDialogBuilder
            .with(context)
            .setTitle("Choose color")
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton(
                "ok"
            ) { dialog, selectedColor, allColors ->
                dialog!!.dismiss()
            }
            .setOnColorSelectedListener {
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor =
                    it
                (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
                    null
                (requireActivity() as EditWidgetActivity).widgetData!!.photos =
                    null
                listener.onUpdateBackgroundColor()
            }.build().show()
    }

    /**
     * Lists every key of `widgetThemesFont`. Tapping one previews it on `tvFontTest`, saves the
     * name, notifies the host and closes the dialog. An unknown name previews as `R.font.w3`, but
     * the name itself is still saved.
     */
    fun showSelectFont() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_select_font)
        val window = dialog.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(null)
        dialog.findViewById<ImageView>(R.id.imgBack).safeClick({
            dialog.dismiss()
        })
        val adapter = FontAdapter(requireContext())
        dialog.findViewById<RecyclerView>(R.id.rcvFont).layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        dialog.findViewById<RecyclerView>(R.id.rcvFont).adapter = adapter
        adapter.injectData(hashMapToList(widgetThemesFont))
        adapter.setListener(object : FontAdapter.FontAdapterListener {
            override fun onItemClick(fontName: String) {
                val fontId = widgetThemesFont[fontName]
                val fontResId = fontId ?: R.font.w3

                val tf = ResourcesCompat.getFont(requireContext(), fontResId)
                requireView().findViewById<TextView>(R.id.tvFontTest).typeface = tf
                (requireActivity() as EditWidgetActivity).widgetData?.textFont =
                    fontName
                listener.onUpdateTextFont()
                dialog.dismiss()
            }

        })
        dialog.show()
    }

    /**
     * Left empty, so this fragment adds no back-press handling of its own.
     */
    override fun onBackPressedCallback() {

    }


    /**
     * Starts the system image picker on external storage; the result is routed by
     * `REQUEST_GALLERY_IMAGE`.
     */
    fun chooseImageFromGallery() {
        val intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY_IMAGE)
    }

    /**
     * Resolves a content URI to a file path. It reads the `DATA` column of the first row, or falls
     * back to `Uri.path` when the resolver returns no cursor. The cursor is closed before
     * returning.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor: Cursor? =
            requireContext().contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }


    /**
     * Two-pass decode. The first pass reads only the dimensions (`inJustDecodeBounds`); the second
     * decodes with a power-of-two `inSampleSize`. Example: 4000x3000 with `requiredSize` 350
     * halves to 2000x1500, 1000x750, then 500x375. The next halving gives 250 < 350, so `scale` =
     * 8 and the result is about 500x375.
     */
    fun decodeUri(context: Context, uri: Uri, requiredSize: Int): Bitmap? {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // Each pass opens its own stream, because a decode consumes the stream it reads; `use`
        // closes both.
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        var scale = 1
        var width_tmp = options.outWidth
        var height_tmp = options.outHeight
        // Halve the size until either side would drop below requiredSize
        while (true) {
            if (width_tmp / 2 < requiredSize || height_tmp / 2 < requiredSize) {
                break
            }
            width_tmp /= 2
            height_tmp /= 2
            scale *= 2
        }
        val sampleOptions = BitmapFactory.Options()
        sampleOptions.inSampleSize = scale
        return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, sampleOptions) }
    }

    /**
     * Holds the most recent gallery image only between decoding and compression; it is recycled
     * right after its bytes are taken.
     */
    private var bitmap: Bitmap? = null

    /**
     * Handles only successful gallery picks with a non-null URI. The image is loaded through
     * `BitmapUtil` with 350 as the size argument, encoded to bytes, and stored as the widget photo
     * while color, name and gradient are cleared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_GALLERY_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    val selectedImageUri: Uri? = it.data
                    selectedImageUri?.let {
                        bitmap =
                            BitmapUtil.getCorrectlyOrientedImage(
                                requireContext(),
                                selectedImageUri,
                                350
                            )
                        val stream = ByteArrayOutputStream()
                        var byteArray: ByteArray? = null
                        // PNG is lossless, so the quality value 100 has no effect. Compression
                        // must finish before `recycle()`, since a recycled bitmap can no longer be
                        // read.
                        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        byteArray = stream.toByteArray()
                        bitmap?.recycle()
                        (requireActivity() as EditWidgetActivity).widgetData?.backgroundColor =
                            null
                        (requireActivity() as EditWidgetActivity).widgetData?.backgroundName =
                            null
                        (requireActivity() as EditWidgetActivity).widgetData!!.gradient =
                            null
                        (requireActivity() as EditWidgetActivity).widgetData!!.photos =
                            byteArray
                        // Notifies only after `photos` holds the bytes, so the host sees the new
                        // image on its next read.
                        listener.onUpdatePhoto()
                    }
                }
            }
        }

    }
}
