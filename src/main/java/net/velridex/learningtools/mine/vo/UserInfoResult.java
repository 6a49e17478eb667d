/*
 * Holds the profile reply: a status code and a list of profile records, each with display fields,
 * contact details and whether a WeChat account is bound. With Gson's default naming, each field
 * name must match its JSON key. Renaming a field therefore leaves it at null, false or 0 after
 * parsing.
 */
package net.velridex.learningtools.mine.vo;

import java.util.List;

/**
 * Reply of the user's profile (POST /Personal/User/OnInit); data holds one entry.
 */
public class UserInfoResult {
    /**
     * 0 means success; 30000 means the user is not logged in.
     */
    private int code;
    /**
     * A null or empty list leaves no profile to show, so check it before reading the first entry.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String nickname;
        private String pictureURL;
        private String realName;
        private String identityCard;
        private String sex;
        private String tel;
        /**
         * A key missing from the reply leaves this false, the same as an explicit unbound state.
         */
        private boolean bindingWechat;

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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public boolean isBindingWechat() {
            return bindingWechat;
        }

        public void setBindingWechat(boolean bindingWechat) {
            this.bindingWechat = bindingWechat;
        }
    }
}
