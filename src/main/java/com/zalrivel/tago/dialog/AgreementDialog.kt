/*
 * Bottom-anchored dialog that lists contract items in a RecyclerView. The base constructor calls
 * createContentView, which inflates the binding and wires the add and close buttons. onCreate runs
 * on the first show; it attaches the adapter and loads items. show sizes and positions the window
 * before displaying it. The callback property starts as EmptyAction until setCallback replaces it.
 */
package com.zalrivel.tago.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrivel.lib.utils.DimenUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.AgreementAdapter
import com.zalrivel.tago.binding.RecyclerDialogBinding
import com.zalrivel.tago.model.ContractInfo

class AgreementDialog(context: Context, private var items: List<ContractInfo>) : BaseDialog(context) {

  private lateinit var binding: RecyclerDialogBinding
  private lateinit var adapter: AgreementAdapter

  var callback: () -> Unit = EmptyAction
    private set

  override fun createContentView(): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_aggreement, null, false)
    binding.addButton.setOnClickListener(CallbackClickListener(this))
    binding.closeIcon.setOnClickListener(DismissClickListener(this))
    return binding.root
  }

  /**
   * items is already assigned here, because onCreate runs on show, long after construction has
   * finished.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter = AgreementAdapter()
    val layoutManager = LinearLayoutManager(context)
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = adapter
    adapter.setNewData(items)
  }

  /**
   * Height is 52% of screen height and width is 90% of screen width. With BOTTOM gravity, y lifts
   * the window 32 dp off the bottom edge. For example, a 2000×1080 px screen gives a 972×1040 px
   * window.
   */
  override fun show() {
    val layoutParams = window!!.attributes
    if (items.size > 5) {
      layoutParams.height = (DimenUtils.screenHeight(context) * 0.52f).toInt()
    } else {
      layoutParams.height = (DimenUtils.screenHeight(context) * 0.52f).toInt()
    }
    layoutParams.width = (DimenUtils.screenWidth(context) * 0.9f).toInt()
    layoutParams.y = DimenUtils.dp2px(context, 32)
    window!!.attributes = layoutParams

    window!!.setGravity(Gravity.BOTTOM)
    window!!.setWindowAnimations(R.style.BottomDialog_Animation)
    super.show()
  }

  fun setCallback(callback: () -> Unit) {
    this.callback = callback
  }
}
