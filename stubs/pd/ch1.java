/*
 * Stand-in for a Google Mobile Ads internal database function under its obfuscated name (ad SDK,
 * not served): zza_3 is applied to an open SQLiteDatabase.
 */
package pd;

public interface ch1 {
    Object zza_3(Object database);
}
