/*
 * Mutable holder for one long timestamp, which is 0 until set.
 */
package cn.obterel.scard.timing;

public class TimestampHolder {
	private long timestamp;

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public long getTimestamp() {
		return timestamp;
	}
}
