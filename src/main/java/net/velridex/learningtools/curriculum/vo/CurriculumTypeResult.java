package net.velridex.learningtools.curriculum.vo;

/**
 * Course types; CurriculumFragment only declares a field of it.
 */
public class CurriculumTypeResult {
}
