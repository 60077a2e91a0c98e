/*
 * Reports a plug-in action's result by logging the plug-in's class name, code and message under
 * the tag UserWrapper.
 */
package org.cocos2dx.plugin;

import android.util.Log;

public class UserWrapper {

	protected static String TAG = "UserWrapper";

	public static void onActionResult(InterfaceUser obj, int ret, String msg) {

		Log.i(TAG, obj.getClass().getName() + " " + ret + " " + msg);
	}
}
