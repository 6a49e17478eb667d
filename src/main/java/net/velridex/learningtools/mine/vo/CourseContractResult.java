/*
 * Holds the parsed reply listing course agreements: a code and a DataBean wrapping the contract
 * list. Each ContractBean has a content id, item name and phone picture link, all Strings stored
 * without checks.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the user's course agreements (GET /Personal/Contract/OnInit).
 */
public class CourseContractResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Rows are read as getData().getContract(); both levels are null until set.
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
        /**
         * Null until setContract is called.
         */
        private List<ContractBean> contract;

        public List<ContractBean> getContract() {
            return contract;
        }

        public void setContract(List<ContractBean> contract) {
            this.contract = contract;
        }

        /**
         * One agreement entry.
         */
        public static class ContractBean {
            private String contractContentID;
            private String itemName;
            /**
             * A link string only; nothing here fetches the picture.
             */
            private String pictureUrlPhone;

            public String getContractContentID() {
                return contractContentID;
            }

            public void setContractContentID(String contractContentID) {
                this.contractContentID = contractContentID;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getPictureUrlPhone() {
                return pictureUrlPhone;
            }

            public void setPictureUrlPhone(String pictureUrlPhone) {
                this.pictureUrlPhone = pictureUrlPhone;
            }
        }
    }
}
