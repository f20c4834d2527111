package ValleRio;

import com.progamma.IDVariant;

/** A QApp data style as an application supplies one (a public class of the ValleRio library). */
public class QappTestStyle extends QappDataStyle {
  public void initialize() {
    setCODE(new IDVariant("LATE"));
    setDESCRIPTION(new IDVariant("Late"));
    // Stored as FORE_COLOR 255 in NGT_QAPPS_STYLES.
    setFORECOLOR(new IDVariant(255L));
  }
}
