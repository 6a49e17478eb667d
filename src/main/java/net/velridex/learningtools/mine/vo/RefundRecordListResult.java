/*
 * Holds the user's refund list: entries with a work order id, a creation date and a status, all
 * kept as text. There is no code field, so a caller can judge the reply only by its data.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the user's refunds (GET /Personal/Record/OnGetRefund).
 */
public class RefundRecordListResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Has the same key name as the first field of RefundPost's form.
         */
        private String workOrderID;
        private String createdDate;
        /**
         * Free text; nothing here limits the values it can take.
         */
        private String status;

        public String getWorkOrderID() {
            return workOrderID;
        }

        public void setWorkOrderID(String workOrderID) {
            this.workOrderID = workOrderID;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
