/*
 * Lays out RadioButtons, or item views that contain one, in a grid and tracks the checked button
 * by its view id, not by its position. A hierarchy listener installed at construction hooks each
 * added child's RadioButton to one shared check listener. When a button becomes checked, the
 * previously checked id is unchecked while mProtectFromCheckedChange suppresses the callbacks this
 * triggers. applyCheckedIndex then records the new id and notifies the RadioCheckListener. setDate
 * sizes and adds the buttons from measuredWidth, so the view should be measured first.
 */
package com.zalrivel.tago.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Checkable
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.gridlayout.widget.GridLayout
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import java.util.ArrayList

class RadioGridLayout constructor(context: Context, attr: AttributeSet) : GridLayout(context, attr) {

  /**
   * Pixel values set by setDate; each cell gets half of a spacing on every side that faces a
   * neighbour.
   */
  private var verticalSpacing: Int = 0
  private var horizontalSpacing: Int = 0

  /**
   * 监听选择事件
   */
  private var listener: RadioCheckListener? = null

  private var mSaveIndex: Int = 0

  /**
   * While true, CheckedChangeListener ignores changes, so programmatic unchecking does not
   * re-enter applyCheckedIndex.
   */
  var mProtectFromCheckedChange = false
  /**
   * 第一个单元格
   */
  private val POSITION_FIRST = 1
  /**
   * 中间的单元格 既不是第一个，最后一个都可以
   */
  private val POSITION_MIDDLE = 2
  /**
   * 最后一个单元格
   */
  private val POSITION_LAST = 3
  /**
   * 默认未选中
   */
  private var checkedIndex = -1

  /**
   * rb 选项
   */
  private var radioList = ArrayList<RadioButton>()

  /**
   * One instance is shared by every hooked RadioButton; it is attached when a child is added and
   * detached when it is removed.
   */
  private var mCheckedListener: RadioGridLayout.CheckedChangeListener = CheckedChangeListener()

  private var mChildOnHierarchyChangeListener = ChildHierarchyListener()


  /**
   * The index passed is the button's view id, not its grid position.
   */
  interface RadioCheckListener {
    /**
     * @param checkedIndex Int -1时，未选中
     */
    fun onCheckedChanged2(group: RadioGridLayout?, checkedIndex: Int)
  }

  init {
    // Column count comes from the GridLayout styleable and defaults to 1.
    val a = context.obtainStyledAttributes(attr, R.styleable.GridLayout)

    setColumnCount(a.getInt(R.styleable.GridLayout_columnCount, 1))

    /**
     * 对{.}进行监听
     * [onChildViewAdded][onChildViewRemoved]
     */
    super.setOnHierarchyChangeListener(mChildOnHierarchyChangeListener)

    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })
  }

  /**
   * super.addView runs first so the hierarchy listener has already given the button an id and a
   * check listener before its id is read below.
   */
  override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
    super.addView(child, index, params)
    // Child进行初始化选中状态
    // Child is RadioButton 或 子View is RadioButton
    if (child is ViewGroup) {
      // Throws when a ViewGroup child contains no RadioButton.
      val rb = this.findRadioButton(child)!!
      if (rb.isChecked) {
        this.mProtectFromCheckedChange = true
        if (this.checkedIndex != -1) {
          this.setChildChecked(this.checkedIndex, false)
        }
        mProtectFromCheckedChange = false
        applyCheckedIndex(rb.id)
      }
    } else if (child is RadioButton) {

      if (child.isChecked) {
        this.mProtectFromCheckedChange = true
        if (this.checkedIndex != -1) {
          this.setChildChecked(this.checkedIndex, false)
        }
        mProtectFromCheckedChange = false
        applyCheckedIndex(child.id)
      }
    }
  }


  /**
   * 不可点击自己和下部所有view
   */
  fun disableChildren() {
    // 阻止本身被点击
    isClickable = false

    // For an item view, both its RadioButton and any Checkable found are disabled, and the item is
    // made unclickable so its click listener no longer fires on touch.
    val count = childCount
    for (i in 0 until count) {

      if (getChildAt(i) is RadioButton) {
        getChildAt(i).isEnabled = false
        // 阻止child被点击
        getChildAt(i).isClickable = false
      } else if (getChildAt(i) is ViewGroup) {
        val rb = this.findRadioButton(getChildAt(i) as ViewGroup)
        if (rb != null) {
          rb.isEnabled = false
          getChildAt(i).isClickable = false
        }

        val view = findCheckable(getChildAt(i) as ViewGroup)
        if (view != null) {
          view.isEnabled = false
          getChildAt(i).isClickable = false
        }

      }
    }
  }


  /**
   * Column position comes from (i + 1) % columnCount; with 6 buttons in 3 columns, i = 0, 1, 2
   * give FIRST, MIDDLE, LAST. Rows: i < 3 is FIRST, i < 6 - 3 is MIDDLE (none here), and the rest
   * are LAST. With one column every remainder is 0, so every button counts as LAST.
   */
  fun setDate(
    list: ArrayList<RadioButton>,
    verticalDp: Float,
    horizontalDp: Float
  ) {
    this.radioList = list
    // The dp values are converted to pixels once here; layoutButton halves them per side.
    this.verticalSpacing = DensityUtils.dp2px(context, verticalDp).toInt()
    this.horizontalSpacing = DensityUtils.dp2px(context, horizontalDp).toInt()

    var rowPosition: Int = POSITION_FIRST
    var columnPosition = POSITION_FIRST
    for ((i, selectRb) in radioList.withIndex()) {

      when ((i + 1) % columnCount) {
        0 -> columnPosition = POSITION_LAST
        1 -> columnPosition = POSITION_FIRST
        else -> columnPosition = POSITION_MIDDLE
      }

      // ------------ rowIndex ------------
      if (i < columnCount) {
        rowPosition = POSITION_FIRST
      } else if (i < radioList.size - columnCount) {
        rowPosition = POSITION_MIDDLE
      } else {
        rowPosition = POSITION_LAST
      }

      // ------------ margin ------------
      layoutButton(selectRb, columnPosition, rowPosition)

    }

  }

  /**
   * Forgets the checked id without unchecking any button or notifying the listener.
   */
  fun resetCheckedIndex() {
    checkedIndex = -1
  }


  /**
   * Reacts to any change that is not protected, whatever isChecked says. It unchecks the old id
   * with the flag raised, so the callback that triggers returns at once, then makes the sender's
   * id the checked one.
   */
  private inner class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
      // 如果已经监听过,说明别人也设置过checked
      if (mProtectFromCheckedChange) {
        return
      }
      mProtectFromCheckedChange = true
      if (checkedIndex != -1) {
        setChildChecked(checkedIndex, false)
      }
      mProtectFromCheckedChange = false
      applyCheckedIndex(buttonView.id)
    }
  }

  inner class ChildHierarchyListener() :
    ViewGroup.OnHierarchyChangeListener {

    private var delegate: ViewGroup.OnHierarchyChangeListener? = null

    override fun onChildViewAdded(parent: View, child: View) {
      // 为RadioButton增加监听
      // 从这里我们也知道不要自己手动去设置任何rb的checked状态 或 child click事件
      if (parent == this@RadioGridLayout && child is RadioButton) {
        if (child.getId() == View.NO_ID) {
          // Selection is tracked by id and looked up with findViewById, so id-less buttons get
          // their hashCode as an id.
          child.setId(child.hashCode())
        }
        child.setOnCheckedChangeListener(mCheckedListener)
      } else if (parent == this@RadioGridLayout && child is ViewGroup) {

        // For an item view, the nested RadioButton gets the check listener and the whole item gets
        // a click listener acting on that button.
        val rb = this@RadioGridLayout.findRadioButton(child)!!

        if (rb.getId() == View.NO_ID) {
          rb.setId(rb.hashCode())
        }
        rb.setOnCheckedChangeListener(mCheckedListener)

        // 警告：点击事件 以下是为替换itemview 增加点击事件
        child.setOnClickListener(RadioButtonClickListener(rb))
      }
      if (delegate != null) {
        delegate!!.onChildViewAdded(parent, child)
      }
    }

    /**
     * Detaches the shared listener so removed buttons no longer change the selection.
     */
    override fun onChildViewRemoved(parent: View, child: View) {
      if (parent == this@RadioGridLayout && child is RadioButton) {
        child.setOnCheckedChangeListener(null)
      } else if (parent == this@RadioGridLayout && child is ViewGroup) {
        this@RadioGridLayout.findRadioButton(child)!!.setOnCheckedChangeListener(null)
      }

      if (delegate != null) {
        delegate!!.onChildViewRemoved(parent, child)
      }
    }
  }

  /**
   * Int.MIN_VALUE equals GridLayout.UNDEFINED, so each button goes into the next free cell; the
   * column weight of 1 lets columns share extra width.
   */
  private fun layoutButton(button: RadioButton, hPosition: Int, vPosition: Int) {
    val params = GridLayout.LayoutParams(
      GridLayout.spec(Int.MIN_VALUE, 1), //row
      GridLayout.spec(Int.MIN_VALUE, 1f)
    ) //column
    if (hPosition == POSITION_FIRST) {
      //每个 item 外层布局宽度都加了 marginRight: horizontalSpacing/2
      params.rightMargin = horizontalSpacing / 2
    } else if (hPosition == POSITION_MIDDLE) {
      //每个 item 外层布局宽度都加了 marginLeft marginRight: horizontalSpacing/2
      params.leftMargin = horizontalSpacing / 2
      params.rightMargin = horizontalSpacing / 2
    } else if (hPosition == POSITION_LAST) {
      params.leftMargin = horizontalSpacing / 2
    }
    if (vPosition == POSITION_FIRST) {
      params.bottomMargin = verticalSpacing / 2
    } else if (vPosition == POSITION_MIDDLE) {
      params.bottomMargin = verticalSpacing / 2
      params.topMargin = verticalSpacing / 2
    } else if (vPosition == POSITION_LAST) {
      params.topMargin = verticalSpacing / 2
    }

    // For example, measuredWidth 1000, spacing 30 and 3 columns give (1000 - 60) / 3 = 313 px.
    // measuredWidth is 0 until the first measure.
    params.width = (measuredWidth - (horizontalSpacing * (columnCount - 1))) / columnCount
    // The button must already have layout params; only its height is kept.
    params.height = button.getLayoutParams().height
    button.setLayoutParams(params)
    this.addView(button)
  }


  /**
   * index is a view id. The state is also mirrored onto the button's parent when that parent is
   * Checkable.
   */
  private fun setChildChecked(index: Int, checked: Boolean) {

    var rbi = findViewById<RadioButton>(index)
    if (rbi != null) {
      rbi.setChecked(checked)
    }
    var it: RadioButton? = findViewById(index)
    if (it != null && it.parent != null && it.parent is Checkable) {
      (it.parent as Checkable).setChecked(checked)
    }
  }

  /**
   * Searches depth first and keeps the last match, so when an item holds several buttons, the last
   * one in child order wins; returns null when there is none.
   */
  fun findRadioButton(group: ViewGroup): RadioButton? {

    val childCount = group.childCount
    var result: RadioButton? = null
    for (i in 0 until childCount) {
      if (group.getChildAt(i) is RadioButton) {
        result = group.getChildAt(i) as RadioButton
      } else if (group.getChildAt(i) is ViewGroup) {
        val nested = findRadioButton(group.getChildAt(i) as ViewGroup)
        if (nested != null) {
          result = nested
        }
      }
    }
    return result
  }


  /**
   * The listener is notified even for -1. The Checkable parent is toggled, not set. For -1,
   * findViewById returns null, so nothing is toggled.
   */
  private fun applyCheckedIndex(i: Int) {
    this.checkedIndex = i

    if (listener != null) {
      // -1时，未选中
      listener!!.onCheckedChanged2(this, checkedIndex)
    }

    val it: RadioButton? = this.findViewById(i)
    if (it != null && it.parent != null && it.parent is Checkable) {
      (it.parent as Checkable).setChecked((it.parent as Checkable).isChecked.not())
    }
  }

  /**
   * Returns the group itself if it is Checkable, otherwise the last direct child that is
   * Checkable, or null.
   */
  fun findCheckable(group: ViewGroup): View? {

    var result: View? = null

    val childCount = group.childCount
    if (group is Checkable) {
      return group
    } else {
      for (i in 0 until childCount) {
        if (group.getChildAt(i) is Checkable) {
          result = group.getChildAt(i) as View
        } else if (group.getChildAt(i) is ViewGroup) {
          findRadioButton(group.getChildAt(i) as ViewGroup)
        }
      }
      return result
    }
  }


  /**
   * Takes a view id, and -1 clears the selection. Re-selecting the current id returns early, but
   * -1 always passes and notifies again. For example, with 5 checked, setCheckedIndex(8) unchecks
   * 5 and checks 8 under protection, so the listener hears only 8.
   */
  fun setCheckedIndex(index: Int) {
    if (index != -1 && index == this.checkedIndex) {
      return
    }
    mProtectFromCheckedChange = true
    if (checkedIndex != -1) {
      setChildChecked(checkedIndex, false)
    }
    if (index != -1) {
      setChildChecked(index, true)
    }
    mProtectFromCheckedChange = false
    applyCheckedIndex(index)
  }

  fun setOnCheckedChangeListener(listener: RadioGridLayout.RadioCheckListener) {
    this.listener = listener
  }

  companion object {
    @JvmStatic
    fun setSavedIndex(layout: RadioGridLayout, index: Int) {
      layout.mSaveIndex = index
    }
  }
}
