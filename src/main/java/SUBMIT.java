/*
 * Collects the host name, directory and gamess path and launches a job either directly or through
 * a server. The DIRECT and SERVER menu items toggle two mode flags and mark the chosen label with
 * "<". RUN hides the frame and then either starts a RUNLOCALTHREAD, which advances gamess.count
 * itself, or creates a CLIENT with this frame, the current count and gamess.listfield, and
 * advances the count at once.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class SUBMIT extends Frame implements TextListener, ActionListener
	{
	public TextField hostname, directory, gamesspath;
	public Button run, quit;
	public Panel mainpanel, buttonpanel;
	public GAMESS gamess;
	/**
	 * The menu handlers always set these two flags to opposite values. Direct mode is the starting
	 * choice.
	 */
	public boolean dodirect = true, doserver = false;
	public String stemp;
	public int i;
	MenuItem md, ms;
	Menu Submethod;
	MenuBar menubar;

	GridBagLayout gridbag = new GridBagLayout();

	public SUBMIT (String s, GAMESS g)
		{
		super(s);
		gamess = g;
		mainpanel = new Panel();
		buttonpanel = new Panel();

		mainpanel.setLayout(gridbag);
		buttonpanel.setLayout(gridbag);
		setSize (500,500);

		menubar = new MenuBar();
		setMenuBar (menubar);
		Submethod = new Menu ("Job Submission");

		md = new MenuItem ("Direct    ");
		md.setActionCommand("DIRECT");
		md.addActionListener(this);
		Submethod.add (md);

		ms = new MenuItem ("Server    ");
		ms.setActionCommand("SERVER");
		ms.addActionListener(this);
		Submethod.add (ms);
		menubar.add (Submethod);

		// The fields start from gamess's current values. textValueChanged writes every edit
		// straight back, so gamess holds whatever text is displayed.
		hostname = new TextField (gamess.remotehostname, 25);
		directory = new TextField (gamess.remotedirectoryname, 25);
		gamesspath = new TextField (gamess.gamesspathname, 25);

		run = new Button ("RUN");
		run.setActionCommand("RUN");
		run.addActionListener (this);
		quit = new Button ("QUIT");
		quit.setActionCommand("QUIT");
		quit.addActionListener (this);
		gamesspath.addTextListener (this);
		hostname.addTextListener (this);
		directory.addTextListener (this);
		// The rows used are 0, 2 and 4. Rows 1 and 3 hold no components, so they take no space.
		// Each row gets a 10-pixel top inset.
		constrain (mainpanel, new Label ("HOSTNAME"), 0, 0, 1, 1, 10, 0, 0, 0); 
		constrain (mainpanel, hostname, 1, 0, 1, 1, 10, 0, 0, 0); 
		constrain (mainpanel, new Label ("DIRECTORY"), 0, 2, 1, 1, 10, 0, 0, 0); 
		constrain (mainpanel, directory, 1, 2, 1, 1, 10, 0, 0, 0); 
		constrain (mainpanel, new Label ("GAMESSPATH"), 0, 4, 1, 1, 10, 0, 0, 0); 
		constrain (mainpanel, gamesspath, 1, 4, 1, 1, 10, 0, 0, 0); 
		constrain (buttonpanel, run, 0, 0, 1, 1, 10, 0, 0, 0); 
		constrain (buttonpanel, quit, 1, 0, 1, 1, 10, 0, 0, 0); 
		// This has to precede the two calls below, since constrain casts the frame's layout to
		// GridBagLayout.
		setLayout(gridbag);
		constrain (this, mainpanel, 0, 0, 1, 1, GridBagConstraints.VERTICAL, GridBagConstraints.NORTHWEST,
			2.0, 1.0, 1, 1, 1, 1);
		constrain (this, buttonpanel, 0, 1, 1, 1, GridBagConstraints.VERTICAL, GridBagConstraints.NORTHWEST,
			2.0, 1.0, 1, 1, 1, 1);
		setVisible(true);
		}

	/**
	 * Builds new constraints per component. Insets apply only when the margins sum above zero, and
	 * the container must already have a GridBagLayout.
	 */
	public void constrain (Container container, Component comp, int rx, int ry, int rwidth, int rheight, 
		int rfill, int ranchor, double rwidthp, double rheightp, int rtop, int rleft, int rbottom, int rright)
		{
		GridBagConstraints gridbag_cons = new GridBagConstraints();

		gridbag_cons.gridx = rx;
		gridbag_cons.gridy = ry;
		gridbag_cons.gridwidth = rwidth;
		gridbag_cons.gridheight = rheight;
		gridbag_cons.fill = rfill;
		gridbag_cons.anchor = ranchor;
		gridbag_cons.weightx = rwidthp;
		gridbag_cons.weighty = rheightp;

		if ((rtop + rbottom + rleft + rright) > 0)
			gridbag_cons.insets = new Insets (rtop, rleft, rbottom, rright);

		GridBagLayout gbl = (GridBagLayout) container.getLayout ();
		gbl.setConstraints (comp, gridbag_cons);
		container.add (comp);
		}

	public void constrain (Container container, Component comp, int rx, int ry, int rwidth, int rheight)
		{
		constrain (container, comp, rx, ry, rwidth, rheight, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
			0.0, 0.0, 0, 0, 0, 0);
		}

	public void constrain (Container container, Component comp, int rx, int ry, int rwidth, int rheight, int rtop,
			int rleft, int rbottom, int rright)
		{
		constrain (container, comp, rx, ry, rwidth, rheight, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
			0.0, 0.0, rtop, rleft, rbottom, rright);
		}


	public void actionPerformed (ActionEvent event)
		{
		if (event.getActionCommand() == "QUIT")
			{
			setVisible(false);
			return;
			}
		if (event.getActionCommand() == "RUN")
			{
			// The frame is hidden in both modes before the job is launched.
			setVisible(false);
			System.out.println ("DODIRECT " + dodirect);
			if (dodirect)
				{
				// In this branch the count is not touched here; the thread increments it only
				// after the output window is shown.
				new RUNLOCALTHREAD (gamess);
				return;
				}
			else if (doserver)
				{
				// The count is passed, then incremented right away, so the next RUN uses the
				// following number, for example job 3 then job 4.
				new CLIENT (0, this, gamess.count, gamess.listfield);
				gamess.count ++;
				return;
				}
			}
		// A RUN event that reaches this point matches none of the later commands and does nothing.
		if (event.getActionCommand() == "DIRECT")
			{
			dodirect = true;
			doserver = false;
			// Three spaces plus "<" keeps the label at ten characters, the same width as the
			// four-space unmarked form, so the menu entries stay aligned.
			md.setLabel ("Direct   <");
			ms.setLabel ("Server    ");
			return;
			}
		if (event.getActionCommand() == "SERVER")
			{
			dodirect = false;
			doserver = true;
			md.setLabel ("Direct    ");
			ms.setLabel ("Server   <");
			return;
			}
		}
	/**
	 * Each keystroke copies the field into gamess. The local run command reads gamesspathname
	 * when the job starts.
	 */
	public void textValueChanged (TextEvent t)
		{
		// Identity checks against the three fields that registered this listener pick which gamess
		// value to update.
		if (t.getSource() == gamesspath)
			{
			gamess.gamesspathname = gamesspath.getText();
			return;
			}
		if (t.getSource() == hostname)
			{
			gamess.remotehostname = hostname.getText();
			return;
			}
		if (t.getSource() == directory)
			{
			gamess.remotedirectoryname = directory.getText();
			return;
			}
		}
	}
