/*
 * Shows the selected device's test scores. onCreate binds the views and sets the title, then
 * requests at most 10 scores for that device's school and student. The response goes to
 * TestscoresResponseHandler, which is given this activity. showScores hides the loading label and
 * attaches the adapter field to the list.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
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

public class TestscoresActivity extends Activity {
	
	@Bind(R.id.txt_title) TextView titleView;
	@Bind(R.id.img_back) ImageView backBtn;
	@Bind(R.id.img_add) ImageView addBtn;
	@Bind(R.id.scorelist) ListView listView;
	@Bind(R.id.list_item_label) TextView loadingView;

	/**
	 * This class only initialises the adapter to null; showScores attaches whatever it holds when
	 * called.
	 */
	MultiTypeAdapter adapter = null;
	List<ListItem> scoreList = null;
	

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_list);
		initViews();
		fetchScores();

		
	}

	private void initViews(){
		ButterKnife.bind(this);
		String title = getIntent().getStringExtra("title");
		
		// With no non-empty title extra the layout's own title text stays.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(SCardApplication.getInstance().getSelectedDevice().getDeviceName() + title);
		}
		listView.setDivider(getResources().getDrawable(R.color.listcolor));
		// The divider is 2 pixels high and takes its drawable from a color resource.
		listView.setDividerHeight(2);
	}

	private void fetchScores() {
		// Each fetch starts from a new, empty list.
		scoreList = new ArrayList<>();
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("schoolId", SCardApplication.getInstance().getSelectedDevice().getSchoolId());
		params.put("studentId", SCardApplication.getInstance().getSelectedDevice().getStudentId());
		params.put("size", 10);

		ApiClient.get("api/score/list", params, new TestscoresResponseHandler(this));
	}



	@OnClick(R.id.img_back)
	void clickBack(View view) {
		// Same as calling onBackPressed, since this class does not override it.
		super.onBackPressed();
	}
	

	
	 public void showScores() {
		 loadingView.setVisibility(View.GONE);
		 listView.setAdapter(adapter);
	 }
}
