/*
 * When run, requests the stored string array through PermissionRequester and subscribes a
 * PermissionGrantConsumer built from this runnable, which exposes the callback to it.
 */
package com.zalrivel.tago.utils;

import com.zalrivel.lib.util.permission.PermissionRequester;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

/**
 * 权限请求封装
 */
final class RequestRunnable implements Runnable {
    final PermissionRequester repository;
    final String[] paths;
    final Function1 callback;

    @Override
    public final void run() {
        PermissionRequester repository = this.repository;
        String[] paths = this.paths;
        // A copy of the array is passed, so the request cannot change this runnable's paths.
        repository.request(Arrays.copyOf(paths, paths.length)).subscribe(new PermissionGrantConsumer(this));
    }

    RequestRunnable(PermissionRequester repository, String[] paths, Function1 callback) {
        this.repository = repository;
        this.paths = paths;
        this.callback = callback;
    }
}
