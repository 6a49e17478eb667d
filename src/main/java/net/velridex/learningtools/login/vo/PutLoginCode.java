/*
 * Carries a phone number, an image captcha code and a password as public fields, each also
 * reachable through a getter and setter. The two-argument constructor fills only the code and
 * phone, so Password stays null until setPassword is called.
 */
package net.velridex.learningtools.login.vo;

/**
 * 图片验证码方式获取用户验证码vo类
 */
public class PutLoginCode {

    public String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public PutLoginCode() {
    }

    /**
     * 图片验证码
     */
    public String ImgCode;

    public String getImgCode() {
        return ImgCode;
    }

    public void setImgCode(String imgCode) {
        ImgCode = imgCode;
    }

    /**
     * 手机号
     */
    public String Tel;

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public PutLoginCode(String imgCode, String tel) {
        ImgCode = imgCode;
        Tel = tel;
    }
}
