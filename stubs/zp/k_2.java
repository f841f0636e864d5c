/*
 * Stand-in for commons-io's OrFileFilter under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): accepts a file when any of
 * its filters does.
 */
package zp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class k_2 implements h_2 {
    public final List<h_2> a;

    public k_2(List<h_2> filters) {
        this.a = new ArrayList<>(filters);
    }

    @Override
    public boolean accept(File file) {
        for (h_2 filter : a) {
            if (filter.accept(file)) {
                return true;
            }
        }
        return false;
    }
}
