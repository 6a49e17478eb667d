package net.velridex.learningtools.mine.vo;

/**
 * Body of the invoice application (POST /Personal/Invoice/InvoiceApply/OnSubmit/...). The screen
 * sets only the fields of the chosen invoice kind; Gson leaves the unset (null) ones out.
 */
public class PutInvoiceVO {
    /**
     * {
     *   Tel:"",
     *   InvoiceTitle:"",
     *   CreditCode:"",
     *   Address:"",
     *   CustomerAddressID:"",
     *   RegisterTel:"",
     *   BankName:"",
     *   BankAccount:""
     * }
     * 电话
     * 发票抬头 / 企业名称
     * 企业代码
     * 企业地址 / 注册地址
     * 邮寄地址ID
     * 注册电话
     * 开户行
     * 银行账号
     */

    private String Tel;
    private String InvoiceTitle;
    private String CreditCode;
    private String Address;
    private String CustomerAddressID;
    private String RegisterTel;
    private String BankName;
    private String BankAccount;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getInvoiceTitle() {
        return InvoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        InvoiceTitle = invoiceTitle;
    }

    public String getCreditCode() {
        return CreditCode;
    }

    public void setCreditCode(String creditCode) {
        CreditCode = creditCode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCustomerAddressID() {
        return CustomerAddressID;
    }

    public void setCustomerAddressID(String customerAddressID) {
        CustomerAddressID = customerAddressID;
    }

    public String getRegisterTel() {
        return RegisterTel;
    }

    public void setRegisterTel(String registerTel) {
        RegisterTel = registerTel;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getBankAccount() {
        return BankAccount;
    }

    public void setBankAccount(String bankAccount) {
        BankAccount = bankAccount;
    }
}
