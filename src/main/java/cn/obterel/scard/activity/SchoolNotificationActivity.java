/*
 * Shows the school notification screen with a fixed title and a back button that leaves the
 * activity. Views are bound in onCreate and unbound in onDestroy.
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

public class SchoolNotificationActivity extends Activity {

	@Bind(R.id.txt_title) TextView titleView;
	@Bind(R.id.img_back) ImageView backBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school_notification);
		ButterKnife.bind(this);

		// Only the title is set here.
		titleView.setText("学校通知");
	}

	@OnClick(R.id.img_back)
	void clickBack(View view) {
		onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
}
