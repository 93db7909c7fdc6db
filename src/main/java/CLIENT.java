/*
 * Runs one job submission on its own thread over a socket to a server on port 1095. The
 * constructor connects, sets up object streams and starts the thread only when that succeeds. run
 * sends the job in a fixed order and waits for a reply string, then reports completion in a
 * message window. Finally it reads back a TextArea of output and shows it in an OUTWINDOW.
 */
import java.awt.Component;
import java.awt.TextArea;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.StringTokenizer;

public class CLIENT extends Thread {

  String line;
  /**
   * These are request codes sent as the first int. program is not assigned in this class, so it
   * holds 0 (GAMESSRUN) unless set from outside.
   */
  public final static int GAMESSRUN=0;
  public final static int FILEREAD=1;
  public final static int FILEWRITE=2;

  int program,index;
  static  int first=1;
  public final static int DEFAULT_PORT = 6789;
  /**
   * Replies may only be classes under java.*, and javax.swing.KeyStroke, which every TextArea
   * carries in its focus traversal keys. Anything else is rejected during readObject.
   */
  private static final ObjectInputFilter REPLY_FILTER =
        ObjectInputFilter.Config.createFilter("java.**;javax.swing.KeyStroke;!*");
  StringTokenizer ST;
  ObjectInputStream sin;
  ObjectOutputStream sout;
  Socket s;
  public TextArea outfield;
  public int  port;
  public SUBMIT submit;
  public TextArea filearea;
  public int count;

  public CLIENT(int whichport, SUBMIT sbt,int cn,TextArea filestring) {

      count=cn;
      submit=sbt;
      System.out.println("CLIENT GOT TO HERE 1");
      filearea=filestring;
      try {
        System.out.println("CLIENT GOT TO HERE 2");
        // The host comes from the SUBMIT form, trimmed, and the port is fixed at 1095 whatever
        // whichport holds.
        s=new Socket(submit.hostname.getText().trim(), 1095);
        System.out.println("CLIENT GOT TO HERE 3");
        // The output stream is built first because the ObjectInputStream constructor blocks
        // reading the peer's stream header, so the server must write its header for that call to
        // return.
        sout = new ObjectOutputStream(s.getOutputStream());
        System.out.println("CLIENT GOT TO HERE 4");
        sin = new ObjectInputStream(s.getInputStream());
        sin.setObjectInputFilter(REPLY_FILTER);
        System.out.println("CLIENT GOT TO HERE 5");
      } catch  (IOException e) {
               System.err.println(e);
               // Without a connection there is nothing to run.
               return;
      }
      System.out.println("CLIENT GOT TO HERE 5");
          start();
  }


   public CLIENT(int whichport, InetAddress address,SUBMIT sbt,int cn,TextArea filestring) {

      System.out.println("GOT TO WRONG CLIENT METHOD");
      count=cn;
      submit=sbt;
      filearea=filestring;

   try {
         s=new Socket(address, 1095);
         sout = new ObjectOutputStream(s.getOutputStream());
         sin = new ObjectInputStream(s.getInputStream());
         sin.setObjectInputFilter(REPLY_FILTER);

   } catch  (IOException e) {
               System.err.println(e);
               return;
       }
          start();
  }


  public void run() {

  try {
      System.out.println("Connected to " + s.getInetAddress() + ":" + s.getPort());

         if(program==GAMESSRUN) {

               System.out.println("RUN GOT TO HERE 1");
               Component running = new  MESSAGE("GAMESS JOB # "+count+" RUNNING");
               System.out.println("RUN GOT TO HERE 2");
               // The server must read these in the same order: the request int, the directory
               // string, the gamesspath text, then the TextArea holding the input.
               sout.writeInt(program);
               System.out.println("RUN GOT TO HERE 3");
               sout.writeObject(submit.directory.getText());
               System.out.println("RUN GOT TO HERE 4");
               try {
                 sout.writeObject(submit.gamesspath.getText());
               } catch (IOException e) { System.err.println(e); }
               System.out.println("RUN GOT TO HERE 5");
               sout.writeObject(filearea);
               System.out.println("RUN GOT TO HERE 6");
// SITS ON THIS AWAITING SERVER MESSAGE
            try {
              System.out.println("SITTING  ON READOBJECT");
             while ((line = (String)sin.readObject()) == null ) ;
              System.out.println("GOT PAST IT");
             if(line.equalsIgnoreCase("GAMESS_END")){
               running.setVisible(false);
               new  MESSAGE("GAMESS JOB # "+count+" DONE");
             } else {
              System.out.println("UNKNOWN MESSAGE FROM SERVER" + line); 
            }
            } catch (ClassNotFoundException e) {
               }

        try {
               // After the reply, the server sends the output as a TextArea, which is shown in a
               // new window.
               outfield = (TextArea)sin.readObject() ;
            } catch (ClassNotFoundException e) {
              }
                new OUTWINDOW(outfield);
        }

    } catch (IOException e) {
      System.err.println(e);
    } finally {

        // The socket is closed on every path.
        if(s != null) {
          try { s.close(); } catch (IOException e) { }
        }
    }
  }
}
