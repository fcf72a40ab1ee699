/*
 * Holds only constants. AddBankCardBindingImpl accepts 2 (vm) and 6 (creditInfo) in setVariable,
 * and matches field id 0 (_all) on LiveData changes.
 */
package com.zalrivel.tago;

/**
 * Binding variable ids, as the binding classes accept them in setVariable and as
 * AppDataBinderMapper names them.
 */
public class BR {
    public static final int _all = 0;
    public static final int utils = 1;
    public static final int vm = 2;
    public static final int viewModel = 3;
    public static final int brandInfo = 4;
    public static final int entity = 5;
    public static final int creditInfo = 6;
}
