/*
 * Holds a password, an SMS code and an int sign-in source ID as public fields with matching
 * accessors. The three-argument constructor sets all three. The two-argument one leaves
 * SignInSourceID at the int default of 0, so an object built that way carries 0 unless
 * setSignInSourceID is called.
 */
package net.velridex.learningtools.login.vo;

/**
 * 密码方式登录请求体实体类
 */
public class PutLoginPwd {
    public int SignInSourceID;

    public String Password;

    public PutLoginPwd(String password, String SMSCode, int signInSourceID) {
        Password = password;
        this.SMSCode = SMSCode;
        SignInSourceID = signInSourceID;
    }

    public int getSignInSourceID() {
        return SignInSourceID;
    }

    public void setSignInSourceID(int signInSourceID) {
        SignInSourceID = signInSourceID;
    }

    public PutLoginPwd(String password, String SMSCode) {
        Password = password;
        this.SMSCode = SMSCode;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }


    /**
     * 验证码
     */
    public String SMSCode;

    public String getSMSCode() {
        return SMSCode;
    }

    public void setSMSCode(String SMSCode) {
        this.SMSCode = SMSCode;
    }
}
