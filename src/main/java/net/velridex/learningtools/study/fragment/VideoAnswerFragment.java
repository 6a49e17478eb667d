package net.velridex.learningtools.study.fragment;

/**
 * 视频播放页的"答疑"页：我的答疑列表与提问，同 VideoMineAnswerFragment（视图由其 ViewBinding 绑定）
 */
public class VideoAnswerFragment extends VideoMineAnswerFragment {
}
