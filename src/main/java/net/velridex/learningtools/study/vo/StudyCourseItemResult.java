/*
 * Describes one course entry of a package as a mutable value holder, storing names and string
 * identifiers that link it to a contract and a product item. Fields read null, or 0 for the image
 * field, until they are set.
 */
package net.velridex.learningtools.study.vo;

/**
 * 套餐课程列表
 */
public class StudyCourseItemResult{

	/**
	 * Typed as int, so it holds a number rather than text, and it reads 0 when left unassigned.
	 */
	private int CourseImageUrl;//课程图片，自定义可不赋值
	private String CourseItemName;//课程名称
	private String ContractContentId;//合同
	private String ProductItemId;
	private String signTypeName;//直播或录播
	private String basicProductContentItemID;
	private String catalogItemsID;//课程ID，直播录播类型都需要传
	public String getBasicProductContentItemID() {
		return basicProductContentItemID;
	}
	public void setBasicProductContentItemID(String basicProductContentItemID) {
		this.basicProductContentItemID = basicProductContentItemID;
	}
	public String getSignTypeName() {
		return signTypeName;
	}
	public void setSignTypeName(String signTypeName) {
		this.signTypeName = signTypeName;
	}
	
	public String getCourseItemName() {
		return CourseItemName;
	}
	/**
	 * The fields are capitalized, so the setters can assign without this, because the lowercase
	 * parameter name already differs from the field name.
	 */
	public void setCourseItemName(String courseItemName) {
		CourseItemName = courseItemName;
	}

	public int getCourseImageUrl() {
		return CourseImageUrl;
	}
	public void setCourseImageUrl(int courseImageUrl) {
		CourseImageUrl = courseImageUrl;
	}
	public String getContractContentId() {
		return ContractContentId;
	}
	public void setContractContentId(String contractContentId) {
		ContractContentId = contractContentId;
	}
	public String getProductItemId() {
		return ProductItemId;
	}
	public void setProductItemId(String productItemId) {
		ProductItemId = productItemId;
	}	
}
