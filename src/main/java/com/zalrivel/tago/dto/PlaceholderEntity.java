/*
 * Serializable class with no fields, so instances carry no data.
 */
package com.zalrivel.tago.dto;

import java.io.Serializable;

public final class PlaceholderEntity implements Serializable {
}
