/*
 * Paints a 24 by 24 icon: black arrows from each corner pointing inward around a blue square with
 * a two-pixel red rim on its top and left.
 */
package eg;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class BestFitButton implements Icon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The origin shift is undone at the end, so the caller's Graphics keeps its original
		// origin.
		g.translate(x, y);
		g.setColor(Color.black);
		g.drawLine(0,0,4,4); g.drawLine(2,4,4,4); g.drawLine(4,2,4,4);
		g.drawLine(23,0,19,4); g.drawLine(19,2,19,4); g.drawLine(19,4,21,4);
		g.drawLine(0,23,4,19); g.drawLine(2,19,4,19); g.drawLine(4,21,4,19);
		g.drawLine(23,23,19,19); g.drawLine(19,19,19,21); g.drawLine(19,19,21,19);
		g.setColor(Color.red);
		g.fillRect(5,5,13,13);
		g.setColor(Color.blue);
		g.fillRect(7,7,11,11);
		g.translate(-x, -y);
	}
	
	public int getIconHeight() {
		return 24;
	}
	
	public int getIconWidth() {
		return 24;
	}
}
