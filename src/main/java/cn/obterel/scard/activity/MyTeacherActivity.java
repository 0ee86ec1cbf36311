/*
 * Shows the teachers of the device selected in SCardApplication as a list and opens a detail
 * screen for the tapped teacher. onCreate sets the layout, binds the views and sets the title,
 * then starts an HTTP GET for the device's teachers, handled by a MyTeacherResponseHandler that
 * holds this activity. setupListView attaches a MultiTypeAdapter over the shared teachers list and
 * registers this activity as the item listener. onItemClick copies the tapped Teacher's fields
 * into intent extras, which MyTeacherIntroduction reads back under the same keys.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.ListItem;
import cn.obterel.scard.widget.Teacher;

import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

public class MyTeacherActivity extends Activity implements AdapterView.OnItemClickListener {
    MultiTypeAdapter adapter = null;
    private String name;
    private String phone;
    private String landline;
    private String courseName;
    private String description;
    private int gender;
    private String pic;
    private int type;
    /**
     * This initializer runs when the activity object is constructed, before onCreate. A selected
     * device must therefore already exist in SCardApplication at that moment.
     */
    private String deviceName = SCardApplication.getInstance().getSelectedDevice().getDeviceName();
    List<ListItem> teachers = null;
    @Bind(R.id.list_item_label)
    TextView loadingView;
    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.img_add)
    ImageView addBtn;
    @Bind(R.id.teacherlist)
    ListView teacherList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadTeachers();
    }

    private void initView() {
        setContentView(R.layout.activity_myteacher_list);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The title is the device name followed directly by the passed title, with no separator.
        // With no title extra, or an empty one, the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(deviceName + title);
        }
    }

    private void loadTeachers() {
        // A fresh list is created before the request is sent. setupListView hands this same list
        // object to the adapter, so the reference must not be replaced after that call.
        teachers = new ArrayList<>();
        long selectedDeviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
        RequestParams params = new RequestParams();
        // The path embeds the selected device id, so id 15 requests api/device/15/teacher. No
        // query parameters are sent.
        ApiClient.get("api/device/" + selectedDeviceId + "/teacher", params, new MyTeacherResponseHandler(this));
    }

    final void setupListView() {
        adapter = new MultiTypeAdapter(this, teachers);
        teacherList.setAdapter(adapter);
        // Image loading is paused both while the list scrolls and while it flings.
        teacherList.setOnScrollListener(new com.nostra13.universalimageloader.core.listener.PauseOnScrollListener(SCardApplication.getImageLoader(), true, true));
        teacherList.setOnItemClickListener( this);
    }

    @OnClick(R.id.img_back)
    void clickBack(View v) {
        super.onBackPressed();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into teachers, which only matches the adapter
        // while it shows exactly this list's items in order. Each item is cast to Teacher.
        name = ((Teacher) teachers.get(position)).getName();
        pic = ((Teacher)teachers.get(position)).getPic();
        gender = ((Teacher)teachers.get(position)).getGender();
        phone = ((Teacher)teachers.get(position)).getPhone();
        landline = ((Teacher) teachers.get(position)).getLandline();
        type = ((Teacher)teachers.get(position)).getType();
        courseName = ((Teacher) teachers.get(position)).getCourseName();
        description = ((Teacher) teachers.get(position)).getDescription();
        Intent intent = new Intent();
        // The extra keys here must match the keys MyTeacherIntroduction reads. gender and type are
        // sent as ints, and the reader's getIntExtra falls back to 0 when either is absent.
        intent.setClass(MyTeacherActivity.this,MyTeacherIntroduction.class);
        intent.putExtra("name",name);
        intent.putExtra("pic", pic);
        intent.putExtra("gender", gender);
        intent.putExtra("phone", phone);
        intent.putExtra("landline", landline);
        intent.putExtra("type", type);
        intent.putExtra("courseName", courseName);
        intent.putExtra("description", description);
        startActivity(intent);
    }
}
