package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.entry.ApplicationLike;

/**
 * Stand-in for TinkerPatch's ApplicationLike (hot patching, which can't run here). The app only
 * fetches the one instance and hands it to TinkerPatch.init.
 */
public class TinkerPatchApplicationLike extends ApplicationLike {

    private static final TinkerPatchApplicationLike INSTANCE = new TinkerPatchApplicationLike();

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return INSTANCE;
    }
}
