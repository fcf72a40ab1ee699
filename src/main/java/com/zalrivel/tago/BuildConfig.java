package com.zalrivel.tago;

/**
 * Build settings of this build (a QA build): buildType 3 selects the QA servers in UrlConfig
 * (2 gray, any other value production); channel 1 marks a release channel, null none.
 */
public final class BuildConfig {
    public static final int buildType = 3;
    public static final Integer channel = null;
}
