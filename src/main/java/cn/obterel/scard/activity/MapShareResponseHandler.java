package cn.obterel.scard.activity;

import android.widget.Toast;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.MsgVO;

import com.njtgzn.Scard.R;

import org.apache.http.Header;

/**
 * Builds the location share once the request has been answered.
 */
class MapShareResponseHandler extends com.b.a.a.ax {
    final MapLocationActivity activity;
    MapShareResponseHandler(MapLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int statusCode, Header[] headers, String responseString) {
        // The raw body is only printed here. The share content does not depend on it.
        System.out.println(responseString);
        // Both share contents carry the same text, title and link, which is built from the
        // currently selected device's id.
        com.umeng.socialize.media.g weixinContent=new com.umeng.socialize.media.g();
        weixinContent.d("您已获得1小时的授权，来查看孩子的实时位置");
        weixinContent.a(activity.getString(R.string.app_name)+"位置分享");
        weixinContent.b("http://app.placeshare.example/place/"+SCardApplication.getInstance().getSelectedDevice().getId() + "?share=true");
        // Each content gets its own fresh screen capture, so the screen is captured twice.
        com.umeng.socialize.media.x localImage = new com.umeng.socialize.media.x(activity, MapLocationActivity.captureScreen(activity));

        weixinContent.a(localImage);
        activity.shareController.a(weixinContent);
        com.umeng.socialize.e.b.c weixinCircleContent=new com.umeng.socialize.e.b.c();
        weixinCircleContent.d("您已获得1小时的授权，来查看孩子的实时位置");
        weixinCircleContent.a(activity.getString(R.string.app_name)+"位置分享");
        weixinCircleContent.b("http://app.placeshare.example/place/"+SCardApplication.getInstance().getSelectedDevice().getId() + "?share=true");
        com.umeng.socialize.media.x localImage1 = new com.umeng.socialize.media.x(activity, MapLocationActivity.captureScreen(activity));

        weixinCircleContent.a(localImage1);
        activity.shareController.a(weixinCircleContent);
        // Both contents must be handed over before this final call on the share controller.
        activity.shareController.a(activity, false);

    }


    @Override
    public void a(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // The body is read as a message object. Any exception, including an unparsable or null
        // body, falls back to the fixed toast.
        try {
            com.a.a.k parser = new com.a.a.k();
            MsgVO msgVO = parser.a(responseString, MsgVO.class);
            android.widget.Toast.makeText(this.activity, msgVO.getMsg(), android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            android.widget.Toast.makeText(this.activity, "分享添加失败,请检查网络后退出重试", android.widget.Toast.LENGTH_SHORT).show();
        }
    }

}
