/*
 * Empty class with no fields, constructors or methods of its own.
 */
package net.velridex.learningtools.mine.vo;

public class orderPayVO {
}
