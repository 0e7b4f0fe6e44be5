package com.cydafen.commonlib

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter that keeps the supplied context and a LayoutInflater built from it for subclasses.
 */
abstract class BaseRecyclerViewAdapter<T : RecyclerView.ViewHolder>(
        context: Context
) : RecyclerView.Adapter<T>() {
    val inflater = LayoutInflater.from(context)
    val context = context
}
