/*
 * Supplies a list window's header text from the engineering resources and names LogPartDocumentVO
 * as its row value class.
 */
package bb.gui.doc.partdoc;

import bb.common.LogPartDocumentVO;
import bb.gui.base.AbstractListUI;
import bb.gui.eng.EngineeringUtil;

public abstract class PartDocumentListUI extends AbstractListUI {
  @Override
  public String getHeaderTitle() {
    return EngineeringUtil.getString("PartListUI.HeaderTitle");
  }

  @Override
  protected Class getVOClass() {
    return LogPartDocumentVO.class;
  }

}
