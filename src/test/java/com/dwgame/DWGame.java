/*
 * Plays one whole session through the user plug-in under Robolectric: configure, start, log in,
 * report server and role, buy, log out, log in again, then exit. idle() runs whatever has been
 * queued on the main looper, such as tasks given to PluginWrapper.runOnMainThread. Each step is
 * drained before the next one relies on its outcome. With no -D flags it plays zone 1 and player
 * 1001, and makes one purchase of 6.
 */
package com.dwgame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.plugin.UserKUDONGUCHHSZ;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Hashtable;

/**
 * The game's part, and no more: it loads the plug-in, hands it its developer info and calls it in
 * the game's order. Run it with {@code mvn -q test -Dtest=DWGame}, inputs as {@code -Dname=value}.
 */
@RunWith(RobolectricTestRunner.class)
public class DWGame {

	@Test
	public void play() {
		// Sends Log output, including UserWrapper's result lines, to the console, so a run shows
		// how each step ended.
		ShadowLog.stream = System.out;
		UserKUDONGUCHHSZ user = new UserKUDONGUCHHSZ(RuntimeEnvironment.getApplication());
		Hashtable<String, String> devInfo = new Hashtable<String, String>();
		devInfo.put("KUDONGUCHHSZ_APP_ID", System.getProperty("app.id", "10086"));
		devInfo.put("KUDONGUCHHSZ_APP_KEY", System.getProperty("app.key", "dwgame-key"));
		user.configDeveloperInfo(devInfo);

		user.OnCreate();
		idle();
		user.login();
		idle();
		System.out.println("DWGame: session id " + user.getSessionID());
		user.setZoneName(System.getProperty("zone.name", "S1"));
		user.setPlayerName(System.getProperty("player.name", "hero"));
		user.setPlayerId(Integer.parseInt(System.getProperty("player.id", "1001")));
		user.setZoneId(Integer.parseInt(System.getProperty("zone.id", "1")));
		// The plug-in test expects 2002_knight_12_7 to become roleid 2002, role_name knight and lv
		// 12, so the default packs id, name, level and server with underscores.
		user.setSdkStringParam(System.getProperty("role", "1001_hero_10_1"), 3);
		idle();
		String item = System.getProperty("item", "com.talreria.gold_60");
		// The item id also serves as its name; the price is parsed as a float, and the plug-in
		// test expects 6f to be sent as paymoney=6.
		user.buyStoreItem(item, item, System.getProperty("order", "order-0001"), Float.parseFloat(System.getProperty("price", "6")));
		idle();
		user.logout();
		idle();
		user.login();
		idle();
		UserKUDONGUCHHSZ.exitSDK();
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The plug-in test looks for exactly this text after exitSDK, so rewording it breaks
	 * g_exitLogsOutAndClosesTheGame.
	 */
	public static void onCloseGame() {
		System.out.println("DWGame: the game closes");
	}
}
