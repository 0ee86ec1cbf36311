/*
 * Backs one ListView whose rows mix several kinds of ListItem: month headers, a score header,
 * score rows, separators, leave requests, teachers and electronic-fence areas. It picks each row's
 * layout from the item's own getViewType value. getView sends each row to one create method per
 * type. That method inflates a layout and tags it with a new holder on first use, or reuses the
 * holder tagged on a recycled view, then writes the item's data into it. Row buttons get small
 * listener objects that hold this adapter and the row position; these reach back into items,
 * context, progressDialog, handler and deviceId. The holder fields are overwritten on each bind,
 * so bindLeaveResult acts only on the leave row bound most recently.
 */
package cn.obterel.scard.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.DensityUtil;
import cn.obterel.scard.widget.ElectronicFenceItem;
import cn.obterel.scard.widget.ListItem;
import cn.obterel.scard.widget.LeaveItem;
import cn.obterel.scard.widget.MonthItem;
import cn.obterel.scard.widget.ResultItem;
import cn.obterel.scard.widget.Teacher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 多种item类型（成绩、请假、教师、电子围栏等）共用的adapter
 */
public class MultiTypeAdapter extends BaseAdapter {

    // 不要修改此处声明的多个常量，常量值既是各个ViewHolder的类型值，也是各个item的类型值
    public final class MonthViewHolder {
        /**
         * Each viewType must equal what the matching ListItem returns from getViewType, and must
         * stay in 0 to 6, below getViewTypeCount.
         */
        public static final int viewType = 0;
        TextView monthText;
    }

    public final class ResultViewHolder {
        public static final int viewType = 1;
        TextView courseText;
        TextView scoreText;
        TextView scoreMaxText;
        TextView scoreNameText;
    }

    public final class ScoreItemViewHolder {
        public static final int viewType = 2;
        TextView courseText;
        TextView scoreText;
        TextView scoreMaxText;
        TextView scoreNameText;
    }

    public final class SeparatorViewHolder {
        public static final int viewType = 3;
        View separatorView;
    }

    public final class LeaveViewHolder {
        public static final int viewType = 4;

        TextView whyText;
        TextView typeText;
        TextView startTimeText;
        TextView auditText;

        RelativeLayout teacherReplyLayout;
        TextView replyText;
        TextView replyTimeText;

        Button editButton;
        Button deleteButton;

        View dividerTop;
        View dividerBottom;
    }

    public final class TeacherViewHolder {
        public static final int viewType = 5;

        TextView nameText;
        TextView talText;
        TextView subjectText;

        TextView headText;

        ImageView photo;
    }

    public final class FenceViewHolder {
        public static final int viewType = 6;

        TextView nameText;
        TextView radiusText;
        TextView idText;
        ToggleButton soundToggle;
    }

    /**
     * Holds the number of row types, not a row type. It must stay one above the highest viewType,
     * so adding a row type means raising it.
     */
    public class UnusedViewType {
        // 这个数字用来标记ViewType总数，只用于getViewTypeCount()
        public static final int viewType = 7;
    }

    /**
     * Scratch holders that each create method resets and refills on every bind; they keep no
     * per-row state between getView calls.
     */
    private MonthViewHolder monthHolder;
    private ResultViewHolder resultHolder;
    private ScoreItemViewHolder scoreHolder;
    private SeparatorViewHolder separatorHolder;
    private LeaveViewHolder leaveHolder;
    private TeacherViewHolder teacherHolder;
    private FenceViewHolder fenceHolder;

    /**
     * The listener and response classes in this package read and change this list directly, then
     * call notifyDataSetChanged.
     */
    List<ListItem> items = null;
    Context context = null;
    private LayoutInflater inflater = null;
    ProgressDialog progressDialog = null;// 显示进度的对话框
    private String startTimeText = null;
    private String endTimeText = null;
    /**
     * The view most recently inflated by any create method; it only carries the new view until it
     * is returned as convertView.
     */
    private View currentView = null;
    // 当前设备的ID
    final long deviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId();

    /**
     * FenceToggleListener posts here. A Handler built with no Looper uses the looper of the thread
     * that builds the adapter, so that thread must have one.
     */
    Handler handler = new FenceStatusHandler(this);

    /**
     * 构造
     * @param pList 这是总的数据
     */
    public MultiTypeAdapter(Context context, List<ListItem> pList) {
        inflater = LayoutInflater.from(context);
        // The caller's list is kept, not copied, so its later changes show after
        // notifyDataSetChanged.
        items = pList;
        this.context = context;
    }

    /**
     * 添加item
     */
    public void addItem(ListItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, but addItem, getItem and getView still need a non-null
        // list.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when an earlier item is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView keeps one recycle pool per type and needs every getItemViewType result to be
        // below this count, here 7 for types 0 to 6.
        return UnusedViewType.viewType;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A type outside 0 to 6 matches no branch, and convertView is returned as passed in, which
        // is null for a fresh row.
        int type = getItemViewType(position);
        if (type == MonthViewHolder.viewType) {
            convertView = createMonthView(position, convertView);
        } else if (type == ResultViewHolder.viewType) {
            convertView = createResultView(convertView);
        } else if (type == ScoreItemViewHolder.viewType) {
            convertView = createScoreView(position, convertView);
        } else if (type == SeparatorViewHolder.viewType) {
            convertView = createSeparatorView(convertView);
        } else if (type == LeaveViewHolder.viewType) {
            convertView = createLeaveView(position, convertView);
        } else if (type == TeacherViewHolder.viewType) {
            convertView = createTeacherView(position, convertView);
        } else if (type == FenceViewHolder.viewType) {
            convertView = createFenceView(position, convertView);
        }

        return convertView;
    }

    private View createMonthView(int position, View convertView) {
        monthHolder = null;
        // ListView passes back only a view it got earlier for the same view type, so the tag cast
        // in the else branch finds this holder class.
        if (convertView == null) {
            monthHolder = new MonthViewHolder();
            // With a null parent, the layout params on the XML root are not applied.
            currentView = inflater.inflate(R.layout.item_results_1, null, false);
            monthHolder.monthText = (TextView) currentView.findViewById(R.id.month);
            currentView.setTag(monthHolder);
            convertView = currentView;
        } else {
            monthHolder = (MonthViewHolder) convertView.getTag();
        }
        monthHolder.monthText.setText(getMonthItem(position).getMonth());
        return convertView;
    }

    /**
     * Inflates or reuses the score header row; it writes no item data, so the row shows only what
     * item_results_2 defines.
     */
    private View createResultView(View convertView) {
        resultHolder = null;
        if (convertView == null) {
            resultHolder = new ResultViewHolder();
            currentView = inflater.inflate(R.layout.item_results_2, null, false);
            resultHolder.courseText = (TextView) currentView.findViewById(R.id.course);
            resultHolder.scoreText = (TextView) currentView.findViewById(R.id.score);
            resultHolder.scoreMaxText = (TextView) currentView.findViewById(R.id.scoreMax);
            resultHolder.scoreNameText = (TextView) currentView.findViewById(R.id.scoreName);
            currentView.setTag(resultHolder);
            convertView = currentView;
        } else {
            resultHolder = (ResultViewHolder) convertView.getTag();
        }
        return convertView;
    }

    private View createScoreView(int position, View convertView) {
        scoreHolder = null;
        if (convertView == null) {
            scoreHolder = new ScoreItemViewHolder();
            currentView = inflater.inflate(R.layout.item_results_3, null, false);
            scoreHolder.courseText = (TextView) currentView.findViewById(R.id.course1);
            scoreHolder.scoreText = (TextView) currentView.findViewById(R.id.score1);
            scoreHolder.scoreMaxText = (TextView) currentView.findViewById(R.id.scoreMax1);
            scoreHolder.scoreNameText = (TextView) currentView.findViewById(R.id.scoreName1);
            currentView.setTag(scoreHolder);
            convertView = currentView;
        } else {
            scoreHolder = (ScoreItemViewHolder) convertView.getTag();
        }
        scoreHolder.courseText.setText(getResultItem(position).getCourse());
        // The score must be a number string, half marks included, or parsing throws
        // NumberFormatException. Above 60 is green and 60 or below is red, e.g. 60.5 is green and
        // 60 is red.
        if (Double.parseDouble(getResultItem(position).getScore()) > 60) {
            scoreHolder.scoreText.setText(getResultItem(position).getScore());
            scoreHolder.scoreText.setTextColor(Color.parseColor("#02ae02"));
        } else {
            scoreHolder.scoreText.setText(getResultItem(position).getScore());
            scoreHolder.scoreText.setTextColor(Color.RED);
        }
        // scoreMax and scoreName are set on every bind, so a recycled row never keeps another
        // row's text.
        scoreHolder.scoreMaxText.setText(getResultItem(position).getScoreMax());
        scoreHolder.scoreNameText.setText(getResultItem(position).getScoreName());
        return convertView;
    }

    private View createSeparatorView(View convertView) {
        separatorHolder = null;
        if (convertView == null) {
            separatorHolder = new SeparatorViewHolder();
            currentView = inflater.inflate(R.layout.item_results_4, null, false);
            separatorHolder.separatorView = currentView.findViewById(R.id.view);
            currentView.setTag(separatorHolder);
            convertView = currentView;
        } else {
            separatorHolder = (SeparatorViewHolder) convertView.getTag();
        }
        return convertView;
    }

    private View createLeaveView(final int position, View convertView) {
        leaveHolder = null;
        if (convertView == null) {
            leaveHolder = new LeaveViewHolder();
            currentView = inflater.inflate(R.layout.item_leave, null, false);

            leaveHolder.whyText = (TextView) currentView.findViewById(R.id.why_Text);
            leaveHolder.typeText = (TextView) currentView.findViewById(R.id.type_Text);
            leaveHolder.startTimeText = (TextView) currentView.findViewById(R.id.start_Time_Text);
            leaveHolder.auditText = (TextView) currentView.findViewById(R.id.audit_Text);

            leaveHolder.teacherReplyLayout = (RelativeLayout) currentView.findViewById(R.id.teacher_reply);
            leaveHolder.replyText = (TextView) currentView.findViewById(R.id.reply);
            leaveHolder.replyTimeText = (TextView) currentView.findViewById(R.id.reply_time);

            leaveHolder.editButton = (Button) currentView.findViewById(R.id.edit_button);
            leaveHolder.deleteButton = (Button) currentView.findViewById(R.id.delete_button);

            leaveHolder.dividerTop = currentView.findViewById(R.id.View);
            leaveHolder.dividerBottom = currentView.findViewById(R.id.View1);

            currentView.setTag(leaveHolder);
            convertView = currentView;
        } else {
            leaveHolder = (LeaveViewHolder) convertView.getTag();
        }

        leaveHolder.whyText.setText(getLeaveItem(position).getReason());

        // Type 0 shows 其他, type 1 shows 事假, and any other value shows 病假.
        switch (getLeaveItem(position).getType()) {
            case 0:
                leaveHolder.typeText.setText("其他");
                break;
            case 1:
                leaveHolder.typeText.setText("事假");
                break;
            default:
                leaveHolder.typeText.setText("病假");
                break;
        }

        // State 0 (pending) shows the edit and delete buttons and dividers and hides the teacher
        // reply. State 1 and any other value go through bindLeaveResult, which does the opposite.
        // Both paths set all five visibilities, so a recycled row never keeps the previous row's
        // layout.
        switch (getLeaveItem(position).getState()) {
            case 0:
                leaveHolder.auditText.setText("待审核");
                leaveHolder.auditText.setTextColor(Color.parseColor("#999999"));
                leaveHolder.deleteButton.setVisibility(View.VISIBLE);
                leaveHolder.editButton.setVisibility(View.VISIBLE);
                leaveHolder.dividerTop.setVisibility(View.VISIBLE);
                leaveHolder.dividerBottom.setVisibility(View.VISIBLE);
                leaveHolder.teacherReplyLayout.setVisibility(View.GONE);
                break;
            case 1:
                leaveHolder.auditText.setText("已同意");
                leaveHolder.auditText.setTextColor(Color.parseColor("#02ae02"));
                // bindLeaveResult reads the leaveHolder field, which was just set above for this
                // same row.
                bindLeaveResult(position);
                break;
            default:
                leaveHolder.auditText.setText("不同意");
                leaveHolder.auditText.setTextColor(Color.RED);
                bindLeaveResult(position);
                break;
        }

        // Start and end are epoch milliseconds; the two fields only hold the formatted strings
        // until the label is built, e.g. 2024-05-01 08:00至2024-05-02 18:00.
        startTimeText = formatTime(getLeaveItem(position).getStartTime());
        endTimeText = formatTime(getLeaveItem(position).getEndTime());

        leaveHolder.startTimeText.setText(startTimeText + "至" + endTimeText);

        // New listeners are attached on every bind, so a recycled row's buttons act on the
        // position it shows now.
        leaveHolder.editButton.setOnClickListener(new EditLeaveListener(this, position));

        leaveHolder.deleteButton.setOnClickListener(new DeleteLeaveListener(this, position));

        return convertView;
    }

    private View createTeacherView(final int position, View convertView) {
        teacherHolder = null;
        if (convertView == null) {
            teacherHolder = new TeacherViewHolder();
            currentView = inflater.inflate(R.layout.item_myteacher, null, false);
            teacherHolder.nameText = (TextView) currentView.findViewById(R.id.teacher_name);
            teacherHolder.talText = (TextView) currentView.findViewById(R.id.teacher_tal);
            teacherHolder.subjectText = (TextView) currentView.findViewById(R.id.subject);
            teacherHolder.headText = (TextView) currentView.findViewById(R.id.headTeacher);
            teacherHolder.photo = (ImageView) currentView.findViewById(R.id.my_photo);
            currentView.setTag(teacherHolder);
            convertView = currentView;
        } else {
            teacherHolder = (TeacherViewHolder) convertView.getTag();
        }
        teacherHolder.nameText.setText(getTeacherItem(position).getName());
        teacherHolder.nameText.setOnClickListener(new TeacherNameClickListener(this, position));
        teacherHolder.talText.setText(getTeacherItem(position).getPhone());
        teacherHolder.talText.setOnClickListener(new TeacherPhoneClickListener(this, position));
        teacherHolder.subjectText.setText(getTeacherItem(position).getCourseName());
        // A teacher with no picture gets the bundled teacher_image. The photo is set on every bind
        // so a recycled row does not keep the previous teacher's image.
        if (getTeacherItem(position).getPic() != null) {
            // Images are cached in memory and on disk, stretched to fill the view, and drawn with
            // corners rounded by 7dp converted to pixels for this screen.
            SCardApplication.getImageLoader().displayImage(getTeacherItem(position).getPic(),
                    teacherHolder.photo, new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED)
                            .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(DensityUtil.dip2px(context, 7.0F))).build());
        } else {
            teacherHolder.photo.setImageResource(R.drawable.teacher_image);
        }
        if(getTeacherItem(position).isHeadTeacher()){
            teacherHolder.headText.setText("(班主任)");
        }else{
            // The label is cleared on purpose, so a recycled head-teacher row does not keep 班主任
            // for another teacher.
            teacherHolder.headText.setText("");
        }
        return convertView;
    }

    private View createFenceView(int position, View convertView) {
        fenceHolder = null;
        if (convertView == null) {
            fenceHolder = new FenceViewHolder();
            currentView = inflater.inflate(R.layout.item_electronic_fence, null, false);
            fenceHolder.nameText = (TextView) currentView.findViewById(R.id.electronic_name);
            fenceHolder.radiusText = (TextView) currentView.findViewById(R.id.electronic_radius);
            fenceHolder.idText = (TextView) currentView.findViewById(R.id.id_name);
            fenceHolder.soundToggle = (ToggleButton) currentView.findViewById(R.id.tglSound);
            currentView.setTag(fenceHolder);
            convertView = currentView;
        } else {
            fenceHolder = (FenceViewHolder) convertView.getTag();
        }
        fenceHolder.nameText.setText(getFenceItem(position).getName());
        // The radius is shown with a 米 suffix, e.g. 500 gives 500米.
        fenceHolder.radiusText.setText(getFenceItem(position).getRadius() + "米");
        fenceHolder.idText.setText(getFenceItem(position).getAddress());
        // Status 0 shows unchecked and any other value checked. This is set on each bind because a
        // ToggleButton keeps its own checked state across reuse and clicks.
        fenceHolder.soundToggle.setChecked(getFenceItem(position).getStatus() == 0 ? false : true);
        fenceHolder.soundToggle.setOnClickListener(new FenceToggleListener(this, position));
        return convertView;
    }

    /**
     * Casts without checking, so a position that holds another item type throws
     * ClassCastException; the same holds for the other getters below.
     */
    public ElectronicFenceItem getFenceItem(int position) {
        return ((ElectronicFenceItem) items.get(position));
    }

    private MonthItem getMonthItem(int position) {
        return ((MonthItem) items.get(position));
    }

    private ResultItem getResultItem(int position) {
        return ((ResultItem) items.get(position));
    }

    /**
     * Package-private so the leave listeners can read the item at their stored position.
     */
    final LeaveItem getLeaveItem(int position) {
        return ((LeaveItem) items.get(position));
    }

    private Teacher getTeacherItem(int position) {
        return ((Teacher) items.get(position));
    }

    /**
     * Switches the current leaveHolder to the reviewed layout. The buttons and dividers become
     * INVISIBLE, which keeps their space, and the reply panel is shown. A non-null reply is
     * indented by four tab characters, a null reply shows as empty, and the reply time goes
     * through formatTime.
     */
    public void bindLeaveResult(int position) {
        leaveHolder.deleteButton.setVisibility(View.INVISIBLE);
        leaveHolder.editButton.setVisibility(View.INVISIBLE);
        leaveHolder.dividerTop.setVisibility(View.INVISIBLE);
        leaveHolder.dividerBottom.setVisibility(View.INVISIBLE);
        leaveHolder.teacherReplyLayout.setVisibility(View.VISIBLE);
        leaveHolder.replyText.setText((getLeaveItem(position).getReply() != null ? "\t\t\t\t"
                + getLeaveItem(position).getReply() : ""));
        leaveHolder.replyTimeText.setText(formatTime(getLeaveItem(position).getReplyTime()));
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm in the default time zone, e.g. 0 gives
     * 1970-01-01 00:00 when that zone is UTC. A new formatter is built per call because
     * SimpleDateFormat is not thread-safe.
     */
    public String formatTime(long time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(time);
    }

    /**
     * 呼叫教师
     */
    public void callTeacher(int position) {
        // Both the name and the phone click listeners lead here. The number is dialed only when 确定
        // is pressed, through CallDialogListener; 取消 just closes the dialog.
        final String phone = getTeacherItem(position).getPhone();
        new AlertDialog.Builder(context).setTitle("呼叫" + getTeacherItem(position).getName())
                .setMessage("您确定呼叫吗？").setPositiveButton("确定", new CallDialogListener(this, phone))
                .setNegativeButton("取消", new CancelDialogListener(this)).create().show();
    }
}
