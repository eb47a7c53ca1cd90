/*
 * Process-wide singleton that configures UmengUpdateAgent and starts either an automatic
 * Wi-Fi-only check or an immediate forced check. The listeners it registers read its
 * package-private context, callback and startTime, so each new check overwrites state those
 * listeners share.
 */
package com.lorroza.umengsdk.update;

import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

public class UpdateManager {

    private static UpdateManager instance = null;

    Context context = null;
    ElapsedCallback callback = null;

    long startTime = 0;
    long elapsed = 0;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * Replaces the agent's update listener; the mode decides whether results show toasts (CHECK)
     * or report elapsed time (AUTO).
     */
    private void registerListener(UpdateMode updateMode) {
        UmengUpdateAgent.setUpdateListener(new UpdateReturnListener(this, updateMode));
    }

    private void setupDialogListener() {
        // Auto popup is turned off so UpdateReturnListener decides whether the dialog is shown,
        // for example skipping ignored versions.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setDialogListener(new DialogClickListener(this));
    }

    private void setContext(Context context) {
        this.context = context;
    }
    
    public void checkUpdateNow(Context context) {
    	// Only context is refreshed here; callback and startTime keep whatever the last
    	// checkUpdateAuto call stored.
    	setContext(context);
    	
    	UmengUpdateAgent.setDefault();
    	
    	registerListener(UpdateMode.CHECK);
        UmengUpdateAgent.forceUpdate(context);
    }

    public void checkUpdateAuto(Context context, long startTime, ElapsedCallback callback) {
        // startTime comes from the caller, so elapsed values count from the caller's chosen
        // moment, not from this call.
        this.startTime = startTime;

        setContext(context);
        this.callback = callback;

        //setting if only wifi update...
        UmengUpdateAgent.setUpdateOnlyWifi(true);
        //setting if update check
        UmengUpdateAgent.setUpdateCheckConfig(false);

        setupDialogListener();

        registerListener(UpdateMode.AUTO);
        UmengUpdateAgent.update(context);
    }

}
