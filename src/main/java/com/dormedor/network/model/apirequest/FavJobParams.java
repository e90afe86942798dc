/*
 * Request body that marks a job as a favorite or not, with Gson writing each field under a
 * snake_case JSON key such as job_id. jobId and isFavorite are primitives and always hold a value,
 * while the third-party flag and platform may be null, and all four can be changed through setters
 * after construction.
 */
package com.dormedor.network.model.apirequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FavJobParams {

    @com.google.gson.annotations.SerializedName("third_party_platform")
    public String thirdPartyPlatform;

    /**
     * Boxed, unlike isFavorite, so an unstated value can be null.
     */
    @com.google.gson.annotations.SerializedName("is_third_party_job")
    public Boolean isThirdPartyJob;

    @com.google.gson.annotations.SerializedName("is_favorite")
    public boolean isFavorite;

    @com.google.gson.annotations.SerializedName("job_id")
    public long jobId;

    public FavJobParams(long jobId, boolean isFavorite, Boolean isThirdPartyJob, String third_party_platform) {
        this.jobId = jobId;
        this.isFavorite = isFavorite;
        this.isThirdPartyJob = isThirdPartyJob;
        this.thirdPartyPlatform = third_party_platform;
    }

    // Default-argument constructor: set bits in mask select the defaults.
    public FavJobParams(long jobId, boolean isFavorite, Boolean isThirdPartyJob, String thirdPartyPlatform, int mask, DefaultConstructorMarker marker) {
        // Only bits 4 and 8 are read: bit 4 nulls isThirdPartyJob and bit 8 nulls the platform, so
        // mask 12 gives both null whatever was passed, while bits 1 and 2 change nothing because
        // jobId and isFavorite take no defaults.
        this(jobId, isFavorite, (mask & 4) != 0 ? null : isThirdPartyJob, (mask & 8) != 0 ? null : thirdPartyPlatform);
    }

    public final long getJobId() {
        return this.jobId;
    }

    public final void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public final boolean isFavorite() {
        return this.isFavorite;
    }

    public final void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public final Boolean isThirdPartyJob() {
        return this.isThirdPartyJob;
    }

    public final void setThirdPartyJob(Boolean isThirdPartyJob) {
        this.isThirdPartyJob = isThirdPartyJob;
    }

    public final String getThirdPartyPlatform() {
        return this.thirdPartyPlatform;
    }

    public final void setThirdPartyPlatform(String thirdPartyPlatform) {
        this.thirdPartyPlatform = thirdPartyPlatform;
    }
}
