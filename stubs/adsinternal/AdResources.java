/*
 * Stand-in for the ads SDK's loaded ad resources under a renamed name.
 */
package adsinternal;

public class AdResources {
}
