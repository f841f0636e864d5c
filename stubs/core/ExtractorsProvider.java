/*
 * Stand-in for the emoji library's EmojiProvider under a renamed name: gives the emoji categories.
 */
package core;

import menu.Navigable;

public interface ExtractorsProvider {
    Navigable[] getExtractors();
}
