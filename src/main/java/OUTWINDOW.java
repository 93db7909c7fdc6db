/*
 * Shows a caller-supplied TextArea in a 1000 by 500 frame titled Output, with a QUIT button
 * beneath it and an Edit menu holding a Find item. The constructor lays out both panels and the
 * frame through the constrain helpers, then makes the frame visible right away. actionPerformed
 * hides the frame on QUIT and shows the FINDIT window, built with this frame, on FIND.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OUTWINDOW extends Frame implements ActionListener
	{
	public Panel mainpanel, panel2;
	public Button quit;

	/**
	 * The one layout object is shared by mainpanel, panel2 and the frame itself, and constrain
	 * reads it back from whichever container it is given.
	 */
	GridBagLayout gridbag = new GridBagLayout();
	MenuBar menubar;
	Menu Edit;
	int iplace, icaret;

	public TextArea out;
	public FINDIT findit;

	public OUTWINDOW(TextArea out)
		{
		super("Output");
		setSize (1000,500);

		this.out = out;
		menubar = new MenuBar();
		findit = new FINDIT (this);

		setMenuBar(menubar);
		Edit = new Menu("Edit");

		MenuItem me = new MenuItem("Find");
		me.setActionCommand("FIND");
		me.addActionListener(this);
		Edit.add(me);
		menubar.add(Edit);

		mainpanel = new Panel();
		panel2 = new Panel();

		quit = new Button("QUIT");
		quit.setActionCommand("QUIT");
		quit.addActionListener (this);

		mainpanel.setLayout(gridbag);
		panel2.setLayout(gridbag);

		// The ten-argument overload is used, so the last four numbers are insets: top 1 and the
		// rest 0. They sum to 1, so an Insets(1,0,0,0) is applied, with no fill and zero weights.
		constrain(mainpanel, this.out, 0, 0, 1, 1, 1, 0, 0, 0);

		constrain(panel2, quit, 0, 0, 1, 1, 1, 0, 0, 0);

		// This must come before the next constrain calls, because constrain casts the container's
		// layout to GridBagLayout and would fail on the frame's default layout.
		setLayout(gridbag);
		// The text panel sits in row 0 and the button panel in row 1. Both have weighty 1.0, so
		// extra height is shared evenly between them, and each stretches only vertically.
		constrain(this, mainpanel, 0, 0, 1, 1, GridBagConstraints.VERTICAL, GridBagConstraints.NORTHWEST,
			2.0, 1.0, 1, 1, 1, 1);

		constrain(this, panel2, 0, 1, 1, 1, GridBagConstraints.VERTICAL, GridBagConstraints.NORTHWEST,
			2.0, 1.0, 1, 1, 1, 1);

		setVisible(true);
		}

	/**
	 * A fresh constraints object is built on every call. Insets are set only when the four margins
	 * sum above zero; otherwise the default zero insets stay. The container must already use a
	 * GridBagLayout.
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

	/**
	 * Shorthand that places a component with no fill, north-west anchoring, zero weights and no
	 * margins.
	 */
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
		// These strings match the action commands set on the button and the menu item in the
		// constructor.
		if (event.getActionCommand() == "QUIT")
			{
			setVisible(false);
			return;
			}
		if (event.getActionCommand() == "FIND")
			{
			findit.setVisible(true);
			return;
			}
		}
	}
