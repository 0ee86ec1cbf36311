/*
 * Edit button handler for a leave row. It opens UpdateleaveActivity with the title 修改请假 and the
 * selected leave's id, reason, type and times, so that screen can prefill its form.
 */
package cn.obterel.scard.adapter;

import android.content.Intent;
import android.view.View;

import cn.obterel.scard.activity.UpdateleaveActivity;

class EditLeaveListener implements View.OnClickListener {
    final MultiTypeAdapter adapter;
    final int position;

    EditLeaveListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.context, UpdateleaveActivity.class);
        intent.putExtra("title", "修改请假");
        intent.putExtra("id", adapter.getLeaveItem(position).getId());
        intent.putExtra("reason", adapter.getLeaveItem(position).getReason());
        // Times go out as formatted yyyy-MM-dd HH:mm strings, not epoch milliseconds, so the
        // receiving screen must parse them in that pattern.
        intent.putExtra("startTime", adapter.formatTime(adapter.getLeaveItem(position).getStartTime()));
        intent.putExtra("endTime", adapter.formatTime(adapter.getLeaveItem(position).getEndTime()));
        intent.putExtra("type", adapter.getLeaveItem(position).getType());
        adapter.context.startActivity(intent);

    }
}
