/*
 * Hosts one fragment at a time, chosen by the class name in the intent's fragmentName extra and
 * shown under the title from its title extra. showFragment instantiates that class and replaces
 * whatever sits in content_frame, both on create and on each new intent.
 */
package cn.obterel.scard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.njtgzn.Scard.R;

/**
 * 负责承载各种不需要外部数据的、自处理的Fragment
 *
 */
public class CommonFragmentActivity extends FragmentActivity {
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
        // A new intent swaps the fragment but leaves the title set in onCreate.
        showFragment(intent.getStringExtra(EXTRA_FRAGMENT_NAME));
    }

    /**
     * Fragment.instantiate builds the fragment from its class name, so fragmentName must be the
     * full name of a Fragment subclass, and each call creates a fresh instance.
     */
    private void showFragment(String fragmentName) {
        Fragment fragment = Fragment.instantiate(this,
                fragmentName);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment)
                .commit();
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
