/*
 * Pairs a month string with its list of report entries and formats the month for display.
 */
package cn.obterel.scard.meta;

import java.util.ArrayList;

public class SchoolreportmonthVO {
	private String month;
	private ArrayList<SchoolreportVO> results;

	public String getMonth() {
		// month must be non-null and at least four characters long, or StringBuilder throws. For
		// example, "201503" becomes "2015年03月".
		StringBuilder sb = new StringBuilder(month);
		sb.insert(4, "年");
		sb.append("月");
		return sb.toString();
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public ArrayList<SchoolreportVO> getSchoolreportVOs() {
		return results;
	}

	public void setSchoolreportVOs(ArrayList<SchoolreportVO> results) {
		this.results = results;
	}

}
