/*
 * Holds one recorded audio message: the local file path, its duration, a playing flag and a
 * creation time. The time is shown as a short month-day timestamp.
 */
package cn.obterel.scard.meta;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AudioMsg {

	private String sLocalPath;
	private int iDuration;

	private boolean isPlaying;
	private long time;

	/**
	 * The time is stamped with the current clock. isPlaying keeps its default of false.
	 */
	public static AudioMsg gen(int iDuration, String sLocalPath) {
		AudioMsg mMsg = new AudioMsg();
		mMsg.sLocalPath = sLocalPath;
		mMsg.iDuration = iDuration;
		mMsg.time = System.currentTimeMillis();
		return mMsg;
	}

	public String getsLocalPath() {
		return sLocalPath;
	}

	public void setsLocalPath(String sLocalPath) {
		this.sLocalPath = sLocalPath;
	}

	public int getiDuration() {
		return iDuration;
	}

	public void setiDuration(int iDuration) {
		this.iDuration = iDuration;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public long getTime() {
		return time;
	}

	/**
	 * A new formatter is built on each call. It uses the default locale and time zone, and the
	 * year is left out.
	 */
	public String getTimef() {
		DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		return format.format(calendar.getTime());
	}

	public void setTime(long time) {
		this.time = time;
	}

}
