/*
 * Wraps a single invoice ID string behind a getter and setter, with no checks.
 */
package net.velridex.learningtools.mine.vo;

public class InvoiceID {
    private String InvoiceID;

    public String getInvoiceID() {
        return InvoiceID;
    }

    public void setInvoiceID(String invoiceID) {
        InvoiceID = invoiceID;
    }
}
