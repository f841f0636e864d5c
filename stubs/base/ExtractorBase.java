/*
 * Stand-in, under a renamed name, for the library type whose subclasses an @ExtractorProvider
 * annotation names (the type itself by default); none of its members are called here.
 */
package base;

public interface ExtractorBase {
}
