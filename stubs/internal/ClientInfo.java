/*
 * Stand-in for an ad SDK's client description (ad SDK, not served): the name a client session
 * reports.
 */
package internal;

public final class ClientInfo {
    public static final ClientInfo DEFAULT = new ClientInfo("ads-client");

    private final String name;

    public ClientInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
