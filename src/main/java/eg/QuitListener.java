/*
 * Told when the desktop asks the program to quit, before the quit goes on.
 */
package eg;

public interface QuitListener {
	public void quit();
}
