/*
 * A plain data holder for a leave request, with an ID, reason, type, start and end times,
 * application time, status, reply and reply time. Each field has a getter and setter, and toString
 * prints all nine fields.
 */
package cn.obterel.scard.meta;

public class LeaveVO {
	/** 请假ID */
	private int id;
	/** 请假原因 */
	private String reason = null;
	/** 请假类型 */
	private int type;
	/** 开始时间 */
	private long start;
	/** 结束时间 */
	private long end;
	/** 申请时间 */
	private long timestamp;
	/** 审批结果 */
	private int status;
	/** 审批意见 */
	private String reply = null;
	/** 审批时间 */
	private long replyDate;

	/**
	 * The four time values arrive as int and are widened into long fields. Their range is
	 * therefore limited to int even though the getters return long.
	 */
	public LeaveVO(int id, String reason, int type, int start, int end,
			int timestamp, int status, String reply, int replyDate) {
		super();
		this.id = id;
		this.reason = reason;
		this.type = type;
		this.start = start;
		this.end = end;
		this.timestamp = timestamp;
		this.status = status;
		this.reply = reply;
		this.replyDate = replyDate;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getStart() {
		return start;
	}

	/**
	 * This setter, like those for end, timestamp and replyDate, takes an int, while the matching
	 * getter returns a long.
	 */
	public void setStart(int start) {
		this.start = start;
	}

	public long getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public long getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(int replyDate) {
		this.replyDate = replyDate;
	}

	/**
	 * Reason and reply print as "null" when they are unset.
	 */
	@Override
	public String toString() {
		return "LeaveVO [id=" + id + ", reason=" + reason + ", type=" + type
				+ ", start=" + start + ", end=" + end + ", timestamp="
				+ timestamp + ", status=" + status + ", reply=" + reply
				+ ", replyDate=" + replyDate + "]";
	}

}
