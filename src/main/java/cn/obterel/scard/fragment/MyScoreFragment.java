/*
 * Shows only a plain text view reading the fixed "My scores" label, built in code without a layout
 * file.
 */
package cn.obterel.scard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyScoreFragment extends android.support.v4.app.Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setText("我的成绩");
        return textView;
    }
}
