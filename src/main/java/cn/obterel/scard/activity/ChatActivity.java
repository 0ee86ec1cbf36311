/*
 * Runs a voice chat screen for the selected device: press-and-hold recording goes through
 * AudioInterface, and the message list mixes voices saved in a local database with voices fetched
 * from the server. syncLatestVoices, and refreshVoices(true) on a TimestampHolder event or a new
 * intent flagged rang, request the range from the newest saved voice up to now through ApiClient.
 * refreshVoices(false) instead loads up to 20 older saved rows before the oldest shown one, and
 * asks the server only when none exist. SaveVoicesTask and LoadHistoryTask do the database work
 * and feed results into the shared ChatMsgAdapter, so onCreate binds views and sets voiceDao and
 * adapter before any of it runs.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.adapter.ChatMsgAdapter;
import cn.obterel.scard.dao.Voice;
import cn.obterel.scard.dao.VoiceDao;
import cn.obterel.scard.meta.VoiceVO;
import cn.obterel.scard.timing.TimestampHolder;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.BaseAsyncTask;

import com.mycompany.audio.AudioInterface;
import com.njtgzn.Scard.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 微聊页面
 *
 */
public class ChatActivity extends Activity {
    protected static final String TAG = ChatActivity.class.getSimpleName();

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.txt_recorder)
    TextView recorderTextView;
    @Bind(R.id.layout_remain)
    RelativeLayout remainLayout;
    @Bind(R.id.txt_remain)
    TextView remainTextView;
    @Bind(R.id.list_msg)
    ListView mListView;

    @Bind({R.id.img_play_left_01, R.id.img_play_left_02, R.id.img_play_left_03,
            R.id.img_play_left_04, R.id.img_play_left_05, R.id.img_play_left_06,
            R.id.img_play_left_07, R.id.img_play_left_08, R.id.img_play_left_09})
    ImageView[] leftPlayImgs;

    @Bind({R.id.img_play_right_01, R.id.img_play_right_02, R.id.img_play_right_03,
            R.id.img_play_right_04, R.id.img_play_right_05, R.id.img_play_right_06,
            R.id.img_play_right_07, R.id.img_play_right_08, R.id.img_play_right_09})
    ImageView[] rightPlayImgs;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;

    Handler.Callback playStartCallback = new PlayStartHandler(this);
    Handler.Callback playStopCallback = new PlayStopHandler(this);

    /**
     * The four record callbacks are handed to AudioInterface.startRecord together, in this order,
     * on every press of the recorder layout.
     */
    private Handler.Callback recordStartCallback = new RecordStartHandler(
            this);
    private Handler.Callback recordLevelCallback = new PlayAnimHandler(this);

    private Handler.Callback recordCountdownCallback = new RecordCountdownHandler(
            this);

    private Handler.Callback recordFinishCallback = new RecordFinishHandler(
            this);

    /**
     * adapter is the one list model for the screen, and loadTask and saveTask each keep at most
     * one task, which onDestroy cancels and clears.
     */
    ChatMsgAdapter adapter;
    VoiceDao voiceDao;
    LoadHistoryTask loadTask;
    SaveVoicesTask saveTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Binding comes first because titleView and the setup calls below use the bound views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // 获取数据库操作类Dao
        voiceDao = SCardApplication.getInstance()
                .getDaoSession().getVoiceDao();

        // 设置标题
        titleView.setText("微聊");
        initViews();
        resetRecorderUi();
        // syncLatestVoices needs voiceDao, set above, to find the newest saved voice time.
        syncLatestVoices();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        boolean rang = getIntent().getBooleanExtra("rang", false);
        // The flag is cleared on the stored intent after it is read, so a later getIntent() does
        // not see the same rang again.
        getIntent().putExtra("rang", false);
        refreshVoices(rang);
    }

    /**
     * With rang true it asks the server for voices since the newest saved one: newest saved at
     * 1000 and now 5000 gives range/1000:5000, and nothing saved gives range/5000. With rang false
     * it loads older saved history instead.
     */
    void refreshVoices(boolean rang) {
        long now = System.currentTimeMillis();
        String rangeUrl = "api/device/"
                + SCardApplication.getInstance().getSelectedDevice().getId() + "/voice/range/" + now;
        if (rang) {
            long sinceTime = findLatestVoiceTime();
            if (sinceTime > 0) {
                rangeUrl = "api/device/"
                        + SCardApplication.getInstance().getSelectedDevice().getId() + "/voice/range/" + sinceTime
                        + ":" + now;
            }
            fetchVoices(rangeUrl, rang);
        } else {
            long firstTime = System.currentTimeMillis();
            // If reading the first adapter item throws for any reason, the exception is printed
            // and firstTime stays at now.
            try {
                VoiceVO oldestVoice = (VoiceVO) adapter.getItem(0);
                firstTime = oldestVoice.getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The query keeps rows with time below this value, so an oldest shown time of 1000
            // gives startLoadTask(999) and rows under 999.
            startLoadTask(firstTime - 1);
        }
    }

    /**
     * 返回已经同步到的最新语音消息的时间戳，没有则返回-1
     */
    private long findLatestVoiceTime() {
        // Only the selected device's voices of this user count, as in queryHistory.
        Voice voice = voiceDao.queryBuilder().where(VoiceDao.Properties.UserId.eq(SCardApplication.getInstance().getUserVO().getUid()),
                VoiceDao.Properties.DeviceId.eq(SCardApplication.getInstance().getSelectedDevice().getId()))
                .orderDesc(VoiceDao.Properties.Time).limit(1).unique();
        if (voice != null) {
            return voice.getTime();
        }
        return -1L;
    }

    /**
     * Builds the same URL as refreshVoices(true) but hands the reply to HistoryLoadHandler instead
     * of MessageLoadHandler.
     */
    private void syncLatestVoices() {

        long now = System.currentTimeMillis();
        String rangeUrl = "api/device/"
                + SCardApplication.getInstance().getSelectedDevice().getId() + "/voice/range/" + now;
        long sinceTime = findLatestVoiceTime();
        if (sinceTime > 0) {
            rangeUrl = "api/device/"
                    + SCardApplication.getInstance().getSelectedDevice().getId() + "/voice/range/" + sinceTime
                    + ":" + now;
        }

        ApiClient.get(rangeUrl, null, new HistoryLoadHandler(this));
    }

    /**
     * scrollLatest goes to MessageLoadHandler with the reply; refreshVoices passes rang, and
     * LoadHistoryTask passes false.
     */
    private void fetchVoices(String rangeUrl, boolean scrollLatest) {
        ApiClient.get(rangeUrl, null, new MessageLoadHandler(this, scrollLatest));
    }

    /**
     * When the target is more than five rows past the first visible row, the list first jumps to
     * pos - 5 so the smooth scroll covers only five rows. For example, first visible 0 and pos 30
     * jumps to 25 and then glides to 30. Any exception is dropped.
     */
    void scrollToPosition(int pos) {
        try {
            if (mListView.getFirstVisiblePosition() < pos - 5) {
                mListView.setSelection(pos - 5);
            }
            mListView.smoothScrollToPosition(pos);
        } catch (Exception e) {
            // ignore
        }
    }

    void initViews() {

        // The runnable is posted to the swipe layout's queue, so it runs after onCreate returns
        // rather than at once.
        mSwipeLayout.post(new ShowRefreshRunnable(this));
        mSwipeLayout.setOnRefreshListener(new RefreshListener(this));
        mSwipeLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // The adapter is created here, so refreshVoices, findVoice and stopAllPlaying all rely on
        // initViews having run.
        adapter = new ChatMsgAdapter();
        mListView.setAdapter(adapter);
        mListView
                .setOnItemClickListener(new VoiceItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Running tasks are cancelled and dropped before ButterKnife.unbind nulls the views their
        // results would touch.
        if (saveTask != null) {
            saveTask.cancel(true);
            saveTask = null;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * The holder's contents are not read: every posted TimestampHolder fetches the voices since
     * the newest saved one.
     */
    public void onEvent(TimestampHolder dataHolder) {

        refreshVoices(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AudioInterface.stopPlay();
    }

    @OnClick(R.id.img_back)
    void clickBack(View view) {
        onBackPressed();
    }

    /**
     * A press starts recording. Release sends the recording, or cancels it when the finger ends
     * above the top of the recorder layout. While the finger moves, the hint turns red above that
     * edge and black below it.
     */
    @OnTouch(R.id.layout_recorder)
    boolean touchRecorder(View view, MotionEvent motionEvent) {
        int[] location = new int[2];
        view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
        // viewTop is the layout's top in window coordinates; it is compared with the event's raw y
        // to tell whether the finger has slid above the layout.
        int viewTop = location[1];
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AudioInterface.startRecord(true, recordStartCallback,
                        recordLevelCallback, recordCountdownCallback,
                        recordFinishCallback);
                recorderTextView.setText("手指上滑，取消发送");
                remainLayout.setVisibility(View.VISIBLE);
                remainTextView.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_UP:
                if (motionEvent.getRawY() < viewTop) {
                    AudioInterface.cancelRecord();
                } else {
                    AudioInterface.stopRecord();
                }
                resetRecorderUi();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A gesture the system takes away sends nothing.
                AudioInterface.cancelRecord();
                resetRecorderUi();
                break;
            case MotionEvent.ACTION_MOVE:
                // The hint changes only while remainLayout shows, that is, between a press and the
                // next reset.
                if (remainLayout.getVisibility() != View.GONE) {
                    if (motionEvent.getRawY() < viewTop) {
                        recorderTextView.setText("抬起手指，取消发送");
                        recorderTextView.setTextColor(getResources().getColor(
                                R.color.red));
                    } else {
                        recorderTextView.setText("手指上滑，取消发送");
                        recorderTextView.setTextColor(getResources().getColor(
                                R.color.black));
                    }
                }
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so the MOVE and UP events after DOWN come to
        // this handler.
        return true;
    }

    final void resetRecorderUi() {
        recorderTextView.setText("按住说话");
        recorderTextView.setTextColor(getResources().getColor(R.color.black));
        remainLayout.setVisibility(View.GONE);
        remainTextView.setVisibility(View.GONE);
        remainTextView.setText("正在录音");

        // The left array's length is used for both arrays, so the two must hold the same number of
        // views, nine each here.
        for (int i = 0; i < leftPlayImgs.length; i++) {
            leftPlayImgs[i].setVisibility(View.GONE);
            rightPlayImgs[i].setVisibility(View.GONE);
        }
    }

    void saveVoices(List<VoiceVO> voices) {
        // A null or empty list is dropped here, whereas saveVoicesAndScroll starts the task with
        // any list and still reloads the newest 20 saved rows.
        if (voices == null || voices.size() < 1) return;
        startSaveTask(voices, false);
    }

    final void saveVoicesAndScroll(List<VoiceVO> voices) {
        startSaveTask(voices, true);
    }

    /**
     * Each row is stamped with the current user's uid, so the UserId filters in queryHistory and
     * findLatestVoiceTime find it; local path and playing state are not stored.
     */
    private Voice toVoiceEntity(VoiceVO vo) {
        if (vo == null)
            return null;

        return new Voice(null, vo.getId(), vo.getDeviceId(),
                vo.getFrom(), vo.getContent(), vo.getTime(),
                vo.getDuration(), vo.getRole(), vo.getNickname(),
                vo.getHeadimgurl(), vo.getIsOwner(), vo.getIsFromDevice(), vo
                .isNewMsg(), SCardApplication
                .getInstance().getUserVO().getUid());
    }

    /**
     * 从已经保存的数据库中查询20条指定时间之前的数据
     */
    private List<VoiceVO> queryHistory(long time) {
        // The newest 20 rows older than time come back newest first and are then reversed. For
        // example, saved times 5 to 30 with time 31 come back as 30 down to 11 and are returned as
        // 11 up to 30.
        List<Voice> list = voiceDao
                .queryBuilder()
                .where(VoiceDao.Properties.DeviceId.eq(SCardApplication
                        .getInstance().getSelectedDevice().getId()),
                        VoiceDao.Properties.UserId.eq(SCardApplication
                                .getInstance().getUserVO().getUid()),
                        VoiceDao.Properties.Time.lt(time))
                .orderDesc(VoiceDao.Properties.Time).limit(20).list();
        List<VoiceVO> newList = new ArrayList<VoiceVO>();
        for (int i = list.size() - 1; i >= 0; i--) {
            newList.add(toVoiceVO(list.get(i)));
        }
        return newList;
    }

    /**
     * Returns the first listed voice whose content or local path equals url, or null for an empty
     * url or an empty list.
     */
    VoiceVO findVoice(String url) {
        if (TextUtils.isEmpty(url))
            return null;

        List<VoiceVO> list = adapter.getMessages();
        if (list == null || list.size() < 1)
            return null;

        for (VoiceVO vo : list) {
            if (url.equals(vo.getContent()) || url.equals(vo.getLocalPath())) {
                return vo;
            }
        }
        return null;
    }

    void stopAllPlaying() {
        List<VoiceVO> voiceVOs = adapter.getMessages();
        if (voiceVOs == null || voiceVOs.size() < 1)
            return;

        for (VoiceVO vo : voiceVOs) {
            vo.setPlaying(false);
        }
    }

    /**
     * 持久化对应的数据
     */
    class SaveVoicesTask extends BaseAsyncTask {

        @Override
        protected Object doInBackground(Object... params) {
            return saveAndQuery(params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onVoicesSaved((List<VoiceVO>) result);
        }

        /**
         * params[0] is the list and params[1] the scroll flag; a missing or wrongly typed value is
         * swallowed and leaves null or false.
         */
        protected List<VoiceVO> saveAndQuery(Object... params) {
            List<VoiceVO> voices = null;
            try {
                voices = (List<VoiceVO>) params[0];
            } catch (Exception e) {
            }
            if (voices != null) {
                for (int i = 0; i < voices.size(); i++) {
                    // Each insert has its own try, so one failing row is printed and the rest are
                    // still saved.
                    try {
                        Voice vo = toVoiceEntity(voices.get(i));
                        voiceDao.insert(vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            Boolean saveAndScroll = false;
            try {
                saveAndScroll = (Boolean) params[1];
            } catch (Exception e) {
            }

            // Only with the flag does the task reload the newest 20 saved rows for onVoicesSaved
            // to append; otherwise it returns null and the list is untouched.
            if (saveAndScroll == true) {
                return queryHistory(System.currentTimeMillis());
            } else {
                return null;
            }
        }

        protected void onVoicesSaved(List<VoiceVO> voices) {
            super.onPostExecute(voices);
            if (voices != null) {
                adapter.appendMessages(voices);
                // The last row of the whole list is selected, so the newest voice shows.
                mListView.setSelection(adapter.getCount() - 1);
            }
        }

    }

    class LoadHistoryTask extends BaseAsyncTask {

        /**
         * rangeKey is set only when the database has no rows before the requested time, and
         * onHistoryLoaded reads it for the server request.
         */
        private String rangeKey;

        @Override
        protected Object doInBackground(Object... params) {
            return loadHistory((Long[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onHistoryLoaded((List<VoiceVO>) result);
        }

        protected List<VoiceVO> loadHistory(Long... params) {

            Long firstTime = params[0];
            List<VoiceVO> orderedList = queryHistory(firstTime);
            if (orderedList == null || orderedList.size() == 0) {
                // For example, params[0] of 999 yields api/device/<id>/voice/range/999.
                rangeKey = "api/device/"
                        + SCardApplication.getInstance().getSelectedDevice()
                        .getId() + "/voice/range/" + params[0];
            }
            return orderedList;

        }

        protected void onHistoryLoaded(List<VoiceVO> orderedList) {
            super.onPostExecute(orderedList);
            // Only with no local rows is the server asked, by the range set in loadHistory.
            if (orderedList == null || orderedList.size() == 0) {
                fetchVoices(rangeKey, false);
                return;
            }

            // The refresh indicator is stopped here only when local rows were found.
            mSwipeLayout.setRefreshing(false);
            adapter.prependMessages(orderedList);
        }

    }

    /**
     * A new task is made only when none exists or the last one has finished; otherwise start is
     * called again on the same unfinished task.
     */
    private void startSaveTask(List<VoiceVO> list, boolean saveAndScroll) {

        if (saveTask == null
                || AsyncTask.Status.FINISHED == saveTask.getStatus()) {
            saveTask = new SaveVoicesTask();
        }
        saveTask.start(list, saveAndScroll);
    }

    /**
     * The stored fields are copied back, with msgId becoming the id; local path and playing state
     * keep VoiceVO's defaults.
     */
    private VoiceVO toVoiceVO(Voice v) {

        VoiceVO vo = new VoiceVO();
        vo.setContent(v.getContent());
        vo.setDeviceId(v.getDeviceId());
        vo.setDuration(v.getDuration());
        vo.setFrom(v.getFrom());
        vo.setHeadimgurl(v.getHeadimgurl());
        vo.setId(v.getMsgId());
        vo.setIsFromDevice(v.getIsFromDevice());
        vo.setIsOwner(v.getIsOwner());
        vo.setNewMsg(v.getNewMsg());
        vo.setNickname(v.getNickname());
        vo.setRole(v.getRole());
        vo.setTime(v.getTime());
        return vo;
    }

    /**
     * This follows the same reuse rule as startSaveTask, and the time is wrapped in a one-element
     * Long array because loadHistory reads params[0].
     */
    private void startLoadTask(Long firstTime) {
        if (loadTask == null
                || AsyncTask.Status.FINISHED == loadTask.getStatus()) {
            loadTask = new LoadHistoryTask();
        }
        loadTask.start(new Long[]{firstTime});
    }

}
