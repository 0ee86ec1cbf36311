/*
 * Screen for editing an existing leave request. onCreate fills the form from intent extras (title,
 * reason, times, type id, leave id) and routes clicks on the time boxes, type button and submit
 * button to onClick. onClick dispatches by view id: date-time pickers for the boxes, a list dialog
 * for the type, and for submit it validates the form and PUTs the update. selectLeaveType turns a
 * dialog position into the type id that submit sends. dispatchTouchEvent hides the keyboard when a
 * press lands outside the focused text box.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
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

public class UpdateleaveActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "AskforlearnActivity";

    // 控件声明
    @Bind(R.id.scrollContent)
    ScrollView mScrollView;// 外层滚动容器
    @Bind(R.id.img_back)
    ImageView backBtn; //返回按钮
    @Bind(R.id.txt_title)
    TextView titleView;//标题
    @Bind(R.id.typebutton)
    Button typebutton;// 请假类型选择按钮
    @Bind(R.id.name)
    TextView name;// 人名
    @Bind(R.id.et_start_time)
    EditText etStartTime;
    @Bind(R.id.et_end_time)
    EditText etEndTime;
    @Bind(R.id.why_Edittext)
    EditText whyEditText;//请假原因
    @Bind(R.id.submit_button)
    Button submit;//提交按钮

    ProgressDialog pdDialog = null;

    private String title;
    private String reason;
    private String startTime;
    private String endTime;
    /**
     * Type id sent to the server. It starts from the "type" extra, defaulting to 0, and is changed
     * by selectLeaveType.
     */
    private int leaveType;
    /**
     * Comes from the "id" extra, default 0. It is used both in the request path and as the "id"
     * parameter.
     */
    private int leaveId;

    /**
     * Epoch milliseconds parsed from the two time boxes on submit. They are boxed, so each is null
     * when its box did not parse.
     */
    private Long startMillis;
    private Long endMillis;
    private Long nowMillis;

    /**
     * Labels are indexed by dialog position; selectLeaveType maps positions 0, 1 and 2 to type ids
     * 1, 2 and 0.
     */
    final String[] ITEMS_ARRAYS = {"事假", "病假", "其他"};

    // 初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        reason = getIntent().getStringExtra("reason");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        leaveType = getIntent().getIntExtra("type", 0);
        leaveId = getIntent().getIntExtra("id", 0);

        // The inverse of selectLeaveType: id 1 shows label 0 and id 2 shows label 1. Any other id,
        // including the default 0, shows label 2.
        switch (leaveType) {
            case 1:
                typebutton.setText(ITEMS_ARRAYS[0]);
                typebutton.setTextColor(Color.parseColor("#000000"));
                break;
            case 2: {
                typebutton.setText(ITEMS_ARRAYS[1]);
                typebutton.setTextColor(Color.parseColor("#000000"));
                break;
            }
            default: {
                typebutton.setText(ITEMS_ARRAYS[2]);
                typebutton.setTextColor(Color.parseColor("#000000"));
                break;
            }
        }

        titleView.setText(title);
        etStartTime.setText(startTime);
        etEndTime.setText(endTime);
        whyEditText.setText(reason);

        mScrollView.setVerticalScrollBarEnabled(false);
        mScrollView.setHorizontalScrollBarEnabled(false);

        // Requires the application singleton to already hold a selected device; otherwise
        // getDeviceName is called on whatever getSelectedDevice returns.
        name.setText(SCardApplication.getInstance().getSelectedDevice()
                .getDeviceName());// 设置人名

        // 添加事件监听器
        etStartTime.setOnClickListener(this);
        // This activity is the listener for all four views, so onClick has to tell them apart by
        // view id.
        etEndTime.setOnClickListener(this);
        // The submit button is relabelled because this layout is also used for creating leave.
        submit.setText("修改");
        submit.setOnClickListener(this);
        typebutton.setOnClickListener(this);
    }

    /**
     * 事件监听
     */
    @OnClick(R.id.img_back)
    void clickBack(View view) {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_button:
                String start = etStartTime.getText().toString();// 时间字符串
                String end = etEndTime.getText().toString();// 时间字符串
                String why = whyEditText.getText().toString();
                // Minute precision, matching what the pickers write into the boxes; text in any
                // other shape fails to parse.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The reset keeps a value from an earlier submit from surviving a failed parse.
                // Both parses share one try, so a bad start string also leaves endMillis null.
                startMillis = null;
                endMillis = null;
                try {
                    startMillis = format.parse(start).getTime();
                    endMillis = format.parse(end).getTime();
                    nowMillis = System.currentTimeMillis();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // 请假信息的判断
                if (leaveType == -1) {
                    Toast.makeText(this, "请选择类型", Toast.LENGTH_SHORT).show();
                    break;
                } else if (TextUtils.isEmpty(start) || startMillis == null) {
                    Toast.makeText(this, "请选取起始时间", Toast.LENGTH_SHORT)
                            .show();
                    break;
                } else if (TextUtils.isEmpty(end) || endMillis == null) {
                    Toast.makeText(this, "请选取截至时间", Toast.LENGTH_SHORT)
                            .show();
                    break;
                } else if (TextUtils.isEmpty(why)) {
                    Toast.makeText(this, "请填写请假原因", Toast.LENGTH_SHORT)
                            .show();
                    break;
                } else if (startMillis - endMillis > 0) {
                    Toast.makeText(this, "截至时间不能小于起始时间", Toast.LENGTH_SHORT)
                            .show();
                    etEndTime.setText("");
                    break;
                }

                // Indeterminate progress dialog shown while the request is in flight; this class
                // never dismisses it itself.
                pdDialog = ProgressDialog.show(this, "请稍等...", "修改中...",
                        true);
                RequestParams params = new RequestParams();
                params.put("id", leaveId);
                params.put("type", leaveType);
                // Both times are sent as epoch milliseconds, not as the text typed in the boxes.
                params.put("start", startMillis);
                params.put("end", endMillis);
                params.put("reason", whyEditText.getText().toString());
                // PUT to api/leave/{leaveId}; the response handler gets this activity so it can
                // act on the screen.
                ApiClient.put("api/leave/" + leaveId, params, new UpdateLeaveResponseHandler(UpdateleaveActivity.this));

                break;

            case R.id.typebutton:
                // Wraps the context in R.style.dialog so the chooser uses that theme.
                ContextThemeWrapper ctw = new ContextThemeWrapper(this,
                        R.style.dialog);// 上下文换一下

                AlertDialog.Builder builder = new AlertDialog.Builder(ctw);
                builder.setTitle("请选择一个类型");
                // The dialog lists ITEMS_ARRAYS, and TypeSelectListener is told the chosen
                // position.
                builder.setItems(ITEMS_ARRAYS, new TypeSelectListener(this));
                builder.show();
                break;

            case R.id.et_start_time:
                new DateTimePicker(this).show(etStartTime);
                break;

            case R.id.et_end_time: {

                // The end picker opens only once the start box has text, so an end can't be picked
                // first.
                String time = etStartTime.getText().toString();

                if ((TextUtils.isEmpty(time))) {
                    Toast.makeText(this, "请先选择起始时间", Toast.LENGTH_LONG)
                            .show();

                    break;

                } else {

                    new DateTimePicker(this).show(etEndTime);
                }
                break;
            }
            default:
                break;
        }
    }

    //由选项位置得到请假类型id
    public int selectLeaveType(int which) {
        // Positions 0, 1 and 2 give ids 1, 2 and 0; any other position leaves leaveType unchanged
        // and returns it.
        if (which == 0) {
            leaveType = 1;
        }
        if (which == 1) {
            leaveType = 2;

        }
        if (which == 2) {
            leaveType = 0;
        }
        return leaveType;
    }

    // 输入框获取操作
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. The event is always passed on to the
        // super call, so the touch still reaches its view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();

            if (isOutsideEditText(v, ev)) {
                // 输入框外，隐藏键盘
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 输入框外部
    private boolean isOutsideEditText(View v, MotionEvent ev) {
        boolean out = false;
        // If nothing has focus, or the focused view is not an EditText, the result stays false and
        // the keyboard is left alone.
        if (v != null && (v instanceof EditText)) {
            int location[] = {0, 0};
            // 获得View在窗口中的坐标
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparison is strict, so a touch exactly on an edge counts as outside. For
            // example, a box with left 40 and width 200 has right 240, so x = 240 hides the
            // keyboard.
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top
                    && ev.getY() < bottom) {

            } else {
                // 输入框外
                out = true;
            }
        }
        return out;
    }

    // 隐藏输入法
    private void hideKeyboard(IBinder token) {
        // A null token means there is no window to hide the keyboard from, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
