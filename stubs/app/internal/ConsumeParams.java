/*
 * Stand-in for Play Billing's ConsumeParams: the consume request the wallet builds from a
 * verified purchase's token.
 */
package app.internal;

public class ConsumeParams extends ConsumeRequest {
}
