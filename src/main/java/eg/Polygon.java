/*
 * A region's outline: a point count, then that many x y pairs, read from a map file.
 */
package eg;

import edu.princeton.cs.introcs.In;

public class Polygon {

	final double[] x;
	final double[] y;

	public Polygon(In in) {
		int n = in.readInt();
		x = new double[n];
		y = new double[n];
		for (int i = 0; i < n; i++) {
			x[i] = in.readDouble();
			y[i] = in.readDouble();
		}
	}
}
