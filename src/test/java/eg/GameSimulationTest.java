/*
 * Checks where the frame's menus put each definition, and how it handles a Command key press. The
 * second test changes os.name while the frame is alive, so the frame is expected to read that
 * property on each press.
 */
package eg;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class GameSimulationTest {

	@Test
	void definitionsGoIntoTheirSubmenus() {
		GameSimulation frame = new GameSimulation();
		frame.addGroup(new GroupDefinition("Players"));
		frame.addScenario(new ScenarioDefinition("Auction"));
		frame.addSimulation(new SimulationDefinition("Market"));
		JMenuBar bar = frame.getJMenuBar();
		assertEquals(3, bar.getMenuCount());
		// Groups and scenarios are expected to share one submenu, the second item of the third
		// menu, while simulations fill the second item of the second menu.
		JMenu groupsAndScenarios = (JMenu) bar.getMenu(2).getItem(1);
		JMenu simulations = (JMenu) bar.getMenu(1).getItem(1);
		assertEquals(2, groupsAndScenarios.getItemCount());
		assertEquals("Players", groupsAndScenarios.getItem(0).getText());
		assertEquals("Auction", groupsAndScenarios.getItem(1).getText());
		assertEquals(1, simulations.getItemCount());
		assertEquals("Market", simulations.getItem(0).getText());
		// The frame itself is expected to be the only action listener of a simulation item and the
		// only key listener of its name field.
		assertArrayEquals(new ActionListener[] {frame}, simulations.getItem(0).getActionListeners());
		assertArrayEquals(new KeyListener[] {frame}, frame.name.getKeyListeners());
		assertEquals(frame.getContentPane(), frame.name.getParent());
	}

	@Test
	void onlyCommandAloneOnMacOSXIsRedispatched() {
		GameSimulation frame = new GameSimulation();
		List<KeyEvent> seen = new ArrayList<>();
		frame.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				seen.add(e);
			}
		});
		// The focus manager hands a directly dispatched key event only to a showing component.
		frame.setVisible(true);
		String os = System.getProperty("os.name");
		try {
			System.setProperty("os.name", "Linux");
			// On Linux a bare Command press, and on Mac OS X one with Shift as well, must not
			// reach the frame's own key listeners.
			frame.keyPressed(press(frame, InputEvent.META_MASK));
			System.setProperty("os.name", "Mac OS X");
			frame.keyPressed(press(frame, InputEvent.META_MASK | InputEvent.SHIFT_MASK));
			assertEquals(List.of(), seen);
			frame.keyPressed(press(frame, InputEvent.META_MASK));
			assertEquals(1, seen.size());
			// A bare Command press on Mac OS X comes back to the frame's listeners with the frame
			// as its source, not the name field.
			assertEquals(frame, seen.get(0).getSource());
		} finally {
			System.setProperty("os.name", os);
			// The property is restored and the frame disposed even when an assertion fails.
			frame.dispose();
		}
	}

	private static KeyEvent press(GameSimulation frame, int modifiers) {
		return new KeyEvent(frame.name, KeyEvent.KEY_PRESSED, 0, modifiers, KeyEvent.VK_Q, 'q');
	}
}
