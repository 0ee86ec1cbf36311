/*
 * Shows the app name as the title and the version text from DialogHelper, with a back button that
 * behaves like the system back key.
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

import cn.obterel.scard.util.DialogHelper;

import com.njtgzn.Scard.R;

public class AboutUSActivity extends Activity {

	@Bind(R.id.img_back)
	ImageView backBtn;
	@Bind(R.id.txt_title)
	TextView titleView;
	@Bind(R.id.txt_version)
	TextView versionText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// This must follow setContentView, because the binder looks up views in the layout that
		// was just inflated.
		ButterKnife.bind(this);
		titleView.setText(getString(R.string.app_name));
		versionText.setText("当前版本："+DialogHelper.getVersionName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unbinding nulls the view fields so they do not outlive the activity.
		ButterKnife.unbind(this);
	}
	
	@OnClick(R.id.img_back)
	void clickBack(View v)
	{
		onBackPressed();
	}
}
