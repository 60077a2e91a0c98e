// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.MogooError;

public interface PaymentListener {

	void onComplete(Bundle bundle);

	void onError(Error error);

	void onMogooError(MogooError mogooError);
}
