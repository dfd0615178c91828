// Stand-in for the daemon: loads the module and hands it one event.
package auth.utauthd;

import auth.module.TerminalGroup.TerminalGroup;
import auth.sdk.AccessControl;
import auth.sdk.Authentication;
import java.util.Hashtable;

/**
 * Passes key=value arguments to TerminalGroup as attributes, then prints whether it returned a
 * client.
 */
public class
Host {

    public static
    void
    main(String[] args) {
	Authentication module =
	    TerminalGroup.getAuthenticationObject("TerminalGroup", System.getProperty("os.name"));
	System.out.println(module.getName() + " " + module.getVersion());
	Hashtable attrib = new Hashtable();
	for (String arg : args) {
	    String[] pair = arg.split("=", 2);
	    attrib.put(pair[0], pair[1]);
	}
	System.out.println("client: " + (module.isMyTokenType(attrib, new AccessControl()) != null)
			   + " attrib: " + attrib);
    }
}
