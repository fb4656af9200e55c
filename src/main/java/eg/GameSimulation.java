/*
 * Swing frame that adds menu items for group, simulation and scenario definitions and, on Mac OS
 * X, re-dispatches Command-key presses to itself. Groups and scenarios go into the submenu at
 * position 1 of the third menu, and simulations into the submenu at position 1 of the second menu.
 */
package eg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;

public class GameSimulation extends JFrame implements ActionListener,KeyListener,EGType {
	
	static final long serialVersionUID = 5887611117698316489L;

	JTextField name = new JTextField(20);
		
	private JMenuBar menuBar;

	/**
	 * Builds the three menus that the add methods expect: the second and third each hold a
	 * separator at position 0 and the submenu that takes definitions at position 1.
	 */
	public GameSimulation() {
		super("GameSimulation");
		menuBar = new JMenuBar();
		menuBar.add(new JMenu("File"));
		JMenu simulation = new JMenu("Simulation");
		simulation.addSeparator();
		simulation.add(new JMenu("Simulations"));
		menuBar.add(simulation);
		JMenu scenario = new JMenu("Scenario");
		scenario.addSeparator();
		scenario.add(new JMenu("Groups and Scenarios"));
		menuBar.add(scenario);
		setJMenuBar(menuBar);
		name.addKeyListener(this);
		getContentPane().add(name);
		pack();
	}

	public static void main(String[] args) {
		GameSimulation frame = new GameSimulation();
		frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
		frame.setVisible(true);
	}

	@Override
	public void actionPerformed(ActionEvent evt) {}
	
	public String getEGType() {
		return "GameSimulation";
	}
	
	public void addGroup(GroupDefinition gd) {
		// Both menu positions must already exist and item 1 must be a JMenu, or the lookup or the
		// cast throws.
		JMenu m = menuBar.getMenu(2);
		JMenu im = (JMenu) m.getItem(1);
		JMenuItem item = new JMenuItem(gd.getName());
		item.addActionListener(this);
		im.add(item);
	}
	
	public void addSimulation(SimulationDefinition sd) {
		JMenu m = menuBar.getMenu(1);
		JMenu im = (JMenu) m.getItem(1);
		JMenuItem item = new JMenuItem(sd.getName());
		item.addActionListener(this);
		im.add(item);
	}
	
	public void addScenario(ScenarioDefinition sd) {
		JMenu m = menuBar.getMenu(2);
		JMenu im = (JMenu) m.getItem(1);
		JMenuItem item = new JMenuItem(sd.getName());
		item.addActionListener(this);
		im.add(item);
	}
	
	public void keyPressed(KeyEvent e) {
		// The equality test matches only when Command is the sole modifier, so Command plus Shift
		// is ignored.
		if(System.getProperty("os.name").equals("Mac OS X") && e.getModifiers() == InputEvent.META_MASK) {
			e.setSource(this);
			this.dispatchEvent(e);
		}
	}

	public void keyReleased(KeyEvent e) {}

	public void keyTyped(KeyEvent e) {}
	
}
