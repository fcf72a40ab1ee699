/*
 * Holds the state for a second login screen: input fields, login result LiveData, an agreement
 * flag, a tab index, and bindable commands. Most commands are built around this model. onTabClick
 * sends the clicked view's id to selectedTab for the view to observe. setAgreed and setTabIndex
 * only store their values.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.base.BaseViewModel

class LoginViewV2Model constructor(application: Application) : BaseViewModel(application) {
    private val phone = ObservableField("")

    private val password = ObservableField("")

    private val phonePicCode = ObservableField("")

    private val pswPicCode = ObservableField("")

    private val phoneCode = ObservableField("")

    private val isPhoneLoginType = ObservableField(false)

    private val loginSuccess = MutableLiveData<Boolean>()

    private val loginFailed = MutableLiveData<Boolean?>()

    /*
     * tab状态
     */
    private val selectedTab = MutableLiveData<Int?>()
    private var agreed = false
    private var tabIndex = 0
    /**
     * Unlike the other commands, this one uses a shared INSTANCE and is given no reference to the
     * model.
     */
    private val loginCommand = ObservableValue<Action?>(OpenBlankContractCommand.INSTANCE)
    private val agreeCommand = ObservableValue<Boolean>(LoginV2FlagConsumer<Boolean>(this))
    private val sendCodeCommand = ObservableValue<Action?>(OpenLoginV2Action(this))
    private val passwordLoginCommand = ObservableValue<Action?>(LoginViewV2ShowCommand(this))

    fun setAgreed(agreed: Boolean) {
        this.agreed = agreed
    }

    fun getSelectedTab(): MutableLiveData<Int?> {
        return selectedTab
    }

    fun getLoginSuccess(): MutableLiveData<Boolean> {
        return loginSuccess
    }

    fun setTabIndex(tabIndex: Int) {
        this.tabIndex = tabIndex
    }

    /**
     * Posts the view id, not a tab index, so observers compare against layout ids. postValue also
     * allows calls off the main thread. tabIndex is not changed here.
     */
    fun onTabClick(view: View) {
        selectedTab.postValue(view.id)
    }
}
