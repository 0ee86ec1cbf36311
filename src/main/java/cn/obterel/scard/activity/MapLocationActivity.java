/*
 * Shows where the selected device is on an AMap 2D map and offers actions around it. onCreate
 * binds the views, prepares the share content and sign-on handlers, starts the MapView and calls
 * initMap. initMap creates the markers, the geocoder and the progress dialog, then fires the place
 * request and the device-info request; their responses go to handler classes that receive this
 * activity. Address lookups run asynchronously through GeocodeSearch and return to
 * onGeocodeSearched or onRegeocodeSearched, which move the camera and a marker. Each lifecycle
 * callback is forwarded to the MapView, which needs them to draw and release its resources.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.util.EditTextHelper;
import cn.obterel.scard.util.ToastUtil;
import cn.obterel.scard.widget.DeviceStatusWindow;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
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
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;

public class MapLocationActivity extends Activity implements
        GeocodeSearch.OnGeocodeSearchListener {

    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.txt_title)
    TextView titleView;
    @Bind(R.id.img_battery)
    ImageView batteryImg;
    @Bind(R.id.img_share)
    ImageView shareImg;
    @Bind(R.id.txt_trail)
    TextView trailTxt;
    @Bind(R.id.img_add)
    ImageView addImg;
    @Bind(R.id.txt_address)
    TextView mAddressText;
    @Bind(R.id.txt_time_type)
    TextView mTimeTypeText;
    @Bind(R.id.map_toggle)
    ToggleButton mapToggle;
    /**
     * Left null here. onStop dismisses it only when it has been assigned and is showing.
     */
    DeviceStatusWindow statusWindow;


    AMap aMap;
    private ProgressDialog progressDialog = null;
    /**
     * Package-private together with reverseLocation. onRegeocodeSearched moves this marker to
     * reverseLocation, so that point must hold the queried location before the reverse lookup
     * answers.
     */
    Marker targetMarker;
    LatLonPoint reverseLocation = null;
    private GeocodeSearch geocodeSearch;
    private String addressText;
    private Marker deviceMarker;
    private Bitmap mapBitmap;

    /**
     * Obtained from the Umeng factory under a fixed descriptor. onCreate fills in its content and
     * platform list.
     */
    final UMSocialService shareController = com.umeng.socialize.controller.UMServiceFactory.getUMSocialService("com.umeng.share");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_location);
        ButterKnife.bind(this);

        titleView.setText("实时监控");
        addImg.setVisibility(View.GONE);
        trailTxt.setVisibility(View.VISIBLE);

        // Built from the selected device's id, so getSelectedDevice must return a device before
        // this screen opens. The same id goes into every server path below.
        String shareText = "您已获得1小时的授权，来查看孩子的实时位置http://share.example/place/" + SCardApplication.getInstance().getSelectedDevice().getId() + "?share=true";
        shareController.setShareContent(shareText);
        // Removes the listed platforms from the share panel and keeps the rest.
        shareController.getConfig().removePlatform(SHARE_MEDIA.RENREN,
                SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT,
                SHARE_MEDIA.WEIXIN_CIRCLE);
        SinaSsoHandler ssoHandler = new SinaSsoHandler();
        ssoHandler.addToSocialSDK();
        UMQQSsoHandler tencentSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
                "YOUR_QQ_APP_KEY");
        tencentSsoHandler.addToSocialSDK();

        com.umeng.socialize.weixin.controller.UMWXHandler weixinHandler = new com.umeng.socialize.weixin.controller.UMWXHandler(this, "YOUR_WEIXIN_APP_ID",
                "YOUR_WEIXIN_APP_SECRET");
        weixinHandler.addToSocialSDK();

        // The MapView must receive onCreate before initMap asks it for its map.
        mapView.onCreate(savedInstanceState);

        initMap();

    }

    private void initMap() {
        // The guard makes marker creation and the toggle listener one-time. The geocoder, dialog
        // and both requests below are set up again on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Both markers start with the same icon and no position. deviceMarker is moved only by
            // forward geocoding, and targetMarker only by reverse geocoding.
            deviceMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_marker))));
            targetMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_marker))));

            // The built-in zoom buttons are hidden, because the layout's own zoom images call
            // clickZoomIn and clickZoomOut.
            aMap.getUiSettings().setZoomControlsEnabled(false);

            mapToggle.setOnCheckedChangeListener(new MapTypeCheckListener(this));
        }

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        // This is the one dialog that showProgress reuses, so showProgress must not run before
        // this line.
        progressDialog = new ProgressDialog(this);

        // The place request goes first. Device info follows with showWindow false, whereas
        // clickBattery passes true.
        locateDevice();

        loadDeviceInfo(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        ButterKnife.unbind(this);

    }


    /**
     * The same dialog is reconfigured and shown each time. It is cancelable, so the user can close
     * it before any answer arrives.
     */
    public void showProgress() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setIndeterminate(false);

        progressDialog.setCancelable(true);

        progressDialog.setMessage("正在获取地址");

        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {

            progressDialog.dismiss();
        }
    }

    /**
     * 地理编码查询
     */
    public void geocodeAddress(String locationName) {
        // The answer arrives in onGeocodeSearched, which closes this dialog first.
        showProgress();

        GeocodeQuery query = new GeocodeQuery(locationName, "010");// 第一个参数表示地址名称，第二个参数表示城市编码
        geocodeSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求

    }

    /**
     * 逆地理编码查询
     */
    public void reverseGeocode(LatLonPoint latLonPoint) {
        // The answer arrives in onRegeocodeSearched, which places the camera and marker from
        // reverseLocation, not from latLonPoint.
        showProgress();

        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // The dialog is closed before any branch, so it goes away on success and on every error
        // code.
        dismissProgress();
        // rCode 0 is success, and 27 and 32 each get their own message. Any other code is appended
        // to the generic text; for example, rCode 33 shows the error_other string followed by 33.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used. The camera zooms to it at level 15, deviceMarker
                // jumps there, and its coordinates plus formatted address are shown in a toast.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        EditTextHelper.toLatLng(address.getLatLonPoint()),15));
                deviceMarker.setPosition(EditTextHelper.toLatLng(address.getLatLonPoint()));

                addressText = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                ToastUtil.show(this, addressText);
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(this, R.string.error_key);
        } else {
            ToastUtil.show(this,
                    getString(R.string.error_other) + rCode);
        }

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        dismissProgress();
        // A screen destroyed before the answer has no address line left to show it on.
        if (mAddressText == null) return;
        if (rCode == 0) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The formatted address plus a fixed suffix becomes the address line. A missing
                // result, address or formatted text falls to the no_result toast instead.
                addressText = result.getRegeocodeAddress()
                        .getFormatAddress() + "附近";
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        EditTextHelper.toLatLng(reverseLocation),15));
                targetMarker.setPosition(EditTextHelper.toLatLng(reverseLocation));
                mAddressText.setText(addressText);
            } else {
                ToastUtil.show(this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(this, R.string.error_key);
        } else {
            ToastUtil.show(this,
                    getString(R.string.error_other) + rCode);
        }


    }

    @OnClick(R.id.img_zoomin)
    void clickZoomIn(View btn) {
        aMap.moveCamera(CameraUpdateFactory.zoomIn());
    }

    @OnClick(R.id.img_zoomout)
    void clickZoomOut(View btn) {
        aMap.moveCamera(CameraUpdateFactory.zoomOut());
    }

    @OnClick(R.id.img_navigation)
    void clickNavigation(View btn) {
        // Two choices are offered, and MapMarkerDialogListener handles whichever one is picked.
        DialogHelper.showListDialog(this, "选择导航工具", new String[]{"高德地图", "百度地图"}, new MapMarkerDialogListener(this));
    }

    @OnClick(R.id.img_phone)
    void clickPhone(View btn) {
        // The number is read at click time from the currently selected device. The confirm dialog
        // shows it, and PhoneCallDialogListener receives it for the dial button.
        final String phone = SCardApplication.getInstance().getSelectedDevice().getPhone();
        DialogHelper.showConfirmDialog(this, getString(R.string.alert), phone,
                getString(R.string.dial), getString(R.string.cancel),
                new PhoneCallDialogListener(this, phone));
    }

    @OnClick(R.id.img_back)
    void clickBack(View btn) {
        onBackPressed();
    }

    @OnClick(R.id.txt_trail)
    void clickTrail(View btn) {
        startActivity(new Intent(this, TrailActivity.class));
    }

    @OnClick(R.id.img_location)
    void clickLocation(View btn) {
        locateDevice();
    }

    @OnClick(R.id.img_share)
    void clickShare(View btn) {
        // Posts allowShare=1 to the device's place endpoint. MapShareResponseHandler decides what
        // follows.
        RequestParams params = new RequestParams();
        params.put("allowShare", 1);
        ApiClient.post("api/device/" + SCardApplication.getInstance().getSelectedDevice().getId() + "/place", params, new MapShareResponseHandler(this));
    }

    @OnClick(R.id.img_battery)
    void clickBattery(View btn) {
        // Same request as the startup call, but with showWindow true.
        loadDeviceInfo(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the status popup from staying up over a screen that is no longer
        // visible.
        if (statusWindow != null && statusWindow.isShowing()) {
            statusWindow.dismiss();
        }
    }

    /**
     * Opens the progress dialog and asks the server for the device's place. clickLocation calls
     * this again to refresh the position.
     */
    private void locateDevice() {
        showProgress();
        ApiClient.get("api/device/" + SCardApplication.getInstance().getSelectedDevice().getId() + "/place", null, new MapLocationResponseHandler(this));
    }

    private void loadDeviceInfo(boolean showWindow) {
        ApiClient.get("api/device/" + SCardApplication.getInstance().getSelectedDevice().getId(), null, new MapDeviceStatusResponseHandler(this, showWindow));

    }

    /**
     * 截取当前界面，不含状态栏
     */
    static Bitmap captureScreen(Activity context)   {
        // Renders the whole decor view, status bar included, into its drawing cache.
        View cv = context.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bmp = cv.getDrawingCache();

        Rect frame = new Rect();
        // 获取可见区域，用于得到状态栏高度
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible frame is taken as the status bar height and cut off.
        int statusBarHeight = frame.top;
        System.out.println(statusBarHeight);

        // Crops from that row down to the display size. For example, a 1080x1920 display with
        // frame.top 63 gives a 1080x1857 bitmap starting at y 63.
        Bitmap bp = Bitmap.createBitmap(bmp, 0, statusBarHeight, context.getWindowManager().getDefaultDisplay().getWidth(), context.getWindowManager().getDefaultDisplay().getHeight() - statusBarHeight);
        // The crop is made first because destroyDrawingCache releases the cache that bmp came
        // from.
        cv.destroyDrawingCache();
        return bp;

    }
}
