/*
 * Changes the user's password. onClickUpdate reads the old, new and confirmation fields and stops
 * at the first empty one with a toast. Otherwise it posts all three to the 'user' endpoint, and
 * UpdatePwdResponseHandler handles the answer.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

/**
 * 修改密码
 */
public class UpdatePwdActivity extends Activity {

    @Bind(R.id.txt_title)
    TextView mTitle;
    @Bind(R.id.edit_pwd)
    EditText mPwd;
    @Bind(R.id.edit_new)
    EditText mNew;
    @Bind(R.id.edit_confirm)
    EditText mConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);

        mTitle.setText("修改密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.img_back)
    void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.btn_update)
    void onClickUpdate() {

        // Values are read without trimming, so spaces count as content.
        String oldPassword = mPwd.getText().toString();
        String newPassword = mNew.getText().toString();
        String confirmPassword = mConfirm.getText().toString();

        // Checks run in field order, so with two empty fields only the first one's message shows.
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(this, "请输入原始密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The new and confirmation values are sent as entered; this method does not compare them.
        RequestParams params = new RequestParams();
        params.put("oldPassword", oldPassword);
        params.put("password", newPassword);
        params.put("passwordConfirm", confirmPassword);
        params.put("_method", "modify_pw");
        ApiClient.post("user", params, new UpdatePwdResponseHandler(this));
    }
}
