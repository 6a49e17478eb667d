/*
 * Maps the refund-form reply for one work order: a status code and a data object holding a
 * show-submit flag, one account block with postal and bank details, and four lists. Only the
 * contract list carries fields; the agreement, identity-card and pay lists use empty element
 * types, so their size is all that can be read from them. Callers check code, then read data to
 * fill the form.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the refund form for one work order (GET /Personal/Refund/RefundApply/OnInit/{WorkOrderID}).
 */
public class NewReFundInfoResult {
    /**
     * 0 means success.
     */
    private int code;
    /**
     * Null when the reply carries no data object.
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
         * false when the refund form was already sent and is shown read-only.
         */
        private boolean isShowSubmit;
        /**
         * One object, not a list: the postal and bank details of the refund. Null if absent.
         */
        private AccountBean account;
        /**
         * Contract rows, each with item name, creation time and two amounts as text.
         */
        private List<ContractsBean> contracts;
        /**
         * Elements carry no fields, so only the list size survives mapping.
         */
        private List<AgreementsBean> agreements;
        private List<IdentityCardsBean> identityCards;
        /**
         * Like agreements and identityCards, its elements are empty objects; null if the key is
         * absent.
         */
        private List<PaysBean> pays;

        /**
         * Getter named isIsShowSubmit for the isShowSubmit field; an absent key leaves it false,
         * the same as the read-only case.
         */
        public boolean isIsShowSubmit() {
            return isShowSubmit;
        }

        public void setIsShowSubmit(boolean showSubmit) {
            isShowSubmit = showSubmit;
        }

        public AccountBean getAccount() {
            return account;
        }

        public void setAccount(AccountBean account) {
            this.account = account;
        }

        public List<ContractsBean> getContracts() {
            return contracts;
        }

        public void setContracts(List<ContractsBean> contracts) {
            this.contracts = contracts;
        }

        public List<AgreementsBean> getAgreements() {
            return agreements;
        }

        public void setAgreements(List<AgreementsBean> agreements) {
            this.agreements = agreements;
        }

        public List<IdentityCardsBean> getIdentityCards() {
            return identityCards;
        }

        public void setIdentityCards(List<IdentityCardsBean> identityCards) {
            this.identityCards = identityCards;
        }

        public List<PaysBean> getPays() {
            return pays;
        }

        public void setPays(List<PaysBean> pays) {
            this.pays = pays;
        }

        /**
         * Its six fields are strings; an absent key leaves each null.
         */
        public static class AccountBean {
            /**
             * Postal company name and postal code, kept as text with the bank fields below.
             */
            private String postCompanyName;
            private String postCode;
            private String accountName;
            private String bankName;
            private String bankDetailName;
            /**
             * Bank account number as a string, so leading zeros and long digit runs survive.
             */
            private String bankNumber;

            public String getPostCompanyName() {
                return postCompanyName;
            }

            public void setPostCompanyName(String postCompanyName) {
                this.postCompanyName = postCompanyName;
            }

            public String getPostCode() {
                return postCode;
            }

            public void setPostCode(String postCode) {
                this.postCode = postCode;
            }

            public String getAccountName() {
                return accountName;
            }

            public void setAccountName(String accountName) {
                this.accountName = accountName;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankDetailName() {
                return bankDetailName;
            }

            public void setBankDetailName(String bankDetailName) {
                this.bankDetailName = bankDetailName;
            }

            public String getBankNumber() {
                return bankNumber;
            }

            public void setBankNumber(String bankNumber) {
                this.bankNumber = bankNumber;
            }
        }

        /**
         * Fields mirror the contract columns of the form; all four are strings, so an absent key
         * gives null, not 0.
         */
        public static class ContractsBean {
            private String itemName;
            private String createTime;
            /**
             * Two amounts are kept apart here, finalAmount and refundAmountBankCard below, both
             * unparsed strings.
             */
            private String finalAmount;
            /**
             * Kept as text; nothing here compares it with finalAmount.
             */
            private String refundAmountBankCard;

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getFinalAmount() {
                return finalAmount;
            }

            public void setFinalAmount(String finalAmount) {
                this.finalAmount = finalAmount;
            }

            public String getRefundAmountBankCard() {
                return refundAmountBankCard;
            }

            public void setRefundAmountBankCard(String refundAmountBankCard) {
                this.refundAmountBankCard = refundAmountBankCard;
            }
        }

        /**
         * No field of it is read.
         */
        public static class AgreementsBean {
        }

        /**
         * No field of it is read.
         */
        public static class IdentityCardsBean {
        }

        /**
         * No field of it is read.
         */
        public static class PaysBean {
        }
    }
}
