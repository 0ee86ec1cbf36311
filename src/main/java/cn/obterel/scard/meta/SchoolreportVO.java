/*
 * Holds one course result; score, scoreMax and scoreName are all Strings, so callers parse scores
 * before doing arithmetic.
 */
package cn.obterel.scard.meta;

public class SchoolreportVO {
	private String course;
	private String score;
	private String scoreMax;
	private String scoreName;

	public String getCourse() {
		return course;
	}

	public String getScore() {
		return score;
	}

	public String getScoreMax() {
		return scoreMax;
	}

	public String getScoreName() {
		return scoreName;
	}

}
