package com.zalrivel.tago.utils;

/**
 * 包可见的空置位对象
 */
class EmptyPlaceholder {
}
