/*
 * Carries one answer from a run-through exam attempt along with values for the whole paper: the
 * exam and process IDs, the total Score as a double, and the IsHand submit flag. It has only the
 * default constructor, so every value comes through setters. ActualTime and IsHand start at 0,
 * Score at 0.0, isRight false and the Strings null.
 */
package net.velridex.learningtools.exam.vo;

public class PutRunDryRecordVO {
	private String ExamID;
	private String ProcessID;
	private String QuestionID;
	private String Options;
	private boolean isRight;
	private int ActualTime;// 做题花费的时间
	private double Score;// 一张卷子的总分数
	private int IsHand;// 交卷标识
	private String BasicProductContentCategoryItemID;

	public String getExamID() {
		return ExamID;
	}

	public void setExamID(String examID) {
		ExamID = examID;
	}

	public String getProcessID() {
		return ProcessID;
	}

	public void setProcessID(String processID) {
		ProcessID = processID;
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
	 * The is-prefixed boolean field gives a bean property named right, read with isRight and
	 * written with setRight.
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

	public double getScore() {
		return Score;
	}

	public void setScore(double score) {
		Score = score;
	}

	public int getIsHand() {
		return IsHand;
	}

	public void setIsHand(int isHand) {
		IsHand = isHand;
	}

	public String getBasicProductContentCategoryItemID() {
		return BasicProductContentCategoryItemID;
	}

	public void setBasicProductContentCategoryItemID(
			String basicProductContentCategoryItemID) {
		BasicProductContentCategoryItemID = basicProductContentCategoryItemID;
	}
	
	
	
	

}
