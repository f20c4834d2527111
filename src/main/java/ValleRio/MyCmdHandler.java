package ValleRio;

import com.progamma.is.ACommand;
import com.progamma.is.CmdHandler;
import com.progamma.is.Glb;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

//----------------------------------------------------------------------------
// This file contains the CmdHandler class which does all commandhandling
//----------------------------------------------------------------------------

public final class MyCmdHandler extends CmdHandler implements Serializable
{

   // Static Offsets for each Range kept as Base Class
   static int CMDS_OFFSET = -1;
   /**
    * -1 means nothing has been appended yet; static, so shared by all handlers.
    */
   static int CMD_OFFSET = -1;


  public MyCmdHandler(WebEntryPoint MainFrm)
  {
    super(MainFrm);
    MainFrm.MenuType=1;
    ResetRoles(MainFrm);
  }

  //-------------------------------------------------------------------------
  // AppendTo()
  // Adds this CMDHandler content to  Dst Command Handler
  // -------------------------------------------------------------------------
  public void AppendTo(CmdHandler Dst)
  {
    int i = 0;

    if (CmdSets.length>0) {
       if (CMDS_OFFSET==-1) {
       		  // Slot 0 is never used, so appending starts at 1 at the earliest; with Dst length 5
       		  // and source length 4, source entries 1..3 land in 5..7 of an array of length 8.
       		  int idx = Math.max(Dst.CmdSets.length, FilledTo[0]);
       		  if (idx == 0) idx=1;
       		  ACommand[] oldCmdSets = Dst.CmdSets;
       		  Dst.CmdSets= new ACommand[idx + CmdSets.length-1];
       		  System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);
       		  for (i=1;i<CmdSets.length;i++) {
       		  	ACommand c = CmdSets[i];
       		  	if (c!=null) {
       		  	  // Only positive form indexes are shifted by Glb.FilledTo.
       		  	  if (c.IdxForm>0) {
       		  	    c.IdxForm = c.IdxForm + Glb.FilledTo;
       		  	  }
       		  	  c.Index = idx; //By appending we may change index
				  Dst.CmdSets[idx++]=c;
       		  	}
       		  }
       	   } else {
       	  	  // Later appends reuse the offset from the first one, copying entries from
       	  	  // CMDS_OFFSET+1 into the same positions.
       	  	  ACommand[] oldCmdSets = Dst.CmdSets;
       	  	  Dst.CmdSets= new ACommand[Math.max(CmdSets.length,oldCmdSets.length)];
       	  	  System.arraycopy(oldCmdSets, 0, Dst.CmdSets, 0, oldCmdSets.length);
       	  	  System.arraycopy(CmdSets,CMDS_OFFSET+1, Dst.CmdSets, CMDS_OFFSET+1, CmdSets.length-(CMDS_OFFSET+1));
       	   }

           //Set MAX Counters in Base Class.
           FilledTo[0] = Math.max(Dst.CmdSets.length, FilledTo[0]);
           if (CMDS_OFFSET==-1) {
             // Taken after the loop rewrote Index: if the first entry went to slot 5, the offset
             // is 4. Needs CmdSets[1] to be non-null.
             CMDS_OFFSET = CmdSets[1].Index-1; //First command set has index 1
             ShiftStaticConstCmdSet(super.MainFrm); //Patch this class's constants
           }
    }
    if (CmdLin.length>0) {
       if (CMD_OFFSET==-1) {
       		  int idx = Math.max(Dst.CmdLin.length, FilledTo[1]);
       		  if (idx == 0) idx=1;
       		  ACommand[] oldCmdLin =  Dst.CmdLin;
       		  Dst.CmdLin  = new ACommand[idx + CmdLin.length-1];
       		  System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);
       		  for (i=1;i<CmdLin.length;i++) {
       		  	ACommand c = CmdLin[i];
       		  	if (c!=null) {
       		  	  if (c.IdxForm>0) {
       		  	    c.IdxForm = c.IdxForm + Glb.FilledTo;
       		  	  }
       		  	  c.Index = idx; //By appending we may change index
				  Dst.CmdLin[idx++]=c;
       		  	}
       		  }
       	   } else {
       	  	  ACommand[] oldCmdLin =  Dst.CmdLin;
       	  	  Dst.CmdLin = new ACommand[Math.max(CmdLin.length,oldCmdLin.length)];
       	  	  System.arraycopy(oldCmdLin, 0, Dst.CmdLin, 0, oldCmdLin.length);
       	  	  System.arraycopy(CmdLin,CMD_OFFSET+1, Dst.CmdLin, CMD_OFFSET+1, CmdLin.length-(CMD_OFFSET+1));
       	   }

           //Set MAX Counters in Base Class.
           FilledTo[1]=Math.max(Dst.CmdLin.length, FilledTo[1]);
           if (CMD_OFFSET==-1) {
             CMD_OFFSET = CmdLin[1].Index-1; //First command line has index 1
             ShiftStaticConstCmdLin(super.MainFrm); //Patch this class's constants
           }
    }
    return;


  }

  //-------------------------------------------------------------------------
  // ShiftStaticConstCmdSet(MainFrm)
  // Uses Reflection to shift the "CMDS_" constants by the current offset
  // -------------------------------------------------------------------------
  public static void ShiftStaticConstCmdSet(WebEntryPoint MainFrm)
  {
       // Adds the offset to every public MyGlb field named CMDS_* and to MAX_COMMAND_SETS; running
       // it twice with the same offset shifts twice. MyGlb is looked up in MainFrm's package.
       if (CMDS_OFFSET==-1) return;

       //Reflection does only work in accessible classes.
       try
       {
         String tn = (Glb.ClassWithPackage(MainFrm.getClass()))? MainFrm.getClass().getPackage().getName() + "." : "";
         Field[] props = Class.forName(tn + "MyGlb").getFields(); //Command Sets
         Field field = null;
         for (int j = 0; j < props.length; j++)
         {
             field = props[j];
             if (field.getName().startsWith("CMDS_") || field.getName().equals("MAX_COMMAND_SETS"))
             {
                 field.setInt(null, field.getInt(null) + CMDS_OFFSET);
             }
         }
       }
       catch (Exception e)
       {
          e.printStackTrace(System.err);
       }
  }
  //-------------------------------------------------------------------------
  // ShiftStaticConstCmdLin(MainFrm)
  // Uses Reflection to shift the "CMD_" constants by the current offset
  // -------------------------------------------------------------------------
	public static void ShiftStaticConstCmdLin(WebEntryPoint MainFrm)
  {
       // Same rule for CMD_* fields and MAX_COMMANDS.
       if (CMD_OFFSET==-1) return;

       //Reflection does only work in accessible classes.
       try
       {
         String tn = (MainFrm.getClass().getPackage() !=null)?(MainFrm.getClass().getPackage().getName() + "."): "";
         Field[] props = Class.forName(tn + "MyGlb").getFields(); //Commands
         Field field = null;
         for (int j = 0; j < props.length; j++)
         {
             field = props[j];
             if (field.getName().startsWith("CMD_") || field.getName().equals("MAX_COMMANDS"))
             {
                 field.setInt(null, field.getInt(null) + CMD_OFFSET);
             }
         }
       }
       catch (Exception e)
       {
          e.printStackTrace(System.err);
       }
  }

  //-------------------------------------------------------------------------
  // readObject(in)
  // Undoes the current shift (if the offsets are not -1), reads the
  // offsets from the inputstream.
  // Then we shift again
  // -------------------------------------------------------------------------
  public static void readObject(WebEntryPoint MainFrm, java.io.ObjectInputStream in)
           throws Exception
  {
    // The current shift is undone first so that after reading, the constants are shifted exactly
    // once by the stored offsets.
    if (CMDS_OFFSET==1) {
     //Net shift of -1 in two steps, as -1 is the "not set" value
     CMDS_OFFSET=-2;
     ShiftStaticConstCmdSet(MainFrm); //Patch the class's constants
     CMDS_OFFSET=1;
     ShiftStaticConstCmdSet(MainFrm); //Patch the class's constants
    } else if (CMDS_OFFSET!=-1) {
     CMDS_OFFSET=-CMDS_OFFSET;
     ShiftStaticConstCmdSet(MainFrm); //Patch the class's constants
    }
    if (CMD_OFFSET==1) {
     //Net shift of -1 in two steps, as -1 is the "not set" value
     CMD_OFFSET=-2;
     ShiftStaticConstCmdLin(MainFrm); //Patch the class's constants
     CMD_OFFSET=1;
     ShiftStaticConstCmdLin(MainFrm); //Patch the class's constants
    } else if (CMD_OFFSET!=-1) {
     CMD_OFFSET =-CMD_OFFSET;
     ShiftStaticConstCmdLin(MainFrm); //Patch the class's constants
    }

    // Read order must match writeObject: two offsets, then the two fill counters.
    CMDS_OFFSET = in.readInt();
    CMD_OFFSET = in.readInt();
    FilledTo[0] = in.readInt();
    FilledTo[1] = in.readInt();

    // A stored offset of -1 leaves the constants unshifted.
    ShiftStaticConstCmdSet(MainFrm); //Patch the class's constants
    ShiftStaticConstCmdLin(MainFrm); //Patch the class's constants
    return;

  }
  //-------------------------------------------------------------------------
  // writeObject(out)
  // Serializes the offsets and the filled counters
  // -------------------------------------------------------------------------
  public static void writeObject(WebEntryPoint MainFrm, java.io.ObjectOutputStream out)
           throws Exception
  {
    // Order must match readObject.
    out.writeInt(CMDS_OFFSET);
    out.writeInt(CMD_OFFSET);
    out.writeInt(FilledTo[0]);
    out.writeInt(FilledTo[1]);
  }

}
