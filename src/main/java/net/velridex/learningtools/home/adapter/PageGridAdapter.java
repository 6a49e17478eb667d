/*
 * Declares a class with no members, so it has no behavior.
 */
package net.velridex.learningtools.home.adapter;

public class PageGridAdapter {
}
