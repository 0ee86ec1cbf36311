/*
 * Reads the device's last reported position from the response, converts it with
 * CoordinateConverter.toLocal and stores it as activity.latLonPoint before asking the activity to
 * reverse-geocode it. Any exception on that path leads to the same fallback as an HTTP failure:
 * close the progress dialog, toast, and start the phone's own location.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.meta.LocationVO;
import cn.obterel.scard.util.CoordinateConverter;
import cn.obterel.scard.util.CoordinatePoint;
import cn.obterel.scard.util.ToastUtil;

import com.amap.api.services.core.LatLonPoint;

import org.apache.http.Header;

/**
 * Centres the fence map on the device's latest position; without one, on the phone's own fix.
 */
class ElectronicFenceLocationCallback extends com.loopj.android.http.TextHttpResponseHandler {
    final ElectronicFenceMapActivity activity;

    ElectronicFenceLocationCallback(ElectronicFenceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // Example: location ["120500000", "30250000"] gives toLocal(30.25, 120.5), with
            // latitude first. A null or short array, or a non-numeric entry, throws and is routed
            // to onFailure.
            LocationVO locationVO = new com.google.gson.Gson().fromJson(responseString, LocationVO.class);
            // Index 1 is latitude and index 0 longitude, in millionths of a degree.
            CoordinatePoint xyPoint = CoordinateConverter.toLocal(Double.valueOf(locationVO.getLocation()[1]) / 1e6, Double.valueOf(locationVO.getLocation()[0]) / 1e6);
            // Kept on the activity so that later lookups, such as the one in
            // ElectronicFenceMapHandler, reuse the same point.
            activity.latLonPoint = new LatLonPoint(xyPoint.getLatitude(), xyPoint.getLongitude());
            // The geocode callback closes the progress dialog.
            activity.reverseGeocode(activity.latLonPoint);
        } catch (Exception e) {
            // Reusing onFailure keeps a single fallback path. The status code passed on is the
            // successful one, with the parse error as the throwable.
            onFailure(statusCode, headers, responseString, e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissProgressDialog();
        ToastUtil.show(activity, "获取GPS数据失败");
        activity.startLocation();
    }
}
