package net.velridex.learningtools.study.vo;

/**
 * watchTime is a String here, unlike the int watchTime in StudyContractResult's ContractBean.
 * Convert when moving values between the two.
 */
public class addVideoBack {
	private String watchTime;
	private String playProcess;
	private String LiveID;
	private String LiveMainId;
	
	
	/**
	 * @return the liveID
	 */
	public String getLiveID() {
		return LiveID;
	}
	/**
	 * @param liveID the liveID to set
	 */
	public void setLiveID(String liveID) {
		LiveID = liveID;
	}
	/**
	 * @return the watchTime
	 */
	public String getWatchTime() {
		return watchTime;
	}
	/**
	 * @param watchTime the watchTime to set
	 */
	public void setWatchTime(String watchTime) {
		this.watchTime = watchTime;
	}
	/**
	 * @return the playProcess
	 */
	public String getPlayProcess() {
		return playProcess;
	}
	/**
	 * @param playProcess the playProcess to set
	 */
	public void setPlayProcess(String playProcess) {
		this.playProcess = playProcess;
	}
	/**
	 * @return the liveMainId
	 */
	public String getLiveMainId() {
		return LiveMainId;
	}
	/**
	 * @param liveMainId the liveMainId to set
	 */
	public void setLiveMainId(String liveMainId) {
		LiveMainId = liveMainId;
	}
	
	
}
