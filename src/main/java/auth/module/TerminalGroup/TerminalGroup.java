/*
 * An authentication module for terminal groups: on a token insert event, it decides whether the
 * current terminal is a secondary whose group primary is elsewhere. isMyTokenType returns null
 * when group management is disabled, the terminal or primary id is unknown, the event is not
 * "insert", or the terminal is itself the primary. Otherwise it creates a client, registers the
 * terminal as a secondary and, if the primary is not local, marks the client orphaned or sends a
 * redirect naming the primary's host.
 */
package auth.module.TerminalGroup;

import auth.sdk.AccessControl;
import auth.sdk.Authentication;
import auth.sdk.AuthenticationClient;
import auth.sdk.Log;
import auth.utauthd.GroupManager;

import java.util.Hashtable;

/**
 * A simple implementation of an aut_ module.
 */
public class
TerminalGroup implements Authentication {

    private String instanceName;

    private static String version =
	new String("@(#) TerminalGroup.java 1.6@(#)");
    private static String name =
	new String("TerminalGroup");

    public
    TerminalGroup() { 
    };

    public
    TerminalGroup(String name, String os) {
	instanceName = name;
    }

    public static
    Authentication
    getAuthenticationObject(String instanceName,
			    String os) {
	return new TerminalGroup(instanceName, os);
    };

    public
    String
    getName() {
	return new String(instanceName);
    };

    public
    String
    getVersion() {
        // The check rewrites the shared static field, so after the first call every instance
        // returns "Development" directly.
        if (version.equals("%A%"))
        {
           version = "Development";
        }
	return version;
    };

    public
    AuthenticationClient
    isMyTokenType(Hashtable attrib, AccessControl access) {
        String tid;
	TerminalGroupClient mm = null;

        /*
         * check configuration, if not configured, do nothing
         */
        if (access.isGroupManagerEnabled() == false) {
            return mm;
        }

	Hashtable message = new Hashtable();

	String event = (String) attrib.get("event");
	String terminalIPA   = (String) attrib.get("terminalIPA");
	String type   = (String) attrib.get("type");
	// The default keeps the redirect message and the final log from holding a null type.
	if (type == null) { 
	    type = "noType"; 
	}
        tid  = (String) attrib.get("id");

	Log.debug("TerminalGroup: isMyTokenType: tid=" + tid);

	String id = access.getTerminalId();

	if (id == null)
	    return mm;
        
        Log.debug("TerminalGroup: isMyTokenType: id=" + id);

        if (!event.equals("insert")) {
	    return mm;
	}
        
	// target is primary of this group
        String target = access.getPrimaryId();

	if (target == null) {
	    return mm;
	}

	// The primary gets no client; the flag is written into the caller's attribute map.
	if (target.equals(id)) {
	    // this terminal is the primary of its group
	    // TerminalGroup: send info to interface
	    attrib.put("isTerminalGroupPrimary", "true");
	    return mm;
	}

	mm = new TerminalGroupClient(access, this, id, target);
	if (mm == null) {
	    Log.notice("TerminalGroup: could not instantiate client");
	    return mm;
	}

	Log.debug(instanceName + ": accept " + id);

	boolean primaryIsLocal = false;

	try { 
	    // If registration throws, the connection is dropped, but primaryIsLocal stays false, so
	    // the primary lookup below still runs.
	    primaryIsLocal = access.addSecondary(target, id);
	} catch (Exception e) {
	    Log.notice("TerminalGroup::isMyTokenType: " + 
		       e.getMessage());
	    access.disconnect("destroy");
	}

	if (primaryIsLocal == false) {

	    target = GroupManager.findPrimary(target, terminalIPA);

	    Log.notice("findTerminal " + id + ": " + target);

	    // A null or empty lookup result means no primary was found.
	    if (target == null || target.length() == 0) {

		/*
		 * we want to manage the secondary even if we are not the
		 * primary
		 */
		mm.isOrphan();
	    } else {
		mm.isRedir();
		message.put("authipa", target);
		message.put("authport", access.getAuthPort().toString());
		// The redirect carries the terminal's own type and any id.
		message.put("realType", type); 
		if (tid != null)
		    message.put("realId", tid); 
		// Cleanup runs before the redirect is sent.
		access.cleanUpOnRedirect();
		access.send("redirectInf", message);
	    }
	}

	Log.debug(instanceName + ": accept " + type + "." + id);

	return mm;
    }

    private static
    void
    usage(String tag) {
	System.exit (1);
    };

};
