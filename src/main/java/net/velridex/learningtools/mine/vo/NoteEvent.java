/*
 * An empty class with no fields or methods, only Java's implicit default constructor.
 */
package net.velridex.learningtools.mine.vo;

public class NoteEvent {
}
