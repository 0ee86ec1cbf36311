/*
 * Wraps one msg String, read-only through this class.
 */
package cn.obterel.scard.meta;

public class MsgVO {
	private String msg;

	public String getMsg() {
		return msg;
	}

}
