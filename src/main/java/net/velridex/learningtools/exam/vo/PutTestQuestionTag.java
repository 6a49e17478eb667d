/*
 * Request body for tagging a question, filled only through setters; nothing here reads the values
 * back.
 */
package net.velridex.learningtools.exam.vo;

/**
 * 历年真题 标记题目请求体 (POST /LearningCenter/Study/TestPaperTest/OnTag/{ContractContentID}).
 */
public class PutTestQuestionTag {
    /**
     * The field names are capitalized and differ from the setter names; for example, setTag writes
     * isTag.
     */
    private String ExamID;
    private String QuestionID;
    /**
     * Defaults to false when setTag is never called.
     */
    private boolean isTag;
    private String BasicProductContentCategoryItemID;

    public void setExamID(String examID) {
        ExamID = examID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }

    public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
        BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
    }
}
