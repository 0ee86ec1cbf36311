/*
 * Leave-request form. The start and end times are prefilled with today at 08:00 and 17:00, can be
 * changed with a DateTimePicker, and a type is chosen from a dialog. Submit parses both times,
 * checks the fields one at a time, and posts the selected device's student, class and school ids
 * to "api/leave". AskForLeaveResponseHandler receives the reply. A touch outside the focused
 * EditText hides the soft keyboard.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DateTimePicker;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AskforleaveActivity extends Activity implements
		OnClickListener {
	@Bind(R.id.typebutton)
	Button typebutton;
	@Bind(R.id.et_start_time)
	EditText etStartTime;
	@Bind(R.id.et_end_time)
	EditText etEndTime;
	@Bind(R.id.why_Edittext)
	EditText whyEditText;
	@Bind(R.id.submit_button)
	Button submit;
	@Bind(R.id.txt_title)
	TextView titleView;
	@Bind(R.id.img_back)
	ImageView backBtn;
	@Bind(R.id.name)
	TextView name;

	@Bind(R.id.scrollContent)
	ScrollView mScrollView;
	/**
	 * A value of -1 means no type is chosen yet, and submit refuses while it stays -1.
	 */
	int leaveType = -1;
	/**
	 * Boxed values hold what the last submit parsed; each is null when its field did not parse.
	 */
	private Long startMillis;
	private Long endMillis;
	/**
	 * Holds the dialog shown while the request is in flight.
	 */
	ProgressDialog progressDialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leave);
		ButterKnife.bind(this);
		final String title = getIntent().getStringExtra("title");

		mScrollView.setVerticalScrollBarEnabled(false);
		mScrollView.setHorizontalScrollBarEnabled(false);

		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		Date date = new Date();
		// Today's date plus " 08:00" gives the same "yyyy-MM-dd HH:mm" form that submit parses, so
		// the defaults pass validation.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(date);
		etStartTime.setText(today + " 08:00");
		etEndTime.setText(today + " 17:00");

	 	// getSelectedDevice returns an empty DeviceVO when no device matches, so the name may be
	 	// blank.
	 	name.setText(SCardApplication.getInstance().getSelectedDevice().getDeviceName());
		// 绑定
		etStartTime.setOnClickListener(this);
		// All four views report to onClick below; the back image is handled by the binder instead.
		etEndTime.setOnClickListener(this);
		submit.setOnClickListener(this);
		typebutton.setOnClickListener(this);
	}

	@OnClick(R.id.img_back)
	void clickBack(View v) {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.et_start_time:

			DateTimePicker dateTimePicker = new DateTimePicker(this);
			dateTimePicker.show(etStartTime);
			break;
		case R.id.et_end_time:
			// This only checks that the start text is present; it does not check whether the text
			// parses.
			if (TextUtils.isEmpty(etStartTime.getText().toString())) {
				Toast.makeText(this, "请先选择起始时间", Toast.LENGTH_LONG).show();
			} else {
				dateTimePicker = new DateTimePicker(this);
				dateTimePicker.show(etEndTime);
			}
			break;
		case R.id.submit_button:
			String startText = etStartTime.getText().toString();
			String endText = etEndTime.getText().toString();
			String strWhy = whyEditText.getText().toString();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			// A field that does not parse leaves its value null, and is refused like an empty one.
			startMillis = null;
			endMillis = null;
			// If the start text fails to parse, the end parse is skipped too, but the start check
			// comes first, so the user sees the start message.
			try {
				startMillis = simpleDateFormat.parse(startText).getTime();
				endMillis = simpleDateFormat.parse(endText).getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// The checks run in order and show one message per tap: type, start, end, reason, then
			// order.
			if (leaveType == -1) {
				Toast.makeText(this, "请选择类型", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(startText) || startMillis == null) {
				Toast.makeText(this, "请选取起始时间", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(endText) || endMillis == null) {
				Toast.makeText(this, "请选取截至时间", Toast.LENGTH_LONG).show();
			} else if (TextUtils.isEmpty(strWhy)) {
				Toast.makeText(this, "请填写请假原因", Toast.LENGTH_LONG).show();
			} else if (startMillis - endMillis > 0) {
				Toast.makeText(this, "截至时间不能小于起始时间", Toast.LENGTH_LONG).show();
				etEndTime.setText("");
			} else {

				// The last argument makes the progress indeterminate.
				progressDialog = ProgressDialog.show(AskforleaveActivity.this,
						"请稍等...", "提交中...", true);
				RequestParams params = new RequestParams();
				// Each getSelectedDevice call searches the device list again and returns the same
				// match.
				params.put("studentId", SCardApplication.getInstance()
						.getSelectedDevice().getStudentId());
				params.put("classId", SCardApplication.getInstance()
						.getSelectedDevice().getClassId());
				params.put("schoolId", SCardApplication.getInstance()
						.getSelectedDevice().getSchoolId());
				params.put("type", leaveType);
				params.put("start", startMillis);
				params.put("end", endMillis);
				params.put("reason", whyEditText.getText().toString());

				ApiClient.post("api/leave", params,
						new AskForLeaveResponseHandler(AskforleaveActivity.this));
			}
			break;
		case R.id.typebutton:
			ContextThemeWrapper themedContext = new ContextThemeWrapper(this,
					R.style.dialog);
			AlertDialog.Builder builder = new AlertDialog.Builder(themedContext);
			builder.setTitle("请选择一个类型");
			final String[] items = { "事假", "病假", "其他" };
			builder.setItems(items, new AskforleaveTypeDialogListener(this,items));
			builder.show();
			break;
		default:
			break;
		}
	}

	/**
	 * Only ACTION_DOWN is checked, and the event is always passed on, so hiding the keyboard never
	 * swallows a touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutside(v, event)) {
				hideKeyboard(v.getWindowToken());
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Returns false when there is no focus or the focus is not an EditText, which leaves the
	 * keyboard alone. The bounds are strict, so for a view at left 100 and width 200, x must be in
	 * (100, 300), and an edge touch counts as outside.
	 */
	private boolean isTouchOutside(View v, MotionEvent event) {
		if (v == null || !(v instanceof EditText)) {
			return false;
		}
		int[] l = { 0, 0 };
		v.getLocationInWindow(l);
		int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
				+ v.getWidth();
		boolean isInside = (event.getX() > left) && (event.getX() < right)
				&& (event.getY() > top) && (event.getY() < bottom);
		return !isInside;
	}

	private void hideKeyboard(IBinder token) {
		// A null token means no window is attached, so there is nothing to hide.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
