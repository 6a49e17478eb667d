/*
 * Keeps app and user state in one SharedPreferences file behind static getters and setters that
 * the rest of the app calls without an instance. The file and a single Editor are created once,
 * when the class first loads, and every setter writes through that shared Editor. Most setters
 * flush with apply(), which writes asynchronously, while saveIsAgreement, setDQBn and clear use
 * commit(), which writes before returning. Getters fall back to "" for strings and false for
 * booleans, except "once", which defaults to true. Passwords are stored only as a salted PBKDF2
 * hash.
 */
package net.velridex.learningtools.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import net.velridex.learningtools.base.MyApplication;
import net.velridex.learningtools.login.vo.UserLoginResult;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * SharedPreferences工具
 */
public class SharedPreferencesUtils {

    /**
     * Name of the preferences file; changing it makes values already saved under the old name
     * unreachable.
     */
    private static final String TAB_NAME = "_userInfo.ini";

    //创建或者获取file文件
    private static SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(TAB_NAME, Context.MODE_MULTI_PROCESS);

    //编辑器
    private static SharedPreferences.Editor editor = sp.edit();

    /**
     * 保存用户鉴权信息
     *
     * @param userLoginVO
     * @param isLogin
     * @param code
     */
    public static void saveUserInfoVO(UserLoginResult userLoginVO, boolean isLogin, String code) {
        // A null result updates only the login flag and leaves the stored userId and code as they
        // were; a non-null result must have non-null getData().
        if (userLoginVO == null) {
            editor.putBoolean("isLogin", isLogin);
        } else {
            editor.putString("userId", userLoginVO.getData().getCustomerId());
            editor.putBoolean("isLogin", isLogin);
            editor.putString("code", code);
        }
        editor.apply();
    }

    public static void saveIsAgreement(boolean isAgreement) {
        editor.putBoolean("IsAgreement", isAgreement);
        // commit() writes synchronously and its boolean success result is ignored here.
        editor.commit();
    }

    public static Boolean getAgreement() {
        boolean isAgreement = false;
        // Reads the same "IsAgreement" key as getIsAgreement, which returns a primitive instead of
        // a Boolean.
        isAgreement = sp.getBoolean("IsAgreement", false);
        return isAgreement;
    }

    public static String getUserId() {
        return sp.getString("userId", "");
    }

    public static String getPhotoPic() {
        return sp.getString("PhotoPic", "");
    }

    public static Boolean getIsLogin() {
        return sp.getBoolean("isLogin", false);
    }

    public static String getUserTel() {
        return sp.getString("Tel", "");
    }

    public static void setUserTel(String Tel) {
        editor.putString("Tel", Tel);
        editor.apply();
    }

    public static String getUserPwd() {
        // Returns the "salt:hash" text written by setUserPwd, not a password; "" if nothing was
        // stored or hashing failed and the key was removed.
        return sp.getString("Pwd", "");
    }

    //只保存密码的加盐散列（PBKDF2），不保存明文
    public static void setUserPwd(String Pwd) {
        // A fresh random 16-byte salt on each call means the same password gives a different
        // stored value every time, so checking a password means splitting at ':', decoding the
        // salt and rerunning PBKDF2 with the same 10000 iterations and 256-bit length.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(Pwd.toCharArray(), salt, 10000, 256)).getEncoded();
            // NO_WRAP output has no line breaks and Base64 never contains ':', so the colon is an
            // unambiguous separator; 16 salt bytes encode to 24 chars and 32 hash bytes to 44,
            // giving 69 chars in all.
            editor.putString("Pwd", Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // On a hashing failure the old entry is removed rather than left in place, so a stale
            // hash never remains.
            editor.remove("Pwd");
        }
        editor.apply();
    }

    public static String getToDaySignIn() {
        return sp.getString("toDaySignIn", "");
    }

    public static String getRealName() {
        return sp.getString("RealName", "");
    }

    public static void setIsLogin(Boolean isLogin) {
        editor.putBoolean("isLogin", isLogin);
        editor.apply();
    }

    public static String getCode() {
        return sp.getString("code", "");
    }

    public static void setCode(String code) {
        editor.putString("code", code);
        editor.apply();
    }

    public static String getSessionKey() {
        return sp.getString("SessionKey", "");
    }

    public static void setSessionKey(String sessionKey) {
        editor.putString("SessionKey", sessionKey);
        editor.apply();
    }

    public static String getCourseName() {
        return sp.getString("CourseName", "");
    }

    public static void setCourseName(String courseName) {
        editor.putString("CourseName", courseName);
        editor.apply();
    }

    public static String getCourseId() {
        return sp.getString("CourseId", "");
    }

    public static void setCourseId(String courseId) {
        editor.putString("CourseId", courseId);
        editor.apply();
    }

    public static String getOpenClassId() {
        return sp.getString("OpenClassId", "");
    }

    public static void setOpenClassId(String openClassId) {
        editor.putString("OpenClassId", openClassId);
        editor.apply();
    }

    public static String getOpenClassName() {
        return sp.getString("OpenClassName", "");
    }

    public static void setOpenClassName(String openClassName) {
        editor.putString("OpenClassName", openClassName);
        editor.apply();
    }

    public static void setDQBn(String b) {
        editor.putString("DQB", b);
        // Unlike most setters, this uses commit(), so the value is on disk when the call returns.
        editor.commit();
    }

    public static void setUserId(String userId) {
        editor.putString("userId", userId);
        editor.apply();
    }

    public static boolean getAppY() {
        // Stored under the key "jurisdiction", which differs from the method name.
        return sp.getBoolean("jurisdiction", false);
    }


    public static void setAppY(boolean y) {
        editor.putBoolean("jurisdiction", y);
        editor.apply();
    }


    public static boolean getAppOnce() {
        // Defaults to true, so this reads true until setAppOnce(false) has been saved.
        return sp.getBoolean("once", true);
    }

    public static void setAppOnce(boolean y) {
        editor.putBoolean("once", y);
        editor.apply();
    }


    public static String getDQB() {
        return sp.getString("DQB", "");
    }

    public static void setRealName(String name) {
        editor.putString("RealName", name);
        editor.apply();
    }

    public static String getUserName() {
        return sp.getString("UserName", "");
    }

    public static void setUserName(String name) {
        editor.putString("UserName", name);
        editor.apply();
    }

    public static String getShowSubmit() {
        return sp.getString("isShowSubmit", "");
    }

    public static void setShowSubmit(String show) {
        editor.putString("isShowSubmit", show);
        editor.apply();
    }

    public static String getChapterVisibility() {
        return sp.getString("ChapterVisibility", "");
    }

    public static void setChapterVisibility(String show) {
        editor.putString("ChapterVisibility", show);
        editor.apply();
    }

    public static boolean getDryName() {
        return sp.getBoolean("DryName", false);
    }

    public static void setDryName(boolean show) {
        editor.putBoolean("DryName", show);
        editor.apply();
    }

    public static String getAppSubjectId() {
        return sp.getString("Subject", "");
    }

    public static void setAppSubjectId(String id) {
        editor.putString("Subject", id);
        editor.apply();
    }

    public static String getAppSubjectName() {
        return sp.getString("SubjectName", "");
    }

    public static void setSubjectName(String name) {
        editor.putString("SubjectName", name);
        editor.apply();
    }


    //得到是否同意协议
    public static boolean getIsAgreement() {
        // Same key as getAgreement and saveIsAgreement; setIsAgreement below writes it with
        // apply() rather than commit().
        return sp.getBoolean("IsAgreement", false);
    }

    //设置是否同意协议
    public static void setIsAgreement(boolean isAgreement) {
        editor.putBoolean("IsAgreement", isAgreement);
        editor.apply();
    }


    //是否检查过更新
    public static boolean getIsUpdate() {
        return sp.getBoolean("IsUpdate", false);
    }

    //是否检查过更新
    public static void setIsUpdate(boolean isUpdate) {
        editor.putBoolean("IsUpdate", isUpdate);
        editor.apply();
    }


    public static String getUserPhoto() {
        return sp.getString("UserPhoto", "");
    }

    public static void setUserPhoto(String userPhoto) {
        editor.putString("UserPhoto", userPhoto);
        editor.apply();
    }


    /**
     * 是否查看过PDF协议
     **/

    public static boolean getUserLookPdf() {
        return sp.getBoolean("lookPdf", false);
    }

    public static void setUserLookPdf(boolean lookPdf) {
        editor.putBoolean("lookPdf", lookPdf);
        editor.apply();
    }


    public static boolean getUserIsDel() {
        return sp.getBoolean("UserIsDel", false);
    }

    public static void setUserIsDel(boolean userisDel) {
        editor.putBoolean("UserIsDel", userisDel);
        editor.apply();
    }


    public static boolean getIdentityCard() {
        return sp.getBoolean("IdentityCard", false);
    }

    public static void setIdentityCard(boolean IdentityCard) {
        editor.putBoolean("IdentityCard", IdentityCard);
        editor.apply();
    }


    public static void clear() {
        // Wipes every key in this file, including login state, stored password hash and agreement
        // flags; Android applies clear() before any puts queued in the same Editor, and commit()
        // makes the wipe synchronous.
        editor.clear();
        editor.commit();
    }

}
