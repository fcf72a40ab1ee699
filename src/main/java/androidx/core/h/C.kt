@file:JvmName("C")

package androidx.core.h

import android.view.View
import android.view.ViewGroup

/**
 * Returns the view at `index` or throws an [IndexOutOfBoundsException] if out of range.
 */
fun ViewGroup.a(index: Int): View = getChildAt(index) ?: throw IndexOutOfBoundsException(
        "Index: $index, Size: $childCount")
