/*
 * A property delegate for a fragment that holds a value until the fragment's lifecycle reaches
 * ON_DESTROY and then forgets it; reading while nothing is held, before the first set or after
 * destroy, throws IllegalStateException.
 */
package com.pelvavex.redcamp.helper.extens

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value a fragment holds while it lives; it is dropped when the fragment is destroyed. */
class AutoClearedValue<T>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var value: T? = null

    init {
        // Observes the fragment's own lifecycle, not its view's, so the value outlives a destroyed
        // view.
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) value = null
        })
    }

    /**
     * A null set explicitly also reads as cleared and throws.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read after it was cleared")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}
