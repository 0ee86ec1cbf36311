package cn.obterel.scard.receiver;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Neither overload does anything, so the result of the clientId update is ignored.
 */
class BindAliasResponseHandler extends TextHttpResponseHandler {
	
	final PushReceiver receiver;
	
	BindAliasResponseHandler(PushReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public void onSuccess(int arg0, Header[] arg1, String arg2) {
	}

	@Override
	public void onFailure(int arg0, Header[] arg1, String arg2, Throwable arg3) {

	}
}
