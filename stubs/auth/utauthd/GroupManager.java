// Stand-in for the daemon's GroupManager: the server of each primary comes from property primary.<id>.
package auth.utauthd;

public class
GroupManager {

    public static
    String
    findPrimary(String primaryId, String terminalIPA) {
	return System.getProperty("primary." + primaryId);
    }
}
