/*
 * Holds a single token string that is fixed at construction.
 */
package app.internal;

public class TokenHolder {
	public final String token;

    public TokenHolder(String str) {
		this.token = str;
    }
}
