/*
 * Draws a map of regions colored by vote results and prints a region's data when it is clicked.
 * The constructor reads a bounding box, sizes and scales the StdDraw canvas, then reads each
 * region's name, postal code and polygon and loads the matching vote tally for the given year. The
 * regions and votes arrays stay index-aligned, so entry i of each describes the same region. main
 * runs show, then border, then polls the mouse forever.
 */
package eg;

import edu.princeton.cs.introcs.In;
import edu.princeton.cs.introcs.StdDraw;

public class ElectionMap {

	private final int numberOfRegions;
	private final Region[] regions;
	private final VoteTally[] votes;
	
	public ElectionMap(String code, int year) {
		
		// BOUNDING BOX AND CANVAS SIZE
		In in = new In("51stbna/" + code + ".txt");
		double xmin = in.readDouble();
		double ymin = in.readDouble();
		double xmax = in.readDouble();
		double ymax = in.readDouble();
		in.readLine(); // read and skip rest of line
		double ratio = 1.4;
		int MAX_WIDTH = 1400;
		int MAX_HEIGHT = 800;
		int WIDTH = MAX_WIDTH;
		// Height follows the map's aspect ratio stretched by 1.4; above 800 the width shrinks in
		// proportion, e.g. spans of 10 by 5 give 980, so width becomes 1400*800/980 = 1142 and
		// height 800.
		int HEIGHT = (int) ((ymax-ymin) / (xmax-xmin) * ratio * WIDTH);
		if(HEIGHT > MAX_HEIGHT) {
			WIDTH = WIDTH * MAX_HEIGHT / HEIGHT;
			HEIGHT = MAX_HEIGHT;
		}
		StdDraw.setCanvasSize(WIDTH,HEIGHT);
		StdDraw.setXscale(xmin,xmax);
		StdDraw.setYscale(ymin,ymax);

		// read in the regions and their vote tallies
		numberOfRegions = in.readInt();
		in.readLine();
		regions = new Region[numberOfRegions];
		votes = new VoteTally[numberOfRegions];

		for (int t = 0; t < numberOfRegions; t++) {
			String name = in.readLine();
			String usps = in.readLine();
			System.out.println(name + ", " + usps);
			Polygon polygon = new Polygon(in);
			regions[t] = new Region(name,usps,polygon);
			votes[t] = new VoteTally(name,usps,year);
			// Skips the line that follows each polygon before the next region's name.
			in.readLine();
		}
	}
	
	public void show() {
		StdDraw.setPenRadius(0.002);		
		for (int i = 0; i < numberOfRegions; i++) {
			StdDraw.setPenColor(votes[i].purple()); 
			regions[i].fill();
		}			
	}
	
	public void border() {
		StdDraw.setPenRadius(0.002);
		StdDraw.setPenColor(StdDraw.WHITE);
		In in = new In("51stbna/USA.txt");
		in.readLine(); in.readLine();
		while(!in.isEmpty()) {
			String name = in.readLine();
			String usps = in.readLine();
			Polygon polygon = new Polygon(in);
			Region region = new Region(name,usps,polygon);
			region.draw();
			StdDraw.show(20);
			in.readLine();
		}
	}
	
	public void showRegion(Point p) {
		// Prints every region whose polygon contains the point, so overlapping polygons print more
		// than once.
		for(int i = 0; i < numberOfRegions; i++)
			if(regions[i].contains(p))
				System.out.println(regions[i] + "\n" + votes[i] + "\n");
	}
	
	public static void main(String[] args) {
		String name = args[0];
		int year = Integer.parseInt(args[1]);
		ElectionMap election = new ElectionMap(name, year);
		election.show();
		election.border();
		while(true) {
			Point p = new Point(StdDraw.mouseX(), StdDraw.mouseY());
			if(StdDraw.mousePressed()) {
				election.showRegion(p);
			}
			StdDraw.show(50);
		}
	}
}
