// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.appserver;

public interface MGCallbackListener {

	void callback(int code, String msg);
}
