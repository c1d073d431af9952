/*
 * Holds a country code with an id and a percentage.
 */
package com.telsavio.telsavio.cloud.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class Country(
    @SerializedName("country")
    var country: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("percentage")
    var percentage: Int = 0,
) : Serializable {
    // Countries are equal by country code alone, ignoring case.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so null or an instance of any subclass is never equal.
        if (other?.javaClass != Country::class.java) return false
        other as Country
        return this.country.uppercase(Locale.ROOT) == other.country.uppercase(Locale.ROOT)
    }

    /**
     * Hashes the same uppercased code that equals compares, so "us" and "US" give equal hashes.
     */
    override fun hashCode(): Int = this.country.uppercase(Locale.ROOT).hashCode()
}
