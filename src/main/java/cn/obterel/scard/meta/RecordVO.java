/*
 * Pairs an int status with a long time, both read-only; Serializable since both are primitives.
 */
package cn.obterel.scard.meta;

import java.io.Serializable;

public class RecordVO implements Serializable {
	private int status;
	private long time;

	public int getStatus() {
		return status;
	}

	public long getTime() {
		return time;
	}

}
