/*
 * Stand-in for Fresco's static state (the Fresco class) under its obfuscated name: b tells
 * whether Fresco start-up has already run, and a holds the drawee controller builder supplier it
 * installed.
 */
package d7;

public class b_2 {
    public static boolean b;
    public static e_2 a;
}
