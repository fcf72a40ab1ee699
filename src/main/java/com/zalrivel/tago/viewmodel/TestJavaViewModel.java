/*
 * View model with a single public observableFlag, created in the constructor around a
 * TestNavigator that receives this view model.
 */
package com.zalrivel.tago.viewmodel;

import android.app.Application;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.lib.binding.command.ObservableValue;

public class TestJavaViewModel extends BaseViewModel {
    public ObservableValue observableFlag;
    public TestJavaViewModel(Application application) {
        super(application);
        this.observableFlag = new ObservableValue<>(new TestNavigator(this));
    }
}
