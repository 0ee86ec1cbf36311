/*
 * Lets the user pick a place and hands it back to the calling activity through a result code. Code
 * 2 comes with no extras from baby_location_center, code 3 carries a chosen 'searchAddress' and
 * 'cityName', and code 4 carries the phone's 'lat' and 'lon'. Search clicks and the keyboard
 * search action first check for an active network, then post message 0 to handler. The
 * my_location_center button starts AMap network locating behind a progress dialog. A fix arrives
 * in onLocationChanged(AMapLocation), which dismisses the dialog and finishes with result 4.
 * onPause stops updates and destroys the location manager.
 */
package cn.obterel.scard.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.util.EditTextHelper;
import cn.obterel.scard.util.ToastUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.njtgzn.Scard.R;

import java.util.List;

/**
 * Registers itself for clicks, list taps, the editor action, AMap location and POI search, so
 * every event lands in the methods below.
 */
public class ElectronicFenceSearchActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener, TextView.OnEditorActionListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @Bind(R.id.img_back)
    ImageView backBtn;
    @Bind(R.id.search)
    EditText searchEdit;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.baby_location_center)
    Button babyLocationButton;
    @Bind(R.id.my_location_center)
    Button myLocationButton;
    @Bind(R.id.search_result_list)
    ListView searchList;
    /**
     * Set on each search attempt, even an empty one, because the emptiness check runs after the
     * assignment.
     */
    private String keyword = "";
    /**
     * Taken from the 'cityName' extra. When it is null or empty, locating starts at once in
     * initViews. It is returned with result 3.
     */
    String cityName;
    private ProgressDialog progressDialog = null;
    private LocationManagerProxy mAMapLocationManager;
    private Double latitude;
    private Double longitude;
    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;
    /**
     * Handler tied to this activity. A search posts what=0 to it instead of searching inline.
     */
    private Handler handler=new ElectronicFenceSearchHandler(this);
    /**
     * onItemClick reads the tapped position from this list, so it must hold at least position + 1
     * entries when a row is tapped.
     */
    List<String> searchResults;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronicfence_poi);
        initViews();

    }

    private void initViews() {
        // Must run before any listener is set, because it fills the view fields used below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        cityName = intent.getStringExtra("cityName");
        // With no city passed in, the position is requested immediately and with no progress
        // dialog, so a fix can finish the screen with result 4 before the user does anything.
        if (cityName == null || cityName.equals("")) {
            startLocating();
        }
        backBtn.setOnClickListener(this);
        babyLocationButton.setOnClickListener(this);
        myLocationButton.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchList.setOnItemClickListener(this);
        imgSearch.setOnClickListener(this);
    }

    private void startLocating() {
        mAMapLocationManager = LocationManagerProxy.getInstance(this);
        // Uses network positioning only, with GPS off. The request asks for updates with a minimum
        // time of 60 * 1000 = 60000 and a minimum distance of 15, delivered to this activity.
        mAMapLocationManager.setGpsEnable(false);
        mAMapLocationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 60 * 1000, 15, this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                super.onBackPressed();
                break;
            case R.id.img_search:
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // getActiveNetworkInfo returns null when no network is active, hence the null
                // check before isAvailable. The same guard protects each network action below.
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    keyword = EditTextHelper.getText(searchEdit);
                    // An empty keyword only shows a prompt toast. A non-empty one posts message 0
                    // and leaves the actual search to the handler.
                    if ("".equals(keyword)) {
                        ToastUtil.show(ElectronicFenceSearchActivity.this, "请输入搜索关键字");
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                } else {
                    ToastUtil.show(ElectronicFenceSearchActivity.this, "网络异常,请检查网络连接");
                }
                break;
            case R.id.baby_location_center:
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    Intent intent = new Intent(this, ElectronicFenceMapActivity.class);
                    // Result code 2 is returned with an intent that has no extras.
                    this.setResult(2, intent);
                    this.finish();
                } else {
                    ToastUtil.show(ElectronicFenceSearchActivity.this, "网络异常,请检查网络连接");
                }
                break;
            case R.id.my_location_center:
                connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    // The dialog is shown first and cannot be cancelled, so it stays up until
                    // onLocationChanged(AMapLocation) dismisses it.
                    showProgressDialog();
                    startLocating();
                } else {
                    ToastUtil.show(ElectronicFenceSearchActivity.this, "网络异常,请检查网络连接");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Returns true, consuming the event, only for the search action. Any other action returns
        // false so default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                keyword = EditTextHelper.getText(searchEdit);
                if ("".equals(keyword)) {
                    ToastUtil.show(ElectronicFenceSearchActivity.this, "请输入搜索关键字");
                } else {
                    handler.sendEmptyMessage(0);
                }
            } else {
                ToastUtil.show(ElectronicFenceSearchActivity.this, "网络异常,请检查网络连接");
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping row 2 returns searchResults.get(2) as 'searchAddress', along with the
        // current cityName, under result 3.
        String select = searchResults.get(position);
        Intent intent = new Intent(this, ElectronicFenceMapActivity.class);
        intent.putExtra("searchAddress", select);
        intent.putExtra("cityName", cityName);
        this.setResult(3, intent);
        this.finish();
    }


    /**
     * These Location-based callbacks from the listener interface do nothing. Only the AMapLocation
     * overload acts on a fix.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // No location at all is shown as error -1.
        int error = aMapLocation != null ? aMapLocation.getAMapException().getErrorCode() : -1;
        // Dismissed on every outcome, success or error, so a failed fix does not leave the
        // non-cancelable dialog stuck.
        dismissProgressDialog();
        // Only a non-null location with error code 0 counts as a fix. It returns result 4 with
        // 'lat' and 'lon' and finishes.
        if (aMapLocation != null && error == 0) {
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            cityName = aMapLocation.getCityCode();
            Intent intent = new Intent(this, ElectronicFenceMapActivity.class).putExtra("lat", latitude).putExtra("lon", longitude);
            setResult(4, intent);
            finish();

        } else if (error == 27) {
            Toast.makeText(this, R.string.error_network, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.show(this, "定位错误:错误码为" + error);
        }

    }


    private void showProgressDialog() {
        // Keeps one dialog instance across calls and resets its style, cancelability and message
        // before each show.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("正在定位：请稍等");
        progressDialog.show();
    }


    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }




    @Override
    protected void onPause() {
        super.onPause();
        // Removing updates and destroying the manager means leaving the screen drops any pending
        // fix. startLocating fetches the manager again on the next request.
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
    }
}
