/*
 * Stand-in for Firebase's data encoder interface under a renamed name: something that turns
 * objects into an encoded form.
 */
package encoding;

public interface Encoder {
}
