/* Stand-in for Jackson's SerializationConfig under its obfuscated name: the writing settings of a v8.q_2 mapper; s(strategy) gives a copy with that naming strategy. */
package v8;

public final class x_2 {
    public final v_2 naming;

    public x_2() {
        this(null);
    }

    private x_2(v_2 naming) {
        this.naming = naming;
    }

    public x_2 s(v_2 strategy) {
        return new x_2(strategy);
    }
}
