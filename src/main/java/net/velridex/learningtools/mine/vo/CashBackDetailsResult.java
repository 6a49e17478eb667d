/*
 * Holds the parsed cash-back details reply: a code and a DataBean wrapping a list of live lessons.
 * Each LiveItemsBean carries an item id, lesson name, creation time, amount and an int cash-back
 * state. Time and amount stay Strings, and nothing here checks the state's range.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the live lessons of a cash-back offer
 * (GET /Personal/CashBack/CashBackLive/OnCashBackDetails).
 */
public class CashBackDetailsResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Reach the rows as getData().getLiveItems(); data is null until setData is called.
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
         * Null until setLiveItems is called.
         */
        private List<LiveItemsBean> liveItems;

        public List<LiveItemsBean> getLiveItems() {
            return liveItems;
        }

        public void setLiveItems(List<LiveItemsBean> liveItems) {
            this.liveItems = liveItems;
        }

        /**
         * One live lesson's cash-back entry.
         */
        public static class LiveItemsBean {
            private String itemId;
            private String liveName;
            private String createTime;
            /**
             * Text amount, so parse it before any calculation.
             */
            private String amount;
            /**
             * Cash-back state, compared with 0 to 3.
             */
            private int returnAmountStatus;

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getLiveName() {
                return liveName;
            }

            public void setLiveName(String liveName) {
                this.liveName = liveName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * An unset state reads as 0, which is one of the compared values, so a missing state
             * looks the same as a real state 0.
             */
            public int getReturnAmountStatus() {
                return returnAmountStatus;
            }

            public void setReturnAmountStatus(int returnAmountStatus) {
                this.returnAmountStatus = returnAmountStatus;
            }
        }
    }
}
