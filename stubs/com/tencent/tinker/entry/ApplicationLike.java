package com.tencent.tinker.entry;

/**
 * Stand-in for Tinker's ApplicationLike (hot patching, which can't run here): only the type the
 * app holds its patch entry in.
 */
public abstract class ApplicationLike {
}
