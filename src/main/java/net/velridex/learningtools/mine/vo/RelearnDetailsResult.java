/*
 * Holds the details of one relearn request, nested as data, then request, then the fields: course
 * name, province, institute login, score picture link, request date, and the check status, date
 * and remark. There are only plain accessors, so a caller walks data.getRequest() and must stop at
 * any level that is null. There is no code field, so success can be judged only from the data
 * itself.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of one relearn request (POST /Personal/RelearnRecord/OnDetails/{RequestRLearnID}).
 */
public class RelearnDetailsResult {
    /**
     * Null until set, so getData() returns null until then.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Second level of nesting: getData().getRequest() throws a NullPointerException if data is
         * null.
         */
        private RequestBean request;

        public RequestBean getRequest() {
            return request;
        }

        public void setRequest(RequestBean request) {
            this.request = request;
        }

        public static class RequestBean {
            private String itemName;
            private String province;
            /**
             * The login name and password are held as plain strings and returned exactly as
             * stored.
             */
            private String instituteLoginName;
            private String instituteLoginPassword;
            /**
             * Kept as text; the class neither loads nor checks the picture link.
             */
            private String scorePictureUrl;
            /**
             * Dates are text in whatever format the reply uses; nothing here parses them.
             */
            private String requestDate;
            /**
             * "未审核", "已审核" or "拒绝".
             */
            private String checkStatus;
            /**
             * Set separately from checkStatus; the class has no rule tying the two values
             * together.
             */
            private String checkDate;
            /**
             * Null until set, like every reference field in this class.
             */
            private String checkRemark;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getInstituteLoginName() {
                return instituteLoginName;
            }

            public void setInstituteLoginName(String instituteLoginName) {
                this.instituteLoginName = instituteLoginName;
            }

            public String getInstituteLoginPassword() {
                return instituteLoginPassword;
            }

            public void setInstituteLoginPassword(String instituteLoginPassword) {
                this.instituteLoginPassword = instituteLoginPassword;
            }

            public String getScorePictureUrl() {
                return scorePictureUrl;
            }

            public void setScorePictureUrl(String scorePictureUrl) {
                this.scorePictureUrl = scorePictureUrl;
            }

            public String getRequestDate() {
                return requestDate;
            }

            public void setRequestDate(String requestDate) {
                this.requestDate = requestDate;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getCheckDate() {
                return checkDate;
            }

            public void setCheckDate(String checkDate) {
                this.checkDate = checkDate;
            }

            public String getCheckRemark() {
                return checkRemark;
            }

            public void setCheckRemark(String checkRemark) {
                this.checkRemark = checkRemark;
            }
        }
    }
}
