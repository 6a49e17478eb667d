/*
 * Carries one question's mark state within a chapter exam: exam, catalog item and question IDs, a
 * tag flag, and up to four parent IDs. The meaning of the numbered parent IDs shifts between the
 * two tracks noted on each field. There is only the default constructor, so all fields start null
 * or false and change only through setters.
 */
package net.velridex.learningtools.exam.vo;

public class PutChapterMark {
	private String ExamID;
	private String CatalogItemsID;
	private String QuestionID;
	private boolean isTag;
	/**
	 * The plain ParentID is separate from ParentID1 to ParentID3; nothing here ties it to them or
	 * fills one from another.
	 */
	private String ParentID;
	private String ParentID1;//本科Catalog2ID 专升本Catalog3ID
	private String ParentID2;//本科ExamCatalogID 专升本Catalog2ID
	private String ParentID3;//本科无 专升本ExamCatalogID
	private String BasicProductContentCategoryItemID;
	
	public String getBasicProductContentCategoryItemID() {
		return BasicProductContentCategoryItemID;
	}

	public void setBasicProductContentCategoryItemID(
			String basicProductContentCategoryItemID) {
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

	public String getCatalogItemsID() {
		return CatalogItemsID;
	}

	public void setCatalogItemsID(String catalogItemsID) {
		CatalogItemsID = catalogItemsID;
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
	 * Because the boolean field is named isTag, the accessors isTag and setTag expose a JavaBeans
	 * property called tag, not isTag.
	 */
	public boolean isTag() {
		return isTag;
	}

	public void setTag(boolean isTag) {
		this.isTag = isTag;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}
	
}
