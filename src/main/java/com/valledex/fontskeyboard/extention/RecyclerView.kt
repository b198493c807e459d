/*
 * Sets a click listener on the holder's item view that reports its position and view type, and
 * returns the holder for chaining.
 */
package com.valledex.fontskeyboard.extention

import androidx.recyclerview.widget.RecyclerView

fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        // The position is read when the click happens, not when the holder is bound.
        event.invoke(this.adapterPosition, this.itemViewType)
    }
    return this
}
