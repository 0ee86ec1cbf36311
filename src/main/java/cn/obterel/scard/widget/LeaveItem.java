/*
 * List row for one leave request: reason, type, start and end times, state, and the reply with its
 * time. All values are fixed at construction and only read through getters.
 */
package cn.obterel.scard.widget;

/**
 * A LeaveVO as a list row: state is LeaveVO.status, startTime/endTime/replyTime are
 * start/end/replyDate.
 */
public class LeaveItem extends ListItem {
	private int id;
	private String reason;
	private int type;
	private long startTime;
	private long endTime;
	private int state;
	private String reply;
	private long replyTime;

	/**
	 * Ints and longs sit side by side in these parameters, and an int fits a long parameter, so
	 * swapped arguments still compile.
	 */
	public LeaveItem(int viewType, int id, String reason, int type,
			long startTime, long endTime, int state, String reply,
			long replyTime) {
		super(viewType);
		this.id = id;
		this.reason = reason;
		this.type = type;
		this.startTime = startTime;
		this.endTime = endTime;
		this.state = state;
		this.reply = reply;
		this.replyTime = replyTime;
	}

	public int getId() {
		return id;
	}

	public String getReason() {
		return reason;
	}

	public int getType() {
		return type;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getState() {
		return state;
	}

	public String getReply() {
		return reply;
	}

	public long getReplyTime() {
		return replyTime;
	}

}
