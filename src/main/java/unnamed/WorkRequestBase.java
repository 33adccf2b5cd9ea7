/*
 * Base holder for a request, with its UUID, its work spec record and an insertion-ordered set of
 * tags, all fixed at construction.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public abstract class WorkRequestBase {
    public final UUID id;
    public final WorkSpecRecord workSpec;
    public final LinkedHashSet tags;

    public WorkRequestBase(UUID uuid, WorkSpecRecord workSpecRecord, LinkedHashSet set) {
        this.id = uuid;
        this.workSpec = workSpecRecord;
        this.tags = set;
    }
}
