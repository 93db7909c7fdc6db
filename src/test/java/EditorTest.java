/*
 * Drives a GAMESS editor frame by calling its ALL listener with the commands its buttons and lists
 * send. The tests then check the lists, panels and text those commands leave. Each test gets a
 * fresh frame from open(), which close() disposes, so no state carries over. Error popups are
 * found by scanning the open MESSAGE frames.
 */
import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.TextEvent;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The editor's jobs through a real GAMESS frame and its ALL listener, under a display (Xvfb).
 */
public class EditorTest {

  GAMESS g;

  @Before public void open() { g = new GAMESS(); }

  @After public void close() { g.dispose(); }

  /**
   * True only when a visible MESSAGE shows exactly this text in the Label that is the first
   * component of its main panel.
   */
  static boolean shown(String text) {
    for (Frame f : Frame.getFrames())
      if (f instanceof MESSAGE && f.isVisible()
          && ((Label) ((MESSAGE) f).mainpanel.getComponent(0)).getText().equals(text)) return true;
    return false;
  }

  /**
   * The command goes straight to the listener with the frame as source, so no click or event queue
   * is involved.
   */
  void act(String command) {
    g.all.actionPerformed(new ActionEvent(g, ActionEvent.ACTION_PERFORMED, command));
  }

  @Test public void appletOpensTheEditor() {
    GAMESS_applet applet = new GAMESS_applet();
    applet.init();
    assertTrue(applet.g.isShowing());
    assertEquals(GAMESS.nruntyps, applet.g.list_runtype.getItemCount());
    assertEquals("RHF", applet.g.scfbutton.getLabel());
    applet.g.dispose();
  }

  @Test public void readSetsListsAndMarksBlankLines() throws Exception {
    File f = new File("read.inp");
    // Spacing around "=" varies and the IRC key sits on the line after its group name; the blank
    // line before $DATA tests its marking.
    Files.writeString(f.toPath(), " $CONTRL SCFTYP= UHF\n   RUNTYP =OPTIMIZE $END\n"
        + " $BASIS GBASIS = N31 NGAUSS=6 $END\n $STATPT METHOD=RFO $END\n $IRC\n PACE=QUAD $END\n\n $DATA\n");
    g.gamessreadinput(f.getPath());
    assertEquals("OPTIMIZE", g.list_runtype.getSelectedItem());
    assertEquals("UHF", g.scfbutton.getLabel());
    assertEquals("N31", g.list_basis.getSelectedItem());
    assertEquals("6", g.list_ngauss.getSelectedItem());
    assertEquals("RFO", g.list_statptmeth.getSelectedItem());
    assertEquals("QUAD", g.list_ircmeth.getSelectedItem());
    // The blank line comes back as "]?", which the writer turns into two spaces.
    assertTrue(g.listfield.getText().contains("$END\n]?\n $DATA"));
    // The file-dialog filter takes .inp names and refuses .out.
    assertTrue(g.readinput.accept(null, "a.inp"));
    assertFalse(g.readinput.accept(null, "a.out"));
  }

  @Test public void writeTurnsMarksIntoBlanks() throws Exception {
    g.listfield.setText(" $CONTRL $END\n]?\n $DATA\n");
    g.gamesswriteinput("write me.inp");
    assertEquals(" $CONTRL $END\n  \n $DATA\n", Files.readString(new File("write me.inp").toPath()));
    String missing = new File("missing", "write.inp").getPath();
    // A folder that does not exist makes the write show a popup naming the path.
    g.gamesswriteinput(missing);
    assertTrue(shown("CANNOT WRITE " + missing));
  }

  @Test public void listsRewriteTheirKeys() {
    g.listfield.setText(" $CONTRL SCFTYP=RHF\n   RUNTYP=ENERGY $END\n $BASIS\n   GBASIS=STO NGAUSS=3 $END\n $DATA\n");
    // OPTIMIZE shows only the STATPT panel, IRC only the IRC panel, and ENERGY neither.
    act("OPTIMIZE");
    assertTrue(g.statpanel.isVisible());
    assertFalse(g.ircpanel.isVisible());
    act("IRC");
    assertFalse(g.statpanel.isVisible());
    assertTrue(g.ircpanel.isVisible());
    act("ENERGY");
    assertFalse(g.statpanel.isVisible() || g.ircpanel.isVisible());
    act("N31");
    act("6");
    act("RFO");
    act("QUAD");
    // This pins the trailing blanks the rewrites leave, and shows that the $STATPT and $IRC groups
    // missing from the input are added before $DATA.
    assertEquals(" $CONTRL SCFTYP=RHF \n   RUNTYP=ENERGY  $END\n"
        + " $BASIS \n   GBASIS=N31 NGAUSS=6  $END\n $STATPT METHOD=RFO $END\n $IRC PACE=QUAD $END\n $DATA\n",
        g.listfield.getText());
  }

  @Test public void scfPopupAndChoice() {
    g.listfield.setText(" $CONTRL SCFTYP=RHF $END\n $DATA\n");
    // The button only opens the SCF choice; UHF then rewrites SCFTYP and relabels the button.
    act("SCFBUTTON");
    act("UHF");
    assertEquals(" $CONTRL SCFTYP=UHF  $END\n $DATA\n", g.listfield.getText());
    assertEquals("UHF", g.scfbutton.getLabel());
  }

  @Test public void fileMenuEditsTheText() {
    g.listfield.setText("abcdef");
    g.listfield.select(1, 3);
    // Cutting "bc" from "abcdef" leaves "a def". The clipboard pastes as "bc" plus a newline, and
    // Clear blanks one selected character with one space. With the caret at 8, the end of "
    // bc\ndef", Paste appends.
    act("Cut");
    assertEquals("a def", g.listfield.getText());
    g.listfield.select(0, 1);
    act("Paste");
    assertEquals("a bc\ndef", g.listfield.getText());
    g.listfield.select(0, 1);
    act("Clear");
    assertEquals("  bc\ndef", g.listfield.getText());
    g.listfield.setCaretPosition(8);
    act("Paste");
    assertEquals("  bc\ndefbc\n", g.listfield.getText());
    act("ClearAll");
    assertEquals("", g.listfield.getText());
  }

  @Test public void modesAndSubmitFields() {
    act("SERVER");
    assertFalse(g.dodirect);
    assertEquals("Server   <", g.ms.getLabel());
    act("DIRECT");
    assertTrue(g.dodirect);
    assertEquals("Direct   <", g.md.getLabel());
    g.remotehostname = "localhost";
    SUBMIT s = new SUBMIT("GAMESS SUBMISSION ", g);
    assertEquals("localhost", s.hostname.getText());
    s.actionPerformed(new ActionEvent(s, ActionEvent.ACTION_PERFORMED, "SERVER"));
    assertTrue(s.doserver && !s.dodirect);
    assertEquals("Server   <", s.ms.getLabel());
    s.gamesspath.setText("/opt/gamess");
    // The path field's change event copies the new path back into the editor.
    s.textValueChanged(new TextEvent(s.gamesspath, TextEvent.TEXT_VALUE_CHANGED));
    assertEquals("/opt/gamess", g.gamesspathname);
    s.dispose();
  }

  @Test public void findSelectsTheNextMatch() {
    OUTWINDOW ow = new OUTWINDOW(new TextArea("one two one two", 5, 20));
    ow.findit.findit.setText("two");
    ActionEvent enter = new ActionEvent(ow.findit.findit, ActionEvent.ACTION_PERFORMED, "two");
    // Each Enter searches on from the last match, so "two" first selects from 4 and then 12 to 15.
    ow.findit.actionPerformed(enter);
    assertEquals(4, ow.out.getSelectionStart());
    ow.findit.actionPerformed(enter);
    assertEquals(12, ow.out.getSelectionStart());
    assertEquals(15, ow.out.getSelectionEnd());
    ow.dispose();
  }

  @Test public void quitClosesTheWindows() {
    OUTWINDOW ow = new OUTWINDOW(new TextArea());
    MESSAGE m = new MESSAGE("GAMESS JOB # 1 DONE");
    // QUIT hides the finder, output window and message, but disposes the editor frame.
    ow.actionPerformed(new ActionEvent(ow, ActionEvent.ACTION_PERFORMED, "FIND"));
    assertTrue(ow.findit.isVisible());
    ow.findit.actionPerformed(new ActionEvent(ow.findit.quit, ActionEvent.ACTION_PERFORMED, "QUIT"));
    ow.actionPerformed(new ActionEvent(ow, ActionEvent.ACTION_PERFORMED, "QUIT"));
    m.actionPerformed(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, "QUIT"));
    assertFalse(ow.findit.isVisible() || ow.isVisible() || m.isVisible());
    act("QUIT");
    assertFalse(g.isDisplayable());
    ow.dispose();
    m.dispose();
  }
}
