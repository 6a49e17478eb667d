package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the companies matching a name (POST /Personal/Invoice/InvoiceApply/QueryEnterprise):
 * nsrmc is the company name, nsrsbh its taxpayer number.
 */
public class QueryEnterpriseResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nsrmc;
        private String nsrsbh;

        public String getNsrmc() {
            return nsrmc;
        }

        public void setNsrmc(String nsrmc) {
            this.nsrmc = nsrmc;
        }

        public String getNsrsbh() {
            return nsrsbh;
        }

        public void setNsrsbh(String nsrsbh) {
            this.nsrsbh = nsrsbh;
        }
    }
}
