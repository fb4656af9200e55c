/*
 * Reports a type name and accepts group, simulation and scenario definitions.
 */
package eg;

public interface EGType {
	public String getEGType();
	public void addGroup(GroupDefinition gd);
	public void addSimulation(SimulationDefinition sd);
	public void addScenario(ScenarioDefinition sd);
}
