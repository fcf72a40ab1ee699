/*
 * Builds an options picker over one flat list. The selected option indices are forwarded to the
 * callback through a PickerOptionsListener.
 */
package com.zalrivel.tago.utils

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class PickerHelper {
  companion object {

    fun<T> createPicker(context: Context, list: List<T>, callback:(option1:Int, option2:Int, option3:Int) -> Unit):OptionsPickerView<T> {
      val pickBuilder = OptionsPickerBuilder(context, PickerOptionsListener(callback)
      ).build<T>()

      val pickView = pickBuilder
      pickView.setPicker(list)
      return pickView
    }
  }
}
