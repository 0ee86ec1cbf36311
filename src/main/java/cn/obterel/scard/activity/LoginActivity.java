/*
 * Login screen. onCreate inflates the layout, binds the views, prefills the username from the
 * app's preference store and prepares a cancelable progress dialog. login checks that both fields
 * are non-empty, shows the dialog and posts the phone and password with _method "login" to the
 * "user" endpoint. The response goes to LoginResponseHandler. The register, forgot-password and
 * help links each open WebViewActivity with a page key and a title. onDestroy hides the dialog and
 * unbinds the views.
 */
package cn.obterel.scard.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;

import com.njtgzn.Scard.R;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.txt_usrname)
    EditText mTxtUsrName;
    @Bind(R.id.txt_pwd)
    EditText mTxtPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind must come after setContentView and before initViews, because initViews reads
        // mTxtUsrName.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    private void initViews() {
        // If the stored name is missing or empty, the username field keeps its layout text.
        String lastname = SCardApplication.getInstance().getPrefStore().getString(loginUsernameKey);
        if (!TextUtils.isEmpty(lastname)) {
            mTxtUsrName.setText(lastname);
        }


        // The dialog must exist before any login click, because showProgress and hideProgress do
        // nothing while it is null.
        progressDialog = new ProgressDialog(LoginActivity.this, 0);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在登录");
    }

    @OnClick(R.id.btn_login)
    public void login(View view) {
        // Each empty field stops the login with a toast before any request is sent. The username
        // is checked first, so when both are empty only its prompt appears.
        if(mTxtUsrName == null || mTxtUsrName.getText() == null
                   || TextUtils.isEmpty(mTxtUsrName.getText().toString())) {
            Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
            return;
        }
        if(mTxtPwd == null || mTxtPwd.getText() == null
                   || TextUtils.isEmpty(mTxtPwd.getText().toString())) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress();
        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
        requestParams.put("_method", "login");
        requestParams.put("phone", mTxtUsrName.getText().toString());
        requestParams.put("password", mTxtPwd.getText().toString());
        // The dialog shown above stays visible after this returns; this method never calls
        // hideProgress.
        ApiClient.post("user", requestParams, new LoginResponseHandler(this));
    }

    @OnClick(R.id.txt_register)
    public void clickRegister() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "register").putExtra("title", "注册"));
    }

    @OnClick(R.id.txt_iforget)
    public void clickForget() {
        // Only the forgot-password page gets a backStr extra.
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "iforget").putExtra("title", "忘记密码").putExtra("backStr", "/index/"));
    }

    @OnClick(R.id.txt_help)
    void clickHelp() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", "help").putExtra("title", "帮助文档"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a login is still in progress, hideProgress dismisses the dialog; then unbind clears
        // the bound fields.
        hideProgress();
        ButterKnife.unbind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loadUserInfo runs for every returned result, whatever the requestCode or resultCode.
        loadUserInfo();
    }

    private ProgressDialog progressDialog = null;

    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    com.google.gson.Gson gson = new com.google.gson.Gson();
    final String loginUsernameKey = "last_login_username";
}
