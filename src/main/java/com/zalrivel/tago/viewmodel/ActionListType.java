/*
 * Gson TypeToken for List<? extends ItemGroup>, which keeps the element type available for
 * deserialization.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.zalrivel.tago.dto.ItemGroup;

import java.util.List;

public final class ActionListType extends TypeToken<List<? extends ItemGroup>> {

    ActionListType() {
    }
}
