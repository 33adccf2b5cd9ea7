/*
 * Deferred action that sends an SMS through MessagingUtilKt.sendSmsMessage when invoked.
 */
package unnamed;

import android.app.Application;

public final class ProfileSupplier implements Action {
    public final ChatItem idHolder;
    public final ChatInfo titleHolder;
    public final ChatLabel subtitleHolder;
    public final ChatRepository owner;
    public final int mode;

    public ProfileSupplier(final ChatRepository owner, final ChatItem idHolder, final ChatInfo titleHolder, final ChatLabel subtitleHolder, final int mode) {
        this.owner = owner;
        this.idHolder = idHolder;
        this.titleHolder = titleHolder;
        this.subtitleHolder = subtitleHolder;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        final ChatRepository owner = this.owner;
        final Application application = owner.application;
        // The id, name and value are read from their holders at invoke time, not at construction,
        // so later changes to them are picked up; the settings flag is also read per call.
        final long j = this.idHolder.id;
        final String name = this.titleHolder.name;
        final String value = this.subtitleHolder.value;
        final boolean enabled = owner.settings.isEnabled();
        return MessagingUtilKt.sendSmsMessage(application, j, name, value, this.mode, enabled);
    }
}
