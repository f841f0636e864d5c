/*
 * Stand-in for an ad SDK's embedded rule-engine state value under its obfuscated name (ad SDK, not
 * served): wraps the evaluation state so nodes can read and change it.
 */
package be;

public class x7_2 extends o_2 {
    public final pd.v00 state;

    public x7_2(pd.v00 state) {
        this.state = state;
    }
}
