/*
 * Applet that only opens a separate GAMESS frame when initialised.
 */
import java.applet.Applet;

public class GAMESS_applet extends Applet {
    public  GAMESS  g;

    public void init() {
        g = new GAMESS ();
    }
}
