/*
 * Handler callback that draws the playback level bars. It clamps msg.what to a valid index, shows
 * every image up to that index in both the left and right arrays, and hides the rest.
 */
package cn.obterel.scard.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class PlayAnimHandler implements Handler.Callback {

    private final ChatActivity activity;

    PlayAnimHandler(ChatActivity activity) {this.activity = activity;}

    @Override
    public boolean handleMessage(Message msg) {
        int position;
        if (msg.what <= 0) {
            position = 0;
        } else {
            position = msg.what;
        }
        // For example, with 4 images, what=7 clamps to 3 and shows all four, and what=-2 clamps to
        // 0 and shows only the first. Both arrays are indexed by the left array's length.
        if (position > activity.leftPlayImgs.length - 1) {
            position = activity.leftPlayImgs.length - 1;
        }
        for (int i = 0; i < activity.leftPlayImgs.length; i++) {
            if (i > position) {
                activity.leftPlayImgs[i].setVisibility(View.GONE);
                activity.rightPlayImgs[i].setVisibility(View.GONE);
            } else {
                activity.leftPlayImgs[i].setVisibility(View.VISIBLE);
                activity.rightPlayImgs[i].setVisibility(View.VISIBLE);
            }
        }
        return false;
    }

}
