/*
 * Runs a small ENERGY input through stubs/gamess twice and checks that the input comes back in the
 * output. The first run goes directly through RUNLOCALTHREAD, and the second through CLIENT
 * talking to stubs/SERVER.java.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import org.junit.Test;

/**
 * A run here through the job script, and a run through CLIENT on the job server
 * stand-in, both with GAMESS's stand-in stubs/gamess. The working folder is target/.
 */
public class RunTest {

  static final String INPUT = " $CONTRL RUNTYP=ENERGY $END\n $DATA\n";
  /**
   * The parent of target/, so stubs/ resolves from it.
   */
  static final File BASE = new File("..").getAbsoluteFile();

  GAMESS editor() {
    GAMESS g = new GAMESS();
    g.listfield.setText(INPUT);
    g.gamesspathname = new File(BASE, "stubs/gamess").getPath();
    return g;
  }

  @Test public void directRun() throws Exception {
    GAMESS g = editor();
    // The output file takes the counter's value from before the run, and the run raises it by one.
    int count = g.count;
    RUNLOCALTHREAD t = new RUNLOCALTHREAD(g);
    t.join(60000);
    String out = Files.readString(new File("runfile" + count + ".out").toPath());
    assertTrue(out.contains(INPUT));
    assertEquals(out, t.outfield.getText());
    assertEquals(count + 1, g.count);
    g.dispose();
  }

  @Test public void serverRun() throws Exception {
    File dir = Files.createTempDirectory(new File("").getAbsoluteFile().toPath(), "server").toFile();
    GAMESS g = editor();
    g.remotehostname = "localhost";
    g.remotedirectoryname = dir.getPath();
    SUBMIT s = new SUBMIT("GAMESS SUBMISSION ", g);
    // No server yet: the refused connection ends the job without a crash.
    Throwable[] crash = new Throwable[1];
    // An exception escaping the CLIENT thread lands in crash instead of vanishing; the handler is
    // cleared right after.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
    new CLIENT(0, s, g.count, g.listfield).join(10000);
    Thread.setDefaultUncaughtExceptionHandler(null);
    assertNull(crash[0]);
    Process server = new ProcessBuilder("java", new File(BASE, "stubs/SERVER.java").getPath())
        .redirectErrorStream(true).start();
    try {
      BufferedReader log = new BufferedReader(new InputStreamReader(server.getInputStream()));
      // Waits for the listening line so that CLIENT connects only once the socket is open.
      for (String l = log.readLine(); !l.startsWith("SERVER LISTENING"); l = log.readLine());
      CLIENT c = new CLIENT(0, s, g.count, g.listfield);
      c.join(60000);
      assertTrue(c.outfield.getText().contains(INPUT));
      // The new folder holds no runfile yet, so the server picks runfile1.inp.
      assertEquals(INPUT, Files.readString(new File(dir, "runfile1.inp").toPath()));
      g.dispose();
    } finally {
      server.destroy();
    }
  }
}
