/*
 * A named region with its postal code and outline, drawn and filled with StdDraw.
 */
package eg;

import edu.princeton.cs.introcs.StdDraw;

public class Region {

	private final String name;
	private final String usps;
	private final Polygon polygon;

	public Region(String name, String usps, Polygon polygon) {
		this.name = name;
		this.usps = usps;
		this.polygon = polygon;
	}

	public void fill() {
		StdDraw.filledPolygon(polygon.x, polygon.y);
	}

	public void draw() {
		StdDraw.polygon(polygon.x, polygon.y);
	}

	// Even-odd rule: a ray from p to the right crosses the outline an odd number of times when p
	// lies inside.
	public boolean contains(Point p) {
		double[] x = polygon.x, y = polygon.y;
		boolean inside = false;
		for (int i = 0, j = x.length - 1; i < x.length; j = i++) {
			if ((y[i] > p.y) != (y[j] > p.y)
					&& p.x < (x[j] - x[i]) * (p.y - y[i]) / (y[j] - y[i]) + x[i])
				inside = !inside;
		}
		return inside;
	}

	public String toString() {
		return name + " (" + usps + ")";
	}
}
