/*
 * Carries the refund application form as seven text fields, which a caller fills through the
 * setters before sending. Each getter returns the stored value unchanged, or null for a field that
 * was never set.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Body of the refund form (POST /Personal/Refund/RefundApply/OnSubmit). The keys are those of the
 * multipart refund application: workOrderID, PostCompanyName, PostCode, BankName, BankNumber,
 * AccountName, plus BankDetailName.
 */
public class RefundPost {
    /**
     * 工单ID
     * 快递公司
     * 快递单号
     * 开户银行
     * 银行卡号
     * 开户人姓名
     * 开户支行
     */

    private String workOrderID;
    /**
     * The fields after the first keep the capitalised spelling of the form keys listed in the
     * class comment.
     */
    private String PostCompanyName;
    private String PostCode;
    private String BankName;
    private String BankNumber;
    private String AccountName;
    private String BankDetailName;

    public String getWorkOrderID() {
        return workOrderID;
    }

    public void setWorkOrderID(String workOrderID) {
        this.workOrderID = workOrderID;
    }

    public String getPostCompanyName() {
        return PostCompanyName;
    }

    public void setPostCompanyName(String postCompanyName) {
        // The parameter's lower-case name differs from the field's, so this bare assignment
        // reaches the field. A parameter spelled PostCompanyName would hide the field and assign
        // to itself.
        PostCompanyName = postCompanyName;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    /**
     * The card number is held as text, so leading zeros and long runs of digits are kept exactly.
     */
    public String getBankNumber() {
        return BankNumber;
    }

    public void setBankNumber(String bankNumber) {
        BankNumber = bankNumber;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public String getBankDetailName() {
        return BankDetailName;
    }

    public void setBankDetailName(String bankDetailName) {
        BankDetailName = bankDetailName;
    }
}
