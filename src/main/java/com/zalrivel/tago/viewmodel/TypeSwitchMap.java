package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.enums.SaleType;

// Maps SaleType ordinals to the branch numbers of a when expression
public final class TypeSwitchMap {
    /**
     * Sized to every SaleType value. Ordinals other than DEFAULT and SALES stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SaleType.values().length];

    static {
        $EnumSwitchMapping$0[SaleType.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$0[SaleType.SALES.ordinal()] = 2;
    }
}
