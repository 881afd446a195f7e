/*
 * Starts a memcached child process and an AlbumSrv once per test class, then builds a client the
 * way callers do, through a properties file. startServices runs its steps in a fixed order: pick a
 * port, launch memcached, wait until it accepts connections, start AlbumSrv against it, then make
 * the client. stopServices shuts both down. The static fields are shared by every test in a class,
 * so a cache entry written by one test stays visible to the others.
 */
package com.eltevel.albumtop.client;

import albumsrv.AlbumSrv;

import com.eltevel.utils.client.MemcachedClientAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Each test class gets its own memcached (Debian's, a child process on a free loopback port) and
 * its own stand-in album service, so it starts on a cold cache; the client is built as a caller
 * builds it, from a settings file's URL.
 */
public abstract class AlbumSrvFixture {
	protected static Process memcachedProcess;
	protected static String memcachedServer;
	protected static AlbumSrv albumSrv;
	protected static MemcachedClientAdapter memcached;
	protected static AlbumTopServiceClient client;

	@BeforeClass
	public static void startServices() throws Exception {
		int port = freePort();
		// memcached refuses to start as root unless -u names a user, so the root case adds "-u
		// root".
		ProcessBuilder builder = "root".equals(System.getProperty("user.name"))
				? new ProcessBuilder("memcached", "-u", "root", "-l", "127.0.0.1", "-p", "" + port)
				: new ProcessBuilder("memcached", "-l", "127.0.0.1", "-p", "" + port);
		memcachedProcess = builder.inheritIO().start();
		// Polls until memcached accepts a connection: up to 102 attempts 50 ms apart, about five
		// seconds, after which the last IOException is thrown.
		for (int tries = 0;; tries++) {
			try {
				new Socket("127.0.0.1", port).close();
				break;
			} catch (java.io.IOException e) {
				if (tries > 100) {
					throw e;
				}
				Thread.sleep(50);
			}
		}
		memcachedServer = "127.0.0.1:" + port;
		albumSrv = new AlbumSrv(0, memcachedServer, "stubs/albumsrv/data.json");
		memcached = new MemcachedClientAdapter(memcachedServer);
		// Must come after the AlbumSrv start, because newClient reads that server's port.
		client = newClient();
		client.setApp("albumtopTest");
	}

	@AfterClass
	public static void stopServices() {
		albumSrv.stop();
		memcachedProcess.destroy();
	}

	protected static AlbumTopServiceClient newClient() throws Exception {
		File settings = File.createTempFile("client_mc", ".properties");
		settings.deleteOnExit();
		FileOutputStream out = new FileOutputStream(settings);
		// The server URL uses the port AlbumSrv reports. The memcached entry points the client at
		// the same cache the tests read directly.
		out.write(("server=http://127.0.0.1:" + albumSrv.getPort() + "/albumsrv/\nmemcached.albumtop=" + memcachedServer + "\n")
				.getBytes(StandardCharsets.UTF_8));
		out.close();
		return new AlbumTopServiceClient(settings.toURI().toString());
	}

	/** The album ids, null for a missing album. */
	protected static List<Integer> albumIds(Collection<AlbumInfo> albumInfoes) {
		List<Integer> ids = new ArrayList<Integer>();
		for (AlbumInfo ai : albumInfoes) {
			ids.add(ai == null ? null : ai.getAlbumId());
		}
		return ids;
	}

	/** The episodes' item ids, null for a missing episode. */
	protected static List<Integer> episodeItemIds(List<AlbumInfo> episodes) {
		List<Integer> ids = new ArrayList<Integer>();
		for (AlbumInfo ai : episodes) {
			ids.add(ai == null ? null : ai.getItemId());
		}
		return ids;
	}

	private static int freePort() throws java.io.IOException {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}
}
