/*
 * Picker callback that uses options1 as an index into the view model's items. It copies that
 * item's description into the name row. When a contact entity exists, it also stores the item's
 * value as the entity's relationship, recolors the row and writes the entity back to
 * contactEntity. A null entity changes only the text.
 */
package com.zalrivel.tago.activity

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.zalrivel.tago.R

class ContactPickListener(private val activity: BasicInfoActivity) : OnOptionsSelectListener {

  override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
    activity.binding.lsvName.setValueText(activity.viewModel.items[options1].desc)
    val entity = activity.viewModel.contactEntity.get()
    entity?.let {
      it.contactRelationShip = activity.viewModel.items[options1].value
      activity.binding.lsvName.setValueColor(activity.resources.getColor(R.color.color14))
      activity.viewModel.contactEntity.set(entity)
    }
  }
}
