/*
 * A point on the map, in the map's own coordinates.
 */
package eg;

public class Point {

	final double x;
	final double y;

	public Point(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
