/*
 * Stand-in for commons-io's FileFilterUtils under its obfuscated name (commons-io is not in the
 * build; these file filters are small enough to do the real work here): a(filters) accepts a file
 * only when every filter does; b(filters) lists the filters.
 */
package zp;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class g_2 {
    /** and */
    public static h_2 a(h_2... filters) {
        final List<h_2> all = b(filters);
        return new h_2() {
            @Override
            public boolean accept(File file) {
                if (all.isEmpty()) {
                    return false;
                }
                for (h_2 filter : all) {
                    if (!filter.accept(file)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /** toList */
    public static List<h_2> b(h_2... filters) {
        if (filters == null) {
            throw new IllegalArgumentException("The filters must not be null");
        }
        for (int i = 0; i < filters.length; i++) {
            if (filters[i] == null) {
                throw new IllegalArgumentException("The filter[" + i + "] is null");
            }
        }
        return new ArrayList<>(Arrays.asList(filters));
    }
}
