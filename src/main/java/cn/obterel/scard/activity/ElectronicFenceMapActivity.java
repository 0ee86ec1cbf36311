/*
 * Lets the user place a circular fence for the selected device on a 2D map, choose its radius and
 * save it to the server, either as a new fence or as an edit of one described by the launching
 * intent. Points from a stored fence, the search screen or a location fix go to an asynchronous
 * forward or reverse geocode. The geocode callbacks then move the camera, redraw the marker and
 * circle, and enable the radius slider and confirm button. latLonPoint is the shared current
 * center read by the slider, the callbacks and the save step, which converts it back and sends it
 * with name, radius, status and the shown address.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.CoordinateConverter;
import cn.obterel.scard.util.CoordinatePoint;
import cn.obterel.scard.util.EditTextHelper;
import cn.obterel.scard.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.loopj.android.http.RequestParams;
import com.njtgzn.Scard.R;

/**
 * 添加或编辑电子围栏的地图页面
 */
public class ElectronicFenceMapActivity extends Activity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener,
        SeekBar.OnSeekBarChangeListener,
        AMapLocationListener,
        AMap.OnMapClickListener,
        GeocodeSearch.OnGeocodeSearchListener
{
    @Bind(R.id.img_add)
    ImageView searchBtn;
    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    EditText titleView;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.raduis_text)
    TextView radiusText;

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.map_toggle)
    ToggleButton mapToggle;
    @Bind(R.id.location_address)
    TextView address;
    @Bind(R.id.location_add)
    Button locationAdd;
    @Bind(R.id.plus)
    ImageView zoomIn;
    @Bind(R.id.minus)
    ImageView zoomOut;

    /**
     * Created on first use by showProgressDialog and reused afterwards; dismissProgressDialog
     * tolerates it still being null.
     */
    private ProgressDialog progressDialog = null;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    private static final int REQUEST_CODE_SEARCH = 1;
    private AMap aMap;
    private UiSettings uiSettings;
    private Circle circle;
    private Marker marker;

    private String searchAddress = null;
    private String formattedAddress;

    // 定位相关
    private LocationManagerProxy locationManager;

    /**
     * 坐标和地址转化
     */
    private GeocodeSearch geocodeSearch;
    private final String tag = "ElectronicFenceMapActivity";
    /**
     * Read once from the application's user when this activity object is constructed; it is part
     * of every API path built here.
     */
    private final long deviceId = SCardApplication.getInstance().getUserVO().getSelectedDeviceId();
    private int radius;
    /**
     * Sent unchanged on save: a new fence keeps 1, and an edit takes the intent's value, which is
     * 0 when the extra is absent.
     */
    private int status = 1;
    private String name;
    /**
     * 0 means a new fence; it chooses both the API path in initFromIntent and POST versus PUT in
     * onClick.
     */
    private int areaId;
    private String apiUrl;
    /**
     * Stored fence coordinates arrive as strings in millionths of a degree; see
     * locateByCoordinates.
     */
    private String latText;
    private String lonText;
    private Double latValue;
    private Double lonValue;
    /**
     * Zoom used whenever a geocode result moves the camera; the zoom buttons update it, and the
     * first result while searchState is 0 sets it to 15.
     */
    private float zoomLevel = 14;
    private CoordinatePoint coordinate;
    /**
     * Current fence center, written by map taps, search results, location fixes and forward
     * geocode results. The slider and save read it, so they are wired only after a geocode has
     * succeeded.
     */
    LatLonPoint latLonPoint;
    private CameraPosition cameraPosition;
    private String cityName;
    /**
     * 0 until a result returns from the search screen. While it is 0, each successful geocode also
     * zooms in one step and sets zoomLevel to 15.
     */
    int searchState = 0;

    /**
     * Map taps are passed through this handler rather than geocoded directly.
     */
    Handler handler = new ElectronicFenceMapHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_electronicfence_map);
        // Binding must come before initMap, which uses the bound mapView and mapToggle.
        ButterKnife.bind(this);

        initMap(savedInstanceState);

        // 加载电子围栏并编辑
        initFromIntent();
    }


    /**
     * 加载电子围栏和编辑电子围栏
     */
    public void initFromIntent() {
        Intent intent = getIntent();
        // A missing areaid reads as 0, so the screen then treats the fence as new.
        areaId = intent.getIntExtra("areaid", 0);
        if (areaId != 0) // 编辑电子围栏
        {
            name = intent.getStringExtra("name");
            lonText = intent.getStringExtra("lon");
            latText = intent.getStringExtra("lat");
            radius = intent.getIntExtra("radius", 0);
            status = intent.getIntExtra("status", 0);

            // Inverse of radius = progress*50 + 200: a 400 m fence gives (400-200)/50 = 4. Integer
            // division truncates, so 425 m also gives 4, and later draws and saves use 400 m. The
            // slider listener isn't attached yet, so this draws no circle before a center exists.
            seekbar.setProgress((radius - 200) / 50);
            titleView.setText(name);
            radiusText.setText(radius + "米");
            apiUrl = "api/device/" + deviceId + "/safearea/" + areaId;
            // The reverse geocode answers asynchronously; its callback dismisses the dialog shown
            // next.
            locateByCoordinates(latText, lonText); // 定位位置,
            showProgressDialog();
        }
        else    // 新建电子围栏
        {
            apiUrl = "api/device/" + deviceId + "/safearea";
            showProgressDialog();
            loadPlace(); // 加载地图,并定位位置
        }
    }


    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // The MapView must receive onCreate before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // 地图初始视角定位
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(new LatLng(39.909375, 116.397473), 14, 0, 0)));
        // 标记位置用图标
        marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.8f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(),
                                R.drawable.icon_location_big))));
        // Checked selects the normal map and unchecked the satellite map; see onCheckedChanged.
        mapToggle.setOnCheckedChangeListener(this);
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false); // 隐藏缩放控制器
        // One GeocodeSearch serves both forward and reverse queries, and both kinds of result come
        // back to this activity's callbacks.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnMapClickListener(this);
    }


    /**
     * 开始定位
     */
    final void startLocation() {
        locationManager = LocationManagerProxy.getInstance(this);
        // Network positioning only, with updates at most every 60 s or 15 m. Fixes arrive in
        // onLocationChanged(AMapLocation), and onPause stops them.
        locationManager.setGpsEnable(false);
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork,
                60 * 1000, 15, this);
    }


    /**
     * 加载地图
     */
    private void loadPlace() {
        RequestParams params = new RequestParams();
        // The device's last place is fetched from the server, and ElectronicFenceLocationCallback
        // receives the reply.
        ApiClient.get("api/device/" + deviceId + "/place", params, new ElectronicFenceLocationCallback(this));
    }




    /**
     * 根据经纬度来定位
     */
    final void locateByCoordinates(String lat, String lon) {
        // Stored values are millionths of a degree, so "31234567" becomes 31.234567; a null or
        // non-numeric string makes parseDouble throw.
        Double latDegrees = Double.parseDouble(lat) / 1000000;
        Double lonDegrees = Double.parseDouble(lon) / 1000000;
        // 解决导航中心地址偏移的问题
        coordinate = CoordinateConverter.toLocal(latDegrees, lonDegrees);
        // The converted point, not the raw one, becomes the shared center; onClick applies
        // toRemote to turn it back before saving.
        latLonPoint = new LatLonPoint(coordinate.getLatitude(),
                coordinate.getLongitude());
        reverseGeocode(latLonPoint); // 点坐标-》地址
    }


    /**
     * 半径拖动条的监听
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Steps are 50 m starting from 200 m: progress 0 gives 200 m and progress 6 gives 500 m.
        // This local shadows the radius field, which keeps the intent's value.
        int radius = progress * 50 + 200;
        radiusText.setText(radius + "米");
        // Only one fence circle is kept; the old one is removed before the new one is added.
        if (circle != null) {
            circle.remove();
        }
        CircleOptions options = new CircleOptions();
        // latLonPoint is set before this listener is attached in the geocode callbacks, so the
        // center is known here.
        options.center(EditTextHelper.toLatLng(latLonPoint)).radius(radius).fillColor(android.graphics.Color.argb(180, 109, 158, 253))
                .strokeColor(android.graphics.Color.argb(180, 109, 158, 253))
                .strokeWidth(1);
        circle = aMap.addCircle(options);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 返回按钮点击
     * @param view
     */
    @OnClick(R.id.img_back)
    void clickBack(View view)
    {
        super.onBackPressed();
    }


    /**
     * 地址搜索按钮点击
     * @param view
     */
    @OnClick(R.id.img_add)
    void clickSearch(View view)
    {
        // The search screen opens only when an active network is available. It receives cityName,
        // which stays null until a reverse geocode or a search result sets it.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            startActivityForResult(new Intent(ElectronicFenceMapActivity.this, ElectronicFenceSearchActivity.class)
                    .putExtra("cityName",cityName), REQUEST_CODE_SEARCH);
        } else {
            ToastUtil.show(ElectronicFenceMapActivity.this, "网络异常,请检查网络后重试");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes from the search screen: 2 reloads the device's place, 3 geocodes the typed
        // text in the returned city, and 4 reverse-geocodes a returned point. Each sets
        // searchState to 1, so later results keep the current zoom.
        if (resultCode == 2) {
            // 地址搜索点击刷新
            if (requestCode == REQUEST_CODE_SEARCH) {
                searchState = 1;
                showProgressDialog();
                loadPlace();
            }
        } else if (resultCode == 3) {
            // 地址搜索并跳转，搜索后按下回车键
            if (requestCode == REQUEST_CODE_SEARCH) {
                showProgressDialog();
                // Kept because onGeocodeSearched shows this text rather than a formatted address.
                searchAddress = data.getStringExtra("searchAddress");
                cityName = data.getStringExtra("cityName");
                searchState = 1;
                searchAddress(searchAddress);
            }
        } else if (resultCode == 4) {
            // 地址搜索返回地图的位置
            if (requestCode == REQUEST_CODE_SEARCH) {
                searchState = 1;
                // Missing extras read as 0, which gives the point 0,0. This branch shows no
                // progress dialog before geocoding.
                latValue = data.getDoubleExtra("lat", 0);
                lonValue = data.getDoubleExtra("lon", 0);
                latLonPoint = new LatLonPoint(latValue, lonValue);
                reverseGeocode(latLonPoint);
            }
        }

    }

    @OnClick(R.id.plus)
    void clickZoomIn(View view)
    {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());// 地图放大一级
        cameraPosition = aMap.getCameraPosition();
        // Later geocode results animate to this zoom, the one the camera has just moved to.
        zoomLevel = cameraPosition.zoom;
        Log.i(tag, zoomLevel + "");
    }


    @OnClick(R.id.minus)
    void clickZoomOut(View view)
    {
        aMap.moveCamera(CameraUpdateFactory.zoomOut());// 地图缩小一级
        cameraPosition = aMap.getCameraPosition();
        // Keeps zoomLevel in step with the camera, as clickZoomIn does.
        zoomLevel = cameraPosition.zoom;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * 手指点击地图关心的点，搜索该位置
     * 通过handler发送消息处理
     */
    @Override
    public void onMapClick(LatLng latLng) {
        // Only the point is stored here; the message leaves the follow-up to the handler.
        latLonPoint = EditTextHelper.toLatLonPoint(latLng);
        Message message = new Message();
        message.what = 4659;
        handler.sendMessage(message);
    }

    /**
     * Default location listener callback.
     */
    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // No location at all is shown as error -1.
        int errorCode = aLocation != null ? aLocation.getAMapException().getErrorCode() : -1;
        // On success the fix becomes the shared center and is reverse geocoded. On failure only a
        // toast with the code appears.
        if (aLocation != null && errorCode == 0) {
            latLonPoint = new LatLonPoint(aLocation.getLatitude(),
                    aLocation.getLongitude());
            reverseGeocode(latLonPoint);
        } else {
            ToastUtil.show(ElectronicFenceMapActivity.this, "定位错误:" + "错误码为" + errorCode);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is driven through the activity lifecycle by hand here, in onPause and in
        // onDestroy.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // locationManager is set only by startLocation. Updates are removed and the proxy
        // destroyed, so fixes resume only if startLocation runs again.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
        }
        mapView.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 地理编码查询
     */
    public void searchAddress(String searchName) {
        // cityName narrows the query; it comes from the search screen or from the city code of the
        // last reverse geocode.
        GeocodeQuery query = new GeocodeQuery(searchName, cityName);// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，cityCode、adCode
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * 根据经纬度获取地理名称
     */
    public void reverseGeocode(LatLonPoint point) {
        // Asks for the address within 200 m of the point in the map's own coordinate system; the
        // answer arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(point, 200, GeocodeSearch.AMAP);

        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Dismissed before the result code is checked, so failures also clear the dialog.
        dismissProgressDialog();
        // 0 is success, 27 and 32 show the network and key error strings, and any other code is
        // shown after the generic error text.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                if (circle != null) {
                    circle.remove();
                }

                // Only the first match is used.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                EditTextHelper.toLatLng(address.getLatLonPoint()),
                                zoomLevel), 500, null);
                CircleOptions options = new CircleOptions();
                options.center(EditTextHelper.toLatLng(address.getLatLonPoint()))
                        .radius(seekbar.getProgress() * 50 + 200)
                        .fillColor(android.graphics.Color.argb(180, 109, 158, 253))
                        .strokeColor(android.graphics.Color.argb(180, 109, 158, 253))
                        .strokeWidth(1);

                // While searchState is 0, the map zooms in one more step and later results animate
                // to zoom 15.
                if (searchState == 0) {
                    aMap.moveCamera(CameraUpdateFactory.zoomIn());// 地图放大一级
                    zoomLevel = 15;
                }

                circle = aMap.addCircle(options);
                marker.setPosition(EditTextHelper.toLatLng(address.getLatLonPoint()));
                // The matched point becomes the center that the slider and save use.
                latLonPoint = address.getLatLonPoint();
                this.address.setVisibility(View.VISIBLE);
                // Shows the typed search text rather than a formatted address, and onClick saves
                // whatever this view holds.
                this.address.setText(searchAddress);
                // Attaching these here keeps the slider and confirm button inert until a center is
                // known; repeated calls just set the same listener again.
                seekbar.setOnSeekBarChangeListener(this);
                locationAdd.setOnClickListener(this);

            } else {
                ToastUtil.show(ElectronicFenceMapActivity.this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(ElectronicFenceMapActivity.this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(ElectronicFenceMapActivity.this, R.string.error_key);
        } else {
            ToastUtil.show(ElectronicFenceMapActivity.this, getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissProgressDialog();
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // Also taken as the city code, which later forward searches pass as the city.
                formattedAddress = result.getRegeocodeAddress().getFormatAddress();
                cityName = result.getRegeocodeAddress().getCityCode();
                address.setVisibility(View.VISIBLE);
                address.setText(formattedAddress);
                // Unlike the forward path, this centers on the queried point itself, not on a
                // point taken from the result.
                aMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                                EditTextHelper.toLatLng(latLonPoint),
                                zoomLevel), 500, null);
                if (circle != null) {
                    circle.remove();
                }
                Log.i(tag, "传给圆的值" + (seekbar.getProgress() * 50 + 200));
                CircleOptions options = new CircleOptions();
                options.center(EditTextHelper.toLatLng(latLonPoint))
                        .radius(seekbar.getProgress() * 50 + 200)
                        .fillColor(android.graphics.Color.argb(180, 109, 158, 253))
                        .strokeColor(android.graphics.Color.argb(180, 109, 158, 253))
                        .strokeWidth(1);
                circle = aMap.addCircle(options);
                if (searchState == 0) {
                    aMap.moveCamera(CameraUpdateFactory.zoomIn());// 地图放大一级
                    zoomLevel = 15;
                }

                marker.setPosition(EditTextHelper.toLatLng(latLonPoint));
                seekbar.setOnSeekBarChangeListener(this);
                locationAdd.setOnClickListener(this);

            } else {
                Toast.makeText(ElectronicFenceMapActivity.this, R.string.no_result, Toast.LENGTH_SHORT).show();
            }
        } else if (rCode == 27) {
            Toast.makeText(ElectronicFenceMapActivity.this, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else if (rCode == 32) {
            Toast.makeText(ElectronicFenceMapActivity.this, R.string.error_key, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ElectronicFenceMapActivity.this, getString(R.string.error_other) + rCode, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 确定按钮-》添加围栏信息
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Reuses the shared dialog and replaces its locating text with the saving message after it
        // is shown.
        showProgressDialog();
        progressDialog.setMessage("保存中：请稍等");
        RequestParams params = new RequestParams();
        String title = titleView.getText().toString();
        String address = this.address.getText().toString();
        // 解决导航中心地址偏移的问题
        coordinate = new CoordinateConverter().toRemote(
                latLonPoint.getLatitude(),
                latLonPoint.getLongitude());
        // Back to millionths of a degree, truncated by the cast: 31.2345678 becomes 31234567.
        long lng = (long) (coordinate.getLongitude() * 1000000);
        long lat = (long) (coordinate.getLatitude() * 1000000);
        params.put("name", title);
        params.put("lng", lng);
        params.put("lat", lat);
        // Radius comes from the slider, not from the radius field, by the same progress*50 + 200
        // rule.
        params.put("radius", seekbar.getProgress() * 50 + 200);
        params.put("status", status);
        params.put("address", address);
        // A new fence is created with POST on the collection path; an existing one is replaced
        // with PUT on its own path.
        if (areaId == 0) {
            ApiClient.post(apiUrl, params, new ElectronicFenceAddCallback(this));
        } else {
            ApiClient.put(apiUrl, params, new ElectronicFenceSaveCallback(this));
        }
    }

    /**
     * 卫星/地图切换
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        else
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    }


    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        // Not cancelable, so it stays up until something calls dismissProgressDialog; each call
        // resets the message to the locating text.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在定位：请稍等");
        progressDialog.show();
    }

    final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
