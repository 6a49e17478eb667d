/*
 * Holds a replay-contract response: code, msg and a DataBean whose testRaceContract list has one
 * TestRaceContractBean per contract item, each with an ID, a name and three cash amounts. The
 * shape matches LiveReplayResult except for the list key and its bean class. Nothing here computes
 * or checks the amounts.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

public class DryRunReplayResult {

    /**
     * data : {"testRaceContract":[{"contractContentID":"DB67F01A-4344-4D53-8A9C-14E32397208E","itemName":"考试回放","completeCash":0.1,"applyCash":0.1,"canCash":0.1}]}
     * code : 200
     * msg : 操作成功
     */

    private DataBean data;
    /**
     * Defaults to 0 when never set, so a missing code reads as 0 rather than the sample's 200.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getTestRaceContract hands back the stored list itself, and null until it is set.
     */
    public static class DataBean {
        private List<TestRaceContractBean> testRaceContract;

        public List<TestRaceContractBean> getTestRaceContract() {
            return testRaceContract;
        }

        public void setTestRaceContract(List<TestRaceContractBean> testRaceContract) {
            this.testRaceContract = testRaceContract;
        }

        /**
         * A static nested class, so instances are created without any outer instance; there is one
         * per contract item.
         */
        public static class TestRaceContractBean {
            /**
             * contractContentID : DB67F01A-4344-4D53-8A9C-14E32397208E
             * itemName : 考试回放
             * completeCash : 0.1
             * applyCash : 0.1
             * canCash : 0.1
             */

            private String contractContentID;
            private String itemName;
            /**
             * The three amounts are doubles, so a sample value such as 0.1 is held as the nearest
             * binary fraction; adding 0.1 ten times gives 0.9999999999999999, not 1.0, so compare
             * with a tolerance or round before display.
             */
            private double completeCash;
            private double applyCash;
            private double canCash;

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

            public double getCompleteCash() {
                return completeCash;
            }

            public void setCompleteCash(double completeCash) {
                this.completeCash = completeCash;
            }

            public double getApplyCash() {
                return applyCash;
            }

            public void setApplyCash(double applyCash) {
                this.applyCash = applyCash;
            }

            public double getCanCash() {
                return canCash;
            }

            public void setCanCash(double canCash) {
                this.canCash = canCash;
            }
        }
    }
}
