/*
 * Holds a snapshot of device and build details as strings, plus an emulator flag, a processor
 * count and a font scale, with value semantics. equals compares every field, hashCode folds them
 * in declaration order, and toString lists them by label. The build time is not stored; hashCode
 * and toString read Build.TIME directly and place it between the ABI fields and the emulator flag.
 */
package unnamed;

import android.os.Build;

public final class DeviceExtra {
    public final String release;
    public final String codename;
    public final String incremental;
    public final String securityPatch;
    public final String baseOs;
    public final String device;
    public final String product;
    public final String hardware;
    public final String board;
    public final String bootloader;
    public final String buildId;
    public final String display;
    public final String type;
    public final String tags;
    public final String host;
    public final String user;
    public final String abis;
    public final String abis32;
    public final String abis64;
    public final boolean isEmulator;
    public final String kernel;
    public final String vmVersion;
    public final int processors;
    public final float fontScale;

    /**
     * Stores each argument unchanged, with no null checks. equals and hashCode call methods on
     * every string field, so callers must pass non-null strings or those calls throw
     * NullPointerException.
     */
    public DeviceExtra(String release, String codename, String incremental, String securityPatch, String baseOs, String device, String product, String hardware, String board, String bootloader, String buildId, String display, String type, String tags, String host, String user, String abis, String abis32, String abis64, boolean isEmulator, String kernel, String vmVersion, int processors, float fontScale) {
        long buildTime = Build.TIME;
        this.release = release;
        this.codename = codename;
        this.incremental = incremental;
        this.securityPatch = securityPatch;
        this.baseOs = baseOs;
        this.device = device;
        this.product = product;
        this.hardware = hardware;
        this.board = board;
        this.bootloader = bootloader;
        this.buildId = buildId;
        this.display = display;
        this.type = type;
        this.tags = tags;
        this.host = host;
        this.user = user;
        this.abis = abis;
        this.abis32 = abis32;
        this.abis64 = abis64;
        this.isEmulator = isEmulator;
        this.kernel = kernel;
        this.vmVersion = vmVersion;
        this.processors = processors;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true at once; null or any other type returns false.
        if (this != o) {
            if (o instanceof DeviceExtra) {
                DeviceExtra dx = (DeviceExtra) o;
                // the build time is read from Build.TIME and is the same for every instance
                if (!this.release.equals(dx.release) || !this.codename.equals(dx.codename) || !this.incremental.equals(dx.incremental) || !this.securityPatch.equals(dx.securityPatch) || !this.baseOs.equals(dx.baseOs) || !this.device.equals(dx.device) || !this.product.equals(dx.product) || !this.hardware.equals(dx.hardware) || !this.board.equals(dx.board) || !this.bootloader.equals(dx.bootloader) || !this.buildId.equals(dx.buildId) || !this.display.equals(dx.display) || !this.type.equals(dx.type) || !this.tags.equals(dx.tags) || !this.host.equals(dx.host) || !this.user.equals(dx.user) || !this.abis.equals(dx.abis) || !this.abis32.equals(dx.abis32) || !this.abis64.equals(dx.abis64) || this.isEmulator != dx.isEmulator || !this.kernel.equals(dx.kernel) || !this.vmVersion.equals(dx.vmVersion) || this.processors != dx.processors || Float.compare(this.fontScale, dx.fontScale) != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // release seeds the hash and is multiplied by 31 before the next field is folded in.
        int result = this.release.hashCode() * 31;
        // Each hashString call folds one more field into the running result with multiplier 31, in
        // the same order the fields are declared.
        result = HashHelpers.hashString(this.codename, result, 31);
        result = HashHelpers.hashString(this.incremental, result, 31);
        result = HashHelpers.hashString(this.securityPatch, result, 31);
        result = HashHelpers.hashString(this.baseOs, result, 31);
        result = HashHelpers.hashString(this.device, result, 31);
        result = HashHelpers.hashString(this.product, result, 31);
        result = HashHelpers.hashString(this.hardware, result, 31);
        result = HashHelpers.hashString(this.board, result, 31);
        result = HashHelpers.hashString(this.bootloader, result, 31);
        result = HashHelpers.hashString(this.buildId, result, 31);
        result = HashHelpers.hashString(this.display, result, 31);
        result = HashHelpers.hashString(this.type, result, 31);
        result = HashHelpers.hashString(this.tags, result, 31);
        result = HashHelpers.hashString(this.host, result, 31);
        result = HashHelpers.hashString(this.user, result, 31);
        result = HashHelpers.hashString(this.abis, result, 31);
        result = HashHelpers.hashString(this.abis32, result, 31);
        result = HashHelpers.hashString(this.abis64, result, 31);
        // The build time is folded in before isEmulator. It adds the same amount for every
        // instance, so equal objects still get equal hashes.
        result = HashHelpers.hashBoolean(HashHelpers.hashLong(Build.TIME, result, 31), 31, this.isEmulator);
        result = HashHelpers.hashString(this.kernel, result, 31);
        result = HashHelpers.hashString(this.vmVersion, result, 31);
        // The processor count is folded in with the same multiplier as the strings.
        result = HashHelpers.hashInt(this.processors, result, 31);
        // The font scale's hash is added last, with no further multiply.
        return Float.hashCode(this.fontScale) + result;
    }

    @Override
    public final String toString() {
        // The build time is read here at call time rather than from a field.
        long j = Build.TIME;
        StringBuilder sb = new StringBuilder("DeviceExtra(release=");
        sb.append(this.release);
        sb.append(", codename=");
        sb.append(this.codename);
        sb.append(", incremental=");
        sb.append(this.incremental);
        sb.append(", securityPatch=");
        sb.append(this.securityPatch);
        sb.append(", baseOs=");
        sb.append(this.baseOs);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", board=");
        sb.append(this.board);
        sb.append(", bootloader=");
        sb.append(this.bootloader);
        // buildId is printed under the label "id", not under its field name.
        sb.append(", id=");
        sb.append(this.buildId);
        sb.append(", display=");
        sb.append(this.display);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", abis=");
        sb.append(this.abis);
        sb.append(", abis32=");
        sb.append(this.abis32);
        sb.append(", abis64=");
        sb.append(this.abis64);
        // The build time appears between abis64 and isEmulator, matching where hashCode folds it
        // in.
        sb.append(", buildTime=");
        sb.append(j);
        sb.append(", isEmulator=");
        sb.append(this.isEmulator);
        sb.append(", kernel=");
        sb.append(this.kernel);
        sb.append(", vmVersion=");
        sb.append(this.vmVersion);
        sb.append(", processors=");
        sb.append(this.processors);
        sb.append(", fontScale=");
        sb.append(this.fontScale);
        sb.append(")");
        return sb.toString();
    }
}
