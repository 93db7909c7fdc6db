import java.awt.FileDialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.StringTokenizer;

public class ALL implements ActionListener {

  /**
   * Static, so each new ALL replaces the frame that every instance edits.
   */
  public static GAMESS  ttmp;
  public int            i;
  public String         scf_char,runtype_char,stringline,stemp;
  public int            icount;
  public boolean        gotit;


 public ALL (GAMESS tmp) {

   ttmp=tmp;
   
 }


 /**
  * Routes a menu or button command. The option loops below do not return, so a command found in
  * several lists changes each matching group before the fixed commands are checked.
  */
 public void actionPerformed(ActionEvent evt) {

 System.out.println("IN ACTION PERFORMED ");
 System.out.println(evt.getActionCommand());

 // The run type also picks the side panel: IRC shows the IRC panel, SADPOINT and OPTIMIZE show the
 // STATPT panel, and anything else hides both.
 for(i=0;i<ttmp.nruntyps; i++) if(evt.getActionCommand() == ttmp.runtyps[i]) { 

        if(ttmp.runtyps[i]=="IRC"){
         ttmp.statpanel.setVisible(false);
         ttmp.ircpanel.setVisible(true);
        } else if(ttmp.runtyps[i]=="SADPOINT" || ttmp.runtyps[i]=="OPTIMIZE") { 
         ttmp.statpanel.setVisible(true);
         ttmp.ircpanel.setVisible(false);
        }else{
         ttmp.statpanel.setVisible(false);
         ttmp.ircpanel.setVisible(false);
        }

        valuechange("$CONTRL","RUNTYP",ttmp.runtyps[i]);
;  break;   }

 for(i=0;i<ttmp.nscftyps; i++) if(evt.getActionCommand() == ttmp.scftyps[i]) { 
                valuechange("$CONTRL","SCFTYP",ttmp.scftyps[i]);
		// The button label follows the current SCF choice.
		ttmp.scfbutton.setLabel(ttmp.scftyps[i]);
                break; }

 for(i=0;i<ttmp.nbasis; i++) if(evt.getActionCommand() == ttmp.basiss[i]) { 
                valuechange("$BASIS","GBASIS",ttmp.basiss[i]);
                break; }

 for(i=0;i<ttmp.nstatptmeth; i++) if(evt.getActionCommand() == ttmp.statptmeth[i]) { 
                valuechange("$STATPT","METHOD",ttmp.statptmeth[i]);
                break; }

 for(i=0;i<ttmp.ngauss; i++) if(evt.getActionCommand() == ttmp.gausss[i]) { 
                valuechange("$BASIS","NGAUSS",ttmp.gausss[i]);
                break; }

 for(i=0;i<ttmp.nircmeth; i++) if(evt.getActionCommand() == ttmp.ircmeth[i]) { 
                valuechange("$IRC","PACE",ttmp.ircmeth[i]);
                break; }

  if(evt.getActionCommand() == "QUIT"){ 
                ttmp.dispose();
                return;
  }

  if(evt.getActionCommand() == "READ"){ 
                // FileDialog.show() blocks until the dialog closes, so getFile() then holds the
                // chosen name, or null if it was cancelled.
                ttmp.readinput.show();
                ttmp.gamessreadinput(chosenfile(ttmp.readinput));
                return;
  }

   if(evt.getActionCommand() == "WRITE"){ 
                ttmp.writeinput.setFile(ttmp.submitfilename);
                ttmp.writeinput.show(); 
                ttmp.gamesswriteinput(chosenfile(ttmp.writeinput));
                return;
   }

   if(evt.getActionCommand() == "SUBMIT"){ 
                // The SUBMIT constructor does the work, and the object is not kept.
                SUBMIT cm=new SUBMIT("GAMESS SUBMISSION ",ttmp);
                return;
   }

  if(evt.getActionCommand() == "Clear" ){ ttmp.clear();return;}
  if(evt.getActionCommand() == "ClearAll"){ ttmp.clearall();return;}
  if(evt.getActionCommand() == "Copy"){ ttmp.copy();return;}
  if(evt.getActionCommand() == "Paste"){ ttmp.paste();return;}
  if(evt.getActionCommand() == "Cut"){ ttmp.cut();return;}


  if(evt.getActionCommand() == "DIRECT"){
    ttmp.dodirect=true ;
    // The trailing "<" marks the active mode in the menu labels.
    ttmp.md.setLabel("Direct   <");
    ttmp.ms.setLabel("Server    ");
    return ; }
  
  if(evt.getActionCommand() == "SERVER"){
    ttmp.dodirect=false ;
    ttmp.md.setLabel("Direct    ");
    ttmp.ms.setLabel("Server   <");
    return ; }

  if(evt.getActionCommand() == "SCFBUTTON"){
    ttmp.scfmenu.show(ttmp.scfbutton, 0, ttmp.scfbutton.getHeight()) ;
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
  * Rebuilds listfield line by line and sets name=value inside group NAME. icount is the insertion
  * offset into the rebuilt text. A group spread over several lines keeps newone at 0 until $END,
  * and its continuation lines are reindented with three spaces.
  */
 public void valuechange(String NAME, String name, String value){

   String space=" ";


   BufferedReader NewFilein =
        new BufferedReader( new StringReader(ttmp.listfield.getText()));

   icount=0;
   ttmp.listfield.setText("");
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
        // Blank lines are not written back.
        if (!ST.hasMoreTokens()) continue;
        if(newone==1) stemp=ST.nextToken();
          else stemp=" ";

          if(stemp.equalsIgnoreCase(NAME) || newone==0 ){

           String newstring=" ";

           if(newone==1)newstring= new String(" "+NAME+" ");
           else newstring= new String("   ");
     
           newone=0;
           // A group name alone on its line leaves no entry; its entries follow on the next lines.
           String newstemp1=ST.hasMoreTokens() ? ST.nextToken() : "";

           do {
   
           if(newstemp1.equalsIgnoreCase("$END") || newstemp1.length()==0){ 
              break;
              }  

            // Sets ttmp.name and ttmp.value, which are read back below.
            ttmp.get_name_and_value(ST,newstemp1);
            System.out.println("NAME "+name+" VALUE "+value);

            System.out.println("NAME "+ttmp.name);


           if( ttmp.name.equalsIgnoreCase(name) ){
            gotit=true;
            newstring = newstring.concat(name+"="+value+" ");
            System.out.println("STRINGLINE NEW VALUE "+stringline);

           } else {
             newstring = newstring.concat(ttmp.name+"="+ttmp.value+" ");
           }

           if(!ST.hasMoreTokens()) break;
           newstemp1=ST.nextToken();
           }while (true);

           // Only a loop exit on $END closes the group. Otherwise the next line is read as a
           // continuation.
           if( newstemp1.equalsIgnoreCase("$END")) {  
              newstring = newstring.concat(" $END");
              newone=1;
           }

           ttmp.listfield.insert(newstring,icount);
           // For " $CONTRL RUNTYP=IRC  $END" this adds 25, then 1 more for the newline.
           icount+=newstring.length();
           ttmp.listfield.insert("\n",icount);
           icount++;



          } else {

          // If the key was never written, a one-line group " NAME name=value $END" goes before the
          // first $DATA line. With no $DATA line, the key is not added. gotit stays set for the
          // rest of the text.
          if(stemp.equalsIgnoreCase("$DATA") && !gotit){

           String newstring =new String(" "+NAME+" "+name+"="+value+" $END\n");
           ttmp.listfield.insert(newstring,icount);
           icount+=newstring.length();
           ttmp.listfield.insert(stringline,icount);
           icount+=stringline.length();
           ttmp.listfield.insert("\n",icount);
           icount++;

          } else {
           ttmp.listfield.insert(stringline,icount);
           icount+=stringline.length();
           ttmp.listfield.insert("\n",icount);
           icount++;
          }

          }

         
      }
      return ;
 }

}
