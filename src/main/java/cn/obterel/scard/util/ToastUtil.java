/*
 * Toast shortcuts that forward to AppUtils.showToast; the resource variant resolves the string id
 * first.
 */
package cn.obterel.scard.util;

import android.content.Context;

public class ToastUtil {

	public static void show(Context context, String msg) {
		AppUtils.showToast(context, msg);
	}

	public static void show(Context context, int resId) {
		AppUtils.showToast(context, context.getString(resId));
	}
}
