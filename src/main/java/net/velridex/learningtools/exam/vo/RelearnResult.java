package net.velridex.learningtools.exam.vo;

/**
 * Reply of a past paper's restart (POST /LearningCenter/Study/TestPaperTest/OnInit/{ContractContentID}/{BasicProductContentCategoryItemID}/{ExamId}); the app reads nothing from it.
 */
public class RelearnResult {
}
