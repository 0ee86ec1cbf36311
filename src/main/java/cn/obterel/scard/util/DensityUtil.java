package cn.obterel.scard.util;

import android.content.Context;

public class DensityUtil {

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, float dp) {
		return dip2px(context, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int screenWidth(Context context) {
		return getScreenWidth(context);
	}
}
