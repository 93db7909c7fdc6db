/*
 * Turns menu and button actions of the GAMESS input editor into edits of the input text held in
 * gamess.listfield, and also handles file, submit, clipboard and mode commands. actionPerformed
 * matches the action command against the choice tables on the shared GAMESS object and, on a hit,
 * calls valuechange with the group and keyword that table controls. valuechange rebuilds the whole
 * text line by line: it replaces that keyword's value inside its group, or adds a new group line
 * before $DATA when the keyword was not met. The fields i, stringline, keyword, icount and gotit
 * are scratch state reused by both methods.
 */
import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.StringTokenizer;

public class ALL implements ActionListener {

  public static GAMESS  gamess;
  public int            i;
  public String         scf_char,runtype_char,stringline,keyword;
  public int            icount;
  public boolean        gotit;


 public ALL (GAMESS g) {

   gamess=g;
   
 }


 /**
  * Commands are compared with ==, so a table entry matches only when the event carries the same
  * String instance, as with identical literals. Each table loop stops at its first hit, but every
  * table loop still runs before the fixed commands are checked.
  */
 public void actionPerformed(ActionEvent evt) {

 System.out.println("IN ACTION PERFORMED ");
 System.out.println(evt.getActionCommand());

 for(i=0;i<gamess.nruntyps; i++) if(evt.getActionCommand() == gamess.runtyps[i]) { 

        // IRC shows ircpanel, SADPOINT and OPTIMIZE show statpanel, and every other run type hides
        // both.
        if(gamess.runtyps[i]=="IRC"){
         gamess.statpanel.setVisible(false);
         gamess.ircpanel.setVisible(true);
        } else if(gamess.runtyps[i]=="SADPOINT" || gamess.runtyps[i]=="OPTIMIZE") { 
         gamess.statpanel.setVisible(true);
         gamess.ircpanel.setVisible(false);
        }else{
         gamess.statpanel.setVisible(false);
         gamess.ircpanel.setVisible(false);
        }

        valuechange("$CONTRL","RUNTYP",gamess.runtyps[i]);
  break;   }

 for(i=0;i<gamess.nscftyps; i++) if(evt.getActionCommand() == gamess.scftyps[i]) { 
                valuechange("$CONTRL","SCFTYP",gamess.scftyps[i]);
		gamess.scfbutton.setLabel(gamess.scftyps[i]);
                break; }

 for(i=0;i<gamess.nbasis; i++) if(evt.getActionCommand() == gamess.basiss[i]) { 
                valuechange("$BASIS","GBASIS",gamess.basiss[i]);
                break; }

 for(i=0;i<gamess.nstatptmeth; i++) if(evt.getActionCommand() == gamess.statptmeth[i]) { 
                valuechange("$STATPT","METHOD",gamess.statptmeth[i]);
                break; }

 for(i=0;i<gamess.ngauss; i++) if(evt.getActionCommand() == gamess.gausss[i]) { 
                valuechange("$BASIS","NGAUSS",gamess.gausss[i]);
                break; }

 for(i=0;i<gamess.nircmeth; i++) if(evt.getActionCommand() == gamess.ircmeth[i]) { 
                valuechange("$IRC","PACE",gamess.ircmeth[i]);
                break; }

  if(evt.getActionCommand() == "QUIT"){ 
                gamess.dispose();
                return;
  }

  if(evt.getActionCommand() == "READ"){ 
                // show blocks until the modal file dialog closes; chosenfile then gives the picked
                // path, or null when the dialog was cancelled.
                gamess.readinput.show();
                gamess.gamessreadinput(chosenfile(gamess.readinput));
                return;
  }

   if(evt.getActionCommand() == "WRITE"){ 
                gamess.writeinput.setFile(gamess.submitfilename);
                gamess.writeinput.show(); 
                gamess.gamesswriteinput(chosenfile(gamess.writeinput));
                return;
   }

   if(evt.getActionCommand() == "SUBMIT"){ 
                new SUBMIT("GAMESS SUBMISSION ",gamess);
                return;
   }

  if(evt.getActionCommand() == "Clear" ){ gamess.clear();return;}
  if(evt.getActionCommand() == "ClearAll"){ gamess.clearall();return;}
  if(evt.getActionCommand() == "Copy"){ gamess.copy();return;}
  if(evt.getActionCommand() == "Paste"){ gamess.paste();return;}
  if(evt.getActionCommand() == "Cut"){ gamess.cut();return;}


  if(evt.getActionCommand() == "DIRECT"){
    // dodirect records direct or server mode, and the trailing < on a label marks the active
    // choice.
    gamess.dodirect=true ;
    gamess.md.setLabel("Direct   <");
    gamess.ms.setLabel("Server    ");
    return ; }
  
  if(evt.getActionCommand() == "SERVER"){
    gamess.dodirect=false ;
    gamess.md.setLabel("Direct    ");
    gamess.ms.setLabel("Server   <");
    return ; }

  if(evt.getActionCommand() == "SCFBUTTON"){
    gamess.scfmenu.show(gamess.scfbutton, 0, gamess.scfbutton.getHeight()) ;
    return ; }

 }

 /**
  * The file picked in the dialog, with the folder it was picked in, or null if it was cancelled.
  */
 String chosenfile(FileDialog fd){
   if(fd.getFile()==null) return null;
   return new File(fd.getDirectory(),fd.getFile()).getPath();
 }


 /**
  * Reads the current text, clears the area and re-inserts it line by line, so lines that are blank
  * or hold only spaces are dropped. newone is 1 outside the NAME group, when a line's first token
  * is taken as its group name. It is 0 after that group has opened without its $END, when every
  * token on the line is an entry.
  */
 public void valuechange(String NAME, String name, String value){



   BufferedReader NewFilein =
        new BufferedReader( new StringReader(gamess.listfield.getText()));

   icount=0;
   gamess.listfield.setText("");
   int newone=1;
   gotit=false;

   System.out.println("NAME "+name+" VALUE "+value);

      while (true) {
        try {
         stringline = NewFilein.readLine();
        } catch (IOException e) { System.out.println("IOException");

         return;
        }
        if (stringline == null) {
         break;
        }

        StringTokenizer  ST = new StringTokenizer ( stringline );
        System.out.println("STRINGLINE "+stringline+" "+stringline.length());
        if (!ST.hasMoreTokens()) continue;
        if(newone==1) keyword=ST.nextToken();
          else keyword=" ";

          if(keyword.equalsIgnoreCase(NAME) || newone==0 ){

           String newstring=" ";

           // The first line of the group keeps " NAME ", and continuation lines get a three-space
           // indent.
           if(newone==1)newstring= new String(" "+NAME+" ");
           else newstring= new String("   ");
     
           newone=0;
           // A group name alone on its line leaves no entry; its entries follow on the next lines.
           String entry=ST.hasMoreTokens() ? ST.nextToken() : "";

           do {
   
           if(entry.equalsIgnoreCase("$END") || entry.length()==0){ 
              break;
              }  

            // Sets gamess.name and gamess.value, which are read back below.
            gamess.get_name_and_value(ST,entry);
            System.out.println("NAME "+name+" VALUE "+value);

            System.out.println("NAME "+gamess.name);


           // Example: called with $CONTRL, RUNTYP and IRC, if the entry yields name RUNTYP, the
           // line " $CONTRL RUNTYP=X $END" is rebuilt as " $CONTRL RUNTYP=IRC  $END". The doubled
           // space comes from the space after each entry plus the one before $END.
           if( gamess.name.equalsIgnoreCase(name) ){
            gotit=true;
            newstring = newstring.concat(name+"="+value+" ");
            System.out.println("STRINGLINE NEW VALUE "+stringline);

           } else {
             newstring = newstring.concat(gamess.name+"="+gamess.value+" ");
           }

           // Running out of tokens before $END leaves newone at 0, so the group carries on to the
           // next line.
           if(!ST.hasMoreTokens()) break;
           entry=ST.nextToken();
           }while (true);

           if( entry.equalsIgnoreCase("$END")) {  
              newstring = newstring.concat(" $END");
              newone=1;
           }

           // icount is the length of the rebuilt text so far, so each insert lands at its end.
           gamess.listfield.insert(newstring,icount);
           icount+=newstring.length();
           gamess.listfield.insert("\n",icount);
           icount++;



          } else {

          // When $DATA is reached and the keyword was not met, a one-line group " NAME name=value
          // $END" is inserted ahead of the $DATA line.
          if(keyword.equalsIgnoreCase("$DATA") && !gotit){

           String newstring =new String(" "+NAME+" "+name+"="+value+" $END\n");
           gamess.listfield.insert(newstring,icount);
           icount+=newstring.length();
           gamess.listfield.insert(stringline,icount);
           icount+=stringline.length();
           gamess.listfield.insert("\n",icount);
           icount++;

          } else {
           gamess.listfield.insert(stringline,icount);
           icount+=stringline.length();
           gamess.listfield.insert("\n",icount);
           icount++;
          }

          }

         
      }
      return ;
 }

}
