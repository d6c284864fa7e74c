/*
 * Shows a vertical list of letters beside another RecyclerView. setRecyclerView must be called
 * before the first tap, and setUpAlphabet supplies the letters. A tap marks that letter active,
 * scrolls the list to its row, shows a bubble for one second and redraws the letters.
 */
package com.example.iclock.view.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.databinding.FastScrollerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The alphabet beside a list: tapping a letter scrolls the list to the first row with that letter and
 * shows the letter in a bubble.
 */
public class RecyclerViewFastScroller extends LinearLayout {
    private FastScrollerBinding binding;
    private RecyclerView recyclerView;
    /**
     * Empty until setUpAlphabet is called, so no letters show at first.
     */
    private List<AlphabetItem> alphabet = new ArrayList<>();

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflating with this as the parent attaches the scroller's views to this layout.
        binding = FastScrollerBinding.inflate(LayoutInflater.from(context), this);
        binding.alphabet.setLayoutManager(new LinearLayoutManager(context));
        binding.alphabet.setAdapter(new LetterAdapter());
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setUpAlphabet(List<AlphabetItem> items) {
        // The list is held as given, so scrollTo's changes to isActive also change the caller's
        // items.
        alphabet = items;
        binding.alphabet.getAdapter().notifyDataSetChanged();
    }

    private void scrollTo(AlphabetItem item) {
        // Exactly the tapped letter becomes active and every other one is cleared.
        for (AlphabetItem other : alphabet) {
            other.isActive = other == item;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(item.position, 0);
        String text = item.word;
        // The list's adapter can supply the bubble text for that row; otherwise the letter itself
        // is shown.
        if (recyclerView.getAdapter() instanceof BubbleTextGetter) {
            text = ((BubbleTextGetter) recyclerView.getAdapter()).getTextToShowInBubble(item.position);
        }
        binding.fastscrollerBubble.setText(text);
        binding.fastscrollerBubble.setVisibility(VISIBLE);
        // Dropping the pending hide restarts the one-second window: taps at 0 and 0.8 s hide the
        // bubble at 1.8 s.
        binding.fastscrollerBubble.removeCallbacks(hideBubble);
        binding.fastscrollerBubble.postDelayed(hideBubble, 1000);
        // Rebinds every letter so the new active letter gets full opacity.
        binding.alphabet.getAdapter().notifyDataSetChanged();
    }

    /**
     * INVISIBLE keeps the bubble's space, so the layout does not shift when it hides.
     */
    private final Runnable hideBubble = () -> binding.fastscrollerBubble.setVisibility(INVISIBLE);

    private class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView letter = new TextView(parent.getContext());
            letter.setGravity(Gravity.CENTER);
            letter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(letter) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AlphabetItem item = alphabet.get(position);
            TextView letter = (TextView) holder.itemView;
            letter.setText(item.word);
            // The active letter is fully opaque and the others are at 60%.
            letter.setAlpha(item.isActive ? 1f : 0.6f);
            // The listener holds the item bound here, and each rebind replaces it with that
            // position's item.
            letter.setOnClickListener(v -> scrollTo(item));
        }

        @Override
        public int getItemCount() {
            return alphabet.size();
        }
    }

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }
}
