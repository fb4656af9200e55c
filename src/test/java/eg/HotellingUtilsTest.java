/*
 * Checks the Hotelling statistics against sql/eg.sql, what they return when the database can't be
 * reached, that each query closes its statement, and two drawing helpers on an in-memory image.
 * Each statistic is a pair of a mean and a sample standard deviation.
 */
package eg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

// Scores from sql/eg.sql: New Jersey's House members give 20 (every 999 rule), 30 and 40 (two
// missing pairs not counted), and one all-missing row is dropped; its senators give 50 and 60.
// Colorado's rows would shift every mean if they leaked in.
class HotellingUtilsTest {

	private static final double EPS = 1e-9;

	@Test
	void statsPerChamberAndPooled() {
		// House scores 20, 30 and 40 give mean 30, and squared deviations of 200 over n-1 = 2 give
		// 100, root 10. Senate 50 and 60 give mean 55 and 50 over 1. All five pooled give mean 40
		// and 1000 over 4, which is 250.
		assertArrayEquals(new double[] {30, 10}, HotellingUtils.hotellingStats(HotellingUtils.HOTELLING_HOUSE, "NJ"), EPS);
		assertArrayEquals(new double[] {55, Math.sqrt(50)}, HotellingUtils.hotellingStats(HotellingUtils.HOTELLING_SENATE, "NJ"), EPS);
		assertArrayEquals(new double[] {40, Math.sqrt(250)},
				HotellingUtils.hotellingStats(HotellingUtils.HOTELLING_HOUSE | HotellingUtils.HOTELLING_SENATE, "NJ"), EPS);
		// A state the data lacks yields NaN for both values, not null.
		assertArrayEquals(new double[] {Double.NaN, Double.NaN}, HotellingUtils.hotellingStats(3, "XX"));
	}

	@Test
	void memberStatsPickOneByName() {
		// A single member comes back with a spread of 0.
		assertArrayEquals(new double[] {20, 0}, HotellingUtils.repStats("NJ", "Adams"), EPS);
		assertArrayEquals(new double[] {60, 0}, HotellingUtils.senatorStats("NJ", "Green"), EPS);
	}

	@Test
	void unreachableDatabaseGivesNull() throws Exception {
		// Closing the shared connection makes the next getConnection open a new one from the
		// changed URL, where nothing is expected to answer.
		VoteTally.getConnection().close();
		String url = System.getProperty("eg.db.url");
		System.setProperty("eg.db.url", "jdbc:mariadb://localhost:1/eg");
		try {
			assertNull(HotellingUtils.hotellingStats(HotellingUtils.HOTELLING_HOUSE, "NJ"));
			assertNull(HotellingUtils.senatorStats("NJ", "Green"));
			assertNull(HotellingUtils.repStats("NJ", "Adams"));
		} finally {
			// An unset property is cleared rather than restored, since System.setProperty rejects
			// a null value.
			if (url == null)
				System.clearProperty("eg.db.url");
			else
				System.setProperty("eg.db.url", url);
		}
	}

	@Test
	void everyQueryClosesItsStatement() throws Exception {
		Connection conn = mock(Connection.class);
		PreparedStatement stmt = mock(PreparedStatement.class);
		when(conn.prepareStatement(anyString())).thenReturn(stmt);
		when(stmt.executeQuery()).thenReturn(mock(ResultSet.class));
		// CALLS_REAL_METHODS keeps VoteTally's other statics real while getConnection hands out
		// the mock, and the static mock ends with the try block.
		try (MockedStatic<VoteTally> tallies = mockStatic(VoteTally.class, CALLS_REAL_METHODS)) {
			tallies.when(VoteTally::getConnection).thenReturn(conn);
			HotellingUtils.hotellingStats(HotellingUtils.HOTELLING_HOUSE | HotellingUtils.HOTELLING_SENATE, "NJ");
			HotellingUtils.senatorStats("NJ", "Green");
			HotellingUtils.repStats("NJ", "Adams");
			new VoteTally("New Jersey", "NJ", 2012);
		}
		// The VoteTally constructor closes one statement through try-with-resources, so the three
		// HotellingUtils calls must close four between them. The mocked ResultSet's next returns
		// false, so no row is read.
		verify(stmt, times(5)).close();
	}

	@Test
	void lineIsBlueLeftOfCentreAndRedRightOfIt() {
		BufferedImage image = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		Stroke stroke = new BasicStroke(7);
		g.setColor(Color.magenta);
		g.setStroke(stroke);
		// The image starts black. The two lines are expected to leave the colour and stroke as
		// set, to show blue at (90,10), red at (120,10) and (140,30) with black around them, and
		// green along row 7.
		HotellingUtils.hotellingLine(80, 10, 50, g);
		HotellingUtils.hotellingLine(120, 30, 30, g);
		assertEquals(Color.magenta, g.getColor());
		assertEquals(stroke, g.getStroke());
		assertEquals(Color.blue.getRGB(), image.getRGB(90, 10));
		assertEquals(Color.red.getRGB(), image.getRGB(120, 10));
		assertEquals(Color.black.getRGB(), image.getRGB(150, 10));
		assertEquals(Color.black.getRGB(), image.getRGB(110, 30));
		assertEquals(Color.red.getRGB(), image.getRGB(140, 30));
		assertEquals(Color.black.getRGB(), image.getRGB(170, 30));
		for (int x : new int[] {10, 100, 190})
			assertEquals(Color.green.getRGB(), image.getRGB(x, 7));
	}

	@Test
	void bestFitIconPaintsAtItsOffset() {
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		new BestFitButton().paintIcon(null, g, 10, 10);
		g.setColor(Color.white);
		// Filling (0, 0) after painting checks that paintIcon leaves no translation on the
		// Graphics, since a shifted fill would leave that pixel black.
		g.fillRect(0, 0, 1, 1);
		assertEquals(Color.white.getRGB(), image.getRGB(0, 0));
		assertEquals(Color.black.getRGB(), image.getRGB(10, 10));
		assertEquals(Color.black.getRGB(), image.getRGB(33, 33));
		assertEquals(Color.red.getRGB(), image.getRGB(15, 15));
		assertEquals(Color.blue.getRGB(), image.getRGB(22, 22));
		// 0xff000000 is the opaque black of the unpainted background.
		assertEquals(0xff000000, image.getRGB(34, 34));
	}
}
