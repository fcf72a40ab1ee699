/*
 * A RadioButton subclass with only the context constructor, so it cannot be inflated from XML.
 */
package com.zalrivel.tago.view

import android.content.Context
import android.widget.RadioButton

class MyRadioButton : RadioButton {

  constructor(context: Context) : super(context)

}
