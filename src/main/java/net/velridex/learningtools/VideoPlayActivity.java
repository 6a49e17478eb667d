package net.velridex.learningtools;

//单个视频播放：免费试听、公开课回放、模考回放、直播回放（VideoType），与 home.activity.VideoPlayActivity 相同
public class VideoPlayActivity extends net.velridex.learningtools.home.activity.VideoPlayActivity {
}
