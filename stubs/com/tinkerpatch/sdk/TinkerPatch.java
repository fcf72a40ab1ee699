package com.tinkerpatch.sdk;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Plain stand-in for the TinkerPatch SDK (hot patching, which can't run here): the settings are
 * taken and ignored, and no patch is ever fetched or applied. No network, no threads.
 */
public class TinkerPatch {

    private static final TinkerPatch INSTANCE = new TinkerPatch();

    public static TinkerPatch init(ApplicationLike applicationLike) {
        return INSTANCE;
    }

    /** Works whether or not init was called. */
    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch reflectPatchLibrary() {
        return this;
    }

    public TinkerPatch setPatchRollbackOnScreenOff(boolean rollback) {
        return this;
    }

    public TinkerPatch setPatchRestartOnSrceenOff(boolean restart) {
        return this;
    }

    public TinkerPatch setFetchPatchIntervalByHours(int hours) {
        return this;
    }

    public void fetchPatchUpdateAndPollWithInterval() {
    }

    public void fetchPatchUpdate(boolean immediately) {
    }
}
