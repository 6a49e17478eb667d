/*
 * Holds the inputs of a financial calculation in boxed Double fields that start as null, plus an
 * int Period that starts at 0; nothing here computes, so callers set and read every value
 * themselves.
 */
package net.velridex.learningtools.exam.vo;

/**
 * 计算器
 */
public class PutCalculator {
	private Double PMT;//每期支出或每期收入
	private Double PV;//期初
	private Double FV;//期末
	private Double Rate;//利息
	/**
	 * NPER is kept apart from the int Period field, and nothing here links them, so setting one
	 * leaves the other unchanged.
	 */
	private Double NPER;
	private int Period;//期数

	public  Double getPMT() {
		return PMT;
	}

	public  void setPMT(Double pmt) {
		 PMT = pmt;
	}

	public  Double getPV() {
		return PV;
	}

	public  void setPV(Double pv) {
		 PV = pv;
	}

	public  Double getFV() {
		return FV;
	}

	public  void setFV(Double fv) {
		 FV = fv;
	}

	public  Double getRate() {
		return Rate;
	}

	public  void setRate(Double rate) {
		 Rate = rate;
	}

	public Double getNPER() {
		return NPER;
	}

	public void setNPER(Double nper) {
		NPER = nper;
	}

	public int getPeriod() {
		return Period;
	}

	public void setPeriod(int period) {
		Period = period;
	}

}
