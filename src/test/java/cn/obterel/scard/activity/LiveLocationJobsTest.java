/*
 * Drives the live-location map screen and the trail playback screen through Robolectric against
 * the fake server's store. It checks the marker, camera, address, time label, battery popup,
 * calling, navigation, sharing and trail playback. Most tests sign in and open the map through
 * map(), which waits until both the address text and the battery icon are filled, then click views
 * and read widgets or the server's JSON store. Clicks go through click(), which idles the main
 * looper so posted work has run before any assertion. Tests that change the seeded place mutate
 * server.store and then press the locate button so the map requests it again.
 */
package cn.obterel.scard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.obterel.scard.JobTestBase;

import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.njtgzn.Scard.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LiveLocationJobsTest extends JobTestBase {

	/** WGS-84 (39.98, 116.31), the seed's place, in the map's GCJ-02. */
	private static final LatLng PLACE = new LatLng(39.981280, 116.316103);

	/**
	 * Returns the live JSON object the fake server holds for device 1001's place, so edits to it
	 * change what the next location request receives.
	 */
	private JsonObject place() {
		return server.store.getAsJsonObject("data").getAsJsonObject("1001").getAsJsonObject("place");
	}

	private MapLocationActivity openMap() throws Exception {
		signIn();
		return map();
	}

	/**
	 * Waiting for both a non-empty address and a visible battery icon ensures the location answer
	 * has been applied before a test reads any widget.
	 */
	private MapLocationActivity map() throws Exception {
		MapLocationActivity map = open(MapLocationActivity.class);
		waitUntil(() -> map.mAddressText.getText().length() > 0 && map.batteryImg.getVisibility() == View.VISIBLE);
		return map;
	}

	/**
	 * Builds the expected time label: month-day hour:minute in the default time zone, followed by
	 * the location-type suffix such as the GPS one.
	 */
	private static String time(long ms, String type) {
		return new SimpleDateFormat("MM-dd HH:mm").format(new Date(ms)) + type;
	}

	/**
	 * Compares both coordinates within 1e-5 degrees, so small rounding in the coordinate
	 * conversion does not fail a test.
	 */
	private static void near(LatLng expected, LatLng actual) {
		assertEquals(expected.latitude, actual.latitude, 1e-5);
		assertEquals(expected.longitude, actual.longitude, 1e-5);
	}

	/**
	 * performClick leaves some of the screen's work queued on the main looper; idling it runs that
	 * work before the caller asserts.
	 */
	private void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void j9_liveLocationShowsMarkerAddressAndTime() throws Exception {
		signIn();
		MainActivity main = open(MainActivity.class);
		waitUntil(() -> main.findViewById(R.id.img_ssjk) != null);
		click(main.findViewById(R.id.img_ssjk));
		// The tile shows the VIP-upgrade toast instead of starting the map, so the map is then
		// opened directly.
		waitForToast("请升级VIP");
		MapLocationActivity map = map();
		assertEquals("北京市海淀区中关村大街附近", map.mAddressText.getText().toString());
		assertEquals(time(place().get("upTime").getAsLong(), "（GPS）"), map.mTimeTypeText.getText().toString());
		near(PLACE, map.targetMarker.getPosition());
		near(PLACE, map.aMap.getCameraPosition().target);
		// Both the marker and the camera centre sit on the converted point, and the zoom must be
		// exactly 15.
		assertEquals(15, map.aMap.getCameraPosition().zoom, 0);
	}

	@Test
	public void j10_batteryIconAndStatusPopup() throws Exception {
		MapLocationActivity map = openMap();
		// The seeded battery level of 85% is expected to pick icon_battery_6, and the popup opened
		// by the icon shows the same level as text.
		assertEquals(R.drawable.icon_battery_6, shadowOf(map.batteryImg.getDrawable()).getCreatedFromResId());
		click(map.batteryImg);
		waitUntil(() -> map.statusWindow != null && map.statusWindow.isShowing());
		View content = map.statusWindow.getContentView();
		assertEquals("电量：85%", ((TextView) content.findViewById(R.id.txt_battery)).getText().toString());
		assertEquals("设备类型：普通版", ((TextView) content.findViewById(R.id.txt_type)).getText().toString());
	}

	@Test
	public void j11_callDeviceAfterConfirm() throws Exception {
		MapLocationActivity map = openMap();
		click(map.findViewById(R.id.img_phone));
		AlertDialog confirm = dialog();
		// The confirm dialog's message is the device number, and only its positive button starts
		// the ACTION_CALL intent.
		assertEquals("13900000001", shadowOf(confirm).getMessage().toString());
		click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
		Intent call = nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:13900000001"), call.getData());
	}

	@Test
	public void j12_navigationChooserStartsChosenAppAtChild() throws Exception {
		MapLocationActivity map = openMap();
		click(map.findViewById(R.id.img_navigation));
		// Item 0 of the chooser targets the AMap package with lat and lon query parameters. Item 1
		// targets Baidu with a single destination parameter of the form lat,lon. Both are checked
		// against the same GCJ-02 point.
		assertEquals("高德地图", shadowOf(dialog()).getItems()[0].toString());
		shadowOf(dialog()).clickOnItem(0);
		Intent amap = nextStarted();
		assertEquals("com.autonavi.minimap", amap.getPackage());
		near(PLACE, new LatLng(Double.parseDouble(amap.getData().getQueryParameter("lat")),
				Double.parseDouble(amap.getData().getQueryParameter("lon"))));
		click(map.findViewById(R.id.img_navigation));
		shadowOf(dialog()).clickOnItem(1);
		Intent baidu = nextStarted();
		assertEquals("com.baidu.BaiduMap", baidu.getPackage());
		String[] to = baidu.getData().getQueryParameter("destination").split(",");
		near(PLACE, new LatLng(Double.parseDouble(to[0]), Double.parseDouble(to[1])));
	}

	@Test
	public void j13_shareAuthorisesAndHandsContentToShareBoard() throws Exception {
		MapLocationActivity map = openMap();
		click(map.shareImg);
		waitUntil(() -> dialog() != null && "分享".equals(shadowOf(dialog()).getTitle().toString()));
		assertTrue(shadowOf(dialog()).getMessage().toString().contains(
				"微信: SCard位置分享 您已获得1小时的授权，来查看孩子的实时位置 http://app.placeshare.example/place/1001?share=true [图片]"));
		// shareUntil must lie more than 3,500,000 ms (about 58 minutes) ahead, showing that
		// sharing recorded a grant of roughly the hour named in the message.
		long until = server.store.getAsJsonObject("data").getAsJsonObject("1001").get("shareUntil").getAsLong();
		assertTrue(until > System.currentTimeMillis() + 3500000);
	}

	@Test
	public void j14_trailDrawsPlaysScrubsAndSwitchesDay() throws Exception {
		MapLocationActivity map = openMap();
		click(map.trailTxt);
		TrailActivity trail = open(TrailActivity.class, nextStarted());
		waitUntil(() -> trail.map.getPolylines().size() == 1);
		List<LatLng> line = trail.map.getPolylines().get(0).getPoints();
		assertEquals(3, line.size());
		near(new LatLng(39.971263, 116.306082), line.get(0));
		// Trail times are offsets from local midnight: 27,000,000 ms is 07:30 for the first point
		// and 28,200,000 ms is 07:50 for the last.
		long today = midnight(0);
		assertEquals("进度：1/3", trail.mProgessText.getText().toString());
		assertEquals("时间：" + time(today + 27000000, "（GPS）"), trail.mDateText.getText().toString());
		// Playing flips the button to stop until the last point is reached, after which it reverts
		// to play at 3/3.
		click(trail.trailTxt);
		assertEquals("停止", trail.trailTxt.getText().toString());
		waitUntil(() -> "播放".equals(trail.trailTxt.getText().toString()));
		assertEquals("进度：3/3", trail.mProgessText.getText().toString());
		assertEquals("时间：" + time(today + 28200000, "（基站）"), trail.mDateText.getText().toString());
		// Setting the progress alone does not move the marker; the seek bar listener's
		// onStopTrackingTouch is called to apply position 2.
		trail.processbar.setProgress(2);
		shadowOf(trail.processbar).getOnSeekBarChangeListener().onStopTrackingTouch(trail.processbar);
		near(new LatLng(39.975270, 116.310090), trail.locationMarker.getPosition());
		// The title opens a day chooser whose item 1 is trail.dates[1]. Choosing it reloads a
		// two-point trail, still drawn as one polyline, whose first point is at 17:00 (61,200,000
		// ms after the previous day's midnight).
		click(trail.titleView);
		assertEquals(trail.dates[1], shadowOf(dialog()).getItems()[1].toString());
		shadowOf(dialog()).clickOnItem(1);
		waitUntil(() -> "进度：1/2".equals(trail.mProgessText.getText().toString()));
		assertEquals(trail.dates[1], trail.titleView.getText().toString());
		assertEquals(1, trail.map.getPolylines().size());
		assertEquals("时间：" + time(midnight(-1) + 61200000, "（GPS）"), trail.mDateText.getText().toString());
	}

	@Test
	public void locationTypeTextAndConversionRules() throws Exception {
		MapLocationActivity map = openMap();
		long up = place().get("upTime").getAsLong();
		// Each pair is a type code and the suffix expected after the time; code 7 gets no suffix
		// at all.
		String[][] types = {{"2", "（基站）"}, {"3", "（WIFI）"}, {"7", ""}};
		for (String[] t : types) {
			place().addProperty("type", Integer.parseInt(t[0]));
			click(map.findViewById(R.id.img_location));
			waitUntil(() -> time(up, t[1]).equals(map.mTimeTypeText.getText().toString()));
		}
		// The location array holds longitude then latitude as strings scaled by 1e6. The exact
		// equality with 35.68,139.69 below shows this point is placed without the datum shift
		// applied to the seeded point.
		JsonArray tokyo = new JsonArray();
		tokyo.add("139690000");
		tokyo.add("35680000");
		place().add("location", tokyo);
		click(map.findViewById(R.id.img_location));
		// A longitude above 130 tells the new point apart from the seeded one near 116.
		waitUntil(() -> map.targetMarker.getPosition().longitude > 130);
		assertEquals(new LatLng(35.68, 139.69).toString(), map.targetMarker.getPosition().toString());
	}

	@Test
	public void failedRequestsShowToasts() throws Exception {
		MapLocationActivity map = openMap();
		// An invalid session cookie makes the location request fail, and makes sharing ask for
		// login instead.
		app.setCookie("SID=expired");
		click(map.findViewById(R.id.img_location));
		waitForToast("获取GPS数据失败");
		click(map.shareImg);
		waitForToast("请先登录");
	}

	@Test
	public void mapAndTrailLeftBeforeTheirAnswer() throws Exception {
		signIn();
		leaveBeforeAnswer(MapLocationActivity.class, new Intent(app, MapLocationActivity.class));
		leaveBeforeAnswer(TrailActivity.class, new Intent(app, TrailActivity.class));
	}

	@Test
	public void trailDayWithoutPointsClearsTheMap() throws Exception {
		signIn();
		TrailActivity trail = open(TrailActivity.class);
		waitUntil(() -> trail.map.getPolylines().size() == 1);
		click(trail.titleView);
		// Day item 2 has no points on the server, so the screen must clear the previous line and
		// markers.
		shadowOf(dialog()).clickOnItem(2);
		waitForToast("没有数据");
		assertEquals(0, trail.map.getPolylines().size());
		assertEquals(0, trail.map.getMapScreenMarkers().size());
		assertEquals("进度：0/0", trail.mProgessText.getText().toString());
		// With zero points, neither seeking nor pressing play may place a marker or start
		// playback.
		shadowOf(trail.processbar).getOnSeekBarChangeListener().onStopTrackingTouch(trail.processbar);
		assertEquals(0, trail.map.getMapScreenMarkers().size());
		click(trail.trailTxt);
		assertEquals("播放", trail.trailTxt.getText().toString());
	}

	/**
	 * Returns local midnight of today shifted by day days, in epoch milliseconds; midnight(-1) is
	 * yesterday's.
	 */
	private static long midnight(int day) {
		return java.time.LocalDate.now().plusDays(day).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
