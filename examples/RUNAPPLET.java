/**
 * Does an applet viewer's part, since none runs on current Java: it creates GAMESS_applet and
 * calls init(), which opens the GAMESS frame.
 * Start: java -cp target/classes examples/RUNAPPLET.java
 */
public class RUNAPPLET {
    public static void main(String[] args) {
        new GAMESS_applet().init();
    }
}
