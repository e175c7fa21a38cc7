/*
 * Pairs an element id with a quantity and is Serializable, so the Reaction lists holding it can be
 * serialized too.
 */
package com.example.app.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Entity(

    @SerializedName("elementId")
    val elementId: Int,

    @SerializedName("quantity")
    val quantity: Int
) : Serializable
