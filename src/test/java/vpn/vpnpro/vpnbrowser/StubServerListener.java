/*
 * Runs once when the JUnit run starts, before any test class, so both system properties are set
 * before app code reads them; nothing here stops the server afterwards.
 */
package vpn.vpnpro.vpnbrowser;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.StubServer;

/**
 * Starts the loopback stub server (stubs/server) before any test or run, and points the app's
 * settings at it, so nothing calls the addresses the code names.
 */
public class StubServerListener extends RunListener {
  @Override public void testRunStarted(Description description) throws Exception {
    StubServer server = StubServer.start(0);
    System.setProperty("vpnbrowser.api.base", server.apiBase());
    System.setProperty("vpnbrowser.speedtest.base", server.speedTestBase());
  }
}
