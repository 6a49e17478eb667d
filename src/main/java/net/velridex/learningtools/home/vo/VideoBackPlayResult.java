package net.velridex.learningtools.home.vo;

/**
 * Reply of StudyProtocol.getVideoBackRecord, which nothing calls; the live list uses com.bokecc.dwlivedemo.utils.VideoBackPlayResult.
 */
public class VideoBackPlayResult {
}
