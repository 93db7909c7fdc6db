/*
 * Pops up a small frame showing one line of text above a QUIT button. GAMESS uses it to report a
 * failed write. The constructor lays both out with GridBag helpers that match those in GAMESS and
 * shows the window at once. actionPerformed hides the frame when QUIT is pressed.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MESSAGE extends Frame implements ActionListener {
  public Panel  mainpanel;

  public Button quit;

  GridBagLayout gridbag = new GridBagLayout();


  public MESSAGE (String s) {
      super ("Message");
      setSize (500, 100);
      //set up quit
      quit = new Button ("QUIT");
      quit.setActionCommand ("QUIT");
      quit.addActionListener(this);
      mainpanel = new Panel();

      mainpanel.setLayout(gridbag);

      // The label goes on row 0 and QUIT on row 1, each with a 10-pixel top inset and no fill.
      constrain(mainpanel,new Label(s),0,0,1,1,10,0,0,0);

      constrain(mainpanel,quit,0,1,1,1,10,0,0,0);
      setLayout(gridbag);
      // Fill VERTICAL, anchor NORTHWEST, weights 2.0 and 1.0, and a 1-pixel inset on every side.
      constrain(this,mainpanel,0,0,1,1,GridBagConstraints.VERTICAL,GridBagConstraints.NORTHWEST,2.0,1.0,1,1,1,1);
      setVisible (true);
  }
  public void  constrain(Container  container,   Component   component,
          int  gridx,  int  gridy,  int  gridwidth,  int  gridheight, int  fill,  int  anchor,
          double  weightx,  double  weighty, int  top, int  left,  int  bottom, int  right)   {
      GridBagConstraints  gc  =   new   GridBagConstraints();
      gc.gridx   =   gridx;
      gc.gridy   =   gridy;
      gc.gridwidth   =   gridwidth;
      gc.gridheight   =   gridheight;
      gc.fill   =   fill;
      gc.anchor   =   anchor;
      gc.weightx   =   weightx;
      gc.weighty   =   weighty;
      // All-zero insets keep the default; any positive sum sets all four sides.
      if   (top+bottom+left+right>0)
          gc.insets=new   Insets(top,left,bottom,right);
      // Throws ClassCastException unless the container already uses a GridBagLayout, which is why
      // setLayout precedes each container's first call.
      GridBagLayout  gridbag=(GridBagLayout)container.getLayout();
      gridbag.setConstraints(component,gc);
      container.add(component);
  }

  public void  constrain(Container  container,   Component   component,
          int  gridx,int  gridy,int  gridwidth,int  gridheight)
  {
      constrain(container,component,gridx,gridy,gridwidth,  gridheight,
          GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,0,0,0,0);
  }

  public void  constrain(Container  container,   Component   component,
          int  gridx,int  gridy,int  gridwidth,int  gridheight,
          int  top,int  left,int  bottom,int  right)
  {
      constrain(container,component,gridx,gridy,gridwidth,  gridheight,
          GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,
          top,left,bottom,right);
  }

  public void actionPerformed(ActionEvent evt) {
      // The == test matches because the command is the same "QUIT" literal set in the constructor.
      // Hiding does not dispose of the frame.
      if (evt.getActionCommand() == "QUIT") {
          setVisible(false);
      }

  }
}
