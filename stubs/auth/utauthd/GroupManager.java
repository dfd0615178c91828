// Stand-in for the daemon: a primary's server comes from property primary.<id>.
package auth.utauthd;

public class
GroupManager {

    public static
    String
    findPrimary(String primaryId, String terminalIPA) {
	return System.getProperty("primary." + primaryId);
    }
}
