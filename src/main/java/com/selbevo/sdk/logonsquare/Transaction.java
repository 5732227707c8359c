/*
 * Declares an empty Transaction class with no fields or methods.
 */
package com.selbevo.sdk.logonsquare;

public class Transaction {
}
