// Stand-in for the Umeng social SDK's ShareCallbackBase (com.umeng.socialize.share.base).
package com.umeng.socialize.share.base;

public abstract class ShareCallbackBase {
}
