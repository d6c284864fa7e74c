/*
 * Lets a row be swiped left and never dragged, leaving the delete itself to the subclass's
 * onSwiped.
 */
package com.example.iclock.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A left swipe on a row; the subclass deletes it in onSwiped.
 */
public abstract class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
    protected final Context context;

    public SwipeToDeleteCallback(Context context) {
        // 0 drag directions and LEFT as the only swipe direction.
        super(0, ItemTouchHelper.LEFT);
        this.context = context;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false refuses every drag move.
        return false;
    }
}
