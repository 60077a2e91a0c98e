// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface ServiceListener {

	void onComplete(Bundle values);

	void onError(Error e);

	void onMogooError(MogooError e);
}
