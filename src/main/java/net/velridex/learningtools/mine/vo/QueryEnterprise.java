/*
 * Pairs an enterprise ID with an nsrmc string, both plain getter and setter fields with no checks.
 */
package net.velridex.learningtools.mine.vo;

public class QueryEnterprise {

    private String enterpriseID;
    private String nsrmc;

    public String getEnterpriseID() {
        return enterpriseID;
    }

    public void setEnterpriseID(String enterpriseID) {
        this.enterpriseID = enterpriseID;
    }

    public String getNsrmc() {
        return nsrmc;
    }

    public void setNsrmc(String nsrmc) {
        this.nsrmc = nsrmc;
    }
}
