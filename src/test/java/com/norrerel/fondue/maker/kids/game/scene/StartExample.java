package com.norrerel.fondue.maker.kids.game.scene;

import org.junit.Test;

/**
 * Starts the game and prints which scene shows, before and after 5 s of game time. Not part of the
 * normal test run; see the README.
 */
public class StartExample extends GameTestBase {

	@Test
	public void run() {
		startGame();
		System.out.println("Scene at start: " + scenes().getCurrentScene().getClass().getSimpleName());
		advance(5);
		System.out.println("Scene after 5 s: " + scenes().getCurrentScene().getClass().getSimpleName());
	}
}
