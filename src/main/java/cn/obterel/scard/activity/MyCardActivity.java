/*
 * Lists the user's devices. onCreate binds the views, shows the add button and requests
 * api/device, and MyCardResponseHandler applies the response to this screen. The add button opens
 * WebViewActivity to bind a device. When it returns the refresh result code, the app mode is reset
 * and the list is requested again.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;

import com.njtgzn.Scard.R;

public class MyCardActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.list_mycard)
    ListView listView;
    @Bind(R.id.img_add)
    ImageView addBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycard);
        ButterKnife.bind(this);

        titleView.setText("我的宝贝");
        addBtn.setVisibility(View.VISIBLE);

        loadDeviceList(false);
    }

    private void loadDeviceList(boolean showWindow) {
        // showWindow is passed through to the handler: false on the first load, true after a
        // refresh.
        ApiClient.get("api/device", null, new MyCardResponseHandler(this, showWindow));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.img_back)
    void clickBack(View btn) {
        onBackPressed();
    }

    @OnClick(R.id.img_add)
    void clickAdd(View btn) {
        // Opens the device-binding page for a result, with url, title and backStr as extras.
        // onActivityResult never checks the request code 0.
        startActivityForResult(new Intent(this, WebViewActivity.class).putExtra("url", "device/add")
                .putExtra("title", "绑定设备").putExtra("backStr", "/index/"), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including a cancelled return, leaves the list as it is.
        if (resultCode == 982037) {//刷新
            SCardApplication.getInstance().resetMode();
            loadDeviceList(true);
        }
    }
}
