/*
 * Builds an AWT window showing a GAMESS input deck in an editable text area, beside lists and a
 * popup-menu button for RUNTYP, SCFTYP, basis, NGAUSS, the $STATPT method and the $IRC pace.
 * gamessreadinput copies a file into the text area line by line. It passes each line of a $CONTRL,
 * $BASIS, $STATPT or $IRC group to that group's parser, which uses get_name_and_value and selects
 * the matching widget entry. Four boolean flags keep a group open across lines. gamesswriteinput
 * saves the text after blanking the empty-line markers. The buttons, lists and menu items all
 * report their actions to one shared ALL object.
 */
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.PopupMenu;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

public class GAMESS extends Frame {
    /**
     * statpanel and ircpanel are laid out but are hidden by the first mouse-motion event the frame
     * receives.
     */
    Panel mainpanel,statpanel,ircpanel,inputpanel,buttonpanel;
    public Button quit,submit,read,write,infile;
    public TextField outfile,in_file,infilename;

    public PopupMenu scfmenu;
    /**
     * The rows of each list follow the index order of its static table (runtyps, statptmeth,
     * ircmeth, basiss, gausss), because the parsers call select with the table index.
     */
    public List list_runtype,list_statptmeth,list_ircmeth;
    public List list_basis,list_ngauss;
    public TextArea listfield;
    MenuBar  menubar;
    Menu File,Submethod;
    public TextField optmeth,opttol,nstep,stpt,hssend,movie;
    public ALL all;
    public String scf_char,runtype_char,submitfilename,gamesspathname;
    public String remotehostname,remotedirectoryname;
    /**
     * Static, so every GAMESS instance shares it. Each constructor sets it true, and the first
     * mouse-motion event clears it.
     */
    public static boolean first;
    public short last_x,last_y;
    /**
     * Serves as the clipboard for copy and paste. This class never places it in a panel.
     */
    public TextArea lines =new TextArea(20,50);
    public BufferedReader in,out;
    public String stringline,line;
    public int i;

    public static String contrl[] = {"SCFTYP","RUNTYP","MULT","COORD","ICHARG"};
    public static int ncontrl = 5;
    public int icount,count;
    public static String scftyps[] = {"RHF","UHF","ROHF","GVB","MCSCF","NONE"};
    /**
     * Each count must equal its table's length, since the parser loops run from 0 to the count and
     * index the table directly: 16 run types, 5 statpt methods, 5 IRC paces, 14 bases, 6 NGAUSS
     * values and 6 SCF types.
     */
    public static int nruntyps = 16;
    public static String runtyps[] = { "ENERGY","GRADIENT","HESSIAN",
                                    "OPTIMIZE","TRUDGE","SADPOINT",
                                    "IRC","GRADEXTR","DRC","SURFACE","PROP",
                                    "MOROKUMA","TRANSITN","SPINORBT","FFIELD","TDHF"};
    public static String statptmeth[] = { "QA","NR","RFO","SCHLEGEL","CONOPT"};
    public static int nstatptmeth = 5;
    public static String ircmeth[] = {"GS2","LINEAR","QUAD","AMPC4","RK4"};
    public static int nircmeth = 5;
    public static int nbasis = 14;
    public static int ngauss = 6;
    public static String gausss[] = {"1","2","3","4","5","6"};
    public static String basiss[] = {"MINI","MIDI","STO","N21","N31" , "N311","DZV","DH","BH","TZV","MC","MNDO","AM1","PM3"};
    public static int nscftyps = 6;

    public StringTokenizer tokens;
    /**
     * name and value hold the pair most recently split by get_name_and_value. The parsers read
     * them right after each call.
     */
    public String name = " ";
    public Button scfbutton;
    public String value = " ";
    public FILEDIALOG readinput,writeinput;
    public InetAddress iaddress;
    public MenuItem md,ms;
    public boolean dodirect = true;
    /**
     * Each flag is true while reading is outside its group. It turns false once a line leaves the
     * group open and returns to true when $END is read. While a flag is false, gamessreadinput
     * sends every following line to that group's parser.
     */
    public boolean icontrlend = true;
    public boolean ibasisend = true;
    public boolean istatptend = true;
    public boolean iircend = true;

    protected static int num_windows;

    GridBagLayout gridbag = new GridBagLayout();

    public GAMESS() {
        super ("GAMESS");
        setSize (800, 800);
        first = true;

        count = 1;
        // Must be created before any addActionListener call below. AWT ignores a null listener, so
        // components registered earlier would report to nothing.
        all = new ALL(this);
        try {  iaddress =InetAddress.getLocalHost();}
        catch (UnknownHostException  e){
          System.out.println("Unknown Host");
        }

        // iaddress is still null here if getLocalHost failed, so this prints "Address null".
        System.out.println("Address "+iaddress);
        //Input file dialog
        readinput = new FILEDIALOG(this,"READ GAMESS INPUT FILE",FileDialog.LOAD);
        writeinput = new FILEDIALOG(this,"WRITE GAMESS  INPUT FILE",FileDialog.SAVE);
        menubar = new MenuBar();
        setMenuBar(menubar);

        File = new Menu ("File");
        MenuItem mi = new MenuItem ("Clear");
        mi.setActionCommand ("Clear");
        mi.addActionListener(all);
        File.add (mi);
        mi = new MenuItem ("ClearAll");
        mi.setActionCommand ("ClearAll");
        mi.addActionListener(all);
        File.add (mi);

        mi = new MenuItem ("Cut");
        mi.setActionCommand ("Cut");
        mi.addActionListener(all);
        File.add (mi);
        mi = new MenuItem ("Copy");
        mi.setActionCommand ("Copy");
        mi.addActionListener(all);
        File.add (mi);
        mi = new MenuItem ("Paste");
        mi.setActionCommand ("Paste");
        mi.addActionListener(all);
        File.add (mi);

        menubar.add (File);

        Submethod = new Menu ("Local File I/O");

        // The labels carry trailing spaces but the action commands do not, so listeners receive
        // "DIRECT" and "SERVER".
        md = new MenuItem ("Direct    ");
        md.setActionCommand ("DIRECT");
        md.addActionListener(all);
        Submethod.add (md);

        ms = new MenuItem ("Server    ");
        ms.setActionCommand ("SERVER");
        ms.addActionListener(all);
        Submethod.add (ms);


        menubar.add (Submethod);

        submitfilename = new String("");
        gamesspathname = new String("");
        //set up quit
        quit = new Button ("QUIT");
        quit.setActionCommand ("QUIT");
        quit.addActionListener(all);
        //set up submit
        submit = new Button ("SUBMIT");
        submit.setActionCommand ("SUBMIT");
        submit.addActionListener(all);
        //set up read
        read = new Button ("READ");
        read.setActionCommand ("READ");
        read.addActionListener(all);
        //set up write
        write = new Button ("WRITE");
        write.setActionCommand ("WRITE");
        write.addActionListener(all);

        listfield = new TextArea(20,50);


        // Rows are added in runtyps order, so a table index found by contrlparse selects the same
        // run type here.
        list_runtype = new List(4, false);
        list_runtype.addItem ("ENERGY");
        list_runtype.addItem ("GRADIENT");
        list_runtype.addItem ("HESSIAN");
        list_runtype.addItem ("OPTIMIZE");
        list_runtype.addItem ("TRUDGE");
        list_runtype.addItem ("SADPOINT");
        list_runtype.addItem ("IRC");
        list_runtype.addItem ("GRADEXTR");
        list_runtype.addItem ("DRC");
        list_runtype.addItem ("SURFACE");
        list_runtype.addItem ("PROP");
        list_runtype.addItem ("MOROKUMA");
        list_runtype.addItem ("TRANSITN");
        list_runtype.addItem ("SPINORBT");
        list_runtype.addItem ("FFIELD");
        list_runtype.addItem ("TDHF");


        // The button starts labelled RHF, and contrlparse relabels it with the SCFTYP read from a
        // file. The popup items below send the SCF type names as their commands.
        scfbutton = new Button(scftyps[0]);
        scfbutton.setActionCommand ("SCFBUTTON");
        scfbutton.addActionListener(all);

        scfmenu = new PopupMenu();
        for (i=0; i<nscftyps; i++) {
            MenuItem scfi = new MenuItem (scftyps[i]);
            scfi.setActionCommand (scftyps[i]);
            scfi.addActionListener(all);
            scfmenu.add (scfi);
        }
        scfbutton.add (scfmenu);



        list_ngauss = new List(4, false);
        list_ngauss.addItem ("1");
        list_ngauss.addItem ("2");
        list_ngauss.addItem ("3");
        list_ngauss.addItem ("4");
        list_ngauss.addItem ("5");
        list_ngauss.addItem ("6");

        list_basis = new List(4, false);
        list_basis.addItem ("MINI");
        list_basis.addItem ("MIDI");
        list_basis.addItem ("STO");
        list_basis.addItem ("N21");
        list_basis.addItem ("N31");
        list_basis.addItem ("N311");
        list_basis.addItem ("DZV");
        list_basis.addItem ("DH");
        list_basis.addItem ("BH");
        list_basis.addItem ("TZV");
        list_basis.addItem ("MC");
        list_basis.addItem ("MNDO");
        list_basis.addItem ("AM1");
        list_basis.addItem ("PM3");

        list_statptmeth = new List(4, false);
        list_statptmeth.addItem ("QA");
        list_statptmeth.addItem ("NR");
        list_statptmeth.addItem ("RFO");
        list_statptmeth.addItem ("SCHLEGEL");
        list_statptmeth.addItem ("CONOPT");

        list_ircmeth = new List(4, false);
        list_ircmeth.addItem ("GS2");
        list_ircmeth.addItem ("LINEAR");
        list_ircmeth.addItem ("QUAD");
        list_ircmeth.addItem ("AMPC4");
        list_ircmeth.addItem ("RK4");

        list_runtype.addActionListener(all);
        list_basis.addActionListener(all);
        list_ngauss.addActionListener(all);
        list_statptmeth.addActionListener(all);
        list_ircmeth.addActionListener(all);
        // Needs every list and scfbutton to exist already, since it selects rows and sets the
        // label in them.
        setdefaults();
        mainpanel = new Panel();
        statpanel = new Panel();
        ircpanel = new Panel();
        buttonpanel = new Panel();


        // One GridBagLayout object is set on all four panels and the frame. constrain stores
        // per-component constraints in whatever layout the container holds, so each container
        // needs its layout set before its first constrain call.
        mainpanel.setLayout(gridbag);
        statpanel.setLayout(gridbag);
        ircpanel.setLayout(gridbag);
        buttonpanel.setLayout(gridbag);

        // In this overload the last four numbers are insets: 10 pixels above and none on the other
        // sides, with fill NONE, anchor NORTHWEST and zero weights.
        constrain(mainpanel,new Label("RUNTYPE"),0,0,1,1,10,0,0,0);

        constrain(mainpanel,list_runtype,0,1,2,1,10,0,0,0);
      
        constrain(mainpanel,new Label("GAMESS INPUT"),1,0,4,8,10,0,0,0);

        constrain(mainpanel,listfield,1,1,4,8,10,0,0,0);

        constrain(mainpanel,new Label("SCFTYP"),0,2,1,1,10,0,0,0);
        constrain(mainpanel,scfbutton,0,3,4,1,10,0,0,0);

        constrain(mainpanel,new Label("BASIS"),0,4,1,1,10,0,0,0);
        constrain(mainpanel,list_basis,0,5,1,1,10,0,0,0);

        constrain(mainpanel,new Label("NGAUSS"),0,6,1,1,10,0,0,0);
        constrain(mainpanel,list_ngauss,0,7,1,1,10,0,0,0);

        constrain(buttonpanel,read,0,0,1,1,10,0,0,0);
        constrain(buttonpanel,write,1,0,1,1,10,0,0,0);
        constrain(buttonpanel,quit,2,0,1,1,10,0,0,0);
        constrain(buttonpanel,submit,1,1,1,1,10,0,0,0);

        //statpt
        constrain(statpanel,new Label("$STATPT"),0,0,1,1,10,0,0,0);
        constrain(statpanel,list_statptmeth,0,1,1,1,10,0,0,0);

        //irc
        constrain(ircpanel,new Label("$IRC"),0,0,1,1,10,0,0,0);
        constrain(ircpanel,list_ircmeth,0,1,1,1,10,0,0,0);

        // Set before the constrain calls on this frame, because constrain casts the container's
        // layout to GridBagLayout.
        setLayout(gridbag);
        // Full overload: fill VERTICAL, anchor NORTHWEST, weight 1.0 in both directions and a
        // 1-pixel inset on every side.
        constrain(this,mainpanel,0,0,1,1,GridBagConstraints.VERTICAL,GridBagConstraints.NORTHWEST,1.0,1.0,1,1,1,1);
        constrain(this,buttonpanel,0,1,1,1,GridBagConstraints.VERTICAL,GridBagConstraints.NORTHWEST,1.0,1.0,1,1,1,1);
        // statpanel and ircpanel both go in cell (0,2) with zero horizontal weight. Both are
        // hidden once the first mouse motion arrives.
        constrain(this,statpanel,0,2,1,1,GridBagConstraints.VERTICAL,GridBagConstraints.NORTHWEST,0.0,1.0,1,1,1,1);
        constrain(this,ircpanel,0,2,1,1,GridBagConstraints.VERTICAL,GridBagConstraints.NORTHWEST,0.0,1.0,1,1,1,1);
        // Enabling these masks makes AWT call the processMouseMotionEvent and processMouseEvent
        // overrides below even when no listener is registered.
        enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK );
        enableEvents(AWTEvent.MOUSE_EVENT_MASK );
        setVisible (true);
    }
    /**
     * Builds one GridBagConstraints from the arguments, registers it with the container's layout
     * and adds the component. Throws ClassCastException unless the container already uses a
     * GridBagLayout.
     */
    public void constrain(Container container, Component component,
                              int gridx, int gridy, int gridwidth, int gridheight,
                              int fill, int anchor, double weightx, double weighty,
                              int top, int left, int bottom, int right) {
        GridBagConstraints gc = new GridBagConstraints();
	gc.gridx = gridx;
	gc.gridy = gridy;
	gc.gridwidth = gridwidth;
	gc.gridheight = gridheight;
	gc.fill = fill;
	gc.anchor = anchor;
	gc.weightx = weightx;
	gc.weighty = weighty;
        // Insets are set only when their sum is positive, so all zeros keep the default zero
        // insets. For example, 10,0,0,0 gives Insets(10,0,0,0).
        if (top+bottom+left+right>0)
            gc.insets=new Insets(top,left,bottom,right);


	GridBagLayout gridbag=(GridBagLayout)container.getLayout();
	gridbag.setConstraints(component,gc);
	container.add(component);
    }

    /**
     * Short overload with no fill, a NORTHWEST anchor, zero weights and no insets.
     */
    public void constrain(Container container,Component component,
                          int gridx,int gridy,int gridwidth,int gridheight)
    {
	constrain(container,component,gridx,gridy,gridwidth, gridheight,
                  GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,0,0,0,0);
    }

    /**
     * Like the short overload, but with explicit insets in top, left, bottom, right order.
     */
    public void constrain(Container container,Component component,
                          int gridx,int gridy,int gridwidth,int gridheight,
                          int top,int left,int bottom,int right)
    {
	constrain(container,component,gridx,gridy,gridwidth, gridheight,
                  GridBagConstraints.NONE,GridBagConstraints.NORTHWEST,0.0,0.0,
                  top,left,bottom,right);
    }


    /**
     * The first motion event only hides the $STATPT and $IRC panels and is not passed on. Later
     * events reach super, which dispatches them to any motion listeners.
     */
    public void  processMouseMotionEvent(MouseEvent  e)   {
        if  (first)
            {  statpanel.setVisible(false);
            ircpanel.setVisible(false);
            first = false;

            }  else  {
        super.processMouseMotionEvent(e);
            }
    }
    /**
     * The empty body keeps the frame's mouse events from reaching super, so mouse listeners on the
     * frame itself receive none.
     */
    public    void    processMouseEvent(MouseEvent  e)   {
    }

    /**
     * Replaces the selection with one space rather than removing it. With nothing selected, start
     * equals end, so a space is inserted at the caret.
     */
    void clear () {
        listfield.replaceRange(" ",listfield.getSelectionStart(),listfield.getSelectionEnd());
    }
    void clearall () {
        listfield.setText("");

    }
    /**
     * copy must run first, because clear overwrites the selection and the selected text is then
     * gone.
     */
    public void cut()   {
	copy();
	clear();
    }

    /**
     * With no selection the selected text is empty, so the clipboard area is emptied too.
     */
    public void copy() {
	lines.setText(listfield.getSelectedText());
    }

    public void paste() {
	// Inserts the copied text plus a newline one character past the selection end, or at the end
	// of the text when the selection reaches it.
	int len=listfield.getSelectionEnd();

	// Example: in 10 characters of text with selection end 4, the text goes in at 5. With
	// selection end 10, min(11,10) puts it at 10.
	listfield.insert(lines.getText()+"\n", Math.min(len+1, listfield.getText().length()));

    }


    /**
     * Does nothing for a null filename. Insertion starts at offset 0 and icount tracks the next
     * offset, so the file's text lands in front of whatever the text area already holds. The group
     * flags are not reset here and keep their state from any earlier read.
     */
    public void gamessreadinput(String filename){

        if (filename!=null) {
            try {
                BufferedReader in = new BufferedReader( new FileReader(filename));
                icount = 0;
                // Set only after the file opens, so a missing file leaves the previous name in
                // place.
                submitfilename = filename;
                try {
                while ((stringline = in.readLine()) != null)
                 {
                  System.out.println("STRINGLINE "+stringline);
                  tokens = new StringTokenizer(stringline);
                        if (tokens.hasMoreTokens()){
                            String keyword = tokens.nextToken();
                            // Only a line's first token picks a parser, and the checks run in
                            // CONTRL, BASIS, STATPT, IRC order. An open group therefore takes
                            // every line until its $END, whatever the line's first word. Any other
                            // line is only displayed, and its tokens are drained unused.
                            if ((keyword.equalsIgnoreCase("$CONTRL")) || (icontrlend == false)) contrlparse(keyword,tokens);
                            else if ((keyword.equalsIgnoreCase("$BASIS")) || (ibasisend == false)) basisparse(keyword,tokens);
                            else if ((keyword.equalsIgnoreCase("$STATPT")) || (istatptend == false)) statptparse(keyword,tokens);
                            else if ((keyword.equalsIgnoreCase("$IRC")) || (iircend == false)) ircparse(keyword,tokens);
                            else { while(tokens.hasMoreTokens()) tokens.nextToken();}

                        } else {
                            // marker for an empty line
                            listfield.insert("]?",icount);
                            icount+=2;
                        }
                        // Example: lines "A" and then "" give "A\n" with icount 2, then "]?" at 2
                        // (icount 4), the empty line, and "\n" at 4. The text then reads "A\n]?\n"
                        // with icount 5. A line of only spaces keeps those spaces after the
                        // marker.
                        listfield.insert(stringline,icount);
                        icount += stringline.length();
                        listfield.insert("\n",icount);
                        icount++;
                    }
                }
                    catch  (IOException e)  {
                        // A read error stops the loop. Lines already inserted stay, and finally
                        // still closes the reader.
                        System.out.println("IOException");
                    }
                finally {
                try { in.close();

                }         catch (IOException f) {}
                }
            }
            catch (FileNotFoundException g){
                // A missing file is only reported on standard output, and the text area is left
                // unchanged.
                System.out.println("BufferedReader Exception "+filename);
            }
             }
     }

    /**
     * Does nothing for a null filename.
     */
    public void gamesswriteinput(String filename) {
        if (filename!=null){
            String contents = listfield.getText();
            // The loop below overwrites one marker per pass with two spaces, so text length and
            // offsets never change, and it ends once no "]?" remains. For example, "A\n]?\n" is
            // written as "A\n  \n". A "]?" typed by the user is blanked the same way.
            StringBuffer stringbuffer = new StringBuffer(contents);
            int indexq;

            //Replace input field marker with blanks
            while (contents.indexOf("]?") >= 0) {
                indexq = contents.indexOf("]?");
                System.out.println("GOT IT"+indexq);
                stringbuffer.setCharAt(indexq,' ');
                stringbuffer.setCharAt(indexq+1,' ');
                contents = stringbuffer.toString();
            }
            // FileWriter replaces any existing file. A write failure is shown in a message window.
            try (BufferedWriter out = new BufferedWriter(new FileWriter(filename))) {
                out.write(contents,0,contents.length());
                out.flush();
            } catch(IOException e) {
                System.out.println(e);
                new MESSAGE("CANNOT WRITE "+filename);
            }
        }
    }

    /**
     * Reads name/value pairs from the rest of the line. RUNTYP selects the matching list_runtype
     * row and SCFTYP relabels scfbutton; other names and unknown values change nothing. Example:
     * "$CONTRL SCFTYP=UHF RUNTYP=OPTIMIZE $END" sets the label to UHF, selects row 3 and, at $END,
     * sets icontrlend true again.
     */
    public void contrlparse(String entry,StringTokenizer tokens ) {

            // A true flag means this call comes from the "$CONTRL" line itself, so its first token
            // is the group name and is skipped. On a continuation line the first token is already
            // an entry. A group name alone on its line only opens the group.
            if (icontrlend && !tokens.hasMoreTokens()) { icontrlend = false; return; }
            if (icontrlend &&  tokens.hasMoreTokens()) entry = tokens.nextToken();
            while (true) {
                // Any pair read leaves the flag false, so a line that ends without $END keeps the
                // group open for the next line.
                icontrlend = entry.equalsIgnoreCase("$END");
                System.out.println(" ICONTRLEND "+icontrlend+" "+entry);
                if (icontrlend)  {return;}
                // May take one or two more tokens from the same tokenizer when the value is
                // written apart from the name.
                get_name_and_value(tokens,entry);

                if (name.equalsIgnoreCase("RUNTYP")) {
                    for (int i=0;i<nruntyps;i++){
                        if (value.equalsIgnoreCase(runtyps[i])) {
                            list_runtype.select(i);
                            break;
                        }
                    }
                } else if (name.equalsIgnoreCase("SCFTYP")) {
                    for (int i=0;i<nscftyps;i++){
                        if (value.equalsIgnoreCase(scftyps[i])) {
                            scfbutton.setLabel(scftyps[i]);
                            break;
                        }
                    }
                }
                if (tokens.hasMoreTokens()) entry = tokens.nextToken();
                else {
                    return; }
            }
        }

    /**
     * Same scheme as contrlparse for $BASIS: GBASIS selects a list_basis row and NGAUSS selects a
     * list_ngauss row. Example: "$BASIS GBASIS=N31 NGAUSS=6 $END" selects basis row 4 and NGAUSS
     * row 5.
     */
    public void basisparse(String entry,StringTokenizer tokens ) {

            if (ibasisend && !tokens.hasMoreTokens()) { ibasisend = false; return; }
            if (ibasisend &&  tokens.hasMoreTokens()) entry = tokens.nextToken();
            while (true) {
                ibasisend = entry.equalsIgnoreCase("$END");
                if (ibasisend)  {return;}
                get_name_and_value(tokens,entry);

                if (name.equalsIgnoreCase("GBASIS")) {
                    for (int i=0;i<nbasis;i++){
                        if (value.equalsIgnoreCase(basiss[i])) {
                            list_basis.select(i);
                            break;
                        }
                    }
                } else if (name.equalsIgnoreCase("NGAUSS")) {
                    for (int i=0;i<ngauss;i++){
                        if (value.equalsIgnoreCase(gausss[i])) {
                            list_ngauss.select(i);
                            break;
                        }
                    }
                }
                if (tokens.hasMoreTokens()) entry = tokens.nextToken();
                else {
                    return; }
            }
        }

    /**
     * Same scheme for $STATPT, where only METHOD is used. For example, METHOD=RFO selects row 2 of
     * list_statptmeth.
     */
    public void statptparse(String entry,StringTokenizer tokens ) {

                if (istatptend && !tokens.hasMoreTokens()) { istatptend = false; return; }
                if (istatptend &&  tokens.hasMoreTokens()) entry = tokens.nextToken();
                while (true) {
                    istatptend = entry.equalsIgnoreCase("$END");
                    if (istatptend)  {return;}
                    get_name_and_value(tokens,entry);

                    if (name.equalsIgnoreCase("METHOD")) {
                        for (int i=0;i<nstatptmeth;i++){
                            if (value.equalsIgnoreCase(statptmeth[i])) {
                                list_statptmeth.select(i);
                                break;
                            }
                        }
                    }
                    if (tokens.hasMoreTokens()) entry = tokens.nextToken();
                    else {
                        return; }
                }
        }

    /**
     * Same scheme for $IRC, where only PACE is used. For example, PACE=QUAD selects row 2 of
     * list_ircmeth.
     */
    public void ircparse(String entry,StringTokenizer tokens ) {

            if (iircend && !tokens.hasMoreTokens()) { iircend = false; return; }
            if (iircend &&  tokens.hasMoreTokens()) entry = tokens.nextToken();
            while (true) {
                iircend = entry.equalsIgnoreCase("$END");
                if (iircend)  {return;}
                get_name_and_value(tokens,entry);

                if (name.equalsIgnoreCase("PACE")) {
                    for (int i=0;i<nircmeth;i++){
                        if (value.equalsIgnoreCase(ircmeth[i])) {
                            list_ircmeth.select(i);
                            break;
                        }
                    }
                }
                if (tokens.hasMoreTokens()) entry = tokens.nextToken();
                else {
                    return; }
            }
        }
    /**
     * Splits one entry into the name and value fields. It accepts NAME=VALUE in one token, NAME=
     * followed by the value token, and NAME followed by either a lone "=" and the value or a token
     * starting with "=". Examples: "GBASIS=N31" splits in place, while "GBASIS" "=" "N31" and
     * "GBASIS" "=N31" both yield value N31.
     */
    public void get_name_and_value(StringTokenizer tokens, String entry) {
             boolean got_value = false;
             boolean got_name = false;
             if (entry.charAt(entry.length()-1) == '=') {
                 value = new String(" ");
                 name = entry.substring(0,entry.length()-1);
                 got_name = true; got_value = false;
             } else if (entry.indexOf('=') < entry.length()-1 && entry.indexOf('=') >= 0) {
                 // Reached when the first '=' has text after it. The split is at the first '=', so
                 // "A=B=C" gives name A and value B=C.
                 name = entry.substring(0,entry.indexOf('='));
                 value = entry.substring(entry.indexOf('=')+1,entry.length());
                 got_value = true; got_name = true;
             } else {
               name = entry;
               // If the line runs out where a value is expected, nextToken throws
               // NoSuchElementException, which gamessreadinput does not catch.
               value = tokens.nextToken();
               if (value.indexOf('=') == 0 && value.length() == 1) {
                 value = tokens.nextToken();
               } else {
                 value = value.substring(1,value.length());
               }
               got_value = true; got_name = true;
             }
             // Only the trailing-'=' form gets here, and its value is the next token.
             if (got_value == false && got_name == true) value = tokens.nextToken();
    }

    /**
     * Defaults: SCF type RHF, NGAUSS row 2 ("3"), basis row 2 ("STO"), and the first IRC pace
     * (GS2) and statpt method (QA).
     */
    public void setdefaults() {
            scfbutton.setLabel(scftyps[0]);
            list_ngauss.select(2);
            list_basis.select(2);
            list_ircmeth.select(0);
            list_statptmeth.select(0);

        }
}
