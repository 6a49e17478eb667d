/*
 * Mutable holder for one question's record. It keeps the exam, question, chosen options, item,
 * parent and catalog ids as Strings, an int ActualTime and two flags, isRight and IsClean, each
 * with one getter and setter and no logic.
 */
package net.velridex.learningtools.exam.vo;

public class putErrorRecord {

    private String ExamID;
    private String QuestionID;
    private String Options;
    /**
     * ActualTime is an int with no unit stated here; it reads 0 if never set.
     */
    private int ActualTime;
    private String BasicProductContentCategoryItemID;
    private boolean isRight;//该题目是否正确
    private boolean IsClean;
    private String ParentID;
    private String CatalogItemsID;

    public String getCatalogItemsID() {
        return CatalogItemsID;
    }

    public void setCatalogItemsID(String catalogItemsID) {
        CatalogItemsID = catalogItemsID;
    }

    public int getActualTime() {
        return ActualTime;
    }

    public void setActualTime(int actualTime) {
        ActualTime = actualTime;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public String getOptions() {
        return Options;
    }

    public void setOptions(String options) {
        Options = options;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getBasicProductContentCategoryItemID() {
        return BasicProductContentCategoryItemID;
    }

    public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
        BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
    }

    /**
     * The accessors isRight() and setRight() expose a JavaBeans property named right, while the
     * field is isRight, so tools that go by field names and tools that go by accessors name it
     * differently. The same applies to IsClean, seen as clean through isClean() and setClean().
     */
    public boolean isRight() {
        return isRight;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public boolean isClean() {
        return IsClean;
    }

    public void setClean(boolean clean) {
        IsClean = clean;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }
}
