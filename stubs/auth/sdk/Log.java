// Stand-in for the daemon SDK: Log prints to standard error.
package auth.sdk;

public class
Log {

    public static
    void
    debug(String line) {
	System.err.println("debug: " + line);
    }

    public static
    void
    notice(String line) {
	System.err.println("notice: " + line);
    }
}
