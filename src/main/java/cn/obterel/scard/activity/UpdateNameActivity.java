/*
 * Lets the user change their name. The field starts with the nickname held by the application's
 * user object, and the update button sends a non-empty value to the API in a PUT request.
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

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

/**
 * 修改昵称
 */
public class UpdateNameActivity extends Activity {

    @Bind(R.id.txt_title)
    TextView mTitle;
    @Bind(R.id.edit_name)
    EditText mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);

        mTitle.setText("修改姓名");
        // The field is prefilled with the current nickname, so an unchanged submit resends the
        // same value.
        mName.setText(SCardApplication.getInstance().getUserVO().getNickname());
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

        String name = mName.getText().toString();

        // Only null or zero-length text is rejected. Whitespace-only text passes and is sent.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        RequestParams params = new RequestParams();
        params.put("nickname", name);
        // The name also goes to the response handler, so it has the submitted value when the
        // server answers.
        ApiClient.put("api/user", params, new UpdateNameResponseHandler(this,name));
    }
}
