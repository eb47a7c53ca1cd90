/*
 * Persists app settings in SharedPreferences through a lazily created singleton, which needs
 * setContext before any other call. Dial settings go in AutoCallData, the toast position and
 * colour index in AutoStopToastView, and the first-run flag in CallSettingData. Every save uses
 * commit(), which writes synchronously before it returns.
 */
package com.lorroza.crazycall.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorroza.crazycall.R;
import com.lorroza.crazycall.bean.DialSetting;
import com.lorroza.crazycall.model.ToastPosition;

public class SettingsStore {
	
	private static SettingsStore instance = null;
	private Context context;
	private SettingsStore() {
		
	}
	
	public static SettingsStore getInstance() {
		
		if (instance == null) {
			instance = new SettingsStore();
		}
		
		return instance;
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	
	public void saveAutoCall(DialSetting setting) {

		SharedPreferences.Editor accessor = context.getSharedPreferences("AutoCallData", Context.MODE_PRIVATE).edit();
		
		accessor.putString("Num", setting.getNumber());
		accessor.putInt("Count", setting.getRepeatCount());
		accessor.putInt("Time", setting.getInterval());
		accessor.putBoolean("AutoCall", setting.isEnabled());
		accessor.putInt("SimIndex", setting.getSimIndex());
		// Marks the settings as saved so that loadAutoCall reports them as remembered.
		accessor.putBoolean("SaveState", true);
		
		accessor.commit();
	}
	
	public void saveToastPosition(ToastPosition position) {
		SharedPreferences.Editor accessor = context.getSharedPreferences("AutoStopToastView", Context.MODE_PRIVATE).edit();
		accessor.putInt("LastTempX", position.getX());
		accessor.putInt("LastTempY", position.getY());
		accessor.commit();		
	}

	public void saveFirstRunning(boolean state) {
		// Mode 0 is the value of Context.MODE_PRIVATE.
		SharedPreferences.Editor accessor = context.getSharedPreferences("CallSettingData", 0).edit();
		accessor.putBoolean("FirstRunning", state);
		accessor.commit();
	}
	
	public boolean isFirstRunning(){
		SharedPreferences accessor = context.getSharedPreferences("CallSettingData", 0);
		// Reads false until saveFirstRunning has stored a value.
		return accessor.getBoolean("FirstRunning", false);
	}
	
	public DialSetting loadAutoCall() {
		
		SharedPreferences accessor = context.getSharedPreferences("AutoCallData", Context.MODE_PRIVATE);
		
		String number = accessor.getString("Num", "");
		int repeatCount = accessor.getInt("Count", 0);
		int interval = accessor.getInt("Time", 0);
		// With nothing saved, every field takes its zero or empty default except enabled, which
		// defaults to true.
		boolean enabled = accessor.getBoolean("AutoCall", true);
		int simIndex = accessor.getInt("SimIndex", 0);
		// False both before the first saveAutoCall and after clearAutoCall.
		boolean remembered = accessor.getBoolean("SaveState", false);

		return new DialSetting(number, repeatCount, interval, enabled, simIndex, remembered);
	}
	
	/*
	 * clean call settings
	 * */
	public void clearAutoCall() {
		
		SharedPreferences.Editor accessor = context.getSharedPreferences("AutoCallData", Context.MODE_PRIVATE).edit();
		
		// On commit, an editor applies clear() before its puts, so the file ends up holding only
		// SaveState set to false.
		accessor.clear();
		accessor.putBoolean("SaveState", false);
		accessor.commit();
	}
	
	public ToastPosition loadToastPosition() {
		
		SharedPreferences accessor = context.getSharedPreferences("AutoStopToastView", Context.MODE_PRIVATE);
		int x = accessor.getInt("LastTempX", 0);
		int y = accessor.getInt("LastTempY", 0);
		// Returns (0, 0) when no position has been saved.
		return new ToastPosition(x,y);
	}
	
	// drawable resource ids of the selectable toast colours
	private static final int colorIds[] = 
		{R.drawable.call_locate_white, R.drawable.call_locate_orange, R.drawable.call_locate_blue, 
		R.drawable.call_locate_gray, R.drawable.call_locate_green};
	
	public int getColor() {
		SharedPreferences accessor = context.getSharedPreferences("AutoStopToastView", Context.MODE_PRIVATE);
		// Default index 2 selects call_locate_blue; a stored index outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		int colorIndex = accessor.getInt("ColorIndex", 2);
		return colorIds[colorIndex];
	}
}
