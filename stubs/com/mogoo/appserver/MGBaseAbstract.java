// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in calls.
package com.mogoo.appserver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.mogoo.bean.UserInfo;

public abstract class MGBaseAbstract {

	protected static final String TAG = "Mogoo";
	private static MGBaseAbstract instance;

	protected String appId;
	protected String appKey;
	protected boolean inited;

	public static synchronized <T extends MGBaseAbstract> T getInstance(Class<T> type, Context context, String appId, String appKey) {
		if (instance == null) {
			try {
				instance = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			instance.appId = appId;
			instance.appKey = appKey;
		}
		return type.cast(instance);
	}

	public void mgInit(Context context, boolean debug, MGCallbackListener listener) {
		inited = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
		if (inited) {
			listener.callback(200, "ok");
		} else {
			listener.callback(400, "app id or app key is empty");
		}
	}

	public void mgSendCpSid(Context context, String memberId, String serverId) {
		Log.i(TAG, "mgSendCpSid mid=" + memberId + " sid=" + serverId);
	}

	public void mgSubmitExtendData(UserInfo user) {
		Log.i(TAG, "mgSubmitExtendData " + user);
	}

	public void mgDestroy(Context context) {
		synchronized (MGBaseAbstract.class) {
			instance = null;
		}
	}
}
