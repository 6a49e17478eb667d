package net.velridex.learningtools.mine.vo;

/**
 * Body of the nickname change (POST /Personal/User/OnEditNickname, only Nickname set) and of the
 * sex change (POST /Personal/User/OnEditSex, only Sex set). Gson leaves the null one out.
 */
public class UpdateNickName {
    /**
     * 用户昵称
     * 性别
     */

    private String Nickname;
    private String Sex;

    public UpdateNickName() {
    }

    public UpdateNickName(String nickname) {
        Nickname = nickname;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }
}
