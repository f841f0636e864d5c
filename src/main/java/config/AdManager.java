/*
 * The ad configuration reader under the name config.AdManager: the same lookups as common.AdManager.
 */
package config;

public class AdManager extends common.AdManager {
}
