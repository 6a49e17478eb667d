/*
 * Holds the result of grouping orders for an invoice: a status code and, on success, the group ID
 * returned for that grouping, as text.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of grouping orders for one invoice (POST /Personal/Invoice/OnApply).
 */
public class InvoiceApplyResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null when the reply has no data object, so check code first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String groupID;

        public String getGroupID() {
            return groupID;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }
    }
}
