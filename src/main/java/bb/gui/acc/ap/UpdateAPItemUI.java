/*
 * Dialog for adding or updating one accounts payable or debit memo item, built around an
 * UpdateAPItemGeneralPane above a help/OK/cancel button bar. The constructor fills the form from
 * the given item. When not adding, it also captures the selected table node. On OK, the form is
 * validated and the edited values are written back into that same item object. The item is then
 * appended to the owning pane's table when adding, or the captured node is refreshed when
 * updating. isDM selects labels, title, help key and an extra received-quantity range check.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.help.HelpTarget;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultItemUPdatePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.apache.commons.lang.NumberUtils;

public class UpdateAPItemUI extends DefaultItemUPdatePane implements HelpTarget {
  BorderLayout layout = new BorderLayout();

  JPanel mainPane = new JPanel();
  /**
   * With okWithoutClose, the window stays open on OK until confirmAction calls dispose.
   */
  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
  BorderLayout mainPaneLayout = new BorderLayout();
  UpdateAPItemGeneralPane generalInfoPane = null;
  JTabbedPane tab = new JTabbedPane();
  JPanel pane = new JPanel();
  BorderLayout paneLayout = new BorderLayout();
  AccountsPayableItemVO vo = null;
  UWAPItemPane itemPane = null;
  boolean isAdd;
  boolean isDM = false;

  BB2Node node = null;

  /**
   * generalInfoPane must be created before init, because init adds it to mainPane. In update mode
   * node is the last element of the table's selection model; in add mode it stays null. The title
   * is set only when vo is non-null.
   */
  public UpdateAPItemUI(AccountsPayableItemVO vo, UWAPItemPane itemPane,
      boolean isAdd, boolean isDM) {
    super( itemPane);
    this.isAdd = isAdd;
    this.isDM = isDM;
    generalInfoPane = new UpdateAPItemGeneralPane(isDM);


    init();
    this.itemPane = itemPane;
    if( !isAdd){
        node = (BB2Node)itemPane.table.getDataBox().getSelectionModel().lastElement();
    }
    ClientUtil.getRelativeHeightForNode(itemPane.table, node);
    this.vo = vo;
    if (vo != null) {
      generalInfoPane.setVO(vo);
      if (isDM) {
          setTitle(AccountingUtil.getString("UWAPItemPane.UpdateDMItem"));
      } else {
          setTitle(AccountingUtil.getString("UWAPItemPane.UpdateAPItem"));
      }

    }
    ClientUtil.setupWindow(this);

  }
  /**
   * Debit memo and AP items open different help entries.
   */
  public String getHelpKey() {
      if( isDM){
          return "UpdateDMItemUI";
      }else{
          return "UpdateAPItemUI";
      }
  }



  private void init() {
    this.setLayout(layout);

    mainPane.setLayout(mainPaneLayout);
    pane.setLayout(paneLayout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    this.add(mainPane, BorderLayout.CENTER);

    mainPane.add(generalInfoPane);

    this.add(buttonPane, BorderLayout.SOUTH);


    buttonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // && short-circuits, so canCloseWithOK runs only after the form's own checks pass.
          if( generalInfoPane.checkData() && canCloseWithOK()){
              confirmAction();
          }


      }
    });

  }

  /**
   * Trims the form's fields again, applies the debit memo quantity rule, copies the form into vo,
   * closes the window and updates the item table.
   */
  private void confirmAction() {
      ClientUtil.trimWindowTextFields( generalInfoPane);
      if( isDM){
          // a debit memo's received quantity must lie between the ordered quantity and zero
          BigDecimal qtyRec = ClientUtil.getStringBigDeciaml( generalInfoPane.txtQtyReceived.getText());
          // With ordered -5, a received quantity of -3 passes, 2 fails because it is above zero,
          // and -6 fails because it is below the ordered quantity.
          if( qtyRec.compareTo( ClientUtil.getStringBigDeciaml(generalInfoPane.txtQtyOrdered.getText())) < 0  || qtyRec.compareTo(new BigDecimal(0)) > 0){
              ClientUtil.showMessage( this, AccountingUtil.getString("UpdateAPItemUI.QtyReceivedArea"));
              generalInfoPane.txtQtyReceived.requestFocus();
              return ;
          }
      }
    // With a null vo, nothing is saved and the window stays open.
    if( vo != null ){
        vo.setRevision( generalInfoPane.txtRevision.getText());
        vo.setDescription( generalInfoPane.txtDescription.getText());
        vo.setComments( generalInfoPane.txtComments.getText());
        // Comma separators are stripped before parsing, so formatted text such as 1,250 becomes
        // 1250.
        vo.setQtyReceived( NumberUtils.createBigDecimal( generalInfoPane.txtQtyReceived.getText().replaceAll(",", "")));
        vo.setUnit( generalInfoPane.txtUnit.getText());
        vo.setCost( NumberUtils.createBigDecimal( generalInfoPane.txtPricePerUnit.getText().replaceAll(",", "")));
        vo.setDiscount( generalInfoPane.txtDiscount.getDiscount());
        vo.setApNet( NumberUtils.createBigDecimal( generalInfoPane.txtExtPrice.getText().replaceAll(",", "")));
        // An empty tax rate is stored as 0.0000 instead of being parsed.
        vo.setTaxRate( !"".equals(generalInfoPane.txtTaxRate.getText()) ? NumberUtils.createBigDecimal( generalInfoPane.txtTaxRate.getText().replaceAll(",", "")) : NumberUtils.createBigDecimal("0.0000"));
        vo.setNotes( generalInfoPane.txtPrivateNotes.getText());
        // Grand total, tax total and net price are read with getTextNumberZero from the computed
        // display fields and stored as the AP total, tax and subtotal.
        vo.setApTotal( generalInfoPane.txtItemGrandTotal.getTextNumberZero());
        vo.setApTax( generalInfoPane.txtTaxTotal.getTextNumberZero());
        vo.setApSub( generalInfoPane.txtNetPrice.getTextNumberZero());

        // The window is disposed before the table is touched. An add appends vo to the table,
        // while an update refreshes only the node captured in the constructor.
        this.dispose();
        if( isAdd ){
            itemPane.table.addElement( vo);
        }else{
            this.node.updateUI();

        }

        ClientUtil.scrollToLastEditRow(itemPane.table);
    }


  }


}
