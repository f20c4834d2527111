// Stand-in for the NES Toolbox component object (NESToolbox.Component), written from its callers in ValleRio.
package NESToolbox;

import com.progamma.IMDBObj;

/** The toolbox component: its entry point and in-memory DB, passed as the last two arguments of every toolbox function. */
public class Component {
  public Object MainFrm = this;
  public IMDBObj IMDB = new IMDBObj();
}
