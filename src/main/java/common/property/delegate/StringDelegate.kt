/*
 * Backs one property declared "by StringDelegate()": reads return the stored string and writes
 * replace it, whatever the owner or property is.
 */
package common.property.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds one String property's value, which starts as "".
 */
class StringDelegate : ReadWriteProperty<Any?, String> {
    private var value = ""

    override fun getValue(thisRef: Any?, property: KProperty<*>): String = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        this.value = value
    }
}
