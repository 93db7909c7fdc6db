/*
 * Runs one job on a background thread that starts itself. It writes an input file named from
 * gamess.count, launches an external shell script with that file, gamess.gamesspathname and the
 * count, and waits until lock.<count> disappears. It then copies runfile<count>.out into a new 20
 * by 80 TextArea and shows it in an OUTWINDOW. MESSAGE windows report running, done or failed.
 */
import java.awt.TextArea;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class RUNLOCALTHREAD extends Thread
	{
	public GAMESS gamess;
	public String filename;
	public TextArea outfield;
	public String stringline;
	public int icount;

	public RUNLOCALTHREAD(GAMESS gamess)
		{
		this.gamess = gamess;
		// Calling start here means creating the object is enough to launch the job.
		start();
		}

	public void run()
		{
		MESSAGE running = new MESSAGE ("GAMESS JOB # " + gamess.count + " RUNNING");
		try {
			filename = "runfile" + Integer.toString(gamess.count) + ".inp";
			gamess.gamesswriteinput(filename);
			Process localgamessprocess = Runtime.getRuntime().exec ("/users/app/jpg/java/gamess/gamesssh " + filename + " " + gamess.gamesspathname + " " + gamess.count);
			try {
				// The lock check only runs after this pause; if the lock file did not exist yet,
				// the wait below would end at once.
				Thread.sleep(5000);
				}
			catch (InterruptedException e)
				{
				System.out.println(e);
				}
			// the job script removes this lock file when it finishes
			File lock = new File ("lock." + gamess.count);
			while (lock.exists());
			running.setVisible (false);
			new MESSAGE ("GAMESS JOB # " + gamess.count + " DONE");
			outfield = new TextArea(20,80);
			try {
				BufferedReader bufferedreader = new BufferedReader (new FileReader ("runfile" + gamess.count + ".out"));
				// icount is the insert offset, so each line is appended at the end. For "abc", the
				// text goes at 0 and the newline at 3, and the next line starts at 4.
				icount = 0;
				while (true)
					{
					try {
						stringline = bufferedreader.readLine();
						} catch (IOException io) {
							System.out.println ("IOException");
							try {
								bufferedreader.close();
								} catch (IOException e) {}
							break;
							}
					// A null line marks end of file, which closes the reader and ends the loop.
					if (stringline != null)
						{
						outfield.insert (stringline, icount);
						icount += stringline.length();
						outfield.insert ("\n", icount);
						icount++;
						}
					else
						{
						try {
							bufferedreader.close();
							} catch (IOException io) {}
						break;
						}
					}
				}
			catch (FileNotFoundException f) {
				// A missing output file is only reported here, and the window below still opens
				// with an empty area.
				System.out.println ("BufferedReader Exception");
				}
			new OUTWINDOW (outfield);
			// The count advances only after the output is shown. An IOException from exec skips
			// this step, and the running notice gives way to a failed one.
			gamess.count ++;
			}
		catch (IOException io) {
			System.out.println (io);
			running.setVisible (false);
			new MESSAGE ("GAMESS JOB # " + gamess.count + " FAILED");
			}
		}
	}
