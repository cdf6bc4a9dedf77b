/*
 * Looks up a part by key. If the part exists and has a detection standard, it opens the part's
 * traceable view through PartActionManager; otherwise it shows a message.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartHomePageBaseSearchPane;

public class TraceHomePageLookupPane
    extends  PartHomePageBaseSearchPane {
  public TraceHomePageLookupPane() {
    super(EngineeringUtil.getString("TraceHomePageLookupPane.Super"), false);
  }

  protected ClientUI getSearchResultUI(PartPK pk) throws
      ServerActionException {
    // Always returns null, because the view or message is shown here rather than returned.
    if (PartActionManager.isPartExistent(pk)) {
      String trace  = PartActionManager.getPartBasicInfo(pk).getDetectionStandard();
      //检测标准为空
      if (trace==null||trace.trim().equals("")){
       CommonUI.showMessage(this, EngineeringUtil.getString("TraceHomePageLookupPane.Thispartdoesnothastraceableinformation"));
      }
      else{
         PartActionManager.showPartTraceable(this, pk);
        }
      }
   else {
      CommonUI.showMessage(this, EngineeringUtil.getString("TraceHomePageLookupPane.Partdoesnotexist"));
    }
    return null;

  }

}
