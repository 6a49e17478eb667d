package net.velridex.learningtools.exam.vo;

/**
 * Reply of ExamProtocol.calculator, which nothing calls.
 */
public class CalculatorResult {
}
