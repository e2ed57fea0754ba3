package org.evvovex.memorygame;

import android.widget.Button;

/**
 * Pairs a board button with its position and card value. All fields are final, so a Card never
 * changes once built.
 */
class Card {
	public Card(Button button, int pos, int cardIndex) {
		cardId = pos;
		cardValue = cardIndex;
		this.button = button;
	}

	public final int cardId;
	public final int cardValue;
	public final Button button;

}
