/*
 * Wraps a RoundRect contact shape and, when MessageUtils reports its corners as not uniform,
 * creates an AvatarSource and attaches it to that shape. Equality and hash depend only on the
 * contact, so two models over equal shapes are equal even if their avatar sources differ.
 * toSnapshot copies the four edges into a Bounds.
 */
package unnamed;

public final class ContactAvatarModel extends Flow {
    public final RoundRect contact;
    public final AvatarSource avatarSource;

    public ContactAvatarModel(RoundRect contact) {
        this.contact = contact;
        // Stays null when the corners are uniform, so callers must check avatarSource before use.
        AvatarSource avatarSourceCreate = null;
        if (!MessageUtils.hasUniformCorners(contact)) {
            avatarSourceCreate = AvatarSources.create();
            AvatarSource.attach(avatarSourceCreate, contact);
        }
        this.avatarSource = avatarSourceCreate;
    }

    @Override
    public final Bounds toSnapshot() {
        RoundRect roundRect = this.contact;
        return new Bounds(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!((obj instanceof ContactAvatarModel) && this.contact.equals(((ContactAvatarModel) obj).contact))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.contact.hashCode();
    }
}
