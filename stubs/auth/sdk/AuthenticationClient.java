// Stand-in for the daemon SDK's type of the client a module returns.
package auth.sdk;

public interface
AuthenticationClient {
}
