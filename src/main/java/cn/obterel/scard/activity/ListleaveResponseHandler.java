/*
 * Turns the leave-list response into LeaveItem rows for ListleaveActivity. A body of exactly "[]"
 * shows a toast instead of being parsed; otherwise each LeaveVO becomes one row appended to
 * activity.leaveList as it stands. Either way a new MultiTypeAdapter is built over leaveList and
 * showLeaveList runs. Failure hides the loading view and toasts the server's msg or a fallback.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.meta.LeaveVO;
import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.widget.LeaveItem;

import org.apache.http.Header;

/**
 * Fills the leave list with one type 4 row per leave and shows it.
 */
class ListleaveResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
	final ListleaveActivity activity;

	ListleaveResponseHandler(ListleaveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(int status, Header[] headers, String responseBody) {
		// Only the exact text "[]" counts as empty here. A body such as "[ ]" goes through Gson
		// and adds no rows.
		if (responseBody.equals("[]")) {
			Toast.makeText(activity, "没有请假记录", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// Gson parses the whole array before the loop starts, so a JsonSyntaxException
				// adds no rows at all. Only that exception type is caught here.
				LeaveVO[] leaveVOs = new com.google.gson.Gson().fromJson(responseBody, LeaveVO[].class);
				for (LeaveVO vo : leaveVOs) {
					activity.leaveList.add(new LeaveItem(MultiTypeAdapter.LeaveViewHolder.viewType, vo.getId(), vo.getReason(), vo.getType(), vo.getStart(), vo.getEnd(), vo.getStatus(), vo.getReply(), vo.getReplyDate()));
				}
			} catch (com.google.gson.JsonSyntaxException e) {
				Toast.makeText(activity, "数据异常", Toast.LENGTH_SHORT).show();
			}
		}
		// Runs after both branches, so the adapter is rebuilt and the list shown even when no rows
		// were added.
		activity.leaveAdapter = new MultiTypeAdapter(activity, activity.leaveList);
		activity.showLeaveList();
	}

	@Override
	public void onFailure(int status, Header[] headers, String responseBody, Throwable throwable) {
		activity.loadingView.setVisibility(View.GONE);
		try {
			MsgVO msgVO = new com.google.gson.Gson().fromJson(responseBody, MsgVO.class);
			Toast.makeText(activity, msgVO.getMsg(), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(activity, "获取失败!", Toast.LENGTH_SHORT).show();
		}
	}
}
