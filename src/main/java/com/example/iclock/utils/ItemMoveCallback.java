/*
 * Drives long-press dragging for the world clock rows: ItemTouchHelper asks which moves are
 * allowed, then reports each move, the pick-up and the drop. Each event is forwarded to an
 * ItemTouchHelperContract, taken from the adapter that bound the row when it implements the
 * contract, else from the one given at construction.
 */
package com.example.iclock.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.iclock.adapter.WorldClockAdapter;

/**
 * Lets a long press drag a row of the world clock list up or down.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {
    /**
     * The fallback contract, used when the row's binding adapter does not implement
     * ItemTouchHelperContract.
     */
    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is off, so onSwiped is never reached.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows may be dragged up or down, and no swipe direction is allowed.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move was applied, so it keeps the dragged row
        // in its new place.
        contract(viewHolder).onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any state other than idle means a row was picked up; only WorldHolder rows are reported.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof WorldClockAdapter.WorldHolder) {
            contract(viewHolder).onRowSelected((WorldClockAdapter.WorldHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Called once the drag has ended and the row has settled, after the base class resets the
        // row's look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof WorldClockAdapter.WorldHolder) {
            contract(viewHolder).onRowClear((WorldClockAdapter.WorldHolder) viewHolder);
        }
    }

    // WorldFragment sets a new adapter on every resume, so the adapter that bound the row is asked first.
    private ItemTouchHelperContract contract(RecyclerView.ViewHolder holder) {
        if (holder.getBindingAdapter() instanceof ItemTouchHelperContract) {
            return (ItemTouchHelperContract) holder.getBindingAdapter();
        }
        return adapter;
    }

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(WorldClockAdapter.WorldHolder myViewHolder);

        void onRowClear(WorldClockAdapter.WorldHolder myViewHolder);
    }
}
