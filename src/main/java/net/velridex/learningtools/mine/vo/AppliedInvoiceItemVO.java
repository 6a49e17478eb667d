/*
 * An empty class with no fields or methods, so its instances hold no data.
 */
package net.velridex.learningtools.mine.vo;

public class AppliedInvoiceItemVO {
}
