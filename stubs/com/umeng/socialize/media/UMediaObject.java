// Stand-in for the Umeng social SDK's UMediaObject (com.umeng.socialize.media).
package com.umeng.socialize.media;

public interface UMediaObject {
}
