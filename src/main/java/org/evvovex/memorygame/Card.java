package org.evvovex.memorygame;

import android.widget.Button;

/**
 * Pairs a board button with its place on the board, x the column and y the row. All fields are
 * final, so a Card never changes once built.
 */
class Card {
	public Card(Button button, int x, int y) {
		this.x = x;
		this.y = y;
		this.button = button;
	}

	public final int x;
	public final int y;
	public final Button button;

}
