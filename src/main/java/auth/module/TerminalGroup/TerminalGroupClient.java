/*
 * Holds the ids of one secondary terminal and its primary for the TerminalGroup module, and logs a
 * notice under the module's name when that terminal is kept here as an orphan or redirected to the
 * primary's server.
 */
package auth.module.TerminalGroup;

import auth.sdk.AccessControl;
import auth.sdk.AuthenticationClient;
import auth.sdk.Log;

/**
 * The client of a secondary terminal of a group.
 */
public class
TerminalGroupClient implements AuthenticationClient {

    private TerminalGroup module;
    private String id;
    private String primary;

    public
    TerminalGroupClient(AccessControl access, TerminalGroup module,
			String id, String primary) {
	this.module = module;
	this.id = id;
	this.primary = primary;
    }

    public
    void
    isOrphan() {
	Log.notice(module.getName() + ": " + id + " kept here as orphan of " + primary);
    }

    public
    void
    isRedir() {
	Log.notice(module.getName() + ": " + id + " redirected to the server of " + primary);
    }
}
