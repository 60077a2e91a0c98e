// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Util {

	public static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("mogoo_sdk", Context.MODE_PRIVATE);
	}

	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return preferences(context).getString(key, "");
	}
}
