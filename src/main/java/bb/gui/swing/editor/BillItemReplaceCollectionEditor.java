/*
 * Adapts CollectionEditor to BillItemReplacementVO items. Each item is labelled with its
 * replacement part number and type, then the ratio with trailing zeros dropped. Clicking an item
 * opens that part through PartActionManager. Items of any other type get empty text and do nothing
 * when clicked.
 */
package bb.gui.swing.editor;

import bb.common.BillItemReplacementVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartActionManager;

import java.awt.Component;

public class BillItemReplaceCollectionEditor extends CollectionEditor {

  public BillItemReplaceCollectionEditor() {

  }

  protected String getItemString(Object item) {
    if (item instanceof BillItemReplacementVO) {
      BillItemReplacementVO vo = (BillItemReplacementVO) item;
      return vo.getReplacePartNumber() + "," + vo.getReplacePartType() + " : " + ClientUtil.getNumberStringWithoutEndZero(vo.getRatio());
    }
    return "";
  }

  protected void btn_Performed(Component parent, Object item) {
    if (item instanceof BillItemReplacementVO) {
      BillItemReplacementVO vo = (BillItemReplacementVO) item;
      PartPK pk = new PartPK(vo.getReplacePartNumber(), vo.getReplacePartType());
      PartActionManager.showPart(parent, pk);
    }
  }

}
