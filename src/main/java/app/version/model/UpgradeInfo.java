/*
 * Holds the upgrade_type of a version check, and equality and hashing depend on it alone. Two
 * instances whose upgradeType is null are equal and both hash to 0.
 */
package app.version.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UpgradeInfo {
    @SerializedName("upgrade_type")
    public String upgradeType;

    @Override
    public int hashCode() {
        return upgradeType != null ? upgradeType.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to another UpgradeInfo with the same upgradeType, matching hashCode.
        return this == other || (other instanceof UpgradeInfo
                && Intrinsics.areEqual(upgradeType, ((UpgradeInfo) other).upgradeType));
    }
}
