/*
 * Runs ClientTest.main with the JVM's HTTP proxy properties pointing at the fixture's local
 * server, and records what main logs through a log4j appender on ClientTest's logger. The finally
 * block clears both proxy properties and removes the appender, so later tests see neither, even
 * when main throws.
 */
package com.eltevel.albumtop.client;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

/** The manual harness, its fixed config URL reached through the JVM's proxy setting. */
public class ClientTestHarnessTest extends AlbumSrvFixture {

	@Test
	public void manualHarness() {
		final List<String> logged = new ArrayList<String>();
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				// Keeps only the rendered message text, so the assertion compares plain strings.
				logged.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger(ClientTest.class).addAppender(appender);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// Uses albumSrv's port, so every proxied request lands on the fixture's server.
		System.setProperty("http.proxyPort", "" + albumSrv.getPort());
		try {
			ClientTest.main(new String[0]);
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			Logger.getLogger(ClientTest.class).removeAppender(appender);
		}
		// the two most played shown TV albums, once a run
		assertEquals("[[201, 202], [201, 202]]", logged.toString());
	}
}
