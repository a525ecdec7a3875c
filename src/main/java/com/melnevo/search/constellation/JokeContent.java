/*
 * Holds one joke string in a single shared instance, created on the first getInstance call; the
 * private constructor leaves getInstance as the only way to obtain it.
 */
package com.melnevo.search.constellation;

public class JokeContent {
		static JokeContent instance = null;

		private String joke;

		static JokeContent getInstance() {
			if (instance == null) {
				instance = new JokeContent();
			}
			return instance;
		}

		private JokeContent() {
		}

		public String getJoke() {
			return joke;
		}

		public void setJoke(String joke) {
			this.joke = joke;
		}
}
