/*
 * Base holder owning a data binding; subclasses fill it in bind. The layout-id constructor
 * inflates against the parent without attaching, so RecyclerView adds the view itself.
 */
package com.example.app.utility.recyclerviewadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {

    constructor(layoutId: Int, parent: ViewGroup) : this(
        DataBindingUtil.inflate<B>(LayoutInflater.from(parent.context), layoutId, parent, false)
    )

    abstract fun bind(item: T)
}
