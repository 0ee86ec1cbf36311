/*
 * Shows the kids-guard menu for the device currently selected in SCardApplication and routes each
 * row tap to a web page or a confirm dialog. Device info and family member always open
 * WebViewActivity with a 'title' and a relative 'url' built from the selected device id. Alarm
 * settings, power-off, monitoring and firewall first check isFake on the selected device and show
 * an upgrade toast if it is set. Otherwise alarm settings opens its page, while power-off and
 * monitoring show a confirm dialog that carries a command object.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

public class KidsGuardActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kidsguard);
        ButterKnife.bind(this);
        titleView.setText("儿童卫士");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.img_back)
    void clickBack(View v) {
        onBackPressed();
    }

    @OnClick({R.id.layout_device_info,
            R.id.layout_family_member,
            R.id.layout_alarm_settings,
            R.id.layout_poweroff,
            R.id.layout_device_monitor,
            R.id.layout_firewall})
    void click(View v) {
        // Read once per tap, before the switch, so every branch uses the device selected at the
        // moment of the click.
        long selectedDeviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId();

        switch (v.getId()) {
            case R.id.layout_device_info:
                // Example: with selected device 42, this opens WebViewActivity with url
                // 'device/42/setting'.
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "device/" + selectedDeviceId + "/setting")
                        .putExtra("title", "设备信息"));
                break;
            case R.id.layout_family_member:
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("url", "follower/" + selectedDeviceId)
                        .putExtra("title", "家庭成员"));
                break;
            case R.id.layout_alarm_settings:
                if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
                    Toast.makeText(this, "请升级VIP", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(this, WebViewActivity.class)
                            .putExtra("url", "alarm/" + selectedDeviceId)
                            .putExtra("title", "闹钟设置"));
                }
                break;
            case R.id.layout_poweroff:

                if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
                    Toast.makeText(this, "请升级VIP", Toast.LENGTH_SHORT).show();
                } else {
                    // The name defaults to empty, and any exception from the lookup is swallowed.
                    // The dialog still appears, with nothing between the brackets.
                    String deviceName = "";
                    try {
                        deviceName = SCardApplication.getInstance().getSelectedDevice().getDeviceName();
                    } catch (Exception e) {
                    }
                    // The PowerOffCommand is built from this activity and the device id and passed
                    // to showConfirmDialog as the last argument, after the confirm and cancel
                    // labels.
                    DialogHelper.showConfirmDialog(this, "远程关机",
                            "确定要关闭【" + deviceName + "】么", "确定", "取消",
                            new PowerOffCommand(this, selectedDeviceId));
                }
                break;
            case R.id.layout_device_monitor:
                if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
                    Toast.makeText(this, "请升级VIP", Toast.LENGTH_SHORT).show();
                } else {

                    String deviceName = "";
                    try {
                        deviceName = SCardApplication.getInstance().getSelectedDevice().getDeviceName();
                    } catch (Exception e) {
                    }
                    // Same pattern as power-off, but with a MonitorCommand for the same device id.
                    DialogHelper.showConfirmDialog(this, "监听设备",
                            "要监听【" + deviceName + "】么", "确定", "取消",
                            new MonitorCommand(this, selectedDeviceId));
                }
                break;
            case R.id.layout_firewall:
                if (SCardApplication.getInstance().getSelectedDevice().isFake()) {
                    Toast.makeText(this, "请升级VIP", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

}
