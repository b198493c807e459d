/*
 * Orders map entries by their Int? keys, and null keys sort first.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

internal class KeyOrderComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int = compareValues(
        (o1 as Map.Entry<Int?, *>).key,
        (o2 as Map.Entry<Int?, *>).key
    )
}
