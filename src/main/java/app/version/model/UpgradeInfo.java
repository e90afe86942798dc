package app.version.model;

import com.google.gson.annotations.SerializedName;

public final class UpgradeInfo {
    @SerializedName("upgrade_type")
    public String upgradeType;

    @Override
    public int hashCode() {
        // Depends only on upgradeType, and null gives 0.
        return upgradeType != null ? upgradeType.hashCode() : 0;
    }
}
