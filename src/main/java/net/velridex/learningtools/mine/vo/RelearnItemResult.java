/*
 * Holds the relearn requests of one course: data wraps a list of entries, each with a request id,
 * a request date, a check status and a check date. The request id has the same name as the
 * {RequestRLearnID} path part of the call described on RelearnDetailsResult.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the relearn requests of a course (POST /Personal/RelearnRecord/OnInit/{ContractContentID}).
 */
public class RelearnItemResult {
    /**
     * Null until set, so getData().getRLearn() needs a null check first.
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
         * Keeps the reply's capitalised name RLearn; its accessors are getRLearn and setRLearn.
         */
        private List<RLearnBean> RLearn;

        public List<RLearnBean> getRLearn() {
            return RLearn;
        }

        public void setRLearn(List<RLearnBean> rLearn) {
            // The parameter rLearn differs in case from the field, so this assigns the field
            // rather than the parameter to itself.
            RLearn = rLearn;
        }

        public static class RLearnBean {
            private String requestRLearnID;
            private String requestDate;
            /**
             * Text status; RelearnDetailsResult lists the values that its own checkStatus takes.
             */
            private String checkStatus;
            private String checkDate;

            public String getRequestRLearnID() {
                return requestRLearnID;
            }

            public void setRequestRLearnID(String requestRLearnID) {
                this.requestRLearnID = requestRLearnID;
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
        }
    }
}
