/*
 * A small find frame for an OUTWINDOW: entering text in its field searches the output area for
 * that string, selects the next hit, then hides the frame. The search position lives in the
 * window's iplace and icaret fields. It therefore carries over between searches and restarts from
 * the caret whenever the user has moved it.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FINDIT extends Frame implements ActionListener {

  public Panel mainpanel;
  public Button quit;
  public TextField findit;
  public String search;
  public OUTWINDOW outw;
  GridBagLayout gridbag = new GridBagLayout();

 public FINDIT(OUTWINDOW ow) {

   super("Output");
   setSize(700,200);
   outw=ow;
   mainpanel   = new Panel();
   quit=new Button("QUIT");
   quit.setActionCommand("QUIT");
   quit.addActionListener(this);
   findit=new TextField("",50);
   findit.addActionListener(this);

        mainpanel.setLayout(gridbag) ;
        // The four trailing ints are insets, so the field gets a 1-pixel top gap and no others.
        constrain(mainpanel,findit,    0, 0, 1, 1, 1, 0, 0, 0) ;
        constrain(mainpanel,quit,   0, 1, 1, 1, 1, 0, 0, 0) ;
        
      setLayout(gridbag) ;
       constrain(this,mainpanel,0, 0, 1, 1,
              GridBagConstraints.VERTICAL, GridBagConstraints.NORTHWEST, 2.0, 1.0, 1, 1, 1, 1) ;
    setVisible(false);
 }
 
  /**
   * The container's layout must already be a GridBagLayout, since it is cast here, and insets are
   * set only when their sum is positive.
   */
  public void constrain(Container container, Component component,
                        int grid_x, int grid_y, int grid_width, int grid_height,
                        int fill, int anchor, double weight_x, double weight_y,
                        int top, int left, int bottom, int right) {
    GridBagConstraints c = new GridBagConstraints() ;
    c.gridx = grid_x ;
    c.gridy = grid_y ;
    c.gridwidth = grid_width ;
    c.gridheight = grid_height ;
    c.fill = fill ;
    c.anchor = anchor ;
    c.weightx = weight_x ;
    c.weighty = weight_y ;
    if ((top + bottom + left + right) > 0)
      c.insets = new Insets(top, left, bottom, right) ;
    ((GridBagLayout) container.getLayout()).setConstraints(component, c) ;
    container.add(component) ;
  }
 
 public void constrain(Container container, Component component,
                        int grid_x, int grid_y, int grid_width, int grid_height){
    constrain(container, component, grid_x, grid_y, grid_width, grid_height,
               GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0,
               0, 0, 0, 0) ;
  }

  public void constrain(Container container, Component component,
                        int grid_x, int grid_y, int grid_width, int grid_height,
                        int top, int left, int bottom, int right) {
    constrain(container, component,
              grid_x, grid_y, grid_width, grid_height,
              GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 0.0, 0.0,
              top, left, bottom, right) ;
  }

 public void actionPerformed(ActionEvent evt) {

 if(evt.getActionCommand() == "QUIT") {
  setVisible(false);
 return;
 }


 if(evt.getSource() == findit){

 // After a previous hit, the start moves one past it so the same match is not found again.
 if(outw.iplace!=0 )outw.iplace++;


 if(outw.icaret!=outw.out.getCaretPosition()){
   outw.icaret=outw.out.getCaretPosition();
   outw.iplace=outw.icaret;
 }

 search=outw.out.getText();

 int m=search.indexOf(findit.getText(),outw.iplace);


 // A hit counts only if it starts after icaret. With caret 10 and search start 11, a match at 15
 // is selected and both fields move to 15.
 if(m>=0 && m>outw.icaret) {
  outw.iplace=m;
  outw.icaret=m;
  outw.out.setCaretPosition(m);
  outw.out.select(m,m+findit.getText().length());
 }
 // The frame hides after each search, found or not.
 setVisible(false);
 }
 }

}
