package co.au.LearnJapanese.extention.helper.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import co.au.LearnJapanese.extention.helper.kotlinextension.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in its arguments under the property's name, so it survives recreation.
 */
class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
        thisRef.arguments?.get(property.name) as T?

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.put(property.name, value)
    }
}
