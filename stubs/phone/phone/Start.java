/*
 * Runs itself as a Robolectric JUnit test and exits 1 on any failure; empty or unknown steps are
 * skipped without printing.
 */
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stand-in phone's start command: runs the game on the phone and applies the steps in the
 * system property "phone", separated by ';': "tap X Y", "back" or "frames N". It prints the
 * screen at start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Phone phone = new Phone();
		System.out.println("== start\n" + phone.screen());
		for (String step : System.getProperty("phone", "").split(";")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].equals("tap"))
				phone.tap(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			else if (words[0].equals("back"))
				phone.back();
			else if (words[0].equals("frames"))
				phone.frames(Integer.parseInt(words[1]));
			else
				continue;
			System.out.println("== " + step.trim() + "\n" + phone.screen());
		}
	}
}
