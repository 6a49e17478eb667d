package net.velridex.learningtools.study.vo;

public class addVideoTime {
	/**
	 * VedioID and VideoID are two separate fields, and getVedioID reads only VedioID.
	 */
	private String VedioID;
	private String playProcess;
	private String videoMainId;
	/**
	 * For example, a current play time of 125000 becomes "125".
	 */
	private String WatchTime;//当前播放时间除以一千
	private String VideoID;//录播视频ID--- 上传时不用传
	
	
	/**
	 * There is no getter for VideoID, so this value can be set but is never read back through this
	 * class.
	 */
	public void setVideoID(String videoID) {
		VideoID = videoID;
	}

	public String getVedioID() {
		return VedioID;
	}
	
	/**
	 * @param vedioID the vedioID to set
	 */
	public void setVedioID(String vedioID) {
		VedioID = vedioID;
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
	 * @return the videoMainId
	 */
	public String getVideoMainId() {
		return videoMainId;
	}
	/**
	 * @param videoMainId the videoMainId to set
	 */
	public void setVideoMainId(String videoMainId) {
		this.videoMainId = videoMainId;
	}
	/**
	 * @return the watchTime
	 */
	public String getWatchTime() {
		return WatchTime;
	}
	/**
	 * @param watchTime the watchTime to set
	 */
	public void setWatchTime(String watchTime) {
		WatchTime = watchTime;
	}
}
