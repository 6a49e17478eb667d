/*
 * Holds a question's tag flag together with its catalog item and up to four parent IDs. Each of
 * the four argument constructors adds one more parent ID, in the order ParentID, ParentID1,
 * ParentID2, ParentID3, and isTag is always last. IDs past the chosen form stay null. No getters
 * or setters exist, so values are set only through a constructor.
 */
package net.velridex.learningtools.exam.vo;

public class PutChapterTestTag {
	private String QuestionID;
	private String CatalogItemsID;
	private String ParentID;
	private String ParentID1;//本科Catalog2ID 专升本ExamCatalogID
	private String ParentID2;//本科ExamCatalogID 专升本Catalog2ID
	private String ParentID3;//本科无 专升本ExamID
	private boolean isTag;

	/**
	 * Leaves every ID null and isTag false.
	 */
	public PutChapterTestTag() {
		super();
	}
	public PutChapterTestTag(String questionID,
			String catalogItemsID,String parentID, boolean isTag) {
		super();
		QuestionID = questionID;
		CatalogItemsID = catalogItemsID;
		ParentID = parentID;
		this.isTag = isTag;
	}
	public PutChapterTestTag(String questionID,
			String catalogItemsID,String parentID,String parentID1, boolean isTag) {
		super();
		QuestionID = questionID;
		CatalogItemsID = catalogItemsID;
		ParentID = parentID;
		ParentID1=parentID1;
		this.isTag = isTag;
	}
	public PutChapterTestTag(String questionID,
			String catalogItemsID,String parentID,String parentID1,String parentID2, boolean isTag) {
		super();
		QuestionID = questionID;
		CatalogItemsID = catalogItemsID;
		ParentID = parentID;
		ParentID1=parentID1;
		ParentID2=parentID2;
		this.isTag = isTag;
	}
	
		public PutChapterTestTag(String questionID,
			String catalogItemsID,String parentID,String parentID1,String parentID2,String parentID3, boolean isTag) {
			super();
			QuestionID = questionID;
			CatalogItemsID = catalogItemsID;
			ParentID = parentID;
			ParentID1=parentID1;
			ParentID2=parentID2;
			ParentID3=parentID3;
			this.isTag = isTag;
	}




}
