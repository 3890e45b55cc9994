// Stand-in for the data service client; the system property fhdata.server replaces the server's address.
package com.fhdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.net.URL;
import java.util.UUID;

public class FHUnit {
	static String server;

	public static void init(Context context, String url) {
		server = System.getProperty("fhdata.server", url);
		PhoneData.channelUid = context.getPackageName();
		SharedPreferences prefs = context.getSharedPreferences("fhdata", 0);
		PhoneData.uid = prefs.getString("uid", UUID.randomUUID().toString());
		prefs.edit().putString("uid", PhoneData.uid).apply();
		try {
			PhoneData.gameVer = context.getPackageManager().getPackageInfo(PhoneData.channelUid, 0).versionName;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void getCS(String gameVer, DataListener listener) {
		try {
			URL url = new URL(server + "/getCS?gameVer=" + gameVer);
			listener.onSuccess(JSON.parseObject(new String(url.openStream().readAllBytes(), "UTF-8")));
		} catch (Exception e) {
			listener.onFail(e.toString());
		}
	}
}
