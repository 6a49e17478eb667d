/*
 * Mutable holder for a tag flag on one question. The flag is keyed by an exam id, a question id,
 * an item id and a parent id, with plain getters and setters and no checks.
 */
package net.velridex.learningtools.exam.vo;

public class putErrorTag {
    private String ExamID;
    private String QuestionID;
    private boolean isTag;
    private String BasicProductContentCategoryItemID;
    private String ParentID;

    public String getBasicProductContentCategoryItemID() {
        return BasicProductContentCategoryItemID;
    }

    public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
        BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
    }

    public String getExamID() {
        return ExamID;
    }

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    /**
     * isTag() and setTag() expose the field isTag as a bean property named tag; unset it reads
     * false.
     */
    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }
}
