package net.velridex.learningtools.study.vo;

/**
 * Reply of StudyProtocol.getTestExamDetails, which nothing calls.
 */
public class ChapterTestDetailsResult {
}
