/*
 * Serializable class with no fields; unlike the final empty classes, it can be subclassed.
 */
package com.zalrivel.tago.model;

import java.io.Serializable;

public class PlaceholderRecord implements Serializable {
}
