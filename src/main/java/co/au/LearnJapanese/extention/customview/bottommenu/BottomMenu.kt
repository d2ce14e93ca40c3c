/*
 * A bottom navigation bar that inflates its layout, collects every child of layoutGroupMenu as a
 * BottomMenuItem, and forwards item clicks to onMenuItemSelectedListener. Selection is driven from
 * outside: select clears all items, marks the one whose view id matches, then notifies the
 * menu-changed listener if one is set.
 */
package co.au.LearnJapanese.extention.customview.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import co.au.LearnJapanese.R
import kotlinx.android.synthetic.main.layout_bottom_menu.view.*

class BottomMenu @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var menuItemArray: Array<BottomMenuItem?> = arrayOf()
    private var onMenuChangedListener: OnMenuChanged? = null
    var onMenuItemSelectedListener: OnMenuItemSelectedListener? = null

    init {
        init()
    }

    // Inflation must come first, because layoutGroupMenu only exists after it. The click handlers
    // are attached after the array is filled.
    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_menu, this, true)
        initMenu()
        handleMenuItemClick()
    }

    private fun initMenu() {
        menuItemArray = arrayOfNulls(layoutGroupMenu.childCount)
        for (i in 0 until layoutGroupMenu.childCount) {
            // Every child of layoutGroupMenu must be a BottomMenuItem, or this cast throws
            // ClassCastException.
            menuItemArray[i] = layoutGroupMenu.getChildAt(i) as BottomMenuItem
        }
    }

    private fun handleMenuItemClick() {
        for (i in menuItemArray.indices) {
            val item = menuItemArray[i] ?: continue
            item.setOnClickListener {
                // A click does not change the selection; the listener has to call select to
                // highlight the item.
                onMenuItemSelectedListener?.onMenuItemSelected(it as BottomMenuItem)
            }
        }
    }

    fun select(menuId: Int) {
        reset()
        // An id that matches no item leaves every item deselected.
        findMenuById(menuId)?.isSelected = true
        onMenuChangedListener?.onMenuChanged()
    }

    private fun reset() {
        for (i in menuItemArray.indices) {
            getMenuItem(i)?.isSelected = false
        }
    }

    fun hideItem(isShow: Boolean) {
        // Only the home item is affected; false removes it from layout with GONE rather than
        // leaving a blank space.
        menuHomeItem.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun findMenuById(menuId: Int): BottomMenuItem? {
        menuItemArray.forEach {
            if (it?.id == menuId) {
                return it
            }
        }
        return null
    }

    private fun getMenuItem(position: Int): BottomMenuItem? {
        return menuItemArray[position]
    }

    fun size(): Int {
        return menuItemArray.size
    }

    interface OnMenuItemSelectedListener {
        fun onMenuItemSelected(menuItem: BottomMenuItem)
    }

    interface OnMenuChanged {
        fun onMenuChanged()
    }
}
