/*
 * Lookup table indexed by SortType.ordinal(): NEW maps to 1, PRICE to 2 and SALES to 3, while any
 * other constant keeps 0.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.enums.SortType;

public final class SortOrderMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[SortType.values().length];

    static {
        $EnumSwitchMapping$0[SortType.NEW.ordinal()] = 1;
        $EnumSwitchMapping$0[SortType.PRICE.ordinal()] = 2;
        $EnumSwitchMapping$0[SortType.SALES.ordinal()] = 3;
    }
}
