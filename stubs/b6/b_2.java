/*
 * Stand-in for SoLoader's SystemDelegate under its obfuscated name: the real
 * com.facebook.soloader.nativeloader.SystemDelegate (loads native libraries with System.loadLibrary).
 */
package b6;

import com.facebook.soloader.nativeloader.SystemDelegate;

public class b_2 extends SystemDelegate {
}
