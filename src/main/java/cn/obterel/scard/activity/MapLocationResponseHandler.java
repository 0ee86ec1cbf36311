/*
 * Turns a location reply into map state for MapLocationActivity. The LocationVO's two coordinates
 * are scaled and converted by CoordinateConverter.toLocal, stored in the activity's
 * reverseLocation, and passed to reverseGeocode. The upload time and source type are then written
 * to mTimeTypeText. Any exception on that path is swallowed. Success and failure both end by
 * dismissing the progress indicator, and failure also shows a toast.
 */
package cn.obterel.scard.activity;

import cn.obterel.scard.meta.LocationVO;
import cn.obterel.scard.util.CoordinateConverter;
import cn.obterel.scard.util.CoordinatePoint;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.util.ToastUtil;

import com.amap.api.services.core.LatLonPoint;

import java.util.Date;

import org.apache.http.Header;

class MapLocationResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final MapLocationActivity activity;
    MapLocationResponseHandler(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            LocationVO locationVO = parser.fromJson(responseString, LocationVO.class);

            // Index 1 is passed first and index 0 second, each divided by 1e6, so a raw 118796877
            // becomes 118.796877.
            CoordinatePoint xyPoint = CoordinateConverter.toLocal(Double.valueOf(locationVO.getLocation()[1]) / 1e6, Double.valueOf(locationVO.getLocation()[0]) / 1e6);

            activity.reverseLocation = new LatLonPoint(xyPoint.getLatitude(), xyPoint.getLongitude());

            activity.reverseGeocode(activity.reverseLocation);
            StringBuilder timeAndTypeStr = new StringBuilder();
            timeAndTypeStr.append(DialogHelper.formatDate(new Date(locationVO.getUpTime()), "MM-dd HH:mm"));
            // Types 1, 2 and 3 add a source suffix after the time; any other type leaves only the
            // formatted time.
            switch (locationVO.getType()) {
                case 1:
                    timeAndTypeStr.append("（GPS）");
                    break;
                case 2:
                    timeAndTypeStr.append("（基站）");
                    break;
                case 3:
                    timeAndTypeStr.append("（WIFI）");
                    break;
            }
            activity.mTimeTypeText.setText(timeAndTypeStr.toString());
        } catch (Exception e) {

        }
        // This runs after the try block, so the indicator closes even when parsing or geocoding
        // throws.
        activity.dismissProgress();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ToastUtil.show(activity, "获取GPS数据失败");
        activity.dismissProgress();
    }

}
