/*
 * The ad configuration reader under the name utils.AdManager: the same lookups as common.AdManager.
 */
package utils;

public class AdManager extends common.AdManager {
}
