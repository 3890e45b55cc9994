// Stand-in for the billing service: logs each call, never takes payment, asks before exit.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static void init(Activity activity) {
		Log.i("EgamePay", "init");
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		// Every payment here fails with code -1, and nothing is charged.
		listener.payFailed(params, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setPositiveButton("Exit", (d, w) -> listener.exit())
				.setNegativeButton("Cancel", (d, w) -> listener.cancel()).show();
		Log.i("EgamePay", "exit dialog shown");
	}
}
