package com.jalnenix.fillblanksgame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Random;

/**
 * Score, points and the question pool for one game. The pool is static, so every instance shares
 * it.
 */
class GameState {

	/**
	 * Holds the unused start indices 0 to 17; null until reset is called.
	 */
	private static ArrayList remainingQuestions;
	public static final String[] numberLabels = { "1", "2", "3", "4", "5", "6",
			"7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
			"18", "19", "20" };
	private static final int[] blankSlots = new int[3];
	/**
	 * Points at stake for the current question: starts at 3 and drops by one per wrong answer.
	 */
	public int points = 3;
	public int score = 0;

	/* creating a methods to play the next round 
	 * and checking for the availability of questions or otherwise
	 * starting new Activity based on its availability and take the Activity 
	 * to the ScoreActivity */
	public int nextQuestion(Context packageContext, String packageMode) {
		int nextQuestion = 0;
		// how many questions to choose from
		int totalRemainingQuestion = remainingQuestions.size(); 
		// creating new Random object
		Random nextRandom = new Random();
		// Only "easy" and "medium" are handled; any other mode returns 0 and removes nothing.
		if (packageMode.equalsIgnoreCase("easy")) {
			// With the pool empty, ScoreActivity is started with the score and points, and 0 is
			// returned.
			if (totalRemainingQuestion == 0) {
				Bundle packageQuizBundle = new Bundle();
				Intent packageDataWithIntent = new Intent(packageContext,
						ScoreActivity.class);
				packageQuizBundle.putInt("score", score);
				packageQuizBundle.putInt("point", points);
				packageQuizBundle.putString("from_mode", "easy");
				packageDataWithIntent.putExtras(packageQuizBundle);
				packageDataWithIntent
						.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				packageContext.startActivity(packageDataWithIntent);
			} else {
				// choose index
				int pick = 0;
				if (totalRemainingQuestion > 0) {
					pick = nextRandom.nextInt(totalRemainingQuestion);
				}
				// Removing the pick means each start index is asked at most once per game.
				nextQuestion = (Integer) remainingQuestions.remove(pick);

			}
		} else if (packageMode.equalsIgnoreCase("medium")) {
			if (totalRemainingQuestion == 0) {
				Bundle packageQuizBundle = new Bundle();
				Intent packageDataWithIntent = new Intent(packageContext,
						ScoreActivity.class);
				packageQuizBundle.putInt("score", score);
				packageQuizBundle.putInt("point", points);
				packageQuizBundle.putString("from_mode", "medium");
				packageDataWithIntent.putExtras(packageQuizBundle);
				packageDataWithIntent
						.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				packageContext.startActivity(packageDataWithIntent);
			} else {
				// choose index
				int pick = 0;
				if (totalRemainingQuestion > 0) {
					pick = nextRandom.nextInt(totalRemainingQuestion);
				}
				nextQuestion = (Integer) remainingQuestions.remove(pick);

			}

		} 

		return nextQuestion;
	}


	/* method for choosing the distractors from a number label. 
	 * with a upper bound that designates the max search range.
	 * designating a Random as a number generator for generating
	 * new numbers from the label. */
	public ArrayList pickDistractors(int currentLabel) {
		// choose a set of 3 values outside currentLabel ... currentLabel + 2
		int upperBound = GameState.numberLabels.length - 2;
		// upperBound is 18, so candidates are 0 to 17; labels 18 and 19 never appear as
		// distractors.
		Random random = new Random();
		ArrayList choices = new ArrayList();
		while (choices.size() < 3) {
			// randomly choose an integer in range 0 ... (n-3)
			int index = random.nextInt(upperBound);
			// Rejects duplicates and the three labels of the question, giving three distinct wrong
			// values. Fifteen candidates remain, so the loop ends.
			if ((!choices.contains(index)) && !(index == currentLabel)
					&& (!(index == currentLabel + 1))
					&& (!(index == currentLabel + 2))) {
				choices.add(index);
			}
		}
		return choices;
	}


	/* setting score value to zero and points to three. 
	 * assigning an ArrayList for the remaining question from the list.
	 * then for each item in the list, enabling list to add the question
	 * to  the ArrayList. */
	public void reset() {
		score = 0;
		points = 3;
		remainingQuestions = new ArrayList();
		// Twenty labels minus 2 gives starts 0 to 17, so start + 2 stays within numberLabels.
		for (int i = 0; i < numberLabels.length - 2; ++i) {
			remainingQuestions.add(i);
		}
	}


	/* choosing a random blank index among the blank slots. */
	public int randomBlankIndex() {
		// Only the length of blankSlots is used, so the result is 0, 1 or 2.
		int slotCount = blankSlots.length;
		Random random = new Random();

		return random.nextInt(slotCount);
	}
}
