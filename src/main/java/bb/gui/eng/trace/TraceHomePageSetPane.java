/*
 * Opens the traceable update wizard in edit mode for an existing part key.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartHomePageBaseSearchPane;

public class TraceHomePageSetPane
    extends  PartHomePageBaseSearchPane {

  public TraceHomePageSetPane() {

        super(EngineeringUtil.getString("TraceHomePageSetPane.Super"), false);
  }

  protected ClientUI getSearchResultUI(PartPK pk) throws
      ServerActionException {
     // A part number of "NA", in any case, is refused like a missing part even when the part
     // exists. The message names the part number and null is returned.
     if (PartActionManager.isPartExistent(pk) && !"NA".equalsIgnoreCase(pk.getPartNumber())) {
     return TraceActionManager.createUpdateUI(this, pk, false);
    }
    else {
            CommonUI.showMessage(this, EngineeringUtil.getString("TraceHomePageSetPane.Part0notexist", pk.getPartNumber()));

    }
    return null;
  }
}
