/*
 * Two button actions chosen by kind. Kind 0 moves the outgoing SIM to the next one in the shared
 * list and shows a toast naming it. Any other kind launches a cleanup job on the view model scope,
 * picked by whether the current sub id is 0, shows the matching toast, and then sets the shared
 * state to false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.bravotro.messages.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SimSwitchAction implements Action {

    public final byte kind;
    public final ChatRepository viewModel;
    public final Context context;
    public final CounterState settings;
    public final MutableState simListState;
    
    public SimSwitchAction(ChatRepository viewModel, Context context, CounterState settings, MutableState simListState, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
        this.settings = settings;
        this.simListState = simListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                var res = Unit.INSTANCE;
                var current = settings.getCurrentSubId();
                var list = (List) simListState.getValue();
                SimInfo next = null;
                // Pick the SIM after the current one, wrapping around; the first one if the current is not listed
                if (!list.isEmpty()) {
                    // Example: with subIds [1, 2, 3] and current 3, the loop stops at index 2 and
                    // picks (2 + 1) % 3 = 0. A current id of 7 runs out the list, sets index -1
                    // and also picks 0. An empty list leaves next null, so nothing changes.
                    Iterator iterator = list.iterator();
                    int index = 0;
                    while (true) {
                        if (iterator.hasNext()) {
                            if (((SimInfo) iterator.next()).subId != current) {
                                index++;
                                continue;
                            }
                        } else {
                            index = -1;
                        }
                        next = (SimInfo) list.get((index + 1) % list.size());
                        break;
                    }
                }
                if (next != null) {
                    var serialId = next.serialId;
                    var os = next.subId;
                    // The new id is saved in settings and applied to the SIM manager before the
                    // toast, so the next run of this action starts from it.
                    settings.setCurrentSubId(os);
                    viewModel.simManager.setActiveSim(os);
                    var label = SearchIcons.simLabel(next);
                    String str;
                    if (label != null) {
                        Object[] arr = new Object[2];
                        arr[0] = label;
                        // serialId is shown one-based, so slot 0 reads "SIM 1".
                        arr[1] = serialId + 1;
                        str = String.format("%s · SIM %s", Arrays.copyOf(arr, arr.length));
                    } else {
                        // Without a label, the resource template receives only the one-based slot
                        // number.
                        var template = context.getString(R.string.settings_sim_label);
                        str = String.format(template, Arrays.copyOf(new Object[]{serialId + 1}, 1));
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(
                            context,
                            context.getString(R.string.chat_sending_via, str),
                            0
                    ).show();
                }
                return res;
            }
            default -> {
                var res = Unit.INSTANCE;
                var sim = settings.getCurrentSubId();
                var vm = viewModel.scope;
                // Sub id 0 launches the job built with 10 and shows the conversations-cleared
                // toast. Any other id launches the job built with 3 and shows the messages-cleared
                // toast.
                if (sim == 0) {
                    ColorKt.launch(vm, DefaultSpecs.defaultShape, null, new MaintenanceJob(viewModel, null, (byte) 10), 2);
                    Toast.makeText(context, context.getString(R.string.spam_conversations_cleared), 0).show();
                } else {
                    ColorKt.launch(vm, DefaultSpecs.defaultShape, null, new MaintenanceJob(viewModel, null, (byte) 3), 2);
                    Toast.makeText(context, context.getString(R.string.spam_messages_cleared), 0).show();
                }
                // The state is set to false right after the launch, not when the job finishes.
                simListState.setValue(false);
                return res;
            }
        }
    }

}
