/*
 * Runs MainActivity under Robolectric and checks what it sends to the game and to the billing
 * service by reading the log entries that the Unity and EgamePay stubs write. JUnit makes a new
 * instance for each test, so each test starts from a freshly set up activity. Assertions read
 * entries counted back from the newest, so they depend on the order in which the activity logs.
 * One test swaps the billing stub's failing pay for a shadow that reports success. Another points
 * the data client at a local HTTP server through a system property.
 */
package com.jalvazo.UnLuckBear;

import static org.junit.Assert.*;

import android.app.*;
import android.os.Looper;
import cn.egame.terminal.paysdk.*;
import com.fhdata.PhoneData;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * getCS builds this again after setting fhdata.server, so that setup runs with the property
	 * already in place.
	 */
	MainActivity activity = Robolectric.setupActivity(MainActivity.class);

	/**
	 * back counts from the end: 1 is the newest entry for the tag and 2 the one before it. It
	 * throws if the tag has fewer than back entries.
	 */
	static String log(String tag, int back) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - back).msg;
	}

	@Test
	public void start() {
		// Setup alone must have sent getCid and then setSbGuangdian(false) as its last two Unity
		// messages.
		assertEquals("UnLuckyBearController.getCid(com.jalvazo.UnLuckBear.egame~1.0~倒霉熊奇幻大冒险~0)", log("Unity", 2));
		assertEquals("UnLuckyBearController.setSbGuangdian(false)", log("Unity", 1));
	}

	@Test
	public void unpaidBilling() {
		// The stub pay always reports failure, so the game gets failCallBack with index 0 instead
		// of the named callback.
		activity.doBilling_Pulbic(0, "paid");
		assertEquals("pay {toolsAlias=TOOL3}", log("EgamePay", 1));
		assertEquals("UnLuckyBearController.failCallBack(0)", log("Unity", 1));
	}

	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		public static void pay(Activity a, Map<String, String> params, EgamePayListener listener) {
			listener.paySuccess(params);
		}
	}

	@Test
	@Config(shadows = PaidEgamePay.class, instrumentedPackages = "cn.egame")
	public void paidBilling() {
		activity.doBilling_Pulbic(3, "paid");
		// On success the callback name passed in becomes the method, called with the same index:
		// paid(3).
		assertEquals("UnLuckyBearController.paid(3)", log("Unity", 1));
	}

	@Test
	public void getCS() throws Exception {
		// Port 0 lets the system pick a free port, which is read back for the property.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/getCS", x -> {
			// The handler echoes the request's query as field q, so the next assertion shows that
			// the query sent was gameVer=1.0.
			byte[] body = ("{\"q\":\"" + x.getRequestURI().getQuery() + "\"}").getBytes();
			x.sendResponseHeaders(200, body.length);
			x.getResponseBody().write(body);
			x.close();
		});
		server.start();
		System.setProperty("fhdata.server", "http://127.0.0.1:" + server.getAddress().getPort());
		activity = Robolectric.setupActivity(MainActivity.class);
		activity.getCS("cs");
		assertEquals("UnLuckyBearController.cs({\"q\":\"gameVer=1.0\"})", log("Unity", 1));
		// Once the server is stopped the request fails, and the test expects the activity to
		// answer with a fixed default object.
		server.stop(0);
		activity.getCS("cs");
		assertEquals("UnLuckyBearController.cs({\"code\":0,\"object\":\"0,1,0,1,0,1,1,0,0,0,"
				+ "1,0,0,0,0,1,1,0,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0\"})", log("Unity", 1));
	}

	@Test
	public void getUID() {
		activity.getUID("uid");
		// The stub fills PhoneData.uid from shared preferences, or with a new random UUID when
		// none is stored.
		assertEquals("UnLuckyBearController.uid(" + PhoneData.uid + ")", log("Unity", 1));
	}

	@Test
	public void exitCancel() {
		activity.exit();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The negative button is the stub dialog's Cancel, which calls the listener's cancel.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs queued main-thread work, such as the dialog's dismissal, before isShowing is
		// checked.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGame() {
		activity.moreGame();
		assertEquals("moreGame", log("EgamePay", 1));
	}
}
