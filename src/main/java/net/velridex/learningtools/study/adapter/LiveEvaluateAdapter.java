/*
 * Declares a class with no fields, methods or superclass other than Object.
 */
package net.velridex.learningtools.study.adapter;

public class LiveEvaluateAdapter {
}
