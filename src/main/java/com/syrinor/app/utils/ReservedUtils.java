/*
 * An empty public class with no fields or methods.
 */
package com.syrinor.app.utils;

public class ReservedUtils {
}
