package cn.obterel.scard.fragment;

import android.content.Intent;
import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.activity.LoginActivity;

import org.apache.http.Header;

class UserCenterLogoutResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final UserCenterFragment fragment;

    UserCenterLogoutResponseHandler(UserCenterFragment userCenterFragment) {
        fragment = userCenterFragment;
    }

    @Override
    public void onSuccess(int statusCode, Header headers[], String responseString) {
        // Deletes every stored voice row before the application logs out.
        SCardApplication.getInstance().getDaoSession().getVoiceDao()
                .deleteAll();
        SCardApplication.getInstance().logout();
        // A fragment already detached has no screen to leave; the next start opens the login.
        if (fragment.getActivity() == null) return;
        fragment.startActivity(new Intent(fragment.getActivity(),
                LoginActivity.class));
        // Finishing the host activity keeps it off the back stack behind the login screen.
        fragment.getActivity().finish();
    }

    @Override
    public void onFailure(int statusCode, Header headers[], String responseString, Throwable throwable) {
        // The Throwable overload leaves local data and session untouched and only shows a toast,
        // while the fragment is still attached.
        if (fragment.getActivity() == null) return;
        Toast.makeText(fragment.getActivity(), "退出失败", Toast.LENGTH_SHORT).show();
    }
}
