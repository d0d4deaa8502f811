/*
 * Declares an empty class with no fields or methods.
 */
package com.syrinor.app.payment;

public class EmptyPlaceholder {
}
