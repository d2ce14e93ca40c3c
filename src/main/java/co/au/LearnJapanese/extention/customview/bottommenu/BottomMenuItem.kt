/*
 * A single bottom-menu entry that inflates its own layout and reads its normal image, selected
 * image, primary flag and label from XML attributes. Ordinary items show their image in imgImage
 * with optional text. Primary items show their image in imgSecondImage instead. setSelected swaps
 * between the normal and selected drawables, so BottomMenu.select controls how the item looks.
 */
package co.au.LearnJapanese.extention.customview.bottommenu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.gone
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.visible
import kotlinx.android.synthetic.main.layout_bottom_menu_item.view.*

class BottomMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var normalImage: Drawable? = null
    private var selectedImage: Drawable? = null
    private var text: String? = null
    private var isPrimaryType: Boolean = false

    init {
        init(attrs)
        // This runs after init has already put the attribute text into tvBottomText, so it clears
        // only the field and not the shown label.
        text = ""
    }

    // With false, no visibility is changed, so the views keep their inflated defaults.
    private fun setPrimaryType(value: Boolean) {
        if (value) {
            imgImage.gone()
            tvBottomText.gone()
            imgSecondImage.visible()
        }
        isPrimaryType = value
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu_item, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomMenuItem)
        // Indices into R.styleable.BottomMenuItem
        normalImage = typedArray.getDrawable(R.styleable.BottomMenuItem_bmi_normalImage)
        selectedImage = typedArray.getDrawable(R.styleable.BottomMenuItem_bmi_selectedImage)
        // This must run before the normalImage check below, which reads isPrimaryType to pick the
        // target view.
        setPrimaryType(typedArray.getBoolean(R.styleable.BottomMenuItem_bmi_isPrimary, false))
        text = typedArray.getString(R.styleable.BottomMenuItem_bmi_text)
        // The TypedArray must not be read after recycle, so every attribute is fetched first.
        typedArray.recycle()
        if (normalImage != null) {
            if (isPrimaryType) {
                imgSecondImage.setImageDrawable(normalImage)
                imgSecondImage.visible()
                tvBottomText.gone()
                imgImage.gone()
            } else {
                imgImage.setImageDrawable(normalImage)
            }
        }
        // This runs after the primary branch, so a primary item with non-empty text gets
        // tvBottomText made visible again.
        if (text.isNullOrEmpty()) {
            tvBottomText.gone()
        } else {
            tvBottomText.visible()
            tvBottomText.text = text
        }
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        // imgImage is updated even for primary items, where it is hidden. A missing drawable
        // (null) clears the image.
        imgImage.setImageDrawable(if (isSelected) selectedImage else normalImage)
        if (isPrimaryType) {
            imgSecondImage.setImageDrawable(if (isSelected) selectedImage else normalImage)
        }
    }
}
