/*
 * Callback that takes a Uri. For a non-null Uri it builds a UriProcessor over the four states,
 * then launches a LoadUriContinuation on the owner's scope with the processor, the repository and
 * the Uri. A null Uri does nothing, and invoke returns Unit in every case.
 */
package unnamed;

import android.net.Uri;

public final class UriCallback implements Function1 {
    public final byte kind;

    public UriCallback(ChatRepository owner, MutableState first, MutableState second, MutableState third, MutableState fourth, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final ChatRepository owner;
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;

    @Override
    public final Object invoke(Object p1) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
        case 0:
            Uri uri = (Uri) p1;
            if (uri != null) {
                // Kind 0 builds a processor with variant 0.
                UriProcessor request = new UriProcessor(uri, this.first, this.second, this.third, this.fourth, (byte) 0);

                ChatRepository repo = this.owner;

                // The scope comes from the owner repository; the continuation uses variant 6 on
                // both branches.
                ColorKt.launch(repo.scope, null, null, new LoadUriContinuation(request, repo, uri, null, (byte) 6), 3);
            }
            return unit;

        // Any kind other than 0 takes this branch and builds a processor with variant 1.
        default:
            Uri uri2 = (Uri) p1;
            if (uri2 != null) {
                UriProcessor request2 = new UriProcessor(uri2, this.first, this.second, this.third, this.fourth, (byte) 1);

                ChatRepository repo = this.owner;

                ColorKt.launch(repo.scope, null, null, new LoadUriContinuation(request2, repo, uri2, null, (byte) 6), 3);
            }
            return unit;
        }
    }

}
