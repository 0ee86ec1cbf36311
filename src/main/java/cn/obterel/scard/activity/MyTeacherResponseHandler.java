/*
 * Fills the teacher list of MyTeacherActivity from a JSON array. Success hides the loading view. A
 * literal empty array shows a toast. Otherwise each MyTeacherVO becomes a Teacher item, using
 * TeacherViewHolder's view type, in the activity's teachers list, and a new MultiTypeAdapter is
 * built over that list. setupListView runs on every success path. Failure shows the server message
 * from a MsgVO, or a fixed text.
 */
package cn.obterel.scard.activity;

import android.view.View;
import android.widget.Toast;

import cn.obterel.scard.adapter.MultiTypeAdapter;
import cn.obterel.scard.meta.MsgVO;
import cn.obterel.scard.meta.MyTeacherVO;
import cn.obterel.scard.widget.Teacher;

import org.apache.http.Header;

class MyTeacherResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final MyTeacherActivity activity;
    MyTeacherResponseHandler(MyTeacherActivity activity) {
       this.activity=activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        activity.loadingView.setVisibility(View.GONE);
        // Only the exact text "[]" counts as empty; any other spelling of an empty array goes to
        // the parser and adds no items.
        if (!responseString.equals("[]")) {
            try {
                com.google.gson.Gson parser = new com.google.gson.Gson();
                MyTeacherVO[] teacherVOs = parser.fromJson(responseString, MyTeacherVO[].class);
                // Items are appended to whatever the teachers list already holds rather than
                // replacing it.
                for (int i = 0; i < teacherVOs.length; i++) {
                    activity.teachers.add(new Teacher(MultiTypeAdapter.TeacherViewHolder.viewType, teacherVOs[i].getName(), teacherVOs[i].getHeadimgurl(), teacherVOs[i].getGender(), teacherVOs[i].getPhone(), teacherVOs[i].getLandline(), teacherVOs[i].getType(), teacherVOs[i].getCourseName(), teacherVOs[i].getDescription(), teacherVOs[i].getIsHeadTeacher()));
                }
                activity.adapter = new MultiTypeAdapter(activity, activity.teachers);

            } catch (com.google.gson.JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "暂未录入老师信息", Toast.LENGTH_SHORT).show();
        }
        activity.setupListView();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            MsgVO msgVO = parser.fromJson(responseString, MsgVO.class);
            Toast.makeText(activity, msgVO.getMsg(),
                    Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(activity, "提交失败!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
