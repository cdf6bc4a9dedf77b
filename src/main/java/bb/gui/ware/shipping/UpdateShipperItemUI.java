/*
 * Edits one shipper item, the ShipperItemVO stored as the user object of a table node, in a
 * dialog. The constructor reads that VO and the node's "oldItem" property and hands both to the
 * general pane. It also snapshots the quantity shipped, price, discount and tax rate, and copies
 * the location and tracking maps. OK validates the numeric fields and warns when an unbilled
 * item's amounts change. It then writes the fields back into the same VO, moves the quantity
 * difference between shipped and back-order totals, and refreshes the node and its item pane.
 * Cancel passes the saved maps to ClientUtil.resetLocationAndTrack.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import twaver.Element;

public class UpdateShipperItemUI extends ClientUI{
 BorderLayout layout = new BorderLayout();
  JPanel mainPane = new JPanel();
  ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
  BorderLayout mainPaneLayout = new BorderLayout();
  UpdateShipperItemGeneralPane generalInfoPane = new UpdateShipperItemGeneralPane();
  ShipperItemVO vo=null;
  UWShipperItemPane itemPane=null;
  JPanel qtyInfoPane = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JPanel jPanel1 = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  JPanel jPanel4 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  BorderLayout borderLayout4 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JTextField txtSOQty = new JTextField();
  JLabel jLabel2 = new JLabel();
  JTextField txtQtyShipped = new JTextField();
  JLabel jLabel3 = new JLabel();
  JTextField txtTotalOnhand = new JTextField();
  JLabel jLabel4 = new JLabel();
  JTextField txtQtyThisTime = new JTextField();
  Element node;
  /**
   * Values captured in the constructor for change detection and the quantity variance in
   * confirmAction; they stay ZERO when the node carries no VO.
   */
  BigDecimal oldQtyShipped=BigDecimal.ZERO;
  BigDecimal oldPrice=BigDecimal.ZERO;
  BigDecimal oldDiscount=BigDecimal.ZERO;
  BigDecimal oldTaxRate=BigDecimal.ZERO;

    /**
     * Copies of the VO's maps taken at construction, so Cancel can pass the earlier state to
     * ClientUtil.resetLocationAndTrack; LinkedHashMap keeps the entries in insertion order.
     */
    private Map locations = new LinkedHashMap();
    private Map trackings = new LinkedHashMap();

  public UpdateShipperItemUI(Element node,UWShipperItemPane itemPane)
  {
    // init only builds components and listeners and does not use vo, which is still null at this
    // point.
    init();
    setTitle(WareHouseUtil.getString("UpdateShipperItemUI.Title"));
    ClientUtil.setupWindow(this);
    this.itemPane=itemPane;
    this.node=node;
    ClientUtil.getRelativeHeightForNode(itemPane.table,node);
    vo=(ShipperItemVO)node.getUserObject();
    ShipperItemVO oldVo = (ShipperItemVO) node.getClientProperty("oldItem");
    // Without a VO the general pane is never filled, the old values stay zero and the maps stay
    // empty, so confirmAction only runs validation.
    if (vo != null)
    {
      generalInfoPane.setVO(vo, oldVo);
      oldQtyShipped = vo.getQuantityShip();
      oldPrice=vo.getListPrice();
      oldDiscount=vo.getDiscount();
      oldTaxRate=vo.getTaxRate();
      
      locations.putAll(vo.getLocations());
      trackings.putAll(vo.getTrackings());
    }
  }

  private void init()
  {
    this.setLayout(layout);
    mainPane.setLayout(mainPaneLayout);
    mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    qtyInfoPane.setLayout(gridLayout1);
    jPanel1.setLayout(borderLayout1);
    jPanel4.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel2.setLayout(borderLayout4);
    jLabel1.setText(WareHouseUtil.getString("UpdateShipperItemUI.SOQty"));
    jLabel2.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"));
    jLabel3.setText(WareHouseUtil.getString("UpdateShipperItemUI.TotalOnhand"));
    jLabel4.setText(WareHouseUtil.getString("UpdateShipperItemUI.QtyThisTime"));
    txtSOQty.setText("");
    txtQtyShipped.setText("");
    txtTotalOnhand.setText("");
    txtQtyThisTime.setText("");
    qtyInfoPane.setBorder(BorderFactory.createEmptyBorder(3, 0, 5, 0));
    gridLayout1.setHgap(5);
    borderLayout1.setHgap(5);
    borderLayout2.setHgap(5);
    borderLayout3.setHgap(5);
    borderLayout4.setHgap(5);
    add(mainPane, BorderLayout.CENTER);
    mainPane.add(generalInfoPane);
    this.add(buttonPane, BorderLayout.SOUTH);
    qtyInfoPane.add(jPanel1, null);
    jPanel1.add(jLabel1, BorderLayout.WEST);
    jPanel1.add(txtSOQty, BorderLayout.CENTER);
    qtyInfoPane.add(jPanel4, null);
    jPanel4.add(jLabel2, BorderLayout.WEST);
    jPanel4.add(txtQtyShipped, BorderLayout.CENTER);
    qtyInfoPane.add(jPanel3, null);
    jPanel3.add(jLabel3, BorderLayout.WEST);
    jPanel3.add(txtTotalOnhand, BorderLayout.CENTER);
    qtyInfoPane.add(jPanel2, null);
    jPanel2.add(jLabel4, BorderLayout.WEST);
    jPanel2.add(txtQtyThisTime, BorderLayout.CENTER);
    this.buttonPane.getOkButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        confirmAction(e);
      }
    });
    
    this.buttonPane.getCancelButton().addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
    	  resetLocationAndTrack();
      }
    });
  }
  
  /**
   * Failures are reported in a dialog over this window instead of being thrown to the button
   * handler.
   */
  private void resetLocationAndTrack() {
	  try {
		  ClientUtil.resetLocationAndTrack(vo, locations, trackings);
	  } catch (Exception exc) {
		  ClientUtil.showException(UpdateShipperItemUI.this, exc);
	  }
  }

  private void confirmAction(ActionEvent e)
  {
    //do some integrity check on the input fields
    ClientUtil.trimWindowTextFields(generalInfoPane);
    
    // The && chain stops at the first field that fails, and on any failure the method returns
    // before the VO is touched.
    if(!(ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemGeneralPane.PriceUnit"),generalInfoPane.txtPrice,this)
            &&ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Disc"),generalInfoPane.txtDiscount,this)
        &&ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemGeneralPane.Tax"),generalInfoPane.txtTaxRate,this)
        &&ClientUtil.isDoubleDigit(WareHouseUtil.getString("UpdateShipperItemUI.QtyShipped"),generalInfoPane.txtQtyShipped,this)))
    {
      return;
    }
    // For an UNBILLED item, any change in quantity, price, discount or tax rate triggers a message
    // naming the item number and GL number. compareTo ignores scale, so 10.0 against 10.00 is not
    // a change.
    if(vo!=null && vo.getStatus().equals("UNBILLED"))
    {
      boolean changed=false;
      if(oldQtyShipped.compareTo(new BigDecimal(generalInfoPane.txtQtyShipped.getText().replaceAll(",","")))!=0)
      {
        changed=true;
      }
      // Price is parsed through getDecimalControlledString, the same way it is stored below, so
      // the comparison matches the value that will be saved.
      if(oldPrice.compareTo(ClientUtil.getDecimalControlledString(generalInfoPane.txtPrice.getText()))!=0)
      {
        changed=true;
      }
      if(oldDiscount.compareTo(new BigDecimal(generalInfoPane.txtDiscount.getText().replaceAll(",","")))!=0)
      {
        changed=true;
      }
      if(oldTaxRate.compareTo(new BigDecimal(generalInfoPane.txtTaxRate.getText().replaceAll(",","")))!=0)
      {
        changed=true;
      }
      if(changed)
      {
        // This is only a notice; the save below still runs.
        CommonUI.showMessage(this,CompanySettingsUtil.getString("UpdateShipperItemUI.YouneedchangetheGLmanually",new String[]{vo.getPk().getShipperItemNumber(),vo.getGlNumber()}));
      }
    }
    if(vo!=null)
    {
      vo.setDescription(generalInfoPane.txtDescription.getText());
      vo.setDateShipped(generalInfoPane.txtShipDate.getSelectedDate());
      vo.setStatus(generalInfoPane.txtStatus.getSelectedItem().toString());
      vo.setShipperItemComments(generalInfoPane.txtComments.getText());
      vo.setUnit(generalInfoPane.txtUnit.getText());
      vo.setListPrice(ClientUtil.getDecimalControlledString(generalInfoPane.txtPrice.getText()));
      vo.setDiscount(new BigDecimal(generalInfoPane.txtDiscount.getText().replaceAll(",","")));
      vo.setArNet(new BigDecimal(generalInfoPane.txtExtPrice.getText().replaceAll(",","")));
      vo.setTaxRate(new BigDecimal(generalInfoPane.txtTaxRate.getText().replaceAll(",","")));
      vo.setShipperItemPrivateNotes(generalInfoPane.txtPrivateNotes.getText());
      vo.setQuantityShip(new BigDecimal(generalInfoPane.txtQtyShipped.getText().replaceAll(",","")));
      vo.setRefDocTwoes(generalInfoPane.txtRefDoc2.getRefDocs());
      // Variance is old minus new. Example: old 10, new 7 gives variance 3, so the sales-order
      // shipped quantity drops by 3 and back order rises by 3. Raising it to 12 gives -2, which
      // reverses both directions.
      BigDecimal variance=oldQtyShipped.subtract(vo.getQuantityShip());
      vo.setBb2SoShippedQty(vo.getBb2SoShippedQty().subtract(variance));
      vo.setBb2BackOrderQty(vo.getBb2BackOrderQty().add(variance));
      vo.setSerialNumber(generalInfoPane.txtSer.getText());
      // The dialog closes first. node.updateUI then repaints the row with the new values, and
      // needUpdate marks the item pane as changed.
      this.dispose();
      node.updateUI();
      itemPane.needUpdate=true;
      ClientUtil.scrollToLastEditRow(itemPane.table);
      
      // With zero or one location, that location's quantity is set to the new shipped quantity,
      // and with none an entry under an empty-string key is added. Items with several locations
      // keep their split unchanged.
      if (vo.getLocations() != null && vo.getLocations().size() <= 1) {
      	String location = "";
  		if (vo.getLocations().size() == 1) {
      		location = (String)vo.getLocations().keySet().iterator().next();
      	}
      	vo.getLocations().put(location, vo.getQuantityShip());
      }
    }
  }

}
