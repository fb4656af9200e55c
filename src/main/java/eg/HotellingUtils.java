/*
 * Computes the mean and standard deviation of per-row scores read from House and Senate rating
 * tables, and draws a scale line for a score range. Each stats method runs a query, passes the
 * rows to toArray to turn each row into one score, then summarizes the sample. On a SQL error the
 * stack trace is printed and null is returned.
 */
package eg;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.math3.stat.descriptive.DescriptiveStatistics;
import org.apache.commons.math3.stat.descriptive.moment.StandardDeviation;
import org.apache.commons.math3.util.ResizableDoubleArray;

public class HotellingUtils {
	
	/**
	 * Bit flags for hotellingStats; OR them together (value 3) to pool both chambers.
	 */
	public static final int HOTELLING_SENATE = 1;
	public static final int HOTELLING_HOUSE = 2;
	
	/**
	 * Reads six ints per row starting at column idx: three _lt values, then three matching _ct
	 * values, where 999 means missing. For each of eco, soc and for, a present pair adds ct minus
	 * lt, a lone ct adds ct, a lone lt subtracts lt, and any present value counts toward num.
	 */
	private static ResizableDoubleArray toArray(ResultSet rs, int idx) throws SQLException {
		ResizableDoubleArray sample = new ResizableDoubleArray();
		int curr, num;
		while(rs.next()) {
			curr = 0;
			num = 0;
			int eco_lt = rs.getInt(idx);
			int soc_lt = rs.getInt(idx+1);
			int for_lt = rs.getInt(idx+2);
			int eco_ct = rs.getInt(idx+3);
			int soc_ct = rs.getInt(idx+4);
			int for_ct = rs.getInt(idx+5);
			if(eco_lt != 999 || eco_ct != 999) {
				num++;
				if(eco_lt == 999 && eco_ct != 999) {
					curr = eco_ct;
				} else if(eco_ct == 999) {
					curr = -1*eco_lt;
				} else {
					curr = eco_ct-eco_lt;
				}
			}
			if(soc_lt != 999 || soc_ct != 999) {
				num++;
				if(soc_lt == 999 && soc_ct != 999) {
					curr += soc_ct;
				} else if(soc_ct == 999) {
					curr -= soc_lt;
				} else {
					curr += soc_ct-soc_lt;
				}
			}
			if(for_lt != 999 || for_ct != 999) {
				num++;
				if(for_lt == 999 && for_ct != 999) {
					curr += for_ct;
				} else if(for_ct == 999) {
					curr -= for_lt;
				} else {
					curr += for_ct-for_lt;
				}
			}
			// Zero sums are dropped, which also skips rows with every value missing and so avoids
			// dividing by a zero num; e.g. eco 20 and 60 plus soc missing and 40 give (40+40)/2 =
			// 40.0.
			if(curr != 0)
				sample.addElement(curr*1.0/num);
		}
		return sample;
	}
	
	public static double[] hotellingStats(int option, String state) {
		double [] result = new double[2];
		try {
			ResizableDoubleArray stats = new ResizableDoubleArray();
			Connection egConn = VoteTally.getConnection();
			// House rows hold the rating columns from column 6, Senate rows from column 5.
			if((option & HotellingUtils.HOTELLING_HOUSE) != 0) {
				try (PreparedStatement houseStmt = egConn.prepareStatement("SELECT * from NJ_RATINGS_HOUSE where state=?")) {
					houseStmt.setString(1, String.valueOf(VoteTally.getCode(state)));
					ResultSet houseRS = houseStmt.executeQuery();
					stats.addElements(toArray(houseRS, 6).getElements());
				}
			}
			if((option & HotellingUtils.HOTELLING_SENATE) != 0) {
				try (PreparedStatement senateStmt = egConn.prepareStatement("SELECT * from NJ_RATINGS_SENATE where state=?")) {
					senateStmt.setString(1, String.valueOf(VoteTally.getCode(state)));
					ResultSet senateRS = senateStmt.executeQuery();
					stats.addElements(toArray(senateRS, 5).getElements());
				}
			}		
			// An empty sample gives NaN for both values; a single value gives a standard deviation
			// of 0, since the bias-corrected formula is used.
			result[0] = new DescriptiveStatistics(stats.getElements()).getMean();
			result[1] = (new StandardDeviation()).evaluate(stats.getElements());
			return result;
		} catch(SQLException sqlex) {
			sqlex.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Like hotellingStats for the Senate alone, but also filtered by name.
	 */
	public static double[] senatorStats(String state, String name) {
		double[] result = new double[2];
		try {
			ResizableDoubleArray stats = new ResizableDoubleArray();
			Connection egConn = VoteTally.getConnection();
			try (PreparedStatement senatorStmt = egConn.prepareStatement(
					"SELECT * from NJ_RATINGS_SENATE where state=? AND name=?")) {
				senatorStmt.setString(1, String.valueOf(VoteTally.getCode(state)));
				senatorStmt.setString(2, String.valueOf(name));
				ResultSet senatorRS = senatorStmt.executeQuery();
				stats.addElements(toArray(senatorRS, 5).getElements());
			}
			result[0] = new DescriptiveStatistics(stats.getElements()).getMean();
			result[1] = (new StandardDeviation()).evaluate(stats.getElements());
			return result;
		} catch(SQLException sqlex) {
			sqlex.printStackTrace();
			return null;
		}		
	}
	
	/**
	 * Like hotellingStats for the House alone, but also filtered by name.
	 */
	public static double[] repStats(String state, String name) {
		double[] result = new double[2];
		try {
			ResizableDoubleArray stats = new ResizableDoubleArray();
			Connection egConn = VoteTally.getConnection();
			try (PreparedStatement repStmt = egConn.prepareStatement(
					"SELECT * from NJ_RATINGS_HOUSE where state=? AND name=?")) {
				repStmt.setString(1, String.valueOf(VoteTally.getCode(state)));
				repStmt.setString(2, String.valueOf(name));
				ResultSet repRS = repStmt.executeQuery();
				stats.addElements(toArray(repRS, 6).getElements());
			}
			result[0] = new DescriptiveStatistics(stats.getElements()).getMean();
			result[1] = (new StandardDeviation()).evaluate(stats.getElements());
			return result;
		} catch(SQLException sqlex) {
			sqlex.printStackTrace();
			return null;
		}		
	}
	
	/**
	 * Draws a black axis from 10 to 190 at height y, then a thick segment from x1 to x1+len, blue
	 * left of 100 and red right of it, split where it crosses 100; e.g. x1 80 and len 50 give blue
	 * 80 to 100 and red 100 to 130. Green ticks mark 10, 100 and 190.
	 */
	public static void hotellingLine(int x1, int y, int len, Graphics2D g) {
		Color svColor = g.getColor();
		Stroke svStroke = g.getStroke();
		g.setStroke(new BasicStroke(1));
		g.setColor(Color.black);
		g.drawLine(10, y, 190, y);
		g.setStroke(new BasicStroke(3));
		if(x1 < 100) {
			g.setColor(Color.blue);
			if(x1+len < 100) {
				g.drawLine(x1, y, x1+len, y);
			} else {
				g.drawLine(x1, y, 100, y);
				g.setColor(Color.red);
				g.drawLine(100, y, x1+len, y);
			}
		} else {
			g.setColor(Color.red);
			// When x1 is exactly 100, the red part starts at 100 and the blue part has zero
			// length.
			if(x1 > 100) {
				g.drawLine(x1, y, x1+len, y);
			} else {
				g.drawLine(100, y, x1+len, y);
				g.setColor(Color.blue);
				g.drawLine(x1, y, 100, y);
			}
		}
		g.setColor(Color.green);
		g.setStroke(new BasicStroke(2));
		g.drawLine(10, y-5, 10, y+5);
		g.drawLine(100, y-5, 100, y+5);
		g.drawLine(190, y-5, 190, y+5);
		// Restores the caller's color and stroke.
		g.setColor(svColor);
		g.setStroke(svStroke);
	}

}
