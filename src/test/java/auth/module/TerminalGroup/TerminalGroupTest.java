package auth.module.TerminalGroup;

import static org.junit.Assert.*;

import auth.sdk.AccessControl;
import auth.sdk.Authentication;
import java.util.Hashtable;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

public class
TerminalGroupTest {

    Authentication module = TerminalGroup.getAuthenticationObject("tg", "os");
    /**
     * Map.of gives an immutable map, so it is copied into a Hashtable that tests can change and
     * the module can add keys to.
     */
    Hashtable attrib = new Hashtable(Map.of("event", "insert", "id", "t2"));
    Hashtable sent;
    String disconnected;
    AccessControl access = new AccessControl() {
	public void send(String name, Hashtable message) {
	    if (name.equals("redirectInf")) sent = message;
	}
	public void disconnect(String how) { disconnected = how; }
    };

    @Before
    public
    void
    setUp() {
	System.getProperties().putAll(Map.of("groupManager", "true", "terminalId", "s1",
	    "primaryId", "p1", "authPort", "7009", "localPrimaries", "p1", "primary.p1", "127.0.0.2"));
    }

    @Test
    public
    void
    namesItself() {
	assertEquals("tg", module.getName());
	assertEquals("@(#) TerminalGroup.java 1.6@(#)", module.getVersion());
    }

    @Test
    public
    void
    ignoresAllButGroupedInserts() {
	attrib.put("event", "remove");
	assertNull(module.isMyTokenType(attrib, access));
	attrib.put("event", "insert");
	for (String p : new String[] { "groupManager", "terminalId", "primaryId" }) {
	    // Calling setUp first puts every property back, so each pass lacks only p.
	    setUp();
	    System.clearProperty(p);
	    assertNull(module.isMyTokenType(attrib, access));
	}
	assertNull(sent);
    }

    @Test
    public
    void
    flagsPrimary() {
	System.setProperty("terminalId", "p1");
	assertNull(module.isMyTokenType(attrib, access));
	assertEquals("true", attrib.get("isTerminalGroupPrimary"));
    }

    @Test
    public
    void
    joinsLocalPrimary() {
	assertNotNull(module.isMyTokenType(attrib, access));
	assertNull(sent);
    }

    @Test
    public
    void
    redirectsToPrimarysServer() {
	// An empty list makes addSecondary false, so the module turns to p1's server and sends a
	// redirect.
	System.setProperty("localPrimaries", "");
	assertNotNull(module.isMyTokenType(attrib, access));
	assertEquals(Map.of("authipa", "127.0.0.2", "authport", "7009",
			    "realType", "noType", "realId", "t2"), sent);
    }

    @Test
    public
    void
    keepsOrphan() {
	System.setProperty("localPrimaries", "");
	// With no server found for p1 either, the terminal is kept as an orphan and nothing is sent.
	System.clearProperty("primary.p1");
	assertNotNull(module.isMyTokenType(attrib, access));
	assertNull(sent);
    }

    @Test
    public
    void
    disconnectsWhenAddSecondaryFails() {
	System.clearProperty("localPrimaries");
	attrib.remove("id");
	module.isMyTokenType(attrib, access);
	assertEquals("destroy", disconnected);
	assertEquals("127.0.0.2", sent.get("authipa"));
    }
}
