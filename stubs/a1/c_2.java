/*
 * Stand-in for Fresco's NativeCodeSetup under its obfuscated name: u0 is its "use native code"
 * flag, which Fresco start-up sets to true, as the real class already has it.
 */
package a1;

public class c_2 {
    public static boolean u0 = true;
}
