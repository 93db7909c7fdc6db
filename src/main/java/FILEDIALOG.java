/*
 * A file dialog owned by the GAMESS frame that registers itself as its filename filter, so only
 * names ending in .inp are offered.
 */
import java.awt.FileDialog;
import java.io.File;
import java.io.FilenameFilter;

public class FILEDIALOG extends FileDialog implements FilenameFilter {

 public FILEDIALOG(GAMESS gamess){
   super(gamess);
   this.setFilenameFilter(this);
 }

 public FILEDIALOG(GAMESS gamess, String str){
   super(gamess,str);
   this.setFilenameFilter(this);
 }

 public FILEDIALOG(GAMESS gamess, String str,int mode){
   super(gamess,str,mode);
   this.setFilenameFilter(this);
  System.out.println("FILTER "+paramString() );
 }


 /**
  * The suffix test is case-sensitive, so run.INP is not listed.
  */
 public boolean accept(File dir, String name) {
  System.out.println("FILES "+name);
  if(name.endsWith(".inp")) 
       return true ;
  else return false;
 }

}
