/*
 * Holds one shared instance; the private constructor blocks any other.
 */
package com.zalrivel.tago.utils;

/**
 * 具有一个实例的单例 单例对象持有类
 */
public final class InstanceHolder {
    public static final InstanceHolder instance = new InstanceHolder();

    private InstanceHolder() {
    }
}
