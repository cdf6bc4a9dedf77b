/*
 * Search pane that answers a part key with a TraceListUI for that key, using this pane's own
 * window and header titles.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartHomePageBaseSearchPane;

public class TraceHomePageSearchPane
    extends  PartHomePageBaseSearchPane {

  public TraceHomePageSearchPane() {
    super(EngineeringUtil.getString("TraceHomePageSearchPane.Super"), true);

  }

  protected ClientUI getSearchResultUI(PartPK pk) throws
      ServerActionException {
    TraceListUI ui = new TraceListUI(pk);
    ui.setTitle(EngineeringUtil.getString("TraceHomePageSearchPane.Title"));
    ui.setHeaderTitle(EngineeringUtil.getString("TraceHomePageSearchPane.HeaderTitle"));
    return ui;
  }

}
