/*
 * Hands the entries of a fetched dictionary list to the basic-info view model as its selectable
 * items.
 */
package com.zalrivel.tago.viewmodel;

import java.util.List;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.DictInfo;
import com.zalrivel.tago.model.DictInfoList;

import kotlin.collections.CollectionsKt;

public final class BasicInfoDictSubscriber extends HttpCallback<DictInfoList> {
    final BasicInfoViewModel viewModel;

    BasicInfoDictSubscriber(BasicInfoViewModel basicInfoViewModel) {
        this.viewModel = basicInfoViewModel;
    }

    @Override
    protected void onSuccess(DictInfoList dictInfoList) {
        BasicInfoViewModel basicInfoViewModel;
        // A null body leaves items untouched. A null inner list becomes empty, so setItems never
        // receives null.
        if (dictInfoList != null) {
            basicInfoViewModel = this.viewModel;
            List<DictInfo> dictInfoList2 = dictInfoList.getDictInfoList();
            if (dictInfoList2 == null) {
                // Kotlin's empty list stands in for a missing inner list, so an absent list clears
                // the items rather than leaving them as they were.
                dictInfoList2 = CollectionsKt.emptyList();
            }
            basicInfoViewModel.setItems(dictInfoList2);
        }
    }

    /**
     * Errors are ignored, so whatever items were set before remain in place.
     */
    @Override
    protected void onError(String str) {
    }
}
