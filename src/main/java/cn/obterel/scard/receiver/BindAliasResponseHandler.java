/*
 * Receives the reply to the client-id upload sent by the push receiver. Both success and failure
 * are ignored.
 */
package cn.obterel.scard.receiver;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class BindAliasResponseHandler extends TextHttpResponseHandler {
	
	final PushReceiver receiver;
	
	BindAliasResponseHandler(PushReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {

	}
}
