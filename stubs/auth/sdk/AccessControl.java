// Stand-in for the daemon SDK: one terminal's connection, answering from system properties.
package auth.sdk;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Answers every query from system properties; addSecondary succeeds only when the primary is
 * listed in comma-separated localPrimaries.
 */
public class
AccessControl {

    public
    boolean
    isGroupManagerEnabled() {
	return Boolean.getBoolean("groupManager");
    }

    public
    String
    getTerminalId() {
	return System.getProperty("terminalId");
    }

    public
    String
    getPrimaryId() {
	return System.getProperty("primaryId");
    }

    public
    Integer
    getAuthPort() {
	return Integer.getInteger("authPort");
    }

    public
    boolean
    addSecondary(String primary, String secondary) {
	return Arrays.asList(System.getProperty("localPrimaries").split(",")).contains(primary);
    }

    public
    void
    disconnect(String how) {
	Log.notice("AccessControl: disconnect " + how);
    }

    public
    void
    cleanUpOnRedirect() {
	Log.notice("AccessControl: clean up on redirect");
    }

    public
    void
    send(String name, Hashtable message) {
	System.out.println(name + " " + message);
    }
}
