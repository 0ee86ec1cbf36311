/*
 * Dialog button handler that deletes one electronic fence. It reads the area id of the fence at
 * the stored list position and sends a DELETE to that device's safearea path, with the id also
 * sent as a parameter. It then hands the reply to DeleteAreaResponseHandler, which goes back
 * through this listener to update the list.
 */
package cn.obterel.scard.activity;

import android.content.DialogInterface;

import cn.obterel.scard.util.ApiClient;
import cn.obterel.scard.widget.ElectronicFenceItem;

import com.loopj.android.http.RequestParams;

class DeleteAreaClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        int areaId = ((ElectronicFenceItem) activity.fences.get(areaIndex)).getAreaId();
        RequestParams params = new RequestParams();
        params.put("areaid", ((ElectronicFenceItem) activity.fences.get(areaIndex)).getAreaId());
        ApiClient.delete("api/device/" + activity.deviceId + "/safearea/" + areaId, params, new DeleteAreaResponseHandler(this));
    }

    DeleteAreaClickListener(ElectronicFenceActivity activity, int areaIndex) {
        this.activity = activity;
        this.areaIndex = areaIndex;
    }

    final ElectronicFenceActivity activity;
    /**
     * Position in activity.fences; the response handler removes by this same index, so it must
     * still point at this fence when the reply arrives.
     */
    final int areaIndex;
}
