/*
 * Hosts a single fragment chosen by class name from the intent, under a title also taken from the
 * intent. onCreate and onNewIntent both pass the name to showFragment. showFragment builds the
 * fragment by reflection and replaces whatever currently fills content_frame.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.njtgzn.Scard.R;

public class NotificationFragmentActivity extends android.support.v4.app.FragmentActivity {
    public static final String EXTRA_FRAGMENT_NAME = "fragmentName";
    public static final String EXTRA_TITLE = "title";
    @Bind(R.id.txt_title)
    TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_frame);
        ButterKnife.bind(this);
        titleView.setText(getIntent().getStringExtra(EXTRA_TITLE));
        showFragment(getIntent().getStringExtra(EXTRA_FRAGMENT_NAME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A new intent only replaces the fragment. The title keeps the text from the intent that
        // created the activity.
        showFragment(intent.getStringExtra(EXTRA_FRAGMENT_NAME));
    }

    private void showFragment(String fragmentName) {
        // Fragment.instantiate needs the name of a Fragment subclass with a public no-argument
        // constructor, and throws otherwise.
        android.support.v4.app.Fragment fragment = android.support.v4.app.Fragment.instantiate(this, fragmentName);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
    }

    @OnClick(R.id.img_back)
    void clickBack(View v) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
