/*
 * Holds one element's id, name, and optional image path and size under fixed JSON keys. The id
 * defaults to -1 and both image dimensions default to 0.
 */
package com.example.app.data.models

import com.example.app.data.util.Exclude
import com.google.gson.annotations.SerializedName

data class Element(

    @SerializedName("id")
    var id: Int = -1,

    @SerializedName("name")
    var name: String,

    @SerializedName("imagePath")
    var imagePath: String? = null,

    @SerializedName("imageWidth")
    var imageWidth: Int = 0,

    @SerializedName("imageHeight")
    var imageHeight: Int = 0,

    @Exclude
    var isBaseElement: Boolean = false,

    @Exclude
    var isFinalElement: Boolean = false
)
