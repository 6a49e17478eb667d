/*
 * An empty class with no fields, methods or supertype other than Object.
 */
package net.velridex.learningtools.popup.mine;

public class PhoneTypePopup {
}
