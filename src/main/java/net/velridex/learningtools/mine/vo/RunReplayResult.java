/*
 * Holds the mock exam list of a cash-back offer: a code and a data object whose test race items
 * give an id, a name, a creation date, an amount as text and an integer cash-back state. The
 * accessors store and return values unchanged.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply listing the mock exams of a cash-back offer
 * (GET /Personal/CashBack/CashBackTestRace/OnCashBackDetails).
 */
public class RunReplayResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null until set, so getData().getTestRaceItems() needs both levels present.
     */
    private DataBean data;

    /**
     * Returns 0 both on success and when no code was ever set, because an int field starts at 0.
     */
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
         * The getter returns the stored list itself, not a copy.
         */
        private List<TestRaceItemsBean> testRaceItems;

        public List<TestRaceItemsBean> getTestRaceItems() {
            return testRaceItems;
        }

        public void setTestRaceItems(List<TestRaceItemsBean> testRaceItems) {
            this.testRaceItems = testRaceItems;
        }

        public static class TestRaceItemsBean {
            private String itemId;
            private String name;
            private String createdDate;
            /**
             * Amount as text, for example "20.00"; it must be parsed before any arithmetic.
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            /**
             * An item whose state was never set reads 0, the lowest value that callers compare
             * against, so it can't be told apart from a real state of 0.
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
