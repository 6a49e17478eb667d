/*
 * Holds only the signed-in user's customer id under data; other keys are dropped on reading, and a
 * missing data object leaves getData() null.
 */
package net.velridex.learningtools.login.vo;

/**
 * Signed-in user, as SharedPreferencesUtils.saveUserInfoVO stores it.
 */
public class UserLoginResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }
    }
}
