/*
 * Models a reaction as substrate and product entity lists under an id that defaults to -1, and it
 * is Serializable along with its entries.
 */
package com.example.app.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Reaction(

    @SerializedName("id")
    var id: Int = -1,

    @SerializedName("substrates")
    val substrates: List<Entity>,

    @SerializedName("products")
    val products: List<Entity>
) : Serializable
