package com.evvivia.acl.utils

import com.orhanobut.hawk.Hawk
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps the property's value in Hawk under the property's name; an unset value reads as
 * defaultValue. Hawk must be built before the first read or write.
 */
private class HawkProperty<T>(private val defaultValue: T) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return if (Hawk.contains(property.name)) Hawk.get<T>(property.name) else defaultValue
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        Hawk.put(property.name, value)
    }
}

fun stringProperty(): ReadWriteProperty<Any, String> = HawkProperty("")

fun booleanProperty(): ReadWriteProperty<Any, Boolean> = HawkProperty(false)

fun integerProperty(defaultValue: Int = 0): ReadWriteProperty<Any, Int> = HawkProperty(defaultValue)
