/*
 * Holds the header reply: a status code and one data object with the nickname, picture URL and
 * remaining balance as strings. Read code before data, since data stays null if the reply carries
 * none.
 */
package net.velridex.learningtools.mine.vo;

/**
 * Reply of the "mine" page header (POST /Personal/Home/OnInit).
 */
public class HomeUserResult {
    /**
     * 0 means success; 30000 means the user is not logged in.
     */
    private int code;
    /**
     * Stays null when the reply has no data object; only the code is then usable.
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
        private String nickname;
        private String pictureURL;
        /**
         * A balance as text; any parsing to a number is left to the caller.
         */
        private String remainingAmount;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPictureURL() {
            return pictureURL;
        }

        public void setPictureURL(String pictureURL) {
            this.pictureURL = pictureURL;
        }

        public String getRemainingAmount() {
            return remainingAmount;
        }

        public void setRemainingAmount(String remainingAmount) {
            this.remainingAmount = remainingAmount;
        }
    }
}
