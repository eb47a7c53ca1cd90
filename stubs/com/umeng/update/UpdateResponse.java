// Stand-in for the Umeng update SDK's com.umeng.update.UpdateResponse (the SDK is not served).
package com.umeng.update;

/**
 * A new version offered by the update service.
 */
public class UpdateResponse {
    public final String version;
    public final String updateLog;

    public UpdateResponse(String version, String updateLog) {
        this.version = version;
        this.updateLog = updateLog;
    }
}
