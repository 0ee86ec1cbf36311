/*
 * Runs a place search when message 0 arrives and lists the result titles in the activity.
 * handleMessage builds the query from the search box and activity.cityName and starts it
 * asynchronously with this object as listener. The results therefore arrive later in
 * onPoiSearched, which replaces activity.searchResults and the list adapter.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import cn.obterel.scard.util.EditTextHelper;
import cn.obterel.scard.util.ToastUtil;

import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.njtgzn.Scard.R;

import java.util.ArrayList;

/**
 * Message 0 searches places for the typed keyword in cityName and lists their names.
 */
class ElectronicFenceSearchHandler extends Handler implements PoiSearch.OnPoiSearchListener {
    final ElectronicFenceSearchActivity activity;

    ElectronicFenceSearchHandler(ElectronicFenceSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            // A new PoiSearch is created for every message, so each request carries its own
            // listener registration.
            PoiSearch poiSearch = new PoiSearch(activity, new PoiSearch.Query(EditTextHelper.getText(activity.searchEdit), "", activity.cityName));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only rCode 0 with a non-empty POI list is shown. In every other case a toast appears and
        // the list keeps its previous adapter and contents.
        if (rCode != 0 || result == null || result.getPois() == null || result.getPois().isEmpty()) {
            ToastUtil.show(activity, R.string.no_result);
            return;
        }
        // A fresh list replaces the old results, so entry i always matches getPois().get(i).
        activity.searchResults = new ArrayList<String>();
        for (int i = 0; i < result.getPois().size(); i++) {
            activity.searchResults.add(result.getPois().get(i).getTitle());
        }
        activity.searchList.setAdapter(new ArrayAdapter<String>(activity, R.layout.route_inputs, activity.searchResults));
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail detail, int rCode) {
    }
}
