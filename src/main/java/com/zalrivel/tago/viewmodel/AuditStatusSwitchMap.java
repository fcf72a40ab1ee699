/*
 * Static table filled once when the class loads. A switch can then read an AUDIT constant's slot
 * by ordinal and branch on the number stored there.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.security.rp.RPSDK;

// Maps RPSDK.AUDIT ordinals to the branch numbers of a when expression
public final class AuditStatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0 = new int[RPSDK.AUDIT.values().length];

    static {
        // Branch numbers 1 to 5 follow this assignment order; any AUDIT constant not listed here
        // keeps slot value 0.
        $EnumSwitchMapping$0[RPSDK.AUDIT.AUDIT_IN_AUDIT.ordinal()] = 1;
        $EnumSwitchMapping$0[RPSDK.AUDIT.AUDIT_PASS.ordinal()] = 2;
        $EnumSwitchMapping$0[RPSDK.AUDIT.AUDIT_EXCEPTION.ordinal()] = 3;
        $EnumSwitchMapping$0[RPSDK.AUDIT.AUDIT_FAIL.ordinal()] = 4;
        $EnumSwitchMapping$0[RPSDK.AUDIT.AUDIT_NOT.ordinal()] = 5;
    }
}
