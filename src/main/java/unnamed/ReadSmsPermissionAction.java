/*
 * Zero-argument callback that asks its ChatDateSource to request the READ_SMS permission when
 * invoked, then returns Unit. The kind byte picks a branch, but every value takes the same action.
 */
package unnamed;

public final class ReadSmsPermissionAction implements Function0 {
    public final byte kind;
    public final ChatDateSource permissionRequester;

    public ReadSmsPermissionAction(ChatDateSource permissionRequester, byte kind) {
        this.kind = kind;
        this.permissionRequester = permissionRequester;
    }

    @Override
    public final Object invoke() {
        Object v;
        Object obj = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                this.permissionRequester.requestPermission("android.permission.READ_SMS");
                v = obj;
                break;
            default:
                this.permissionRequester.requestPermission("android.permission.READ_SMS");
                v = obj;
                break;
        }

        return v;
    }
}
