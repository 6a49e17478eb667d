/*
 * Declares an empty class in the http package with no members.
 */
package net.velridex.learningtools.http;

public class ExceptionHandle {
}
