/*
 * Serializable class with no fields; being final, it cannot be subclassed.
 */
package com.zalrivel.tago.model;

import java.io.Serializable;

public final class EmptyRecord implements Serializable {
}
