/*
 * Stand-in for Egloo's GlTexture under a renamed name: an existing GL texture, named by its unit,
 * target and id (no GL call is made here).
 */
package gl;

public final class GlTexture {
    public final int unit;
    public final int target;
    public final int id;

    public GlTexture(int unit, int target, int id) {
        this.unit = unit;
        this.target = target;
        this.id = id;
    }
}
