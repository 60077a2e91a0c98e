// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.error;

public class MogooError extends Exception {

	public MogooError(String message) {
		super(message);
	}
}
