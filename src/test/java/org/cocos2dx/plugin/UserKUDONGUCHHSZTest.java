/*
 * Checks the plug-in by reading back the log. results() gathers UserWrapper's lines (class name,
 * code, message), and logged("Mogoo") gathers what the SDK was handed. Each case builds a new
 * plug-in through plugin() on the first application's context and drains the main looper with
 * idle() before asserting. Cases lean on earlier ones: a starts with no key, b starts with one,
 * and the later cases log in against the SDK instance that b made.
 */
package org.cocos2dx.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mogoo.appserver.MGBaseAbstract;
import com.mogoo.mg.Mogoo;
import com.mogoo.utils.Util;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/** The plug-in as the game joins it. Its state lives in statics, so the cases run in name order. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UserKUDONGUCHHSZTest {

	private static final String PLUGIN = UserKUDONGUCHHSZ.class.getName() + " ";
	/**
	 * Derived as Mogoo.mgLogin derives it for the default account guest: its hashCode with the
	 * sign bit cleared, so the id is never negative.
	 */
	private static final String MEMBER_ID = String.valueOf("guest".hashCode() & Integer.MAX_VALUE);

	// the game's one application: Robolectric makes a new one for each case, the plug-in keeps the first
	private static Context context;
	private UserKUDONGUCHHSZ user;

	/**
	 * Uses app id 10086 with the given key; mgInit fails when either one is empty, which is what
	 * case a relies on.
	 */
	private UserKUDONGUCHHSZ plugin(String appKey) {
		if (context == null) {
			context = RuntimeEnvironment.getApplication();
		}
		user = new UserKUDONGUCHHSZ(context);
		Hashtable<String, String> devInfo = new Hashtable<String, String>();
		devInfo.put("KUDONGUCHHSZ_APP_ID", "10086");
		devInfo.put("KUDONGUCHHSZ_APP_KEY", appKey);
		user.configDeveloperInfo(devInfo);
		return user;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> results() {
		return logged("UserWrapper");
	}

	@After
	public void logOut() {
		// Clears the stored member id so the next case starts logged out; a logged-out plug-in is
		// skipped, since case f shows that a second logout reports nothing.
		if (user != null && user.isLogined()) {
			user.logout();
			idle();
		}
	}

	@Test
	public void a_withoutKeyTheSdkFailsToStartAndLoginFails() {
		plugin("").OnCreate();
		idle();
		user.login();
		idle();
		// Code 5 is the failed start and code 2 is the login that then fails.
		assertEquals(List.of(PLUGIN + "5 Inited Failed", PLUGIN + "2 Login Failed"), results());
		assertFalse(user.isLogined());
		// MGBaseAbstract.getInstance keeps the id and key of whichever call created the instance,
		// so this case must not leave an empty-key instance behind for b.
		user.destory(context);
	}

	@Test
	public void b_withIdAndKeyTheSdkStarts() {
		// the first call into the SDK makes its instance: here the server that the game restores
		plugin("dwgame-key").setZoneId(7);
		user.OnCreate();
		// Nothing is reported until idle() runs the queued work.
		assertEquals(List.of(), results());
		idle();
		assertEquals(List.of(PLUGIN + "4 Inited Succeed"), results());
	}

	@Test
	public void c_login() {
		plugin("dwgame-key").login();
		idle();
		assertEquals(List.of(PLUGIN + "1 Login Succeed"), results());
		assertTrue(user.isLogined());
		// The token is a 36-character UUID, followed by the member id and account name that
		// mgLogin stored; the assertion message shows the actual id.
		assertTrue(user.getSessionID(), user.getSessionID().matches("[0-9a-f-]{36}&userid=" + MEMBER_ID + "&username=guest"));

		// A login while already logged in reports at once, before any idle(), so the count is
		// already 2.
		user.login();
		assertEquals(2, results().size());
	}

	@Test
	public void d_theSdkIsToldTheServerAndTheRole() {
		plugin("dwgame-key").login();
		idle();
		user.setZoneName("S7");
		user.setPlayerName("hero");
		user.setPlayerId(1001);
		user.setZoneId(7);
		user.setSdkStringParam("2002_knight_12_7", 3);
		// setZoneId alone triggers mgSendCpSid with the member id, and the role string triggers
		// mgSubmitExtendData, which takes its server name from setZoneName; the other setters log
		// nothing under Mogoo.
		assertEquals(List.of("mgSendCpSid mid=" + MEMBER_ID + " sid=7",
				"mgSubmitExtendData roleid=2002 role_name=knight lv=12 server_id=7 server_name=S7"), logged("Mogoo"));
	}

	@Test
	public void e_buyReportsPaidOrdersOnly() throws Exception {
		plugin("dwgame-key").login();
		idle();
		user.setPlayerId(1001);
		user.setZoneId(7);
		user.buyStoreItem("com.talreria.gold_60", "60 gold", "order-1", 6f);
		idle();
		// Entry 0 is the mgSendCpSid from setZoneId(7), so the payment is entry 1; eif joins the
		// order, zone 7, player 1001 and 60.
		assertEquals("mgPayment gid=10086 sid=7 uid=" + MEMBER_ID + " eif=order-1_7_1001_60 paymoney=6", logged("Mogoo").get(1));
		// Mogoo's paymentState starts at 308, and that answer brings no result report.
		assertEquals(List.of(PLUGIN + "1 Login Succeed"), results());

		// getInstance returns the existing instance whatever its arguments, so this sets the state
		// on the same object the plug-in uses.
		Field state = Mogoo.class.getDeclaredField("paymentState");
		state.setAccessible(true);
		state.set(MGBaseAbstract.getInstance(Mogoo.class, context, "10086", "dwgame-key"), "200");
		user.buyStoreItem("com.talreria.gold_60", "60 gold", "order-2", 6f);
		idle();
		assertEquals(List.of(PLUGIN + "1 Login Succeed", PLUGIN + "7 Pay Success"), results());
	}

	@Test
	public void f_logout() {
		plugin("dwgame-key").login();
		idle();
		user.logout();
		idle();
		// Code 1 is the login and code 3 the logout.
		assertEquals(List.of(PLUGIN + "1 Login Succeed", PLUGIN + "3 Logout Succeed"), results());
		assertFalse(user.isLogined());

		// A logout while logged out adds no report.
		user.logout();
		idle();
		assertEquals(2, results().size());
	}

	/**
	 * The close message goes to System.out rather than the log, so it is captured there; finally
	 * restores the stream even if exit throws.
	 */
	private static String printedByExit() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			UserKUDONGUCHHSZ.exitSDK();
			idle();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void g_exitLogsOutAndClosesTheGame() {
		plugin("dwgame-key").login();
		idle();
		String printed = printedByExit();
		// An empty member id in the preferences means exit logged the user out.
		assertEquals("", Util.getValueFromSharedPreferencesSave("mg_prefix_mid", context));
		assertTrue(printed.contains("DWGame: the game closes"));
		assertTrue("a logged-out exit closes too", printedByExit().contains("DWGame: the game closes"));
	}

	@Test
	public void h_releaseDropsTheSdkInstance() {
		Mogoo before = MGBaseAbstract.getInstance(Mogoo.class, context, "10086", "dwgame-key");
		plugin("dwgame-key").mgDestory();
		// After mgDestory, the next getInstance call creates a new instance.
		assertNotSame(before, MGBaseAbstract.getInstance(Mogoo.class, context, "10086", "dwgame-key"));
	}

	@Test
	public void orientation() {
		// The qualifier switches the configuration's orientation; this case sorts last and does
		// not touch the SDK.
		RuntimeEnvironment.setQualifiers("port");
		assertFalse(KUDONGUCHHSZWrapper.isLandscape(RuntimeEnvironment.getApplication()));
		RuntimeEnvironment.setQualifiers("land");
		assertTrue(KUDONGUCHHSZWrapper.isLandscape(RuntimeEnvironment.getApplication()));
	}
}
