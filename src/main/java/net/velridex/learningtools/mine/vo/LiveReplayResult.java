/*
 * Holds a live-order replay response: code, msg and a DataBean whose liveContract list has one
 * LiveContractBean per contract item, each with an ID, a name and three cash amounts. It mirrors
 * DryRunReplayResult apart from the list key and bean class. In its sample, canCash is 0 while
 * completeCash and applyCash are 0.01.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

public class LiveReplayResult {

    /**
     * data : {"liveContract":[{"contractContentID":"E817F9B2-4D00-EB11-8D00-98B78A21ADB4","itemName":"直播订单回放","completeCash":0.01,"canCash":0,"applyCash":0.01}]}
     * code : 200
     * msg : 操作成功
     */

    private DataBean data;
    /**
     * An int that reads 0 when never set, not the sample's 200.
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
     * getLiveContract returns the same list object that was stored, or null before setLiveContract
     * runs.
     */
    public static class DataBean {
        private List<LiveContractBean> liveContract;

        public List<LiveContractBean> getLiveContract() {
            return liveContract;
        }

        public void setLiveContract(List<LiveContractBean> liveContract) {
            this.liveContract = liveContract;
        }

        /**
         * Static, so instances exist without a LiveReplayResult around them.
         */
        public static class LiveContractBean {
            /**
             * contractContentID : E817F9B2-4D00-EB11-8D00-98B78A21ADB4
             * itemName : 直播订单回放
             * completeCash : 0.01
             * canCash : 0.0
             * applyCash : 0.01
             */

            private String contractContentID;
            private String itemName;
            private double completeCash;
            /**
             * Declared before applyCash here, the reverse of DryRunReplayResult; callers reach
             * both only through the named getters and setters, so the order changes nothing for
             * them.
             */
            private double canCash;
            private double applyCash;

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
