/*
 * Stand-in for AdColony's AdColonyAppOptions under its obfuscated name (ad SDK, not served): the
 * app id in a, the zone ids in b and the other options as JSON in M.
 */
package z3;

import ads.runtime.z3_2;

public class j_2 {
    public Object a;
    public Object b;
    public z3_2 M = new z3_2();

    public j_2 a(String appId) {
        this.a = appId;
        return this;
    }

    public j_2 b(String[] zoneIds) {
        this.b = zoneIds;
        return this;
    }
}
