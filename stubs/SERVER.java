import java.awt.TextArea;
import java.io.File;
import java.io.FileWriter;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Stand-in for the GAMESS job server that CLIENT talks to on port 1095; none exists here.
 * For each connection it reads what CLIENT.run writes (an int, the directory, the GAMESS path and
 * the input TextArea), writes the input into the directory as runfileN.inp, runs GAMESS on it there
 * and answers "GAMESS_END" and a TextArea with what GAMESS printed.
 * Start: java stubs/SERVER.java (it needs a display, as a TextArea does).
 */
public class SERVER {

  public static void main(String[] args) throws Exception {
    ServerSocket ss = new ServerSocket(1095);
    System.out.println("SERVER LISTENING ON 1095");
    while (true) {
      try (Socket s = ss.accept()) {
        ObjectOutputStream sout = new ObjectOutputStream(s.getOutputStream());
        ObjectInputStream sin = new ObjectInputStream(s.getInputStream());
        sin.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.**;javax.swing.KeyStroke;!*"));
        int program = sin.readInt();
        File directory = new File((String)sin.readObject());
        String gamesspath = (String)sin.readObject();
        TextArea input = (TextArea)sin.readObject();
        System.out.println("PROGRAM " + program + " DIRECTORY " + directory + " GAMESSPATH " + gamesspath);

        // The first free runfileN.inp, with the empty-line markers turned back into blanks.
        int n = 1;
        while (new File(directory, "runfile" + n + ".inp").exists()) n++;
        String filename = "runfile" + n + ".inp";
        try (FileWriter out = new FileWriter(new File(directory, filename))) {
          out.write(input.getText().replace("]?", "  "));
        }

        Process p = new ProcessBuilder(gamesspath, filename).directory(directory)
                        .redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        System.out.println("GAMESS ENDED ON " + filename);

        sout.writeObject("GAMESS_END");
        sout.writeObject(new TextArea(output, 20, 80));
        sout.flush();
      } catch (Exception e) {
        System.out.println(e);
      }
    }
  }
}
