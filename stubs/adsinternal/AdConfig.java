/*
 * Stand-in for the ads SDK's ad configuration under a renamed name.
 */
package adsinternal;

public class AdConfig {
}
