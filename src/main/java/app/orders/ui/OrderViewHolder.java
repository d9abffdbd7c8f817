/*
 * Wraps the given item view for RecyclerView and adds no fields or binding of its own.
 */
package app.orders.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {

    public OrderViewHolder(View view) {
        super(view);
    }
}
