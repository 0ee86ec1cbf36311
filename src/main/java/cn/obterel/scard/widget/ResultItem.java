/*
 * List row for one course result: course name, score, maximum score and score name, all kept as
 * strings and fixed at construction.
 */
package cn.obterel.scard.widget;

public class ResultItem extends ListItem {
	private String course;
	private String score;
	private String scoreMax;
	private String scoreName;

	public ResultItem(int viewType, String course, String score,
			String scoreMax, String scoreName) {
		super(viewType);
		this.course = course;
		this.score = score;
		this.scoreMax = scoreMax;
		this.scoreName = scoreName;
	}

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
