/*
 * Handles actions on the contract price item list. It builds the add dialog, detail and edit
 * windows, each given the ContractPriceUI read from the list's ui field. Detail and edit windows
 * also get the chosen ContractPriceItemVO. It deletes items through the sales server and offers an
 * action that opens the part behind one selected row.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceItemVO;
import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ContractPriceItemActionManager extends AbstractActionManager {

  /**
   * @param listUI ContractPriceItemListUI
   */
  public ContractPriceItemActionManager(ContractPriceItemListUI listUI) {
    super(listUI);
    // The field's null initializer runs before this constructor body, so this listener is the
    // value getPartAction returns.
    partAction = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        AbstractListUI ui = getListUI();
        // Nothing happens unless exactly one row is selected; the row's last cell holds the item
        // VO, whose part number and type form the PartPK to open.
        if (ui.getTable().getSelectedRowCount() == 1) {
          Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
          Object o = currentRow.get(currentRow.size() - 1);
          ContractPriceItemVO vo=(ContractPriceItemVO) o;
          PartActionManager.showPart(ui, new PartPK(vo.getPk().getPartNumber(),vo.getPk().getPartType()));
        }
      }
    };
  }

  /**
   * @return ClientUI
   */
  protected ClientUI getAddUI() {
    // The parent window's VO supplies the contract number and name the new item is added under.
    ContractPriceUI parent = ((ContractPriceItemListUI) getListUI()).ui;
    return AddUI.createAddDialog(new ContractPriceItemAddPane( (
        ContractPriceItemListUI) getListUI(), parent.vo.getContractNumber(),parent.vo.getContractName())
                                 ,SalesUtil.getString("ContractPriceItemActionManager.AddItem"));
  }

  /**
   * @throws ServerActionException
   * @param o Object
   */
  protected void deleteVO(Object o) throws ServerActionException {
    SalesServerActionManager.getInstance().deleteContractPriceItem((ContractPriceItemVO) o);
  }

  /**
   * @param o Object
   * @return ClientUI
   */
  protected ClientUI getDetailUI(Object o) {
    ContractPriceItemUI ui = new ContractPriceItemUI( ( (ContractPriceItemListUI) getListUI()).ui);
    ui.setVO( (ContractPriceItemVO) o);
    return ui;
  }

  /**
   * @return boolean
   */
  protected boolean isDeletable() {
		// Every item may be deleted; no per-item check is made.
		return true;
  }

  /**
   * @param vo Object
   * @return ClientUI
   */
  protected ClientUI getEditUI(Object vo) {
    return new ContractPriceItemEditUI( ( (ContractPriceItemListUI) getListUI()).ui,
                                        (ContractPriceItemVO) vo);
  }

  private ActionListener partAction = null;

  /**
   * @return ActionListener
   */
  public ActionListener getPartAction() {
    return partAction;
  }

}
