// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): no dialog, no cashier, no server.
// Login signs in the account that the system property mogoo.account names; payment always answers unpaid.
package com.mogoo.mg;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.utils.Util;

import java.util.UUID;

public class Mogoo extends MGBaseAbstract {

	private String paymentState = "308";

	public void mgLogin(Context context, DialogListener listener) {
		if (!inited) {
			listener.onMogooError(new MogooError("SDK not initialized"));
			return;
		}
		String account = System.getProperty("mogoo.account", "guest");
		String memberId = String.valueOf(account.hashCode() & Integer.MAX_VALUE);
		Util.preferences(context).edit()
				.putString("mg_prefix_mid", memberId)
				.putString("mg_prefix_username", account)
				.commit();
		Bundle values = new Bundle();
		values.putString("mg_prefix_token", UUID.randomUUID().toString());
		listener.onComplete(values);
	}

	public void mgLogout(Context context, ServiceListener listener) {
		SharedPreferences preferences = Util.preferences(context);
		if (TextUtils.isEmpty(preferences.getString("mg_prefix_mid", ""))) {
			listener.onMogooError(new MogooError("not logged in"));
			return;
		}
		preferences.edit().remove("mg_prefix_mid").remove("mg_prefix_username").commit();
		listener.onComplete(new Bundle());
	}

	public void mgPayment(Context context, PaymentTO order, PaymentListener listener) {
		if (TextUtils.isEmpty(order.uid) || order.paymoney == null || !order.paymoney.matches("[0-9]*[1-9][0-9]*")) {
			listener.onMogooError(new MogooError("bad order"));
			return;
		}
		Log.i(TAG, "mgPayment gid=" + order.gid + " sid=" + order.sid + " uid=" + order.uid
				+ " eif=" + order.eif + " paymoney=" + order.paymoney);
		Bundle result = new Bundle();
		result.putString("state", paymentState);
		listener.onComplete(result);
	}
}
