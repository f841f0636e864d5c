/* Stand-in for AndroidVideoCache's EmptyHeadersInjector under its obfuscated name: the video cache is configured to add no extra request headers. */
package a6;

public final class a_2 {
}
