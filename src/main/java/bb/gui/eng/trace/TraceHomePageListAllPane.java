/*
 * Search pane whose result is a new TraceListAllUI, built without any search input.
 */
package bb.gui.eng.trace;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class TraceHomePageListAllPane
    extends  HomePageBaseSearchPane {
  public TraceHomePageListAllPane() {
    super(EngineeringUtil.getString("TraceHomePageListAllPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException{
    return new  TraceListAllUI();
  }

}
