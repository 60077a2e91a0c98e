// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.listener;

import android.os.Bundle;

import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;

public interface DialogListener {

	void onComplete(Bundle values);

	void onCannel();

	void onError(DialogError e);

	void onMogooError(MogooError e);
}
