/*
 * Carries one chapter-test answer plus the test-level figures sent with it: accuracy, the IsHand
 * submit flag and an optional list of accuracy statistics. Three constructors build it. The
 * seven-argument one fills the answer fields and leaves ParentID null, the eight-argument one also
 * sets ParentID, and the empty one leaves everything to the setters. Neither argument constructor
 * sets BasicProductContentCategoryItemID or the statistics list, so those always need setters.
 */
package net.velridex.learningtools.exam.vo;

import java.util.List;

import net.velridex.learningtools.study.vo.AccuracyStatistics;

public class PutChapterTestRecord {
	private String CatalogItemsID;
	private String QuestionID;
	private String Options;
	private boolean isRight;
	private int ActualTime;// 做题花费的时间
	private int Accuracy;// 正确率
	private int IsHand;// 交卷标识
	private String ParentID;// 本科和专升本是章ID
	private String BasicProductContentCategoryItemID;
	
	/**
	 * The field shares its name with its element type. Where the simple name is used as an
	 * expression, it resolves to this field, so static members of that type must be reached by
	 * their qualified name inside this class.
	 */
	private List<AccuracyStatistics> AccuracyStatistics;

    
    
	public List<AccuracyStatistics> getAccuracyStatistics() {
        return AccuracyStatistics;
    }

    public void setAccuracyStatistics(List<AccuracyStatistics> accuracyStatistics) {
        this.AccuracyStatistics = accuracyStatistics;
    }

    public String getBasicProductContentCategoryItemID() {
		return BasicProductContentCategoryItemID;
	}

	public void setBasicProductContentCategoryItemID(
			String basicProductContentCategoryItemID) {
		BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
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

	public int getAccuracy() {
		return Accuracy;
	}

	public void setAccuracy(int accuracy) {
		Accuracy = accuracy;
	}

	public String getCatalogItemsID() {
		return CatalogItemsID;
	}

	public void setCatalogItemsID(String catalogItemsID) {
		CatalogItemsID = catalogItemsID;
	}

	public int getIsHand() {
		return IsHand;
	}

	public void setIsHand(int isHand) {
		IsHand = isHand;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	/**
	 * The argument order differs from the field order: the question ID comes first and the catalog
	 * item ID sixth, so positional calls must follow this signature and not the field layout.
	 */
	public PutChapterTestRecord(String questionID, String options,
			boolean isRight, int actualTime, int accuracy,
			String catalogItemsID, int isHand) {
		super();
		QuestionID = questionID;
		Options = options;
		this.isRight = isRight;
		ActualTime = actualTime;
		Accuracy = accuracy;
		CatalogItemsID = catalogItemsID;
		IsHand = isHand;
	}
	
	
	public PutChapterTestRecord(String questionID, String options,
			boolean isRight, int actualTime, int accuracy,
			String catalogItemsID, int isHand,String parentID) {
		super();
		QuestionID = questionID;
		Options = options;
		this.isRight = isRight;
		ActualTime = actualTime;
		Accuracy = accuracy;
		CatalogItemsID = catalogItemsID;
		IsHand = isHand;
		ParentID = parentID;
	}

	/**
	 * Leaves the ints at 0, isRight false and every reference null, including the statistics list.
	 */
	public PutChapterTestRecord() {
		super();
	}

	
}
