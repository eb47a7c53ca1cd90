/*
 * Returns the line-one number that TelephonyManager reports, which can be null or empty.
 */
package com.lorroza.crazycall.storage;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneNumberReader {
	
	public static String readPhoneNumber(Context context) {
		
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}
}
