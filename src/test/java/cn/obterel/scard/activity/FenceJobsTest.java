/*
 * Tests the safe-area screens: the fence list, the map editor used to add and edit a fence, and
 * the place search that feeds the map. @Before signs in. The list activity is built through a kept
 * ActivityController, so tests can stop and restart it to make it reload from the server. openList
 * waits until loading has finished and every fence has a row. openMap waits until the address text
 * is visible. Results are checked against device 1001's safearea array in the server store.
 */
package cn.obterel.scard.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.obterel.scard.JobTestBase;
import cn.obterel.scard.util.CoordinateConverter;
import cn.obterel.scard.util.CoordinatePoint;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.njtgzn.Scard.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FenceJobsTest extends JobTestBase {

	/**
	 * Kept so tests can run pause, stop, restart, start and resume on the same list instance to
	 * force a reload.
	 */
	private ActivityController<ElectronicFenceActivity> list;

	@Before
	public void signedIn() throws Exception {
		signIn();
	}

	private ElectronicFenceActivity openList() throws Exception {
		list = Robolectric.buildActivity(ElectronicFenceActivity.class).setup();
		ElectronicFenceActivity a = list.get();
		// With an empty fence list this wait still ends, once the loading view is gone and there
		// are 0 rows.
		waitUntil(() -> a.loadingView.getVisibility() == View.GONE && a.listView.getChildCount() == a.fences.size());
		return a;
	}

	private String rowText(ElectronicFenceActivity a, int row, int id) {
		return ((TextView) a.listView.getChildAt(row).findViewById(id)).getText().toString();
	}

	private ElectronicFenceMapActivity openMap(Intent intent) throws Exception {
		ElectronicFenceMapActivity m = open(ElectronicFenceMapActivity.class, intent);
		waitUntil(() -> m.address.getVisibility() == View.VISIBLE);
		return m;
	}

	private void waitForAddress(ElectronicFenceMapActivity m, String text) throws Exception {
		waitUntil(() -> text.equals(m.address.getText().toString()));
	}

	private LatLng marker(ElectronicFenceMapActivity m) {
		// The first on-screen marker is taken as the fence centre being edited.
		return m.mapView.getMap().getMapScreenMarkers().get(0).getPosition();
	}

	private JsonObject fence(int i) {
		return server.list("1001", "safearea").get(i).getAsJsonObject();
	}

	private void assertNear(double expected, double actual) {
		// A tolerance of 1e-6 degrees absorbs floating-point error from the coordinate conversion.
		assertEquals(expected, actual, 1e-6);
	}

	@Test
	public void j15_fenceListShowsServerFences() throws Exception {
		// Tapping the fence icon on the main screen only gives the upgrade toast, so the list is
		// then built directly.
		open(MainActivity.class).findViewById(R.id.img_dzwl).performClick();
		waitForToast("请升级VIP");
		ElectronicFenceActivity a = openList();
		assertEquals(2, a.listView.getChildCount());
		assertEquals("学校", rowText(a, 0, R.id.electronic_name));
		assertEquals("300米", rowText(a, 0, R.id.electronic_radius));
		assertEquals("北京市海淀区中关村大街1号", rowText(a, 0, R.id.id_name));
		assertTrue(((ToggleButton) a.listView.getChildAt(0).findViewById(R.id.tglSound)).isChecked());
		assertEquals("家", rowText(a, 1, R.id.electronic_name));
		assertFalse(((ToggleButton) a.listView.getChildAt(1).findViewById(R.id.tglSound)).isChecked());
	}

	@Test
	public void fenceListEmptyHintAndAtMostFive() throws Exception {
		JsonArray fences = server.list("1001", "safearea");
		JsonArray seed = fences.deepCopy();
		while (fences.size() > 0) fences.remove(0);
		ElectronicFenceActivity a = openList();
		waitForToast("请点击右上角添加按钮添加围栏");
		assertEquals(0, a.listView.getChildCount());
		a.addBtn.performClick();
		assertEquals(ElectronicFenceMapActivity.class.getName(), nextStarted().getComponent().getClassName());
		list.pause().stop();
		// i % 2 alternates the two seeds (0, 1, 0, 1, 0) to make five fences. Restarting the list
		// reloads them, and at five the add button is refused without starting anything.
		for (int i = 0; i < 5; i++) fences.add(seed.get(i % 2));
		list.restart().start().resume();
		waitUntil(() -> a.listView.getCount() == 5);
		a.addBtn.performClick();
		waitForToast("最多添加5个围栏");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void j16_addFenceByMapTap() throws Exception {
		ElectronicFenceActivity a = openList();
		a.addBtn.performClick();
		ElectronicFenceMapActivity m = openMap(nextStarted());
		// The camera target and marker must equal the child's position passed through
		// CoordinateConverter.toLocal, not the raw values.
		CoordinatePoint child = CoordinateConverter.toLocal(39.98, 116.31);
		assertNear(child.getLatitude(), m.mapView.getMap().getCameraPosition().target.latitude);
		assertNear(child.getLongitude(), marker(m).longitude);
		assertEquals("北京市海淀区中关村大街", m.address.getText().toString());
		m.mapView.getMap().getOnMapClickListener().onMapClick(new LatLng(39.9145, 116.411));
		waitForAddress(m, "北京市东城区王府井大街");
		// Progress 4 must store radius 400. radiusFromBarAndMicroDegreesBothWays shows progress 16
		// giving 1000.
		m.seekbar.setProgress(4);
		m.titleView.setText("公园");
		m.locationAdd.performClick();
		waitForToast("添加成功");
		assertTrue(m.isFinishing());
		JsonObject f = fence(2);
		assertEquals("公园", f.get("name").getAsString());
		assertEquals(400, f.get("radius").getAsInt());
		assertEquals(1, f.get("status").getAsInt());
		assertEquals("北京市东城区王府井大街", f.get("address").getAsString());
		// The full stop and restart cycle makes the list fetch again and show the new third fence.
		list.pause().stop().restart().start().resume();
		waitUntil(() -> a.listView.getChildCount() == 3);
		assertEquals("公园", rowText(a, 2, R.id.electronic_name));
	}

	@Test
	public void placeSearchByKeywordChildPlaceAndMyLocation() throws Exception {
		ElectronicFenceMapActivity m = openMap(new Intent(app, ElectronicFenceMapActivity.class));
		m.searchBtn.performClick();
		Intent search = nextStarted();
		// Result codes: 3 is a keyword hit, 2 the child's location and 4 the user's own location.
		// Each is handed to the map with the same search intent.
		assertEquals("010", search.getStringExtra("cityName"));
		ElectronicFenceSearchActivity s = open(ElectronicFenceSearchActivity.class, search);
		s.imgSearch.performClick();
		waitForToast("请输入搜索关键字");
		s.searchEdit.setText("王府井");
		s.imgSearch.performClick();
		waitUntil(() -> s.searchList.getChildCount() == 1);
		s.searchList.performItemClick(s.searchList.getChildAt(0), 0, 0);
		assertEquals(3, shadowOf(s).getResultCode());
		shadowOf(m).receiveResult(search, 3, shadowOf(s).getResultIntent());
		waitForAddress(m, "王府井");
		assertNear(116.411, marker(m).longitude);

		ElectronicFenceSearchActivity child = open(ElectronicFenceSearchActivity.class, search);
		child.babyLocationButton.performClick();
		assertEquals(2, shadowOf(child).getResultCode());
		shadowOf(m).receiveResult(search, 2, shadowOf(child).getResultIntent());
		waitForAddress(m, "北京市海淀区中关村大街");

		ElectronicFenceSearchActivity me = open(ElectronicFenceSearchActivity.class, search);
		me.myLocationButton.performClick();
		waitUntil(me::isFinishing);
		assertEquals(4, shadowOf(me).getResultCode());
		shadowOf(m).receiveResult(search, 4, shadowOf(me).getResultIntent());
		waitForAddress(m, "北京市东城区东长安街天安门");
		assertNear(39.908692, marker(m).latitude);

		// Without a city the screen locates by itself.
		ElectronicFenceSearchActivity auto = open(ElectronicFenceSearchActivity.class);
		waitUntil(auto::isFinishing);
		assertEquals(4, shadowOf(auto).getResultCode());
	}

	@Test
	public void geocodeAndLocationErrorsShowTheirCode() throws Exception {
		ElectronicFenceMapActivity m = openMap(new Intent(app, ElectronicFenceMapActivity.class));
		// The callbacks are called directly with null results. The toast shows the given error
		// code, and a null location shows -1.
		m.onGeocodeSearched(null, 1000);
		assertEquals("未知错误，错误码：1000", ShadowToast.getTextOfLatestToast());
		m.onRegeocodeSearched(null, 1001);
		assertEquals("未知错误，错误码：1001", ShadowToast.getTextOfLatestToast());
		m.onLocationChanged((AMapLocation) null);
		assertEquals("定位错误:错误码为-1", ShadowToast.getTextOfLatestToast());
		ElectronicFenceSearchActivity s = open(ElectronicFenceSearchActivity.class, new Intent(app, ElectronicFenceSearchActivity.class).putExtra("cityName", "010"));
		s.onLocationChanged((AMapLocation) null);
		assertEquals("定位错误:错误码为-1", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void j17_editFenceSavesChange() throws Exception {
		ElectronicFenceActivity a = openList();
		// Clicking row 0 opens the map in edit mode with its name and radius filled in. Saving
		// keeps the 300 m radius.
		a.listView.performItemClick(a.listView.getChildAt(0), 0, 0);
		ElectronicFenceMapActivity m = openMap(nextStarted());
		assertEquals("学校", m.titleView.getText().toString());
		assertEquals("300米", m.radiusText.getText().toString());
		m.titleView.setText("新学校");
		m.locationAdd.performClick();
		waitForToast("修改成功");
		assertTrue(m.isFinishing());
		assertEquals("新学校", fence(0).get("name").getAsString());
		assertEquals(300, fence(0).get("radius").getAsInt());
	}

	@Test
	public void radiusFromBarAndMicroDegreesBothWays() throws Exception {
		ElectronicFenceActivity a = openList();
		a.listView.performItemClick(a.listView.getChildAt(1), 1, 1);
		ElectronicFenceMapActivity m = openMap(nextStarted());
		// Fence 1 is stored at 39.97/116.30, and the marker shows it after toLocal. It starts at
		// progress 0.
		CoordinatePoint local = CoordinateConverter.toLocal(39.97, 116.30);
		assertNear(local.getLatitude(), marker(m).latitude);
		assertNear(local.getLongitude(), marker(m).longitude);
		assertEquals(0, m.seekbar.getProgress());
		m.seekbar.setProgress(16);
		assertEquals("1000米", m.radiusText.getText().toString());
		Circle circle = m.mapView.getMap().getCircles().get(0);
		assertEquals(1000, circle.getRadius(), 0);
		assertNear(local.getLatitude(), circle.getCenter().latitude);
		m.locationAdd.performClick();
		waitForToast("修改成功");
		JsonObject f = fence(1);
		assertEquals(1000, f.get("radius").getAsInt());
		assertEquals(0, f.get("status").getAsInt());
		// The saved position goes back as micro-degrees: 39.97 × 1,000,000 = 39970000, with ±1
		// allowed for rounding. Its status stays 0.
		assertEquals(39970000, f.get("lat").getAsLong(), 1);
		assertEquals(116300000, f.get("lng").getAsLong(), 1);
	}

	@Test
	public void j18_alarmToggleTwiceSendsEachState() throws Exception {
		ElectronicFenceActivity a = openList();
		ToggleButton sound = a.listView.getChildAt(0).findViewById(R.id.tglSound);
		sound.performClick();
		// Each toggle is awaited in the store (1 to 0, then back to 1), which proves that both
		// states were sent.
		waitUntil(() -> fence(0).get("status").getAsInt() == 0);
		waitForToast("修改成功");
		sound.performClick();
		waitUntil(() -> fence(0).get("status").getAsInt() == 1);
		assertTrue(sound.isChecked());
	}

	@Test
	public void j19_deleteFenceAfterConfirm() throws Exception {
		ElectronicFenceActivity a = openList();
		ListView lv = a.listView;
		// The long click goes straight through the listener. Confirming deletes fence 1, leaving
		// only the fence with id 301.
		lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(1), 1, 1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定删除吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> lv.getChildCount() == 1);
		assertEquals("学校", rowText(a, 0, R.id.electronic_name));
		assertEquals(1, server.list("1001", "safearea").size());
		assertEquals(301, fence(0).get("id").getAsInt());
	}
}
