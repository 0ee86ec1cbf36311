/*
 * Delete button handler for a leave row. It reads the leave id at the position captured when the
 * row was bound, shows a blocking progress dialog and sends a DELETE request;
 * DeleteLeaveResponseHandler then handles the result.
 */
package cn.obterel.scard.adapter;

import android.app.ProgressDialog;
import android.view.View;

import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;

class DeleteLeaveListener implements View.OnClickListener {

    final MultiTypeAdapter adapter;
    final int position;

    DeleteLeaveListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Integer leaveId = adapter.getLeaveItem(position).getId();
        RequestParams params = new RequestParams();
        params.put("id", leaveId);
        // The dialog is stored on the adapter because the response handler dismisses it when the
        // request ends, whether it succeeds or fails.
        adapter.progressDialog = ProgressDialog.show(adapter.context, "请稍等...", "删除中...", true);
        ApiClient.delete("api/leave/" + leaveId, params,
                new DeleteLeaveResponseHandler(this));
    }
}
