package com.example.iclock.view.scroll;

/**
 * A letter of the fast scroller and the position of the first row that starts with it.
 */
public class AlphabetItem {
    public int position;
    public String word;
    public boolean isActive;

    public AlphabetItem(int position, String word, boolean isActive) {
        this.position = position;
        this.word = word;
        this.isActive = isActive;
    }
}
