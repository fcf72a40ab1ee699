/*
 * Screen for the basic-info step of a credit application. The injected applyInfo decides the load
 * path in observeViewModel: either load relations and options, or seed the view model with the
 * given application and load only relationships. After either path, three observers are attached.
 * A contact-picker result fills the name and phone fields. The relation dialog and the options
 * picker both draw their choices from the view model.
 */
package com.zalrivel.tago.activity

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract.CommonDataKinds
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.BasicInfoBinding
import com.zalrivel.tago.dialog.AgreementDialog
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.DictInfo
import com.zalrivel.tago.viewmodel.BasicInfoViewModel

@Route(path = "/activity/BasicInfoActivity")
class BasicInfoActivity : BaseGotaActivity<BasicInfoBinding, BasicInfoViewModel>() {

    /**
     * Built on the first showPicker call and reused afterwards.
     */
    private var optionsPicker: OptionsPickerView<DictInfo>? = null

    /**
     * Null means no application was handed in, so observeViewModel loads everything from scratch.
     */
    @Autowired
    @JvmField
    var applyInfo: CreditApplyInfo? = null

    @Autowired
    @JvmField
    var type: Int = LoanType.CASH.type

    override fun initParams() {
        super.initParams()
        // This must run before observeViewModel reads applyInfo. Otherwise applyInfo is still null
        // and the fresh-load branch is taken.
        ARouter.getInstance().inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1000 marks the contact pick. resultCode is not checked, so only a null data
        // intent skips the update.
        if (requestCode == 1000 && data != null) {
            val contactData = data.data
            val cursor: Cursor = managedQuery(contactData, null, null, null, null)
            // Index 0 holds the display name and index 1 the phone number. Both are empty strings
            // when the cursor has no row.
            val contactInfo = readContact(cursor, applicationContext)
            binding.nameInput.setText(contactInfo[0])
            binding.levContactPhone.setValueText(contactInfo[1])
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        if (applyInfo == null) {
            viewModel.loadRelationAndOptions()
        } else {
            // The value is seeded before the observer below is registered. ApplyStatusObserver
            // then receives it as the latest value once the activity is active.
            viewModel.applyLiveData.value = applyInfo
            viewModel.loadRelationship()
        }
        viewModel.submitting.observe(this, PermissionObserver(this))
        viewModel.resultLiveData.observe(this, BasicInfoLoadObserver(this))
        viewModel.applyLiveData.observe(this, ApplyStatusObserver(this))
    }

    // Returns [display name, phone number] of the first row, or empty strings if there is none.
    private fun readContact(cursor: Cursor, context: Context): Array<String> {
        // These defaults are returned unchanged when the cursor is empty.
        val info = arrayOf("", "")
        if (cursor.moveToFirst()) {
            val numberFieldColumnIndex = cursor.getColumnIndex(
                CommonDataKinds.Phone.NUMBER
            )
            val PhoneNumber = cursor.getString(numberFieldColumnIndex)
            info[1] = PhoneNumber
            val nameFieldColumnIndex = cursor.getColumnIndex(
                CommonDataKinds.Phone.DISPLAY_NAME
            )
            info[0] = cursor.getString(nameFieldColumnIndex)
        }
        return info
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_basic_info
    }

    override fun getVariableId(): Int {
        return 2
    }

    fun showDialog() {
        val dialog = AgreementDialog(this, viewModel.relationOptions)
        dialog.setCallback(BasicInfoRefreshLambda(this))
        dialog.show()
    }

    fun showPicker() {
        if (optionsPicker == null) {
            optionsPicker = OptionsPickerBuilder(this, ContactPickListener(this)).build()
            // Items are bound only when the picker is first built. Later changes to
            // viewModel.items do not reach the existing picker.
            optionsPicker!!.setPicker(viewModel.items)
        }
        // This keeps repeated calls from showing a picker that is already visible.
        if (!optionsPicker!!.isShowing) {
            optionsPicker!!.show()
        }
    }
}
