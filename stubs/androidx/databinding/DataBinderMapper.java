/*
 * Stand-in for the data binding runtime's DataBinderMapper (the runtime AAR is not served): a
 * mapper names the other mappers it depends on, none by default.
 */
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
