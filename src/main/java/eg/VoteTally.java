/*
 * A region's Republican, Democratic and independent vote counts for one year, read from the VOTES
 * table, and the shared database connection and state codes that HotellingUtils uses too. The
 * connection's URL, user and password come from the system properties eg.db.url, eg.db.user and
 * eg.db.password.
 */
package eg;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public class VoteTally {

	// Each state's FIPS code is its index here.
	private static final List<String> FIPS = Arrays.asList(null, "AL", "AK", null, "AZ", "AR", "CA",
			null, "CO", "CT", "DE", "DC", "FL", "GA", null, "HI", "ID", "IL", "IN", "IA", "KS", "KY",
			"LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV", "NH", "NJ", "NM", "NY",
			"NC", "ND", "OH", "OK", "OR", "PA", null, "RI", "SC", "SD", "TN", "TX", "UT", "VT", "VA",
			null, "WA", "WV", "WI", "WY");

	private static Connection connection;

	private final int year;
	private int rep, dem, ind;

	public VoteTally(String name, String usps, int year) {
		this.year = year;
		try (PreparedStatement stmt = getConnection().prepareStatement(
				"SELECT rep, dem, ind FROM VOTES WHERE usps=? AND year=?")) {
			stmt.setString(1, usps);
			stmt.setInt(2, year);
			ResultSet rs = stmt.executeQuery();
			if (rs.next()) {
				rep = rs.getInt(1);
				dem = rs.getInt(2);
				ind = rs.getInt(3);
			}
		} catch (SQLException sqlex) {
			sqlex.printStackTrace();
		}
	}

	/**
	 * Opens the connection on first use, or again once it has been closed, and hands out the same
	 * one otherwise.
	 */
	public static Connection getConnection() throws SQLException {
		if (connection == null || connection.isClosed())
			connection = DriverManager.getConnection(
					System.getProperty("eg.db.url", "jdbc:mariadb://localhost:3306/eg"),
					System.getProperty("eg.db.user", "eg"), System.getProperty("eg.db.password", "eg"));
		return connection;
	}

	/**
	 * The FIPS code of a state's postal abbreviation, or -1 for one that is not a state.
	 */
	public static int getCode(String state) {
		return FIPS.indexOf(state);
	}

	/**
	 * Red, green and blue in the Republican, independent and Democratic shares of the vote; gray
	 * where no votes were found.
	 */
	public Color purple() {
		float total = rep + dem + ind;
		if (total == 0)
			return Color.GRAY;
		return new Color(rep / total, ind / total, dem / total);
	}

	public String toString() {
		return year + ": " + rep + " Republican, " + dem + " Democratic, " + ind + " independent";
	}
}
