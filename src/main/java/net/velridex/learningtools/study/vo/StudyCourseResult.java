/*
 * Holds a package course-table response: a numeric code, a message and a DataBean that groups an
 * authentication flag with three lists of live sessions, subject types and contracts. Each nested
 * bean is a mutable holder whose getters return the stored reference unchanged. Lists handed to
 * the setters are therefore shared with the caller rather than copied, and they read null until
 * set. Records across the lists carry matching identifier fields (productItemId, contractContentID
 * and subjectTypeId), which lets a caller relate a live session or a contract back to its contract
 * or subject type.
 */
package net.velridex.learningtools.study.vo;

import java.util.List;

/**
 * 套餐课程表
 */
public class StudyCourseResult {
	
		private int code;
		private String msg;
		/**
		 * Null until setData runs, so callers must check it before reaching any of the lists.
		 */
		private DataBean data;
		public DataBean getData() {
			return data;
		}
		public void setData(DataBean data) {
			this.data = data;
		}
		public int getCode() {
			return code;
		}
		public void setCode(int code) {
			this.code = code;
		}
		public String getMsg() {
			return msg;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
		
		
		
		public static class DataBean {
			/**
			 * Boolean fields default to false, so a response that never sets this reads as not
			 * authenticated.
			 */
			private boolean isAuthentication;//考试认证 true-认证
			private List<LiveCalendarBean> liveCalendar;//直播表
			private List<SubjectTypeBean> subjectType;
			/**
			 * A list here, whereas StudyContractResult.DataBean holds a single contract. The
			 * element type is this file's own ContractBean, not the one in StudyContractResult.
			 */
			private List<ContractBean> contract;
			
			/**
			 * Named without the doubled prefix that the other flags use, so under JavaBeans naming
			 * this pair exposes a property called authentication, not isAuthentication.
			 */
			public boolean isAuthentication() {
				return isAuthentication;
			}
			public void setAuthentication(boolean isAuthentication) {
				this.isAuthentication = isAuthentication;
			}
			
			public List<LiveCalendarBean> getLiveCalendar() {
				return liveCalendar;
			}
			public void setLiveCalendar(List<LiveCalendarBean> liveCalendar) {
				this.liveCalendar = liveCalendar;
			}
			public List<SubjectTypeBean> getSubjectType() {
				return subjectType;
			}
			public void setSubjectType(List<SubjectTypeBean> subjectType) {
				this.subjectType = subjectType;
			}		
			public List<ContractBean> getContract() {
				return contract;
			}
			public void setContract(List<ContractBean> contract) {
				this.contract = contract;
			}


			public static class ContractBean {				
				private String productItemId;
				/**
				 * Spelled with an uppercase ID, as in LiveCalendarBean, whereas
				 * StudyCourseItemResult uses ContractContentId, so code that copies values between
				 * them must map the names by hand.
				 */
				private String contractContentID;
				private String pictureUrlPhone;//课程图片
				private String itemName;//课程名称
				private boolean isFreezed;//学习冻结状态 true-冻结
				private boolean isClosed;//学习平台关闭状态 true-关闭
				private boolean isRelieve;//是否续费
				private boolean isSetTerm;//是否设置考期
				private String examinationTimeName;//考期名称
				/**
				 * Together with subjectTypeId these tie the contract to a SubjectTypeBean entry.
				 * SubjectTypeBean keeps the matching name in a field called subjectType rather
				 * than subjectTypeName.
				 */
				private String subjectTypeName;
				private String subjectTypeId;
				
				public String getSubjectTypeName() {
					return subjectTypeName;
				}
				public void setSubjectTypeName(String subjectTypeName) {
					this.subjectTypeName = subjectTypeName;
				}
				public String getContractContentID() {
					return contractContentID;
				}
				public void setContractContentID(String contractContentID) {
					this.contractContentID = contractContentID;
				}				
				public String getSubjectTypeId() {
					return subjectTypeId;
				}
				public void setSubjectTypeId(String subjectTypeId) {
					this.subjectTypeId = subjectTypeId;
				}
				public String getPictureUrlPhone() {
					return pictureUrlPhone;
				}
				public void setPictureUrlPhone(String pictureUrlPhone) {
					this.pictureUrlPhone = pictureUrlPhone;
				}
				public String getItemName() {
					return itemName;
				}
				public void setItemName(String itemName) {
					this.itemName = itemName;
				}
				
				public boolean isIsClosed() {
					return isClosed;
				}
				public void setIsClosed(boolean isClosed) {
					this.isClosed = isClosed;
				}
				public boolean isIsFreezed() {
					return isFreezed;
				}
				public void setIsFreezed(boolean isFreezed) {
					this.isFreezed = isFreezed;
				}
				public boolean isIsRelieve() {
					return isRelieve;
				}
				public void setIsRelieve(boolean isRelieve) {
					this.isRelieve = isRelieve;
				}
				/**
				 * Like the other isIs accessors, this pair yields the JavaBeans property
				 * isSetTerm, which matches the field.
				 */
				public boolean isIsSetTerm() {
					return isSetTerm;
				}
				public void setIsSetTerm(boolean isSetTerm) {
					this.isSetTerm = isSetTerm;
				}
				public String getExaminationTimeName() {
					return examinationTimeName;
				}
				public void setExaminationTimeName(String examinationTimeName) {
					this.examinationTimeName = examinationTimeName;
				}

				public String getProductItemId() {
					return productItemId;
				}
				public void setProductItemId(String productItemId) {
					this.productItemId = productItemId;
				}
				
				
				
				
			}

			/**
			 * Shares the subjectTypeId field name with ContractBean, so contracts can be grouped
			 * under a subject by comparing those strings.
			 */
			public static class SubjectTypeBean {	
				private String subjectType;//专业名称
				private String subjectTypeId;//专业ID

				public String getSubjectTypeId() {
					return subjectTypeId;
				}				
				public void setSubjectTypeId(String subjectTypeId) {
					this.subjectTypeId = subjectTypeId;
				}
				public String getSubjectType() {
					return subjectType;
				}
				public void setSubjectType(String subjectType) {
					this.subjectType = subjectType;
				}
			}
			
			/**
			 * One live-session entry. Every field, including the dates and the state, is a String,
			 * so no date or number parsing happens here.
			 */
			public static class LiveCalendarBean {
				private String liveId;
				private String liveName;
				private String startDate;
				private String endDate;
				private String lecturerName;
				/**
				 * Together with contractContentID, this repeats ContractBean's key fields, so a
				 * session can be matched to its contract entry.
				 */
				private String productItemId;
				private String contractContentID;
				/**
				 * Held as text, so checks against the live value must compare strings with equals
				 * rather than ==, and an unset state reads null.
				 */
				private String liveState;//直播状态 1-直播中
				private String basicProductContentCategoryItemID;
				private String liveMainId;
				
				public String getLiveMainId() {
					return liveMainId;
				}
				public void setLiveMainId(String liveMainId) {
					this.liveMainId = liveMainId;
				}
				public String getBasicProductContentCategoryItemID() {
					return basicProductContentCategoryItemID;
				}
				public void setBasicProductContentCategoryItemID(String basicProductContentCategoryItemID) {
					this.basicProductContentCategoryItemID = basicProductContentCategoryItemID;
				}
				public String getContractContentID() {
					return contractContentID;
				}
				public void setContractContentID(String contractContentID) {
					this.contractContentID = contractContentID;
				}
				public String getLiveState() {
					return liveState;
				}
				public void setLiveState(String liveState) {
					this.liveState = liveState;
				}
				public String getProductItemId() {
					return productItemId;
				}
				public void setProductItemId(String productItemId) {
					this.productItemId = productItemId;
				}
				public String getLiveId() {
					return liveId;
				}
				public void setLiveId(String liveId) {
					this.liveId = liveId;
				}
				public String getLiveName() {
					return liveName;
				}
				public void setLiveName(String liveName) {
					this.liveName = liveName;
				}
				/**
				 * Start and end dates are plain strings in whatever format the sender used, and no
				 * ordering check between them is made here.
				 */
				public String getStartDate() {
					return startDate;
				}
				public void setStartDate(String startDate) {
					this.startDate = startDate;
				}
				public String getEndDate() {
					return endDate;
				}
				public void setEndDate(String endDate) {
					this.endDate = endDate;
				}
				public String getLecturerName() {
					return lecturerName;
				}
				public void setLecturerName(String lecturerName) {
					this.lecturerName = lecturerName;
				}
				
		
			}
			
		}

}
