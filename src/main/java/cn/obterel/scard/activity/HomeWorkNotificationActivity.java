/*
 * Shows the homework notification screen: it binds the views, sets the title, sends the back
 * button to onBackPressed and unbinds in onDestroy.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.njtgzn.Scard.R;

public class HomeWorkNotificationActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_notification);
        // Must follow setContentView, because the views are looked up in the inflated layout.
        // titleView stays null until this call.
        ButterKnife.bind(this);
        titleView.setText("作业通知");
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
}
