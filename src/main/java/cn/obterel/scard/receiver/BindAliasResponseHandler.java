package cn.obterel.scard.receiver;

import com.b.a.a.ax;

import org.apache.http.Header;

/**
 * Neither overload does anything, so the result of the clientId update is ignored.
 */
class BindAliasResponseHandler extends ax {
	
	final PushReceiver receiver;
	
	BindAliasResponseHandler(PushReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public void a(int arg0, Header[] arg1, String arg2) {
	}

	@Override
	public void a(int arg0, Header[] arg1, String arg2, Throwable arg3) {

	}
}
