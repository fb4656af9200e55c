/*
 * A named scenario definition, listed by name in an EGType's menus.
 */
package eg;

public class ScenarioDefinition {

	private final String name;

	public ScenarioDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
