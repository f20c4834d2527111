package ValleRio;

import com.progamma.IDVariant;

/** A QApp command as an application supplies one (a public class of the ValleRio library): a popup that opens its event. */
public class QappTestCommand extends QappCommand {
  /**
   * Rows of this command are looked up by this GUID.
   */
  static final String GUID = "0A0A0A0A-0000-4000-8000-000000000004";

  public void initialize() {
    setGUID(new IDVariant(GUID));
    setCAPTION(new IDVariant("Open event"));
    setDESCRIPTION(new IDVariant("Opens the event of the main id"));
    // 14 is stored as KORD_APP and sent back in OPEN_MODULE.
    setKORDAPP(new IDVariant(14L));
    // POPUP on is why closePopupForm posts CLOSE_POPUP.
    getQAppCommandParameters().setPOPUP(new IDVariant(true));
  }

  public void execute() {
    ((MyWebEntryPoint) GetMainFrm()).QAPPCOMMHAND.openModule(getKORDAPP(), RUNTIMPARAME.getMAINID());
  }
}
