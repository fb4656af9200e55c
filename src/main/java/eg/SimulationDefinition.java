/*
 * A named simulation definition, listed by name in an EGType's menus.
 */
package eg;

public class SimulationDefinition {

	private final String name;

	public SimulationDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
