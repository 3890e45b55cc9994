// Stand-in: the data service's phone data.
package com.fhdata;

public class PhoneData {
	public static String channelUid;
	public static String gameVer;
	public static String uid;
}
