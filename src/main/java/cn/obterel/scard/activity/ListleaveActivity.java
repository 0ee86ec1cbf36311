/*
 * Lists leave requests for the selected device's student. Each load shows the loading label and
 * calls the leave list API with a response handler that is given this activity. showLeaveList
 * later hides the label and attaches leaveAdapter. The add button opens AskforleaveActivity, and
 * onRestart reloads, so the list refreshes when the user comes back.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.List;

public class ListleaveActivity extends Activity {

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.img_add)
    ImageView addBtn;

    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.scorelist)
    ListView listView;
    @Bind(R.id.list_item_label)
    TextView loadingView;

    MultiTypeAdapter leaveAdapter = null;
    List<ListItem> leaveList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leavelist);
        initViews();
        // The system does not call onRestart on creation, so calling it here runs the first load.
        // It also runs super.onRestart at this point.
        onRestart();
    }

    private void initViews() {
        ButterKnife.bind(this);

        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title) == false) {
            // Prefixes the selected device's name, and only when the 'title' extra is non-empty.
            titleView.setText(SCardApplication.getInstance().getSelectedDevice().getDeviceName() + title);
        }

        addBtn.setVisibility(View.VISIBLE);

        listView.setDivider(getResources().getDrawable(R.color.listcolor));
        listView.setDividerHeight(30);

    }

    private void loadLeaves() {
        loadingView.setVisibility(View.VISIBLE);
        // Replaced with a new empty list on every load.
        leaveList = new ArrayList<>();
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // Sends size 30 and the selected device's studentId as request parameters.
        params.put("size", 30);
        params.put("studentId", SCardApplication.getInstance().getSelectedDevice().getStudentId());

        ApiClient.get("api/leave/list", params, new ListleaveResponseHandler(this));

    }


    @OnClick(R.id.img_back)
    void clickBack(View v) {
        super.onBackPressed();
    }

    @OnClick(R.id.img_add)
    void clickAdd(View v) {
        startActivity(new Intent(this, AskforleaveActivity.class).putExtra("title","请假"));
    }

    public void showLeaveList() {
        loadingView.setVisibility(View.GONE);
        // Attaches whatever leaveAdapter holds. Nothing in this class assigns it, so it must be
        // set before this is called.
        listView.setAdapter(leaveAdapter);
    }

    @Override
    protected void onRestart() {
        loadLeaves();
        super.onRestart();
    }
}
