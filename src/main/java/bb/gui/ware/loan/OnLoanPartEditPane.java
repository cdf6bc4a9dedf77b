/*
 * Edits one loan item. setUIEditData or setUIAddData must run first: each rebuilds the general
 * pane from the loan's status and sets the item that getItemFromUI later writes back into. In the
 * add path the server builds the item from part, quantity and a tool-room flag, and the parent
 * pane supplies its item number. getItemFromUI copies the trimmed field values onto that same item
 * and returns it.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanItemVO;
import bb.common.OnLoanVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractPartEditUI;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;

public class OnLoanPartEditPane
    extends
    AbstractPartEditUI {
  private OnLoanItemVO item;
  private UpdateOnLoanItemGeneralPane generalPane;

  public OnLoanPartEditPane(UWOnLoanItemPane parent) {
    super(parent, null, false);
    this.setTitle(WareHouseUtil.getString("OnLoanPartEditPane.UpdateTitle"));
  }

/**
 * setUIEditData
 *
 * @param loanObj Object - loan
 * @param itemObj Object - loan item
 */
  public void setUIEditData(Object loanObj, Object itemObj) {
    OnLoanVO vo = (OnLoanVO) loanObj;
    // The old pane is removed first so only one general pane is in the main pane after repeated
    // calls.
    if (generalPane != null)this.removeComponentToMainPane(generalPane);
    generalPane = new UpdateOnLoanItemGeneralPane(vo.getStatus());
    this.addComponentToMainPane(generalPane);

    OnLoanItemVO item = (OnLoanItemVO) itemObj;
    this.item = item;
    generalPane.setVO(item);
  }

  public boolean setUIAddData(Object loanObj, PartPK pk, String qty, String defaultSupplier) {
    OnLoanVO vo = (OnLoanVO) loanObj;
    if (generalPane != null)this.removeComponentToMainPane(generalPane);
    generalPane = new UpdateOnLoanItemGeneralPane(vo.getStatus());
    this.addComponentToMainPane(generalPane);

    try {
      // Quantity text goes through ClientUtil.getStringNumber before BigDecimal; the last argument
      // is true only when the default supplier equals "TOOL ROOM" ignoring case, so "tool room"
      // also counts.
      item = WarehouseServerActionManager.getInstance().initOnLoanItem(vo,
          pk, new BigDecimal(ClientUtil.getStringNumber(qty)), defaultSupplier.equalsIgnoreCase(
              "TOOL ROOM"));
      // The item number comes from the parent pane's counter, not from the server's item.
      item.getPk().setLoanItemNumber(this.getFather().getNextItemNumber());
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      // On a server failure the error is shown, and false tells the caller the pane was not
      // filled, though generalPane has already been replaced.
      return false;
    }
    generalPane.setVO(item);
    return true;
  }

/**
 * getItemFromUI
 *
 * @return a OnLoanItemVO from UI
 */
  public Object getItemFromUI() {
    // Trimming first keeps stray spaces out of every value read below.
    ClientUtil.trimWindowTextFields(generalPane);
    item.getPk().setLoanItemNumber(generalPane.txtItemNumber.getText());
    item.setRevision(generalPane.txtRevision.getText());
    item.setDescription(generalPane.txtDescription.getText());
    item.setStatus(generalPane.txtStatus.getSelectedItem().toString());
    item.setItemComments(generalPane.txtComments.getText());
    // Commas are stripped so "1,250" becomes 1250; other non-numeric text makes BigDecimal throw
    // NumberFormatException.
    item.setLoanQuantity(new BigDecimal(generalPane.txtQtyOrdered.getText().replaceAll(",", "")));
    item.setUnit(generalPane.txtUnit.getText());
    // Days must be a plain integer, or Integer.valueOf throws NumberFormatException.
    item.setDelay(Integer.valueOf(generalPane.txtDays.getText()));
    item.setDescription(generalPane.txtDescription.getText());
    item.setPartNumber(generalPane.txtPart.getPartPK().getPartNumber());
    item.setPartType(generalPane.txtPart.getPartPK().getPartType());
    item.setItemNotes(generalPane.txtPrivateNotes.getText());
    item.setLoanQuantity(new BigDecimal(generalPane.txtQtyOrdered.getText().replaceAll(",", "")));
    item.setShippedQuantity(new BigDecimal(generalPane.txtQtyShipped.getText().replaceAll(",", "")));
    item.setRefDoc1(generalPane.txtRefDoc1.getText() == null ? "" :
                    generalPane.txtRefDoc1.getText().toUpperCase());
    item.setRefDoc2(generalPane.txtRefDoc2.getText() == null ? "" :
                    generalPane.txtRefDoc2.getText().toUpperCase());
    item.setRevision(generalPane.txtRevision.getText());
    item.setDelivery(generalPane.txtShipDate.getSelectedDate());
    item.setStatus(generalPane.txtStatus.getSelectedItem().toString());
    item.setUnit(generalPane.txtUnit.getText());
    return item;
  }

/**
 * The panel can always be left.
 *
 * @return boolean
 */
  public boolean isCanLeave() {
    return true;
  }

}
