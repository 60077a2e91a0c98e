/*
 * Bridges the game's user plugin to the Mogoo SDK through static state. initSDK stores the
 * context, app id and key that every later SDK call reuses, so it must run before login, payment,
 * destroy or exit. Each SDK callback becomes a UserWrapper.onActionResult call on the shared
 * mAdapter with a numeric code: 1 login succeeded, 2 login failed, 3 logout succeeded, 4 init
 * succeeded, 5 init failed, 6 logout failed, 7 paid. Login state and the session string live in
 * static fields that the user plugin reads back.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.appserver.MGCallbackListener;
import com.mogoo.common.PaymentTO;
import com.mogoo.error.DialogError;
import com.mogoo.error.MogooError;
import com.mogoo.listener.DialogListener;
import com.mogoo.listener.PaymentListener;
import com.mogoo.listener.ServiceListener;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Hashtable;

public class KUDONGUCHHSZWrapper {
	
	private static boolean isInited = false;
	/**
	 * Receives every action result. The UserKUDONGUCHHSZ constructor sets it, so that constructor
	 * must run before init for results to reach the plugin.
	 */
	public static InterfaceUser mAdapter = null;
	private static boolean mLogined = false;
	private static boolean waitHandle = false;
	/**
	 * Built on login success as token&userid=mid&username=name. It stays empty until then and
	 * logout does not clear it.
	 */
	public static String sessionId = "";
	
	private static String appId ="";//你应用的id
	private static String appKey ="";//你应用的key

		
	/**
	 * Context kept from initSDK. Payment, mgDestory, exitSDK and the login callback read it, so
	 * they need init to have run first.
	 */
	private static Context paraContext;
	
	static public void  initSDK(Context context,final Hashtable<String, String> devInfo) {
		
		// isInited is set only when the callback reports 200. While init is pending, or after it
		// failed, a new call runs mgInit again.
		if(!isInited){
		    
			try {
				paraContext = context;
				
				waitHandle = true;
				
				// A null devInfo throws here and the catch below reports code 5.
				appId = devInfo.get("KUDONGUCHHSZ_APP_ID");
				appKey = devInfo.get("KUDONGUCHHSZ_APP_KEY");
				
				MGBaseAbstract.getInstance(Mogoo.class, context, appId, appKey).mgInit(context, false, new MGCallbackListener(){
				
					@Override
					public void callback(int code, String msg) {
						
						if (200 == code) {
							
							isInited = true;

							UserWrapper.onActionResult(mAdapter, 4, "Inited Succeed");
							
						} else {
							
							UserWrapper.onActionResult(mAdapter, 5, "Inited Failed");
						}
						
					}
					
				});

			} catch (Exception e) {
				
				UserWrapper.onActionResult(mAdapter, 5, "Inited Faild");
			}
							
		}

	}
	
	static public boolean SDKInited() {
		
		return isInited;
	}
	
	static public void CreateFloatButton(Context cxt) {
		
	}
	
	
	static public void ShowFloatButton(Context cxt, boolean bShow) {
		
	}
	
	
	public static boolean isLandscape(Context cxt) {
		
		boolean bRet = true;
		int orientation = cxt.getResources().getConfiguration().orientation;
		// Any orientation other than landscape, such as square or undefined, is folded into
		// portrait, so only landscape returns true.
		if (Configuration.ORIENTATION_LANDSCAPE != orientation) {
			
			orientation = Configuration.ORIENTATION_PORTRAIT;
		}
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
			bRet = true;
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			
			bRet = false;
		}
		
		return bRet;
	}
	
	
	public static String getSDKVersion() {
		
		return "4.2.5";
	}
	
	
	public static void userLogin(final Context context) {
		
		try {
			
			Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, context, appId, appKey);
			mogoo.mgLogin(context, new DialogListener() {    
				
				public void onComplete(Bundle values) { // 登录成功后，接口上返回的参数进行记录
					
					mLogined = true;
					// Example: token abc, stored mid 42 and username u1 give
					// abc&userid=42&username=u1. The mid and username come from the shared
					// preferences the SDK saves, not from values.
					sessionId = values.getString("mg_prefix_token") + "&userid=" + Util.getValueFromSharedPreferencesSave("mg_prefix_mid", paraContext) + "&username=" + Util.getValueFromSharedPreferencesSave("mg_prefix_username", paraContext);
					UserWrapper.onActionResult(mAdapter, 1, "Login Succeed");
				}
	             // 登录取消
				public void onCannel() {
					
				}
		
				public void onError(DialogError e) { // 登录异常
					
					UserWrapper.onActionResult(mAdapter, 2, "Login Failed");
				}
		
				public void onMogooError(MogooError e) { // 登录失败报错信息
					
					UserWrapper.onActionResult(mAdapter, 2, "Login Failed");
				}
			});
			
			
		} catch (Exception e) {
			
			UserWrapper.onActionResult(mAdapter, 2, "Login Faild");
		}
		
	}
	
	
	static public boolean isLogined() {
		
		return mLogined;
	}
	
	public static void destory(Context context) {

		Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, context, appId, appKey);
		mogoo.mgDestroy(context);
	  }
	
	static public String getSessionId() {
		
		return sessionId;
	}
	
	
	public static void userLogout(final Context context) {
		
		try {
			
			// When not logged in, nothing is reported and no SDK call is made.
			if (mLogined) {
				
					try {
						
						//注销
						Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, context, appId, appKey);
						mogoo.mgLogout(context, new ServiceListener() {
							
							public void onComplete(Bundle values) { // 登出成功
								
								UserWrapper.onActionResult(mAdapter, 3, "Logout Succeed");
								// The flag clears only on success, so after a failed logout the
								// player still counts as logged in here.
								mLogined = false;
							}
							public void onError(Error e) { // 登出异常
								
								UserWrapper.onActionResult(mAdapter, 6, "Logout Failed");
							}
							public void onMogooError(MogooError e) { // 登出失败报错信息
								
								UserWrapper.onActionResult(mAdapter, 6, "Logout Failed");
							}
						});
						
						
					} catch (Exception e) {
						
						UserWrapper.onActionResult(mAdapter, 6, "Logout Failed");
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
			UserWrapper.onActionResult(mAdapter, 6, "Logout Faild");
		}

	}

	public static void buyStoreItem(final Context context, String userName, int zoneId, int playerId, String item, String desc, float money, String orderId) {

		// item must be at least 18 characters long, and its first 18 are dropped. Example: orderId
		// O1, zone 3, player 7 and an 18-character prefix plus gem60 give O1_3_7_gem60, which is
		// sent as the extension parameter.
		String productDesc = String.format("%s_%d_%d_%s", orderId, zoneId, playerId, item.substring(18));
		
		PaymentTO paymentTO = new PaymentTO();
		paymentTO.uid = Util.getValueFromSharedPreferencesSave("mg_prefix_mid", paraContext);// 用户mid
		paymentTO.usn = Util.getValueFromSharedPreferencesSave("mg_prefix_username", paraContext);// 蘑菇通行证账号
		
		paymentTO.gid = appId;// cp应用id
		paymentTO.sid = String.valueOf(zoneId);// 游戏服务器id
		
		paymentTO.eif = productDesc;// 扩展参数
		paymentTO.nickname = "";// 用户游戏昵称
		paymentTO.fixedmoney = "1";// 金额是否固定：1固定，0不固定
		// Formats to a whole number with no decimals, so 12.4f becomes 12.
		paymentTO.paymoney = String.format("%.0f", money);// 金额
		
		Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, paraContext, appId, appKey);
		mogoo.mgPayment(paraContext, paymentTO, new PaymentListener(){

			@Override
			public void onMogooError(MogooError mogooError) {
				
			}

			@Override
			public void onComplete(Bundle bundle) {
				
				String state = bundle.getString("state"); // 支付状态

			    // Any state except 308, including a missing one, reports code 7. State 308 and
			    // both error callbacks report nothing.
			    if (!"308".equals(state)) {
			    	
			    	UserWrapper.onActionResult(mAdapter, 7, "Pay Success");
				}
			}

			@Override
			public void onError(Error error) {
				
			}
	
	});
	
	}

	public static void showUserCenter() {
		
	
	}
	
	public static void mgDestory() {

		// Does the same as destory but uses the context saved by initSDK instead of one passed in.
		Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, paraContext, appId, appKey);
		mogoo.mgDestroy(paraContext);
	}

	public static void exitSDK() {

		//注销
		Mogoo mogoo = MGBaseAbstract.getInstance(Mogoo.class, paraContext, appId, appKey);
		mogoo.mgLogout(paraContext, new ServiceListener() {

			@Override
			public void onMogooError(MogooError error) {

				// Both failure callbacks forward to onComplete, so the game is told to close
				// whether or not logout worked.
				onComplete(null);
			}

			@Override
			public void onError(Error error) {

				onComplete(null);
			}

			@Override
			public void onComplete(Bundle values) {
				
				// 注销结束后（成功或失败）通过反射通知游戏关闭
				Class<?> classType = null;
				try {

					classType = Class.forName("com.dwgame.DWGame");
				} catch (ClassNotFoundException e) {

					e.printStackTrace();
				}
				if (null != classType) {
					
					Method func = null;
					try {
						
						// Looks up a public no-argument onCloseGame. invoke below passes the Class
						// object as receiver, which a static method ignores.
						func = classType.getMethod("onCloseGame");
						
					} catch (NoSuchMethodException e1) {

						e1.printStackTrace();
					}

					try {
						
						func.invoke(classType);
					} catch (IllegalArgumentException e1) {

						e1.printStackTrace();
					} catch (IllegalAccessException e1) {

						e1.printStackTrace();
					} catch (InvocationTargetException e1) {

						e1.printStackTrace();
					}
				}
			}
			
		});
	}

}
