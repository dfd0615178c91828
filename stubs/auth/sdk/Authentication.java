// Stand-in for the daemon SDK: the interface of a module.
package auth.sdk;

import java.util.Hashtable;

public interface
Authentication {

    String
    getName();

    String
    getVersion();

    AuthenticationClient
    isMyTokenType(Hashtable attrib, AccessControl access);
}
