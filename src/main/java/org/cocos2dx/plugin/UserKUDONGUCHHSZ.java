/*
 * Implements InterfaceUser for the Cocos2d-x plugin layer by forwarding to KUDONGUCHHSZWrapper,
 * posting login, logout, init, float-button and payment work to the main thread through
 * PluginWrapper. All fields are static, so the constructor's context and adapter, the developer
 * info and the player and zone values are shared by every instance, and the last write wins.
 * configDeveloperInfo must run before OnCreate, setZoneId and setSdkStringParam, which all read
 * devInfo for the app id and key.
 */
package org.cocos2dx.plugin;

import android.content.Context;
import android.util.Log;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.bean.UserInfo;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import java.util.Hashtable;

public class UserKUDONGUCHHSZ implements InterfaceUser {

	private static Context mContext = null;
	protected static String TAG = "UserKUDONG";
	private static InterfaceUser mAdapter = null;
	public static Hashtable<String, String> devInfo =null;
	private static boolean isDebug = false;
	
	private static int playerId;
	private static String playerName;
	private static String zoneName;
	
	public static int zoneId; //服务器ID
	

	protected static void LogE(String msg, Exception e) {
		
		Log.e(TAG, msg, e);
		e.printStackTrace();
	}

	protected static void LogD(String msg) {
		
		// Debug output appears only after setDebugMode(true), while LogE always logs.
		if (isDebug) {
			
			Log.d(TAG, msg);
		}
	}

	/**
	 * Registers this instance as the result target both here and in the wrapper, so SDK callbacks
	 * report to the most recently constructed plugin.
	 */
	public UserKUDONGUCHHSZ(Context context) {
		
		mContext = context;
		mAdapter = this;
		KUDONGUCHHSZWrapper.mAdapter = this;
	}

	@Override
	public void configDeveloperInfo(Hashtable<String, String> devInfo) {

		UserKUDONGUCHHSZ.devInfo = devInfo;
	}
	
	
	public static void CreateFloatButton()
	{
		PluginWrapper.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				KUDONGUCHHSZWrapper.CreateFloatButton(mContext);
			}
		});
	}
	
	
	public void showFloatButton(final boolean bShow) {

		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				KUDONGUCHHSZWrapper.ShowFloatButton(mContext, bShow);
			}
		});
		
	}
	
	
	public String getUserId() {
		return "";
	}
	
	
	public void login() {
		
		// When already logged in, reports code 1 at once without opening the SDK login.
		if (isLogined()) {
			
			UserWrapper.onActionResult(mAdapter, 1, "Login Succeed");
			return;
		}
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				KUDONGUCHHSZWrapper.userLogin(mContext);
			}
		});
	}
	
	
	public void logout() {
		
		// When logged out, this only writes a debug log and sends no result code.
		if (!isLogined()) {
			
			LogD("User not logined!");
			return;
		}
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
			
				KUDONGUCHHSZWrapper.userLogout(mContext);
			}
		});

	}
	
	public boolean isLogined() {
		
		return KUDONGUCHHSZWrapper.isLogined();
	}
	
	public String getSessionID() {
		
		return KUDONGUCHHSZWrapper.getSessionId();
	}

	public void setDebugMode(boolean debug) {
		isDebug = debug;
	}

	public String getPluginVersion() {
		return "0.1.0";
	}
	
	public String getSDKVersion() {
		return KUDONGUCHHSZWrapper.getSDKVersion();
	}
	
	
	public void destory(Context context) {
		KUDONGUCHHSZWrapper.destory(context);
	}
	
	
	
	public void OnCreate() {
		
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				KUDONGUCHHSZWrapper.initSDK(mContext, devInfo);
			}
		});

	}

	public void setPlayerId(int playerId)
	{
		this.playerId = playerId;
		
	}
	
	public void setZoneId(int zoneId)
	{
		// Stored for later purchases and submitted to the SDK at once with the saved mid, so
		// devInfo must already be configured.
		this.zoneId = zoneId;
		
		//用户选完区或服登陆完成后,提交cp分区
		MGBaseAbstract mgba = MGBaseAbstract.getInstance(Mogoo.class, mContext, UserKUDONGUCHHSZ.devInfo.get("KUDONGUCHHSZ_APP_ID"), UserKUDONGUCHHSZ.devInfo.get("KUDONGUCHHSZ_APP_KEY"));			
		mgba.mgSendCpSid(mContext, Util.getValueFromSharedPreferencesSave("mg_prefix_mid", mContext), String.valueOf(this.zoneId));
		
	}
	
	public void setPlayerName(String playerName)
	{
		this.playerName = playerName;
	}
	
	public void setZoneName(String zoneName)
	{
		this.zoneName = zoneName;
	}
	

	public void buyStoreItem(final String item, final String desc, final String orderId, final float money) {
		
		PluginWrapper.runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Uses the player name, zone id and player id last set through the setters. Ints
				// that were never set default to 0.
				KUDONGUCHHSZWrapper.buyStoreItem(mContext, playerName, zoneId, playerId, item, desc, money, orderId);
			}
		});
		
		
	}
	
	
	public void setPayUrl(String PayUrl)
	{
		
	}
	
	public void setSdkStringParam(String key,int requestCode)
	{
		// Only request code 3 does anything; other codes are ignored.
		if(requestCode == 3 )
		{
			
			UserInfo user = new UserInfo();
			
   			// key must hold at least four underscore-separated parts, roleid_name_level_serverId,
   			// such as 1001_Hero_30_5. An underscore inside the name shifts the later fields, and
   			// fewer than four parts throw ArrayIndexOutOfBoundsException.
   			user.setGame_user_roleid(key.split("_")[0]);
   			user.setGame_user_role_name(key.split("_")[1]);
   			user.setGame_user_lv(key.split("_")[2]);
   			user.setGame_user_server_id(key.split("_")[3]);
   			
   			// The server name comes from setZoneName, not from key, and is null if that was never
   			// called.
   			user.setGame_user_server_name(zoneName);
   			
   			MGBaseAbstract mgba = MGBaseAbstract.getInstance(Mogoo.class, mContext, UserKUDONGUCHHSZ.devInfo.get("KUDONGUCHHSZ_APP_ID"), UserKUDONGUCHHSZ.devInfo.get("KUDONGUCHHSZ_APP_KEY"));
   			mgba.mgSubmitExtendData(user);
			
		}
	}

	public void showUserCenter() {

		KUDONGUCHHSZWrapper.showUserCenter();
		
	}
	
	
	public void mgDestory() {

		KUDONGUCHHSZWrapper.mgDestory();
	}
	
	public static void exitSDK() {
		
		KUDONGUCHHSZWrapper.exitSDK();
	}

}
