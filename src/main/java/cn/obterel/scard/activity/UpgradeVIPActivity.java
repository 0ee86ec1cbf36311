/*
 * Screen that upgrades a device to VIP. The user enters an IMEI and a registration password; the
 * update button checks that both are filled in, then POSTs them to api/user/vip with the studentId
 * and oldDeviceId intent extras. UpgradeResponseHandler receives the result.
 */
package cn.obterel.scard.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.util.ApiClient;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

public class UpgradeVIPActivity extends BaseActivity {

    @Bind(R.id.edit_imei)
    EditText mEditImei;
    @Bind(R.id.edit_pwd)
    EditText mEditPwd;
    @Bind(R.id.btn_update)
    Button button;
    @Bind(R.id.txt_title)
    TextView titleView;//标题

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_vip);
        ButterKnife.bind(this);
        titleView.setText("输入设备信息");
    }

    @OnClick(R.id.btn_update)
    public void onClick() {

        // IMEI is checked before the password; the first empty box shows its toast and stops the
        // submit.
        if (mEditImei.getText() == null || TextUtils.isEmpty(mEditImei.getText().toString())) {
            Toast.makeText(UpgradeVIPActivity.this, "请输入IMEI", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mEditPwd.getText() == null || TextUtils.isEmpty(mEditPwd.getText().toString())) {
            Toast.makeText(UpgradeVIPActivity.this, "请输入注册密码", Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("imei", mEditImei.getText().toString());
        params.put("regCode", mEditPwd.getText().toString());
        // Both extras are passed on exactly as received, so a missing extra sends a null value.
        params.put("studentId", getIntent().getStringExtra("studentId"));
        params.put("oldDeviceId", getIntent().getStringExtra("oldDeviceId"));
        ApiClient.post("api/user/vip", params, new UpgradeResponseHandler(this));
    }

    @OnClick(R.id.img_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and nulls the bound view fields, so nothing may touch them
        // afterwards.
        ButterKnife.unbind(this);
    }
}
