// Stand-in for the NES Toolbox miscellaneous helpers (NESToolbox.Misc), written from their callers in ValleRio.
package NESToolbox;

import com.progamma.IDVariant;
import com.progamma.IMDBObj;

public class Misc {
  /**
   * DevExpress colour to InDe colour. The DevExpress (Delphi TColor) value is a Windows COLORREF,
   * 0x00BBGGRR; the InDe colour is the RGB integer 0xRRGGBB, so red and blue bytes swap. Null stays null.
   */
  public static IDVariant dxColorToInde(IDVariant dxColor, Object mf, IMDBObj imdb) {
    if (dxColor.isNull()) return new IDVariant();
    long c = dxColor.longValue();
    return new IDVariant(((c & 0xFF) << 16) | (c & 0xFF00) | ((c >> 16) & 0xFF));
  }
}
