/*
 * Supplies a list view with voice chat messages (VoiceVO), drawing the user's own messages with
 * the sender layout and everyone else's with the receiver layout. The adapter owns the message
 * list and changes it through prepend, append and add, and each of these notifies the list so that
 * getView runs again. getView reuses a recycled row's ViewHolder and fills in the avatar,
 * duration, bubble width, play animation, time stamp, nickname and new-message marker. Each
 * optional view is reset first so that a recycled row does not keep another message's state.
 */
package cn.obterel.scard.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obterel.scard.SCardApplication;
import cn.obterel.scard.meta.VoiceVO;
import cn.obterel.scard.util.DensityUtil;
import cn.obterel.scard.util.DialogHelper;
import cn.obterel.scard.widget.CircleImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.njtgzn.Scard.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {

    private List<VoiceVO> messages = new ArrayList<>();

    private final int TYPE_RECEIVER = 0;
    private final int TYPE_SENDER = 1;
    private final int TYPE_OTHER = 2;

    /**
     * A getIsOwner() value of exactly 1 gives the sender type, and any other value gives the
     * receiver type.
     */
    @Override
    public int getItemViewType(int position) {
        VoiceVO msg = messages.get(position);
        if (msg.getIsOwner() == 1) {
            return TYPE_SENDER;
        } else {
            return TYPE_RECEIVER;
        }
    }

    public List<VoiceVO> getMessages() {
        return messages;
    }

    /**
     * Must stay 2 to match getItemViewType, because the list view only recycles a convertView into
     * a row of the same type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Inserts older messages at the front and keeps their order, e.g. prepending [c,d] to [e]
     * gives [c,d,e]. A null list is ignored and triggers no refresh.
     */
    public void prependMessages(List<VoiceVO> msgs) {
        if (msgs != null) {
            messages.addAll(0, msgs);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds messages after the existing ones and refreshes. A null list is ignored.
     */
    public void appendMessages(List<VoiceVO> msgs) {
        if (msgs != null) {
            messages.addAll(msgs);
            notifyDataSetChanged();
        }
    }

    /**
     * Adds one message at the end and refreshes. A null message is ignored.
     */
    public void addMessage(VoiceVO message) {
        if (message != null) {
            this.messages.add(message);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout is chosen by view type. A recycled convertView already has the matching
        // layout and holds its holder in the tag.
        ViewHolder holder = null;
        switch (getItemViewType(position)) {
            case TYPE_RECEIVER:
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    convertView = inflater.inflate(R.layout.item_chat_receiver, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
            case TYPE_SENDER:
                if (convertView == null) {
                    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                    convertView = inflater.inflate(R.layout.item_chat_sender, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
        }

        VoiceVO message = (VoiceVO) getItem(position);
        SCardApplication.getImageLoader().displayImage(message.getHeadimgurl(), holder.headerImg, new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.header_msg_default).showImageOnFail(R.drawable.header_msg_default).cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY_STRETCHED).build());
        // The duration is followed by two apostrophes, e.g. 5 becomes "5''".
        holder.durationText.setText(message.getDuration() + "''");
        // The bubble is 60 dp plus 10 dp per unit of duration, converted to pixels, e.g. a
        // duration of 5 gives 60 + 50 = 110 dp.
        holder.msgLayout.getLayoutParams().width = DensityUtil.dip2px(parent.getContext(), 60 + message.getDuration() * 10);
        // The play icon's drawable is started or stopped as an AnimationDrawable. If it is some
        // other kind of drawable, the cast fails, the exception is ignored and only the visibility
        // changes.
        if (message.isPlaying()) {
            holder.playImg.setVisibility(View.VISIBLE);
            try {
                ((AnimationDrawable) holder.playImg.getDrawable()).start();
            } catch (Exception e) {
            }
        } else {
            holder.playImg.setVisibility(View.GONE);
            try {
                ((AnimationDrawable) holder.playImg.getDrawable()).stop();
            } catch (Exception e) {
            }
        }
        // Hidden by default because a recycled row may still show the previous message's time.
        holder.time.setVisibility(View.GONE);
        long diff;
        if (position > 0) {
            VoiceVO lastMessage = (VoiceVO) getItem(position - 1);
            // Times are in milliseconds, so the limit is 900000. A 20-minute gap (1200000) shows
            // the time, but a gap of exactly 15 minutes does not.
            diff = message.getTime() - lastMessage.getTime();
            // Show the time only when more than 15 minutes passed since the previous message
            if (diff > 1000 * 60 * 15) {
                holder.time.setVisibility(View.VISIBLE);
                holder.time.setText(DialogHelper.formatDate(new Date(message.getTime()), "MM-dd HH:mm"));
            }
        } else if (position == 0) {
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(DialogHelper.formatDate(new Date(message.getTime()), "MM-dd HH:mm"));
        }
        holder.nickname.setText(message.getNickname());
        // Reset before the check so that a recycled row shows the marker only when this message is
        // new.
        holder.newMsgImg.setVisibility(View.GONE);
        if (message.isNewMsg()) {
            holder.newMsgImg.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds one row's views. The ButterKnife binder fills the fields from the inflated row when
     * the holder is constructed.
     */
    static class ViewHolder {
        @Bind(R.id.img_header)
        CircleImageView headerImg;
        @Bind(R.id.img_new)
        ImageView newMsgImg;
        @Bind(R.id.img_play)
        ImageView playImg;
        @Bind(R.id.txt_duration)
        TextView durationText;
        @Bind(R.id.layout_msg)
        RelativeLayout msgLayout;
        @Bind(R.id.txt_time)
        TextView time;
        @Bind(R.id.txt_nickname)
        TextView nickname;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
