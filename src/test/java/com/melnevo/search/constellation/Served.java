package com.melnevo.search.constellation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Test helpers: pages for the stand-in server's folder, and waiting for the fetch threads. */
class Served {

	static void page(File root, String path, String html) throws IOException {
		File file = new File(root, path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), html.getBytes(StandardCharsets.UTF_8));
	}

	static String images(int count) {
		return "<img src=s.gif>".repeat(count);
	}

	/** Runs the main looper until done holds, or until millis have passed. */
	static void waitFor(int millis, BooleanSupplier done) throws InterruptedException {
		for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 50) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static int drawableOf(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}
}
