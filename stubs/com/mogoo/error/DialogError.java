// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.error;

public class DialogError extends Exception {

	public DialogError(String message) {
		super(message);
	}
}
