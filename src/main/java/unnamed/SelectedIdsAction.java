/*
 * Acts on the shown conversations that are currently selected: kind 0 archives them and any other
 * kind deletes them. Both paths collect the shown ids in list order, keep those present in the
 * selection, clear the selection, call the repository once per id and launch a SelectionBlock with
 * the same id list. When no shown conversation is selected, nothing happens and the selection is
 * left untouched.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectedIdsAction implements Action {
    public final byte kind;
    public final List conversations;
    public final CoroutineScope scope;
    public final MutableState selectedIds;
    public final ChatRepository repository;
    public final ChatSettings settings;
    public final Context context;

    public SelectedIdsAction(List conversations, CoroutineScope scope, MutableState selectedIds, ChatRepository repository, ChatSettings settings, Context context, byte kind) {
        this.kind = kind;
        this.conversations = conversations;
        this.scope = scope;
        this.selectedIds = selectedIds;
        this.repository = repository;
        this.settings = settings;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Set selectedIdSet = (Set) this.selectedIds.getValue();
                // For example, shown ids 1, 2, 3 with selection {2, 3, 7} give [2, 3]; the id 7 is
                // simply dropped when the selection is cleared.
                List deletedIds = new ArrayList(CollectionUtils.sizeHint(this.conversations));
                for (ConversationEntity conversation : (Iterable<ConversationEntity>) this.conversations) {
                    deletedIds.add(Long.valueOf(conversation.id));
                }
                List elements = new ArrayList();
                for (Object id : deletedIds) {
                    // The long is boxed to Long for the lookup, so the selection must hold Long
                    // values to match.
                    if (selectedIdSet.contains(((Number) id).longValue())) {
                        elements.add(id);
                    }
                }
                if (!elements.isEmpty()) {
                    // The selection is cleared before any repository call, so it is already empty
                    // even if a later archive call throws.
                    this.selectedIds.setValue(EmptySet.INSTANCE);
                    for (Object id : elements) {
                        this.repository.archive(((Number) id).longValue());
                    }
                    // Passes variant 1 when archiving; the delete path below passes variant 0.
                    CoroutineBuilders.launch(this.scope, null, null, new SelectionBlock(this.settings, this.context, elements, this.repository, null, (byte) 1), 3);
                }
                return Unit.INSTANCE;
            }

            // Same flow as archiving, but each id is passed to delete instead.
            default: {
                Set selectedIdSet2 = (Set) this.selectedIds.getValue();
                List deletedIds2 = new ArrayList(CollectionUtils.sizeHint(this.conversations));
                for (ConversationEntity conversation2 : (Iterable<ConversationEntity>) this.conversations) {
                    deletedIds2.add(Long.valueOf(conversation2.id));
                }
                List elements2 = new ArrayList();
                for (Object id : deletedIds2) {
                    if (selectedIdSet2.contains(((Number) id).longValue())) {
                        elements2.add(id);
                    }
                }
                if (!elements2.isEmpty()) {
                    this.selectedIds.setValue(EmptySet.INSTANCE);
                    for (Object id : elements2) {
                        this.repository.delete(((Number) id).longValue());
                    }
                    CoroutineBuilders.launch(this.scope, null, null, new SelectionBlock(this.settings, this.context, elements2, this.repository, null, (byte) 0), 3);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
