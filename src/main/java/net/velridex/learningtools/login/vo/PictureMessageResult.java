package net.velridex.learningtools.login.vo;

/**
 * Reply of the image code request (POST /Home/SignIn/OnGetImgCode, /Home/Password/OnGetImgCode); the session key comes in the SessionKey response header.
 */
public class PictureMessageResult {
    private int code;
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
         * The image code, base64.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
