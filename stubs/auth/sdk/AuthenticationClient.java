// Stand-in for the daemon SDK: the client a module returns.
package auth.sdk;

public interface
AuthenticationClient {
}
