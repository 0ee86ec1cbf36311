/*
 * Shows a device's location trail for a chosen day on an AMap map and replays it point by point.
 * loadTrail requests the track through a TrailLocationResponseHandler. refresh clears the previous
 * drawing and, when points is non-empty, drawTrail adds the polyline and the start and end markers
 * and sets the progress bar's max to the point count. Playback is toggled from the title bar:
 * handler runs playRunnable, and each what=1 message on PlaybackHandler moves a marker one point
 * and reposts playRunnable after playDelay. points and locations are read at the same index, and
 * the label text '播放' doubles as the stopped/playing state.
 */
package cn.obterel.scard.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.LocationVO;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.util.ToastUtil;
import cn.obterel.scard.widget.VerticalSeekBar;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.njtgzn.Scard.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 轨迹
 */
public class TrailActivity extends FragmentActivity {

    /**
     * 延时基数
     */
    static final long BASE_DELAY = 200;
    /**
     * 延时步长
     */
    static final long DELAY_STEP = 100;

    @Bind(R.id.process_bar)
    SeekBar processbar;
    @Bind(R.id.verticalSeekbar)         // 播放速度调节
    VerticalSeekBar mVerticalSeekbar;
    @Bind(R.id.img_back)                // 返回
    ImageView backBtn;
    @Bind(R.id.txt_title)               // 日期
    TextView titleView;
    @Bind(R.id.txt_trail)               // 标题栏播放
    TextView trailTxt;
    @Bind(R.id.txt_progess)             // 播放进度
    TextView mProgessText;
    @Bind(R.id.txt_date)                // 轨迹时间
    TextView mDateText;

    /**
     * 地图对象
     */
    AMap map;

    /**
     * Marks the current playback position; it is destroyed and re-added on each step and removed
     * in refresh.
     */
    Marker locationMarker = null;

    private Marker startMarker = null;

    private Marker endMarker = null;

    /**
     * 路线
     */
    private Polyline trailLine;

    /**
     * 用于延时执行轨迹播放任务
     */
    public Handler handler = new Handler();
    /**
     * 轨迹播放任务
     */
    public Runnable playRunnable = null;

    /**
     * Receives playback step messages and holds the activity only through a weak reference.
     */
    Handler progressHandler = new PlaybackHandler(this);

    /**
     * 轨迹位置集合
     */
    ArrayList<LatLng> points = new ArrayList<LatLng>();

    /**
     * 轨迹信息集合
     */
    List<LocationVO> locations = new ArrayList<LocationVO>();

    /**
     * Seven 'yyyy-MM-dd' dates, filled in init with index 0 as today and each later index one day
     * earlier, offered as the title's choice list.
     */
    String[] dates = new String[7];


    /**
     * Milliseconds between playback steps; BASE_DELAY is the value for speed bar progress 0.
     */
    long playDelay=BASE_DELAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trail);

        // Fields must be bound before init, which reads mVerticalSeekbar, titleView and trailTxt.
        ButterKnife.bind(this);

        init();

        // The track arrives asynchronously. Until then points is empty, so a play click does
        // nothing.
        loadTrail(0);
    }

    private void init() {

        if (mVerticalSeekbar!=null){
            // Speed progress maps linearly to delay: progress 3 gives 200 + 3*100 = 500 ms per
            // step. In the code here only this line computes it; the listener set below receives
            // later changes.
            playDelay=BASE_DELAY+mVerticalSeekbar.getProgress()*DELAY_STEP;
        }

        mVerticalSeekbar.setOnSeekBarChangeListener(new TrailSpeedSeekBarListener(this));

        long current = System.currentTimeMillis();

        titleView.setText(DialogHelper.formatDate(new Date(current), "yyyy-MM-dd"));

        for (int i = 0; i < dates.length; i++) {
            // The 1000l factor turns the offset into a long. For i = 6 it goes back 518,400 * 1000
            // = 518,400,000 ms.
            dates[i] = DialogHelper.formatDate(new Date(current - i * 24 * 3600 * 1000l), "yyyy-MM-dd");
        }

        trailTxt.setVisibility(View.VISIBLE);
        trailTxt.setText("播放");

        // The shared title bar's add button has no use on this screen.
        findViewById(R.id.img_add).setVisibility(View.GONE);

        /**
         * 轨迹播放
         */
        playRunnable = new TrailPlaybackRunnable(this);

        /**
         * 地图
         */
        if (map == null) {

            // The map is taken from the layout's fragment only once. Zoom goes through the
            // img_zoomin and img_zoomout buttons instead of the built-in controls.
            map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

            map.getUiSettings().setZoomControlsEnabled(false);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // reset reads processbar and trailTxt, so it must run before unbind nulls them. It also
        // drops pending steps so none runs after destroy.
        reset();

        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops further steps while the screen is hidden. The bar keeps its position, so the next
        // play click resumes from there.
        pausePlayback();
    }

    /**
     * 刷新轨迹界面
     */
    final void refresh() {

        // Setting max to 0 first means an empty result leaves no stale range; drawTrail sets the
        // real max.
        processbar.setMax(0);

        // 清除上一次的轨迹和Marker
        if (this.trailLine != null) {
            this.trailLine.remove();
        }

        if (startMarker != null) {
            startMarker.destroy();
        }
        if (endMarker != null) {
            endMarker.destroy();
        }
        if (locationMarker != null) {
            locationMarker.destroy();
        }

        // -- draw trail
        if (points == null || points.size() < 1) {

            // For an empty track the label shows 0/0, the time is blank, a toast reports no data,
            // and no seek listener is attached.
            mProgessText.setText("进度：0/" + points.size());
            mDateText.setText("时间：");
            ToastUtil.show(this, "没有数据");

            // 刷新地图
            if (map != null)
                this.map.invalidate();

            return;
        }

        // 添加滑动监听
        processbar.setOnSeekBarChangeListener(new TrailSeekBarListener(this));
        // 根据坐标点集合画轨迹
        if (this.map != null) {
            this.drawTrail();
        }
    }

    /**
     * 点击放大地图
     */
    @OnClick(R.id.img_zoomin)
    void clickZoomIn(View view) {
        map.moveCamera(CameraUpdateFactory.zoomIn());
    }

    /**
     * 点击缩小地图
     *
     * @param view
     */
    @OnClick(R.id.img_zoomout)
    void clickZoomOut(View view) {
        map.moveCamera(CameraUpdateFactory.zoomOut());
    }

    /**
     * Builds the label from upTime as 'MM-dd HH:mm' and appends the source: type 1 GPS, 2 base
     * station, 3 WIFI. Any other type gets no suffix.
     */
    private StringBuilder formatLocation(LocationVO location) {

        StringBuilder content = new StringBuilder("时间：");

        content.append(DialogHelper.formatDate(new Date(location.getUpTime()), "MM-dd HH:mm"));

        switch (location.getType()) {
            case 1:
                content.append("（GPS）");
                break;
            case 2:
                content.append("（基站）");
                break;
            case 3:
                content.append("（WIFI）");
                break;
        }

        return content;
    }

    /**
     * 画轨迹
     */
    private void drawTrail() {

        // Max equals the point count, so progress k means k points have been shown. The label
        // starts at 1 because the first point is already on screen.
        this.processbar.setMax(points.size());
        this.mProgessText.setText("进度：1/" + points.size());
        // Assumes locations is non-empty and aligned with points, while refresh checks only
        // points.
        LocationVO firstLocation = this.locations.get(0);
        this.mDateText.setText(formatLocation(firstLocation).toString());

        PolylineOptions polyOptions = new PolylineOptions()
                .addAll(points)
                .color(Color.rgb(9, 129, 240))
                .width(6);


        trailLine = this.map.addPolyline(polyOptions);

         /*
         * 画开始结束点Mark
		 */
        MarkerOptions startMO = new MarkerOptions()
                .position(points.get(0))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_trail_start_point)));

        startMarker = this.map.addMarker(startMO);

        MarkerOptions endMO = new MarkerOptions()
                .position(points.get(points.size() - 1))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_trail_end_point)));

        endMarker = this.map.addMarker(endMO);

        /*
         * 定位到开始点
		 */
        this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(0), 15));

        this.map.invalidate();
    }

    /**
     * 抬头播放
     *
     * @param view
     */
    @OnClick(R.id.txt_trail)
    public void trailTxt(View view) {
        // '播放' means stopped, so a click starts playback. Any other label text means playing, so a
        // click pauses.
        if (trailTxt.getText().toString().trim().equals("播放")) {
            if (this.points.size() > 0) {

                // A finished replay, with progress at max, is rewound to 0 so play starts again
                // from the first point.
                if (processbar.getProgress() == processbar.getMax()) {
                    processbar.setProgress(0);
                }

                trailTxt.setText("停止");
                // The first step is posted after 10 ms; later steps wait playDelay.
                handler.postDelayed(playRunnable, 10);
            }

        } else {
            pausePlayback();
        }
    }

    void loadTrail(int date) {
        // Builds 'api/device/{selected device id}/track/{date}'. This requires getSelectedDevice
        // to return a device.
        ApiClient.get("api/device/" + SCardApplication.getInstance().getSelectedDevice().getId() + "/track/" + date, null, new TrailLocationResponseHandler(this));
    }

    /**
     * 重置
     */
    final void reset() {
        // Removes every pending message on progressHandler, in addition to the playRunnable post
        // removed by pausePlayback.
        progressHandler.removeCallbacksAndMessages(null);
        processbar.setMax(0);
        this.pausePlayback();
    }

    private void pausePlayback() {
        // Removes any pending post of playRunnable so handler schedules no further step, and
        // resets the label so the next click plays.
        handler.removeCallbacks(playRunnable);
        trailTxt.setText("播放");
    }

    /**
     * 点击返回或标题，点击标题弹出日期选择框
     */
    @OnClick({R.id.img_back, R.id.txt_title})
    void clickTitleBar(View view) {
        switch (view.getId()) {
            case R.id.img_back:                 // 返回上级
                onBackPressed();
                break;
            case R.id.txt_title:                // 标题点击
                // The dialog lists dates, whose index 0 is today, and hands the choice to
                // TrailTitleDialogListener.
                DialogHelper.showListDialog(this, dates, new TrailTitleDialogListener(this));
                break;
        }
    }

    /**
     * 用于更新轨迹进度
     */
    static class PlaybackHandler extends Handler {

        /**
         * Weak, so queued messages do not keep a finished activity in memory.
         */
        private WeakReference<TrailActivity> activityRef;

        public PlaybackHandler(TrailActivity activity) {
            activityRef = new WeakReference<TrailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TrailActivity activity = activityRef.get();

            switch (msg.what) {
                case 1:
                    if (activity.processbar != null) {

                        int progress = activity.processbar.getProgress();

                        // At max every point has been shown. The label returns to '播放' and nothing
                        // is reposted, which ends the loop.
                        if (progress == activity.processbar.getMax()) {
                            activity.trailTxt.setText("播放");
                            return;
                        }

                        // Once playback moves, the start and end markers go away, leaving the line
                        // and the moving marker.
                        if (activity.startMarker != null) {
                            activity.startMarker.destroy();
                        }

                        if (activity.endMarker != null) {
                            activity.endMarker.destroy();
                        }

                        // progress is below max here, so it is a valid index. Example: with 5
                        // points and progress 2, the marker goes to points[2] and the label shows
                        // '进度：3/5'.
                        LatLng point = activity.points.get(progress);

                        if (activity.locationMarker != null) {
                            activity.locationMarker.destroy();
                        }

                        MarkerOptions pointOp = new MarkerOptions();

                        // Advancing the bar is what moves the loop forward. setProgress also
                        // notifies the seek listener set in refresh.
                        activity.processbar.setProgress(progress + 1);

                        pointOp.position(point).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_location_marker)));

                        activity.locationMarker = activity.map.addMarker(pointOp);

                        activity.mProgessText.setText("进度：" + (progress + 1) + "/" + activity.processbar.getMax());

                        LocationVO location = activity.locations.get(progress);

                        activity.mDateText.setText(activity.formatLocation(location).toString());

                        // Reposting keeps the replay going at playDelay ms per point until the max
                        // check above stops it.
                        activity.handler.postDelayed(activity.playRunnable, activity.playDelay);
                    }
                    break;
            }
        }
    }
}
