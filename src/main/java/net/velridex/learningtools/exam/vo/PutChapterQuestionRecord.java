/*
 * Records a single answer given in chapter practice: the question and its catalog item, the chosen
 * options as one string, whether it was right, time spent, and parent IDs that place it in the
 * catalog tree. Only the default constructor exists, so every value is set through setters. Unset
 * Strings stay null, isRight stays false and ActualTime stays 0.
 */
package net.velridex.learningtools.exam.vo;

public class PutChapterQuestionRecord {
	private String CatalogItemsID;
	private String QuestionID;
	private String Options;
	private boolean isRight;
	private int ActualTime;// 做题花费的时间
	private String ParentID1;//本科Catalog2ID 专升本ExamCatalogID
	/**
	 * The comment on this field gives no value for either track, so nothing is expected to be
	 * stored here.
	 */
	private String ParentID2;//本科 无 专升本无
	private String ParentID3;//本科ExamID 专升本无
	private String ParentID;
	private String BasicProductContentCategoryItemID;
	
	public String getCatalogItemsID() {
		return CatalogItemsID;
	}

	public void setCatalogItemsID(String catalogItemsID) {
		CatalogItemsID = catalogItemsID;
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

	/**
	 * isRight and setRight map to a bean property named right, because the boolean field already
	 * carries the is prefix.
	 */
	public boolean isRight() {
		return isRight;
	}

	public void setRight(boolean isRight) {
		this.isRight = isRight;
	}

	public int getActualTime() {
		return ActualTime;
	}

	public void setActualTime(int actualTime) {
		ActualTime = actualTime;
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

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public String getBasicProductContentCategoryItemID() {
		return BasicProductContentCategoryItemID;
	}

	public void setBasicProductContentCategoryItemID(
			String basicProductContentCategoryItemID) {
		BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
	}


}
