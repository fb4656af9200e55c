/*
 * Checks map clicks, point-in-outline tests and vote colours against the map data and the VOTES
 * table, reading what a click prints from a buffer put in place of System.out.
 */
package eg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import edu.princeton.cs.introcs.In;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

class ElectionMapTest {

	@Test
	void clickPrintsTheRegionsThatHoldThePoint() {
		ElectionMap map = new ElectionMap("USA", 2012);
		map.show();
		map.border();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush puts each printed line in the buffer at once, and the finally block restores
		// System.out for later tests.
		System.setOut(new PrintStream(printed, true));
		try {
			map.showRegion(new Point(-105.5, 39.0));
			// The expected output is the region's toString, then its tally's toString, then a
			// blank line.
			assertEquals("Colorado (CO)\n2012: 1185243 Republican, 1323102 Democratic, 61177 independent\n\n",
					printed.toString());
			printed.reset();
			map.showRegion(new Point(-103.0, 44.0));
			assertEquals("", printed.toString());
		} finally {
			System.setOut(out);
		}
	}

	@Test
	void containsFollowsAConcaveOutline() {
		Region utah = new Region("Utah", "UT", new Polygon(new In(new Scanner(
				"6 -114.05 37 -109.05 37 -109.05 41 -111.05 41 -111.05 42 -114.05 42"))));
		assertTrue(utah.contains(new Point(-112.0, 41.5)));
		// (-110, 41.5) sits in the notch cut from the top right: both edges that span y 41.5 lie
		// to its left, so there is no crossing.
		assertFalse(utah.contains(new Point(-110.0, 41.5)));
		assertFalse(utah.contains(new Point(-108.0, 39.0)));
	}

	@Test
	void colourMixesTheVoteShares() {
		// Wyoming 2012: 170962 Republican, 69286 Democratic, 8813 independent of 249061.
		assertEquals(new Color(175, 9, 71), new VoteTally("Wyoming", "WY", 2012).purple());
		assertEquals(Color.GRAY, new VoteTally("Wyoming", "WY", 1900).purple());
	}
}
