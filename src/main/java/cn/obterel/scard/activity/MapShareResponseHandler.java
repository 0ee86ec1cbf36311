/*
 * Builds a location share for MapLocationActivity once the server accepts the share request. On
 * success it prepares two share contents, one for a WeChat chat and one for WeChat moments. Both
 * get the same text, a title built from the app name, a link built from the selected device's id,
 * and a new screenshot from captureScreen. Both are set on the activity's shareController before
 * the share panel opens. On failure the body is parsed as a MsgVO for its message, with a fixed
 * toast if that fails.
 */
package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.MsgVO;

import com.njtgzn.Scard.R;

import org.apache.http.Header;

class MapShareResponseHandler extends com.loopj.android.http.TextHttpResponseHandler {
    final MapLocationActivity activity;
    MapShareResponseHandler(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        System.out.println(responseString);
        com.umeng.socialize.weixin.media.WeiXinShareContent weixinContent=new com.umeng.socialize.weixin.media.WeiXinShareContent();
        weixinContent.setShareContent("您已获得1小时的授权，来查看孩子的实时位置");
        weixinContent.setTitle(activity.getString(R.string.app_name)+"位置分享");
        // The link needs SCardApplication to have a selected device, and that device's id is the
        // only part of the link that varies.
        weixinContent.setTargetUrl("http://app.placeshare.example/place/"+SCardApplication.getInstance().getSelectedDevice().getId() + "?share=true");
        com.umeng.socialize.media.UMImage localImage = new com.umeng.socialize.media.UMImage(activity, MapLocationActivity.captureScreen(activity));

        weixinContent.setShareImage(localImage);
        activity.shareController.setShareMedia(weixinContent);
        com.umeng.socialize.weixin.media.CircleShareContent weixinCircleContent=new com.umeng.socialize.weixin.media.CircleShareContent();
        weixinCircleContent.setShareContent("您已获得1小时的授权，来查看孩子的实时位置");
        weixinCircleContent.setTitle(activity.getString(R.string.app_name)+"位置分享");
        weixinCircleContent.setTargetUrl("http://app.placeshare.example/place/"+SCardApplication.getInstance().getSelectedDevice().getId() + "?share=true");
        // captureScreen is called again here, so each share content gets its own capture of the
        // current screen.
        com.umeng.socialize.media.UMImage localImage1 = new com.umeng.socialize.media.UMImage(activity, MapLocationActivity.captureScreen(activity));

        weixinCircleContent.setShareImage(localImage1);
        activity.shareController.setShareMedia(weixinCircleContent);
        // openShare runs after both setShareMedia calls, so the panel opens with the prepared
        // content.
        activity.shareController.openShare(activity, false);

    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        try {
            com.google.gson.Gson parser = new com.google.gson.Gson();
            // A null or non-JSON body throws here or on the next line, which leads to the fixed
            // network message.
            MsgVO msgVO = parser.fromJson(responseString, MsgVO.class);
            android.widget.Toast.makeText(this.activity, msgVO.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            android.widget.Toast.makeText(this.activity, "分享添加失败,请检查网络后退出重试", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
