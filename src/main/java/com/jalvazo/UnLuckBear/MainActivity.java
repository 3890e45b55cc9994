/*
 * Bridges a Unity game to the Egame payment SDK and an FHUnit data service, answering the Unity
 * object UnLuckyBearController through UnitySendMessage. onCreate initialises both SDKs and sends
 * channel details to Unity. Unity calls doBilling_Pulbic, which stores the billing index and
 * callback name in static fields, maps the index to a tool alias and starts a payment. The payment
 * listener then reports through success or fail, which read those static fields. getCS and getUID
 * reply to whichever Unity method name the caller passes.
 */
package com.jalvazo.UnLuckBear;

import android.app.Activity;
import android.os.Bundle;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.alibaba.fastjson.JSONObject;
import com.fhdata.DataListener;
import com.fhdata.FHUnit;
import com.fhdata.PhoneData;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends UnityPlayerActivity {
	Activity activity;
	private String[] payCode = { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5",
			"TOOL6", "TOOL7", "TOOL8", "TOOL9", "TOOL10", "TOOL11" };
	/**
	 * Maps a billing index to a position in payCode, so billingIndex 0 gives payCodeIndex[0] = 2,
	 * which is alias TOOL3; indexes outside 0 to 10 throw ArrayIndexOutOfBoundsException.
	 */
	private final int[] payCodeIndex = { 2, 6, 7, 8, 0, 3, 9, 1, 4, 10, 5 };
	/**
	 * Kept static so the static success and fail methods can read it; starting a second payment
	 * before the first returns overwrites both fields.
	 */
	public static int payIndex;
	public static String payRuntimeScript;
	/**
	 * Default configuration JSON that getCS sends to Unity when the server request fails.
	 */
	private String cs = "{\"code\":0,\"object\":\"0,1,0,1,0,1,1,0,0,0,"
			+ "1,0,0,0,0,1,1,0,1,0,0,0,1,0,0,0,0,0,0,0,0,0,0,0\"}";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		FHUnit.init(this, "http://203.0.113.10:8080/GameServer");
		// The fields are joined with ~ so that Unity receives them as one string.
		UnityPlayer.UnitySendMessage("UnLuckyBearController", "getCid",
				PhoneData.channelUid + "~" + PhoneData.gameVer + "~"
						+ "倒霉熊奇幻大冒险" + "~" + 0);
		UnityPlayer.UnitySendMessage("UnLuckyBearController",
				"setSbGuangdian", "false");
		EgamePay.init(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void exit() {
		EgamePay.exit(activity, new EgameExitListener() {
			@Override
			public void exit() {
				// Runs only when the user confirms exit; cancel leaves the app running.
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}

			@Override
			public void cancel() {
			}
		});
	}

	public void moreGame() {
		EgamePay.moreGame(activity);
	}

	public void doBilling_Pulbic(int billingIndex, String runtimeScript) {
		// Stored before paying because the listener callbacks report these values, not their own
		// arguments.
		payIndex = billingIndex;
		payRuntimeScript = runtimeScript;
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payCode[payCodeIndex[billingIndex]]);
		Pay_dx(payParams, String.valueOf(billingIndex), runtimeScript);
	}

	private void Pay_dx(HashMap<String, String> payParams, String account,
			String runtimeScript) {

		EgamePay.pay(activity, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map<String, String> params) {
				// 付款成功
				success();
			}

			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				// 付款失败
				fail();
			}

			@Override
			public void payCancel(Map<String, String> params) {
				// 付款取消
				fail();
			}
		});
	}
	
	public static void success() {
		System.out.println("支付成功  payIndex=" + payIndex
				+ "   payRuntimeScript=" + payRuntimeScript);
		// The stored callback name is used as the Unity method to call, with the billing index as
		// its argument.
		UnityPlayer.UnitySendMessage("UnLuckyBearController",
				payRuntimeScript, payIndex + "");
	}

	public static void fail() {
		System.out.println("支付失败  payIndex=" + payIndex);
		// Both failed and cancelled payments end up here.
		UnityPlayer.UnitySendMessage("UnLuckyBearController",
				"failCallBack", payIndex + "");
	}

	public void onSynFee(String feetype, int feeid) {

	}

	public void getCS(final String runtimeScript) {
		FHUnit.getCS(PhoneData.gameVer, new DataListener() {
			@Override
			public void onSuccess(JSONObject json) {
				UnityPlayer.UnitySendMessage("UnLuckyBearController",
						runtimeScript, json.toString());
			}

			@Override
			public void onFail(String error) {
				System.out.println("错误=" + error);
				// Fall back to the built-in default configuration
				UnityPlayer.UnitySendMessage("UnLuckyBearController",
						runtimeScript, cs);
			}
		});
	}

	public void getUID(final String runtimeScript) {
		UnityPlayer.UnitySendMessage("UnLuckyBearController", runtimeScript,
				PhoneData.uid);
	}
}
