// Stand-in for the NES Toolbox date helpers (NESToolbox.DH), written from their callers in ValleRio.
package NESToolbox;

import com.progamma.IDL;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

public class DH {
  /** Parses the text with an InDe date mask (as IDL.Format writes it); null for empty text. */
  public static IDVariant stringToDate(IDVariant text, IDVariant format, Object mf, IMDBObj imdb) {
    if (text.stringValue().trim().isEmpty()) return new IDVariant();
    TemporalAccessor t = IDL.DatePattern(format.stringValue()).parse(text.stringValue().trim());
    LocalTime tm = t.isSupported(ChronoField.HOUR_OF_DAY) ? LocalTime.from(t) : LocalTime.MIDNIGHT;
    return IDVariant.fromLocal(LocalDateTime.of(LocalDate.from(t), tm));
  }

  /** Formats the date: format 0 is the canonical text yyyy-MM-dd HH:mm:ss that IDVariant reads back; otherwise an InDe mask. */
  public static IDVariant dateToString(IDVariant date, IDVariant format, Object mf, IMDBObj imdb) {
    if (date.isNull()) return new IDVariant("");
    return format.stringValue().matches("\\d+") ? new IDVariant(new IDVariant(date.dateValue()).stringValue()) : IDL.Format(date, format, mf);
  }
}
