/*
 * Integrates with the platform desktop through java.awt.Desktop. The constructor installs a
 * preferences handler that shows a message dialog, the handler from getOpenFilesHandler, which
 * turns each open-files event into a File array for doDropped, and a quit handler that tells each
 * quit listener before the quit goes on. getNextFile drains the shared files
 * vector from the front, and quit listeners accumulate in their own vector.
 */
package org.renvatec;

import eg.QuitListener;

import java.awt.Desktop;
import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.awt.desktop.PreferencesEvent;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitResponse;
import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * This is a class holding OSX feature.
 */
public class OSXApplication {

    Vector<String> files = new Vector<String>();
    boolean dropped = false;
    Desktop desktop;
    Vector<QuitListener> quitListeners = new Vector<>();

    /**
     * Creates a new instance of OSXApplication
     */
    public OSXApplication() {
	// Desktop.getDesktop throws UnsupportedOperationException where the desktop is unsupported, so
	// construction fails there.
	desktop = Desktop.getDesktop();

	desktop.setPreferencesHandler((PreferencesEvent e) -> {
	    JOptionPane.showMessageDialog(null, "Preferences dialog");
	});
	desktop.setOpenFileHandler(getOpenFilesHandler());
	desktop.setQuitHandler((QuitEvent e, QuitResponse response) -> {
	    for (QuitListener ql : quitListeners) {
		ql.quit();
	    }
	    response.performQuit();
	});
    }

    public OpenFilesHandler getOpenFilesHandler() {
	return new OpenFilesHandler() {
	    public void openFiles(OpenFilesEvent e) {
		// Passing a zero-length array lets toArray allocate a File array sized to the event's
		// list.
		File[] file = e.getFiles().toArray(new File[0]);
		doDropped(file);
	    }
	};
    }

    protected void doDropped(File[] files) {
	if (files == null || files.length == 0) {
	    return;
	}

	for (File file : files) {
	    this.files.addElement(file.getPath());
        }
	dropped = true;
    }

    public String getNextFile() {
        // An empty queue yields null rather than an exception, so callers must check for null.
        if (files.size() == 0) {
            return null;
        }
        // Reading and removing index 0 returns paths in the order they were added.
        String nextfile =  files.elementAt(0);
        files.removeElementAt(0);
        return nextfile;
    }
    
    public boolean hasDropped(){
        return dropped;
    }

    public void registerForQuit(QuitListener ql) {
        quitListeners.addElement(ql);
    }

}
