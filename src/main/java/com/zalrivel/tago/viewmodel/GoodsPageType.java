/*
 * Gson TypeToken for List<? extends GoodsResponse>, which keeps the element type available for
 * deserialization.
 */
package com.zalrivel.tago.viewmodel;

import com.google.gson.reflect.TypeToken;
import com.zalrivel.tago.model.GoodsResponse;

import java.util.List;

public final class GoodsPageType extends TypeToken<List<? extends GoodsResponse>> {

    GoodsPageType() {
    }
}
