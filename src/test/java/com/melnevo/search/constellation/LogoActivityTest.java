/*
 * Checks that the splash screen starts the sign grid and finishes itself once its delay on the
 * main looper has passed.
 */
package com.melnevo.search.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

	@Test
	public void splashOpensTheSignGridAfterItsAnimation() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();

		// 2.5 seconds of looper time are expected to cover the splash. idleFor advances
		// Robolectric's clock, so the test does not really sleep.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

		Intent next = shadowOf(logo).getNextStartedActivity();
		assertEquals(ConstellationActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(logo.isFinishing());
	}
}
