/*
 * Checks that an OSXApplication hooks into the desktop: file-open events fill a queue that
 * getNextFile reads, and a quit request reaches each registered QuitListener before the quit goes
 * on. Desktop.getDesktop is mocked statically, so the handlers can be captured and called
 * directly.
 */
package org.renvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;

import eg.QuitListener;

import java.awt.Desktop;
import java.awt.desktop.OpenFilesEvent;
import java.awt.desktop.OpenFilesHandler;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;
import org.mockito.InOrder;
import org.mockito.MockedStatic;

class OSXApplicationTest {

	@Test
	void desktopEventsReachTheQueueAndTheQuitListeners() {
		Desktop desktop = mock(Desktop.class);
		try (MockedStatic<Desktop> desktops = mockStatic(Desktop.class)) {
			desktops.when(Desktop::getDesktop).thenReturn(desktop);
			// Constructing the application is expected to register both handlers on the desktop
			// that getDesktop returns.
			OSXApplication app = new OSXApplication();
			ArgumentCaptor<OpenFilesHandler> open = ArgumentCaptor.forClass(OpenFilesHandler.class);
			ArgumentCaptor<QuitHandler> quit = ArgumentCaptor.forClass(QuitHandler.class);
			verify(desktop).setOpenFileHandler(open.capture());
			verify(desktop).setQuitHandler(quit.capture());

			assertFalse(app.hasDropped());
			open.getValue().openFiles(new OpenFilesEvent(List.of(new File("a.txt"), new File("b/c.txt")), null));
			assertTrue(app.hasDropped());
			// Files come out in the order they were opened, each as its File path with the
			// platform separator, and null follows once the queue is empty.
			assertEquals("a.txt", app.getNextFile());
			assertEquals("b" + File.separator + "c.txt", app.getNextFile());
			assertNull(app.getNextFile());

			QuitListener first = mock(QuitListener.class), second = mock(QuitListener.class);
			QuitResponse response = mock(QuitResponse.class);
			app.registerForQuit(first);
			app.registerForQuit(second);
			// The listeners are expected to run in the order they were registered, and performQuit
			// only after both of them.
			quit.getValue().handleQuitRequestWith(new QuitEvent(), response);
			InOrder order = inOrder(first, second, response);
			order.verify(first).quit();
			order.verify(second).quit();
			order.verify(response).performQuit();
		}
	}
}
