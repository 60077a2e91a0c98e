// Stand-in for the Mogoo SDK (a sign-in and billing service, not rebuilt here): only what the plug-in sets.
package com.mogoo.common;

public class PaymentTO {

	public String uid;
	public String usn;
	public String gid;
	public String sid;
	public String eif;
	public String nickname;
	public String fixedmoney;
	public String paymoney;
}
