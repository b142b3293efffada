// Stand-in for the StartApp SDK's ad display listener.
package com.startapp.android.publish.adsCommon.adListeners;

public interface AdDisplayListener {
}
