/*
 * A named group definition, listed by name in an EGType's menus.
 */
package eg;

public class GroupDefinition {

	private final String name;

	public GroupDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
