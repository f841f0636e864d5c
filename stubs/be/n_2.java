/*
 * Stand-in for an ad SDK's embedded rule-engine node under its obfuscated name (ad SDK, not
 * served): a evaluates the node with its arguments.
 */
package be;

import java.util.List;

public interface n_2 {
    o_2 a(ga.w_2 context, List<o_2> arguments);
}
