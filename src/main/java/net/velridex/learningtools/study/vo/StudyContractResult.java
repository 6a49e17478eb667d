/*
 * Holds a study-contract response as plain mutable state: a numeric code, a message and a DataBean
 * that wraps one ContractBean with the contract's times, counters and access flags. Nothing here
 * validates or computes anything. Each getter returns the field as last set, so unset ints read 0,
 * unset booleans read false and unset objects read null.
 */
package net.velridex.learningtools.study.vo;

public class StudyContractResult{
	private int code;
	private String msg;
	/**
	 * Null until setData is called, so callers reading getData().getContract() need to check both
	 * levels for null.
	 */
	private DataBean data;
	/**
	 * @return the data
	 */
	public DataBean getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(DataBean data) {
		this.data = data;
	}
	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}
	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}
	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
	
	/**
	 * Wraps exactly one contract, unlike the list held by StudyCourseResult.DataBean. The two
	 * nested ContractBean classes share a simple name, so code that uses both has to qualify them
	 * by their outer class.
	 */
	public static class DataBean {
		/*资源包*/		
		private ContractBean contract;
		
		
		public ContractBean getContract() {
			return contract;
		}


		public void setContract(ContractBean contract) {
			this.contract = contract;
		}


		public static class ContractBean {			
			private String createTime;// 创建时间
			/**
			 * Numeric, unlike the String-typed createTime and invalidTime, so no date parsing
			 * happens here; this class fixes no unit for it.
			 */
			private int remainderTime;
			private int learnTimes;	// 网络学习
			private int watchTime;	// 直播及录播观看
			private String invalidTime;// 失效时间 
			private boolean isCanVeido;//点击播放按钮是否可以播放 　　false  不可以播放
			private boolean isCanLearnTime;//是否可以学习天数； false 不可以 true 可以
			private boolean isFreezed;//学习冻结状态 true-冻结
			private boolean isClosed;//学习平台关闭状态 true-关闭
			private boolean isRelieve;//是否续费
			private String examinationTimeName;//考期名称
			private String itemName;//商品名称
			
			public String getItemName() {
				return itemName;
			}
			public void setItemName(String itemName) {
				this.itemName = itemName;
			}
			public String getExaminationTimeName() {
				return examinationTimeName;
			}
			public void setExaminationTimeName(String examinationTimeName) {
				this.examinationTimeName = examinationTimeName;
			}
			/**
			 * The doubled "isIs" prefix makes the JavaBeans property name isClosed, matching both
			 * the field and the setIsClosed setter. Renaming the getter to isClosed() would expose
			 * the property as closed instead. The same holds for the other four flags below.
			 */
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
			public boolean isIsCanVeido() {
				return isCanVeido;
			}
			public void setIsCanVeido(boolean isCanVeido) {
				this.isCanVeido = isCanVeido;
			}
			public boolean isIsCanLearnTime() {
				return isCanLearnTime;
			}
			public void setIsCanLearnTime(boolean isCanLearnTime) {
				this.isCanLearnTime = isCanLearnTime;
			}


			public String getCreateTime() {
				return createTime;
			}
			public void setCreateTime(String createTime) {
				this.createTime = createTime;
			}
			public int getRemainderTime() {
				return remainderTime;
			}
			public void setRemainderTime(int remainderTime) {
				this.remainderTime = remainderTime;
			}
			public int getLearnTimes() {
				return learnTimes;
			}
			public void setLearnTimes(int learnTimes) {
				this.learnTimes = learnTimes;
			}
			
			public int getWatchTime() {
				return watchTime;
			}
			public void setWatchTime(int watchTime) {
				this.watchTime = watchTime;
			}
			public String getInvalidTime() {
				return invalidTime;
			}
			public void setInvalidTime(String invalidTime) {
				this.invalidTime = invalidTime;
			}
			
			
		}

	}
	
}
