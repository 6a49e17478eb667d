/*
 * Holds an identity card number and a real name as a pair, with a getter and setter for each.
 */
package net.velridex.learningtools.mine.vo;

public class PutIdentityCard {
    /**
     * {
     *   IdentityCard:"",
     *   RealName:""
     * }
     * 身份证号
     * 用户真实姓名
     */

    private String IdentityCard;
    private String RealName;

    /**
     * Declaring this constructor removes Java's implicit no-argument one, so every instance is
     * built from both values, either of which may still be null.
     */
    public PutIdentityCard(String identityCard, String realName) {
        IdentityCard = identityCard;
        RealName = realName;
    }

    public String getIdentityCard() {
        return IdentityCard;
    }

    public void setIdentityCard(String identityCard) {
        IdentityCard = identityCard;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }
}
