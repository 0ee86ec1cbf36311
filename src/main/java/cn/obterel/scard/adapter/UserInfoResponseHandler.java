/*
 * Parses the user reply into a UserVO with Gson, stores it on the application when its selected
 * device id is positive, and closes the adapter's progress dialog after either success or failure.
 */
package cn.obterel.scard.adapter;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.UserVO;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoResponseHandler extends TextHttpResponseHandler {

    final MyCardVipAdaper.ViewHolder holder;

    UserInfoResponseHandler(MyCardVipAdaper.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseBody) {
        // Gson fills UserVO fields from JSON members whose names match.
        UserVO user = new com.google.gson.Gson().fromJson(responseBody, UserVO.class);
        // The user is stored only when the selected device id is positive; the progress dialog
        // closes either way.
        if (user.getSelectedDeviceId() > 0) {
            SCardApplication.getInstance().setUser(user);
        }
        if (holder.adapter.progressDialog.isShowing()) {
            holder.adapter.progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable throwable) {
        // A failure only closes the dialog, so the stored user stays as it was.
        if (holder.adapter.progressDialog.isShowing()) {
            holder.adapter.progressDialog.dismiss();
        }
    }
}
