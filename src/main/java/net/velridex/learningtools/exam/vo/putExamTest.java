/*
 * Mutable holder for a question id, a catalog item id, four separate parent id strings and a tag
 * flag, with plain getters and setters.
 */
package net.velridex.learningtools.exam.vo;

public class putExamTest {

    private String QuestionID;
    private String CatalogItemsID;
    /**
     * ParentID and ParentID1 through ParentID3 are independent fields: setting one never fills
     * another, and any left unset reads null.
     */
    private String ParentID;
    private String ParentID1;
    private String ParentID2;
    private String ParentID3;
    private boolean isTag;

    public String getQuestionID() {
        return QuestionID;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public String getCatalogItemsID() {
        return CatalogItemsID;
    }

    public void setCatalogItemsID(String catalogItemsID) {
        CatalogItemsID = catalogItemsID;
    }

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    public String getParentID1() {
        return ParentID1;
    }

    public void setParentID1(String parentID1) {
        ParentID1 = parentID1;
    }

    public String getParentID2() {
        return ParentID2;
    }

    public void setParentID2(String parentID2) {
        ParentID2 = parentID2;
    }

    public String getParentID3() {
        return ParentID3;
    }

    public void setParentID3(String parentID3) {
        ParentID3 = parentID3;
    }

    /**
     * The flag defaults to false and is seen as a property named tag through isTag() and setTag().
     */
    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
