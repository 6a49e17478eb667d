/*
 * Carries enterprise invoice details: a name and an identification number in private fields, plus
 * three public code fields that can be read or written directly or through their accessors. The
 * three-argument constructor fills only the public fields. The other two stay null until their
 * setters run.
 */
package net.velridex.learningtools.mine.vo;

public class NewputInvoice {

    /**
     * emptionEnterpriseName : 企业名称
     * enterpriseIdentification : 纳税人识别号
     */

    private String emptionEnterpriseName;
    private String enterpriseIdentification;
    /*
    groupID : 企业编组id
    gmflx : 购买类型
    fplxdm : 开票类型*/

    public String groupID;
    public String gmflx;
    public String fplxdm;

    public String getEmptionEnterpriseName() {
        return emptionEnterpriseName;
    }

    public void setEmptionEnterpriseName(String emptionEnterpriseName) {
        this.emptionEnterpriseName = emptionEnterpriseName;
    }

    public String getEnterpriseIdentification() {
        return enterpriseIdentification;
    }

    public void setEnterpriseIdentification(String enterpriseIdentification) {
        this.enterpriseIdentification = enterpriseIdentification;
    }

    /**
     * Leaves all five fields null, to be filled through setters.
     */
    public NewputInvoice() {
    }

    /**
     * Assigns groupID, gmflx and fplxdm from the arguments in the same order;
     * emptionEnterpriseName and enterpriseIdentification remain null.
     */
    public NewputInvoice(String groupID, String gmflx, String fplxdm) {
        this.groupID = groupID;
        this.gmflx = gmflx;
        this.fplxdm = fplxdm;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGmflx() {
        return gmflx;
    }

    public void setGmflx(String gmflx) {
        this.gmflx = gmflx;
    }

    public String getFplxdm() {
        return fplxdm;
    }

    public void setFplxdm(String fplxdm) {
        this.fplxdm = fplxdm;
    }
}
