/*
 * Handles the text response of the fence-list request by writing straight into
 * ElectronicFenceActivity's loadingView, fences list and adapter. On success it hides the loading
 * view, parses a JSON array of ElectronicFenceVO and appends an ElectronicFenceItem row to
 * activity.fences for each fence, then asks the activity to refresh its adapter. On failure it
 * shows the message from a MsgVO body, or a fixed network-error toast.
 */
package cn.obterel.scard.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.meta.ElectronicFenceVO;
import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.util.ToastUtil;
import cn.obterel.scard.widget.ElectronicFenceItem;

import com.google.gson.Gson;

import org.apache.http.Header;

class ElectronicFenceResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final ElectronicFenceActivity activity;

    ElectronicFenceResponseHandler(ElectronicFenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.loadingView.setVisibility(View.GONE);
        // Only the exact text "[]" counts as an empty list and shows the hint toast. A body such
        // as "[ ]" goes to the parser instead, adds nothing and shows no hint.
        if (!responseString.equals("[]")) {
            try {
                Gson gson = new Gson();
                ElectronicFenceVO[] fences = gson.fromJson(responseString, ElectronicFenceVO[].class);
                for (int i = 0; i < fences.length; i++) {
                    // Rows are appended to activity.fences rather than replacing earlier ones, so
                    // each successful response adds to what is already there.
                    activity.fences.add(new ElectronicFenceItem(MultiTypeAdapter.FenceViewHolder.viewType, fences[i].getId(), fences[i].getName(), fences[i].getAddress(), fences[i].getLng(), fences[i].getLat(), fences[i].getRadius(), fences[i].getStatus()));
                }
            } catch (Exception e) {
            }
        } else {
            ToastUtil.show(activity, "请点击右上角添加按钮添加围栏");
        }
        activity.updateAdapter();
        Log.i("ElectronicFenceActivity", responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Any exception while parsing the body or reading its message falls back to the generic
        // network toast.
        try {
            Gson gson = new Gson();
            MsgVO msgVo = gson.fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, msgVo.getMsg(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "网络异常，请检查网络后退出重试", Toast.LENGTH_SHORT).show();
        }
    }
}
