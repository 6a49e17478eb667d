/*
 * Holds one question's answer state for an exam and carries it between Android components as a
 * Parcelable. Callers build it through one of several constructors or the setters. CREATOR
 * rebuilds it from a Parcel by reading the fields back in exactly the order writeToParcel writes
 * them. The report screen later groups these records by QuestionType, counts them by IsRight and
 * adds up Score.
 */
package net.velridex.learningtools.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SaveUserAnswer implements Parcelable {
    private String QuestionId;
    /**
     * Starts as an empty list, but the multi-argument constructors and setUserAnswer store the
     * caller's list reference, so later changes the caller makes to that list show up here.
     */
    private List<String> UserAnswer = new ArrayList<>();
    private int id;
    private int IsRight;
    /**
     * Boxed so it can be null; the report screen skips null scores when summing, and
     * writeValue/readValue keep the null across a Parcel.
     */
    private Double Score;
    private String RightAnswer;
    private String QuestionType;
    private String parentID;
    private String parentID1;
    private String parentID2;
    private String parentID3;
    private String ShowQuestionType;
    /**
     * Not written to the Parcel, so it is null on any instance rebuilt through CREATOR.
     */
    private HashSet<String> hashSet;
    private int isTag;
    private String UserAnswers;
    private int isSubmit;

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    public String getUserAnswers() {
        return UserAnswers;
    }

    public void setUserAnswers(String userAnswers) {
        UserAnswers = userAnswers;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getParentID1() {
        return parentID1;
    }

    public void setParentID1(String parentID1) {
        this.parentID1 = parentID1;
    }

    public String getParentID2() {
        return parentID2;
    }

    public void setParentID2(String parentID2) {
        this.parentID2 = parentID2;
    }

    public String getParentID3() {
        return parentID3;
    }

    public void setParentID3(String parentID3) {
        this.parentID3 = parentID3;
    }

    public String getShowQuestionType() {
        return ShowQuestionType;
    }

    public void setShowQuestionType(String showQuestionType) {
        ShowQuestionType = showQuestionType;
    }

    public int getIsTag() {
        return isTag;
    }

    public void setIsTag(int isTag) {
        this.isTag = isTag;
    }

    public SaveUserAnswer(SaveUserAnswer saveUserAnswer) {

    }


    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getRightAnswer() {
        return RightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        RightAnswer = rightAnswer;
    }

    public int getIsRight() {
        return IsRight;
    }

    public void setIsRight(int isRight) {
        IsRight = isRight;
    }

    public Double getScore() {
        return Score;
    }

    public void setScore(Double score) {
        Score = score;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Lets Android recreate instances, for example from an intent's parcelable array list extra,
     * by calling the protected Parcel constructor.
     */
    public static final Creator<SaveUserAnswer> CREATOR = new Creator<SaveUserAnswer>() {
        @Override
        public SaveUserAnswer createFromParcel(Parcel in) {
            return new SaveUserAnswer(in);
        }

        @Override
        public SaveUserAnswer[] newArray(int size) {
            return new SaveUserAnswer[size];
        }
    };

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public SaveUserAnswer(int id, String questionId) {
        this.id=id;
        QuestionId = questionId;
    }
    public SaveUserAnswer(int id, String questionId, List<String> userAnswer, int isRight) {
        this.id=id;
        QuestionId = questionId;
        UserAnswer = userAnswer;
        IsRight = isRight;
    }

    public SaveUserAnswer(int id,String questionId, List<String> userAnswer, int isRight, Double score, String rightAnswer) {
        this.id=id;
        QuestionId = questionId;
        UserAnswer = userAnswer;
        IsRight = isRight;
        Score = score;
        RightAnswer = rightAnswer;
    }
    public SaveUserAnswer(int id,String questionId, List<String> userAnswer, int isRight, Double score, String rightAnswer,String questionType) {
        this.id=id;
        QuestionId = questionId;
        UserAnswer = userAnswer;
        IsRight = isRight;
        Score = score;
        RightAnswer = rightAnswer;
        QuestionType = questionType;
    }

    /**
     * Fills the string fields with empty strings rather than null and sets IsRight to 2, which the
     * report screen counts as neither right (1) nor wrong (0). ShowQuestionType, UserAnswers,
     * isTag and isSubmit are left at null or 0.
     */
    public SaveUserAnswer() {
        this.id = 0;
        QuestionId = "";
        UserAnswer = new ArrayList<>();
        IsRight = 2;
        Score = 0d;
        RightAnswer = "";
        QuestionType = "";
        parentID = "";
        parentID1 = "";
        parentID2 = "";
        parentID3 = "";
    }

    /**
     * Reads must follow the exact field order and types of writeToParcel; adding, removing or
     * reordering a field on one side only shifts every later read onto the wrong data.
     */
    protected SaveUserAnswer(Parcel in) {
        this.id=in.readInt();
        QuestionId = in.readString();
        // Rebuilds the list that writeStringList stored, so the receiver gets a new list, not the
        // sender's instance.
        UserAnswer = in.createStringArrayList();
        IsRight = in.readInt();
        Score = (Double) in.readValue(Double.class.getClassLoader());
        RightAnswer = in.readString();
        QuestionType = in.readString();
        parentID = in.readString();
        parentID1 = in.readString();
        parentID2 = in.readString();
        parentID3 = in.readString();
        UserAnswers = in.readString();
        isTag = in.readInt();
        isSubmit = in.readInt();
        ShowQuestionType = in.readString();
    }

    public List<String> getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(List<String> userAnswer) {
        UserAnswer = userAnswer;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(QuestionId);
        dest.writeStringList(UserAnswer);
        dest.writeInt(IsRight);
        // writeValue tags the value's type, which lets readValue return null when Score was null.
        dest.writeValue(Score);
        dest.writeString(RightAnswer);
        dest.writeString(QuestionType);
        dest.writeString(parentID);
        dest.writeString(parentID1);
        dest.writeString(parentID2);
        dest.writeString(parentID3);
        dest.writeString(UserAnswers);
        dest.writeInt(isTag);
        dest.writeInt(isSubmit);
        dest.writeString(ShowQuestionType);
    }
}
