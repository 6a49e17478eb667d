package net.velridex.learningtools.study.vo;

/**
 * Reply of StudyProtocol.getAppraiseQuestionResult, which nothing calls; the live popups use com.bokecc.dwlivedemo.utils.AppraiseQuestionResult.
 */
public class AppraiseQuestionResult {
}
