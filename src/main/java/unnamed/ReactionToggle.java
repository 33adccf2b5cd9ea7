/*
 * Toggles an emoji reaction on one message when invoked with that emoji, then saves the new
 * reaction map in the background. If the message has text, it also posts a status line to the
 * chat, and it always clears the selection. The new map is built as a copy or a new map, so the
 * message's own map is left unchanged.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class ReactionToggle implements Action1 {
    public final ChatItem message;
    public final ChatRepository chat;
    public final long chatId;
    public final SelectionSet selection;

    public ReactionToggle(ChatItem chatItem, ChatRepository chatRepository, long j, SelectionSet selectionSet) {
        this.message = chatItem;
        this.chat = chatRepository;
        this.chatId = j;
        this.selection = selectionSet;
    }

    @Override
    public final Object invoke(Object obj) {
        String emoji = (String) obj;
        List all = SearchBarHelper.EMPTY_LIST;
        ChatItem chatItem = this.message;
        Map map = chatItem.reactions;
        boolean containsKey = map.containsKey(emoji);
        long j = chatItem.id;
        List emptyReactions = ReactionLists.EMPTY;
        Map createBuilder;
        // Toggles the emoji: removes it when present, adds it with a count of one otherwise.
        if (map.containsKey(emoji)) {
            LinkedHashMap copy = new LinkedHashMap<>(map);
            createBuilder = copy;
            createBuilder.remove(emoji);
            int size = createBuilder.size();
            if (size != 0) {
                // Example: {a=1, b=2} with a removed leaves one entry, which becomes an immutable
                // single-entry map {b=2}.
                if (size == 1) {
                    Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
                    createBuilder = Collections.singletonMap(entry.getKey(), entry.getValue());
                }
            } else {
                // Removing the last reaction gives the shared empty map.
                createBuilder = EmptyCollections.MAP;
            }
        } else {
            // A newly added reaction always gets a count of 1.
            Integer one = 1;
            if (map.isEmpty()) {
                createBuilder = Collections.singletonMap(emoji, one);
            } else {
                LinkedHashMap mutableMap = new LinkedHashMap<>(map);
                mutableMap.put(emoji, one);
                createBuilder = mutableMap;
            }
        }
        ChatRepository chatRepository = this.chat;
        ViewModelScope viewModelScope = chatRepository.scope;
        CoroutineHelpers.launch(viewModelScope, null, null, new ReactionSaver(chatRepository, j, createBuilder, null, (byte) 2), 3);
        String text = chatItem.text;
        // Runs of whitespace collapse to one space, then the text is trimmed and cut with
        // StringUtils.truncate at 60. Example: "hi\n  there " becomes "hi there", and the status
        // reads "Reacted X to hi there".
        Pattern pattern = Pattern.compile("\\s+");
        String collapsed = pattern.matcher(text).replaceAll(" ");
        String truncate = StringUtils.truncate(60, StringUtils.trim(collapsed).toString());
        // Whitespace-only text yields no status line, but the reaction is still saved.
        if (!StringUtils.isEmpty(truncate)) {
            String str;
            if (containsKey) {
                StatusText statusText = StatusTexts.DEFAULT;
                str = "Removed " + emoji + " from " + truncate;
            } else {
                StatusText statusText = StatusTexts.DEFAULT;
                str = "Reacted " + emoji + " to " + truncate;
            }
            CoroutineHelpers.launch(viewModelScope, null, null, new ImportJob(chatRepository, this.chatId, str, null, (byte) 2), 3);
        }
        // The selection is cleared whether or not a status line was posted.
        this.selection.clear();
        return UnitValue.INSTANCE;
    }
}
