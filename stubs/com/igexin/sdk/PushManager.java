// Stand-in for the GeTui push SDK's PushManager (com.igexin.sdk): no push service, it only hands the app a client id.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
	private static final String ACTION = "com.igexin.sdk.action.scard";
	private static final PushManager instance = new PushManager();
	private final String clientId = UUID.randomUUID().toString().replace("-", "");

	public static PushManager getInstance() {
		return instance;
	}

	/** Broadcasts action 10002 with this process's client id to the app's push receiver. */
	public void initialize(Context context) {
		context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
				.putExtra("action", 10002).putExtra("clientid", clientId));
	}

	/**
	 * Only checks alias for null; the SDK's call also asks its push service to bind the alias.
	 */
	public boolean bindAlias(Context context, String alias) {
		return alias != null;
	}
}
