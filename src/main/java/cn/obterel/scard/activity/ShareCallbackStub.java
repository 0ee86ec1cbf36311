/*
 * Empty public subclass of the share callback base that adds no behavior of its own.
 */
package cn.obterel.scard.activity;

import com.umeng.socialize.share.base.ShareCallbackBase;

public class ShareCallbackStub extends ShareCallbackBase {}
