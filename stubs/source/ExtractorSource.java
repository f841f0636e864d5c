/*
 * Stand-in, under a renamed name, for the library type whose subclasses an @ExtractorHolder
 * annotation names; none of its members are called here.
 */
package source;

public interface ExtractorSource {
}
