/*
 * Builds a set of timers and merges them into another TimerHandler's array, then renumbers MyGlb's
 * timer constants to match the merged slots. On the first call AppendTo appends the timers after
 * the target's existing ones and records the shift in the static TIM_OFFSET. Later calls copy the
 * timers from that offset on. ShiftStaticConst uses reflection to add the offset to MyGlb.
 * readObject and writeObject carry TIM_OFFSET and FilledTo through serialization, so the constants
 * can be reset and shifted again.
 */
package ValleRio;

import com.progamma.is.ATimer;
import com.progamma.is.Glb;
import com.progamma.is.TimerHandler;
import com.progamma.is.WebEntryPoint;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;

public final class MyTimerHandler extends TimerHandler implements Serializable {
	/**
	 * -1 means no merge has happened yet. Once set, it is the amount added to MyGlb's TIM_
	 * constants and MAX_TIMERS, and being static it is shared by every instance.
	 */
	static int TIM_OFFSET = -1;

	public MyTimerHandler(WebEntryPoint entryPoint) {
		super(entryPoint);
		// Only the focus timer is bound to a form and enabled here; the other two timers are
		// created without either.
		Timers[MyGlb.TIM_FOCUSTIMER] = new ATimer();
		Timers[MyGlb.TIM_FOCUSTIMER].iGuid = "6584F759-F87D-45A2-8541-4975BFA4140D";
		Timers[MyGlb.TIM_FOCUSTIMER].IdxForm = MyGlb.FRM_CHANPASSFORM;
		Timers[MyGlb.TIM_FOCUSTIMER].Index = MyGlb.TIM_FOCUSTIMER;
		Timers[MyGlb.TIM_FOCUSTIMER].Code = "FOCUSTIMER";
		Timers[MyGlb.TIM_FOCUSTIMER].NumTicks = 1;
		Timers[MyGlb.TIM_FOCUSTIMER].MilliSec = 10L;
		Timers[MyGlb.TIM_FOCUSTIMER].InitialEnabled = true;
		Timers[MyGlb.TIM_FOCUSTIMER].set_bEnabled(true);
		//
		Timers[MyGlb.TIM_SHOCHAPASTIM] = new ATimer();
		Timers[MyGlb.TIM_SHOCHAPASTIM].iGuid = "97CC1AD6-5CDD-4283-AD42-9699F0DF332B";
		Timers[MyGlb.TIM_SHOCHAPASTIM].Index = MyGlb.TIM_SHOCHAPASTIM;
		Timers[MyGlb.TIM_SHOCHAPASTIM].Code = "SHOCHAPASTIM";
		Timers[MyGlb.TIM_SHOCHAPASTIM].NumTicks = 1;
		Timers[MyGlb.TIM_SHOCHAPASTIM].MilliSec = 500L;
		//
		Timers[MyGlb.TIM_CLOSAPPLTIME] = new ATimer();
		Timers[MyGlb.TIM_CLOSAPPLTIME].iGuid = "B40B1D20-AA2E-49B9-8D50-73558D69FBDF";
		Timers[MyGlb.TIM_CLOSAPPLTIME].Index = MyGlb.TIM_CLOSAPPLTIME;
		Timers[MyGlb.TIM_CLOSAPPLTIME].Code = "CLOSAPPLTIME";
		Timers[MyGlb.TIM_CLOSAPPLTIME].NumTicks = 0;
		Timers[MyGlb.TIM_CLOSAPPLTIME].MilliSec = 10L;
	}

	@Override
	//Merges this handler's timers into Dst and records their offset
	public void AppendTo(TimerHandler Dst) {
	        if (Timers.length > 0) {
	            if (TIM_OFFSET == -1) {
	                //save position where to insert this form's timers
	                int idx = Math.max(Dst.Timers.length,FilledTo);
	                if (idx == 0)
	                    idx = 1;  //skip timer 0
	                //
	                ATimer[] oldTimers = Dst.Timers;
	                Dst.Timers = new ATimer[idx + Timers.length - 1];
	                System.arraycopy(oldTimers, 0, Dst.Timers, 0, oldTimers.length);
	                //append form timers to Dst
	                for (int i=1; i < Timers.length; i++) {
	                    ATimer t = Timers[i];
	                    if (t != null) {
	                        // Form indexes are shifted by Glb.FilledTo; a value of 0 or less is
	                        // left unchanged.
	                        if (t.IdxForm > 0)
	                            t.IdxForm += Glb.FilledTo;
	                        t.Index = idx;
	                        Dst.Timers[idx++] = t;
	                    }
	                }
	            } else {
	                ATimer[] oldTimers = Dst.Timers;
	                // Dst widens to the larger length, and the slots from TIM_OFFSET+1 on are
	                // overwritten at the same positions. With an offset of 3 and 7 slots, slots 4
	                // to 6 are copied.
	                Dst.Timers = new ATimer[Math.max(Timers.length, oldTimers.length)];
	                System.arraycopy(oldTimers, 0, Dst.Timers, 0, oldTimers.length);
	                //copy only the timers past TIM_OFFSET
	                System.arraycopy(Timers, (TIM_OFFSET+1), Dst.Timers, (TIM_OFFSET+1), Timers.length-(TIM_OFFSET + 1));
	            }//if (TIM_OFFSET == -1)
	            FilledTo = Math.max(Dst.Timers.length,FilledTo);

	            if (TIM_OFFSET == -1) {
	                // Timers[1] now holds its merged slot, so in the example above the offset is 4
	                // - 1 = 3. This is set only once, which keeps MyGlb from being shifted twice.
	                TIM_OFFSET = Timers[1].Index - 1;
	                ShiftStaticConst(MainFrm);
	            }
	        }
	 }	

	//Shifts the TIM_ constants and MAX_TIMERS of MyGlb by TIM_OFFSET
	public static void ShiftStaticConst(WebEntryPoint MainFrm) {
	        if (TIM_OFFSET != -1) {
	            try {
	                // MyGlb is looked up in MainFrm's package when Glb.ClassWithPackage reports
	                // one, otherwise by its bare name.
	                String tn = Glb.ClassWithPackage(MainFrm.getClass()) ? (MainFrm.getClass().getPackage().getName() + ".") : "";
	                Class<?> c = Class.forName(tn+"MyGlb");
	                Field[] props = c.getFields();

	                for (int j=0; j < props.length; j++) {
	                    Field field = props[j];
	                    // The fields are static, so the target object is null. With an offset of
	                    // 3, a constant of 2 becomes 5. Running this again would add the offset
	                    // again. An exception stops the loop, leaving the fields handled before it
	                    // already shifted.
	                    if (field.getName().startsWith("TIM_") || field.getName().equals("MAX_TIMERS")) {
	                        field.setInt(null,field.getInt(null)+TIM_OFFSET);
	                    }
	                }
	            } catch (Exception e) {
	                e.printStackTrace(System.err);
	            }
	        }
	 }

	//reads the timer offset and fill level from the stream and reapplies the offset
	public static void readObject(WebEntryPoint MainFrm, ObjectInputStream in) throws Exception {
	        // Negating the offset and shifting subtracts it, which puts the constants back before
	        // the stream's offset is applied.
	        if (TIM_OFFSET != -1) {
	            TIM_OFFSET = - TIM_OFFSET;
	            ShiftStaticConst(MainFrm); //restore original consts
	        }

	        // The values are read in the same order writeObject writes them: offset first, then
	        // FilledTo.
	        TIM_OFFSET = in.readInt();
	        FilledTo = in.readInt();
	        ShiftStaticConst(MainFrm); 
	}

	//writes the timer offset and fill level into the stream 
	public static void writeObject(WebEntryPoint MainFrm, ObjectOutputStream out) throws Exception {
	        out.writeInt(TIM_OFFSET);
	        out.writeInt(FilledTo);
	}
}
