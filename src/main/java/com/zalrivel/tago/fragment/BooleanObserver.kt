/*
 * Passes each Boolean from an observed LiveData to CategoryFragment.refreshItems for the owner
 * fragment.
 */
package com.zalrivel.tago.fragment

import androidx.lifecycle.Observer

class BooleanObserver(private val owner: CategoryFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean?) {
        CategoryFragment.refreshItems(owner, value!!)
    }
}
