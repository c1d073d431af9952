/*
 * Request body holding two optional strings, which Gson serializes under the keys business_type
 * and suffix_name alongside any fields of BaseRequest.
 */
package com.caldetec.chat.data.request;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

import org.jetbrains.annotations.Nullable;

public final class ObtainUrlParams extends BaseRequest {
    /**
     * Both fields stay null until a setter runs, and the getters return them unchanged.
     */
    @SerializedName("business_type")
    @Nullable
    private String businessType;
    @SerializedName("suffix_name")
    @Nullable
    private String suffixName;

    @Nullable
    public final String getBusinessType() {
        return this.businessType;
    }

    @Nullable
    public final String getSuffixName() {
        return this.suffixName;
    }

    public final void setBusinessType(@Nullable final String businessType) {
        this.businessType = businessType;
    }

    public final void setSuffixName(@Nullable final String suffixName) {
        this.suffixName = suffixName;
    }
}
