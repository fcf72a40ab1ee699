package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.enums.SortType;

// Maps SortType ordinals to the branch numbers of a when expression
public final class TypeSwitchMap {
    /**
     * Sized to every SortType value. Ordinals other than DEFAULT and SALES stay 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[SortType.values().length];

    static {
        $EnumSwitchMapping$0[SortType.DEFAULT.ordinal()] = 1;
        $EnumSwitchMapping$0[SortType.SALES.ordinal()] = 2;
    }
}
