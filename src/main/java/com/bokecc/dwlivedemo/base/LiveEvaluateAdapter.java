/*
 * Declares an empty public class with no fields or methods.
 */
package com.bokecc.dwlivedemo.base;

public class LiveEvaluateAdapter {
}
