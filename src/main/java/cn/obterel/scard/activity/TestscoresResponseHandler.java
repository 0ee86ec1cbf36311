/*
 * Turns the test-scores reply into rows in the activity's scoreList. Each month adds a month
 * header. A month with reports also adds a results header, one score row per report and a
 * separator. showScores runs after every success, even an empty or unreadable one. On failure the
 * loading view is hidden and the server's message is shown.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.meta.SchoolreportVO;
import cn.obterel.scard.meta.SchoolreportmonthVO;
import cn.obterel.scard.widget.MonthItem;
import cn.obterel.scard.widget.ResultItem;

import java.util.List;

import org.apache.http.Header;

class TestscoresResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
	private final TestscoresActivity activity;

	TestscoresResponseHandler(TestscoresActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, Header[] headers, String responseBody) {
		// Only an exact "[]" body counts as no scores; any other body goes to the parser.
		if (responseBody.equals("[]")) {
			Toast.makeText(activity, "没有成绩记录", Toast.LENGTH_SHORT).show();
		} else{
			try {
				com.google.gson.Gson gson = new com.google.gson.Gson();
				SchoolreportmonthVO[] monthVOs = gson.fromJson(responseBody, SchoolreportmonthVO[].class);
				for (int i = 0; i < monthVOs.length; i++) {
					List<SchoolreportVO> reportVOs = monthVOs[i].getSchoolreportVOs();
					activity.scoreList.add(new MonthItem(MultiTypeAdapter.MonthViewHolder.viewType, monthVOs[i].getMonth()));
					// A month with a null report list still gets its header, but no results
					// header, rows or separator.
					if (reportVOs != null) {
						activity.scoreList.add(new MonthItem(MultiTypeAdapter.ResultViewHolder.viewType, null));
						for (SchoolreportVO item : reportVOs) {
							System.out.println("学科: " + item.getCourse() + "  成绩: " + item.getScore() + "  满分: " + item.getScoreMax() + "  考试名称: " + item.getScoreName());
							activity.scoreList.add(new ResultItem(MultiTypeAdapter.ScoreItemViewHolder.viewType, item.getCourse(), item.getScore(), item.getScoreMax(), item.getScoreName()));
						}
						activity.scoreList.add(new MonthItem(MultiTypeAdapter.SeparatorViewHolder.viewType, null));
						// The adapter wraps the shared scoreList and is created only when at least
						// one month has reports.
						activity.adapter = new MultiTypeAdapter(activity, activity.scoreList);
					}
				}
			} catch (com.google.gson.JsonSyntaxException e) {
				Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
			}
		}
		activity.showScores();
	}

	@Override
	public void onFailure(int status, Header[] headers, String responseBody, Throwable throwable) {
		activity.loadingView.setVisibility(View.GONE);
		// A body that doesn't parse as MsgVO, or parses to null, falls back to the generic failure
		// toast.
		try {
			com.google.gson.Gson gson = new com.google.gson.Gson();
			MsgVO msgVO = gson.fromJson(responseBody, MsgVO.class);
			Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, "获取失败!", Toast.LENGTH_SHORT).show();
		}
	}
}
