/*
 * Read-only detail window for one proforma invoice item. init runs once from the constructor and
 * lays out every component. At the top, a general information pane holds two side-by-side columns
 * (invoice, item, packing box and SO fields; part, quantity, unit, price and customer PO) above
 * the part description. The centre holds tabs for comments and private notes, with a help/close
 * button bar at the bottom. setVO fills the fields from a ProformaInvoiceItemVO and keeps it, so
 * the packing box button can open PackingBoxForPart for that item in a main tab.
 */
package bb.gui.ware.invoice;

import bb.common.BB2Part;
import bb.common.ProformaInvoiceItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.SOBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * <p>Description: User interface for an invoice item</p>
 */
public class InvoiceItemUI extends ClientUI{

  BorderLayout layout = new BorderLayout(10,10) ;
  JPanel mainPane = new JPanel() ;
  BorderLayout mainPaneLayout = new BorderLayout(10,10) ;
  /**
   * The bar's buttons come from the "help|close" specification given to ButtonPaneFactory.
   */
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close") ;
  JPanel jPanel1 = new JPanel();
  /**
   * Set to two columns in init, which places the two field columns side by side with equal widths.
   */
  GridLayout gridLayout1 = new GridLayout();

  JPanel jPanel2 = new JPanel();
  TableLayout borderLayout1 = new TableLayout(5,5);
  JLabel jLabel1 = new JLabel();
  JLabel lbPO = new JLabel();



  JLabel jLabel3 = new JLabel();

  JLabel lbSOItem = new JLabel();
  JLabel lbSO = new JLabel();
  /**
   * Shows a fixed resource text rather than a box number; setVO writes it.
   */
  JTextField txtPackingBoxNumber =new DisplayTextField();
  JTextField txtSOItem = new DisplayTextField();
  JTextField txtItem = new DisplayTextField();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  /**
   * Given three rows in init and wrapped in a scroll pane at the bottom of the information pane.
   */
  JTextAreaLabel txtPartDescription = new JTextAreaLabel();
  JLabel lbPartNumber = new JLabel();
  JTextField txtUnit = new DisplayTextField();
  JPanel jPanel3 = new JPanel();
  JTextField txtQuantity = new DisplayTextField();
  JLabel jLabel10 = new JLabel();
  TableLayout borderLayout2 = new TableLayout(10,5);
  JLabel jLabel11 = new JLabel();
  JTextField txtPrice = new DisplayTextField();
  JLabel jLabel12 = new JLabel();

  JTextField txtInvoiceNumber = new DisplayTextField();
  JPanel jPanel4 = new JPanel();
  JTabbedPane jTabbedPane1 = new JTabbedPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea txtPrivateNote = new JTextArea();
  JTextArea txtComment = new JTextArea();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout4 = new BorderLayout();
  /**
   * Enabled unless setVO leaves the packing box field blank; clicking it opens the packing box
   * view for vo.
   */
  BrowserButton btnPackingBox = new BrowserButton();
  SOBrowserPane txtSONumber = new SOBrowserPane();
  BorderLayout borderLayout6 = new BorderLayout();
  JTextField txtCustomerPONumber = new DisplayTextField();
  JPanel panePO = new JPanel();

  PartPKPane txtPartNumber = new PartPKPane();

  /**
   * The item last passed to setVO, and null until then; the packing box button hands it on.
   */
  ProformaInvoiceItemVO vo;
  JPanel desPane = new JPanel(new BorderLayout(5, 0));
  JPanel infoPane = new JPanel(new BorderLayout(0, 0));

  /**
   * Any exception from init or setupWindow is printed and not rethrown, so the constructor still
   * returns a window.
   */
  public InvoiceItemUI() {
    try {
      init();
      ClientUtil.setupWindow(this) ;
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }


  private void init() {
    txtPartDescription.setRows(3);
    mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    setTitle(WareHouseUtil.getString("InvoiceItemUI.Title"));
    jPanel1.setLayout(gridLayout1);
    // Overrides the vertical gap of 10 given at construction, so the information pane and the tabs
    // sit directly one above the other.
    mainPaneLayout.setVgap(0);
    gridLayout1.setColumns(2);
    gridLayout1.setHgap(10);
    gridLayout1.setVgap(10);
    jPanel2.setLayout(borderLayout1);
    jLabel1.setText(WareHouseUtil.getString("InvoiceItemUI.Item"));

    lbPO.setText(WareHouseUtil.getString("InvoiceItemUI.CustomerPO"));
    jLabel3.setText(WareHouseUtil.getString("InvoiceItemUI.PackingBoxID"));
    lbSOItem.setText(WareHouseUtil.getString("InvoiceItemUI.SOItem"));
    lbSO.setText(WareHouseUtil.getString("InvoiceItemUI.SO"));
    jLabel6.setText(WareHouseUtil.getString("InvoiceItemUI.Quantity"));
    jLabel7.setText(WareHouseUtil.getString("InvoiceItemUI.Unit"));
    lbPartNumber.setText(WareHouseUtil.getString("InvoiceItemUI.Part"));
    jPanel3.setLayout(borderLayout2);
    jLabel10.setText(WareHouseUtil.getString("InvoiceItemUI.PartDescription"));
    jLabel11.setText(WareHouseUtil.getString("InvoiceItemUI.Price"));
    jLabel12.setText(WareHouseUtil.getString("InvoiceItemUI.Invoice"));
    jPanel4.setLayout(borderLayout3);
    // Both note areas are display-only and wrap long lines at word boundaries inside their scroll
    // panes.
    txtPrivateNote.setEditable(false);
    txtPrivateNote.setText("") ;
    txtPrivateNote.setLineWrap(true) ;
    txtPrivateNote.setWrapStyleWord(true);
    txtComment.setEditable(false);
    txtComment.setText("") ;
    txtComment.setLineWrap(true) ;
    txtComment.setWrapStyleWord(true);
    infoPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.
                                                    getString(
        "InvoiceItemUI.GeneralInformation"), new Insets(0, 10, 0, 10))) ;
    jPanel5.setLayout(borderLayout4);
    panePO.setLayout(borderLayout6);
    // The click is forwarded to btnPackingBox_actionPerformed, which reads vo at click time.
    btnPackingBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnPackingBox_actionPerformed(e);
      }
    });

    this.add(mainPane,    BorderLayout.CENTER);
    this.add(windowButtonPane, BorderLayout.SOUTH) ;


    mainPane.setLayout(mainPaneLayout);
    mainPane.add(infoPane,     BorderLayout.NORTH) ;
    // With no constraint, BorderLayout puts the two-column panel in the centre of the information
    // pane, and the description pane goes below it.
    infoPane.add(jPanel1);
    infoPane.add(desPane, BorderLayout.SOUTH) ;
    jPanel1.add(jPanel2, null);
    // Labels and their fields are added in alternating order; the packing box field and its button
    // share jPanel5 so they take one cell.
    jPanel2.add(jLabel12, null);
    jPanel2.add(txtInvoiceNumber, null);
    jPanel2.add(jLabel1, null);
    jPanel2.add(txtItem, null);
    jPanel2.add(jLabel3, null);
    jPanel2.add(jPanel5, null);
    jPanel5.add(txtPackingBoxNumber, BorderLayout.CENTER);
    jPanel5.add(btnPackingBox, BorderLayout.EAST);
    jPanel2.add(lbSO, null);
    jPanel2.add(txtSONumber, null);
    jPanel2.add(lbSOItem, null);
    jPanel2.add(txtSOItem, null);

    jPanel1.add(jPanel3, null);
    jPanel3.add(lbPartNumber, null);
    jPanel3.add(txtPartNumber, null);
    jPanel3.add(jLabel6, null);
    jPanel3.add(txtQuantity, null);
    jPanel3.add(jLabel7, null);
    jPanel3.add(txtUnit, null);
    jPanel3.add(jLabel11, null);
    jPanel3.add(txtPrice,      null);
    jPanel3.add(lbPO,     null);
    jPanel3.add(panePO,  null);
    desPane.add(jLabel10,    BorderLayout.NORTH);
    desPane.add(new JScrollPane(txtPartDescription));

    mainPane.add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jTabbedPane1,    BorderLayout.CENTER);
    jTabbedPane1.add(jScrollPane1,   WareHouseUtil.getString("InvoiceItemUI.Comments"));
    // Adding to the viewport makes the text area the scroll pane's view.
    jScrollPane1.getViewport().add(txtComment, null);
    jTabbedPane1.add(jScrollPane2,    WareHouseUtil.getString("InvoiceItemUI.PrivateNote"));
    jScrollPane2.getViewport().add(txtPrivateNote, null);

    // The customer PO field fills panePO, which takes the last field cell of the right-hand
    // column.
    panePO.add(txtCustomerPONumber, BorderLayout.CENTER);
  }

  /**
   * A null argument is ignored, keeping the previous vo and whatever the fields already show.
   */
  public void setVO(ProformaInvoiceItemVO vo) {
    if(vo == null)
      return;
    this.vo = vo;
    txtInvoiceNumber.setText(vo.getPk().getPfInvoiceNumber());
    txtItem.setText(vo.getPfInvoiceItemNumber());
    // An item holds no single packing box number: the field names the button's packing boxes.
    txtPackingBoxNumber.setText(WareHouseUtil.getString("InvoiceItemUI.PackingBox"));
    txtSONumber.setText(vo.getPk().getSalesOrderNumber());
    txtSOItem.setText(vo.getPk().getSalesOrderItem());
    txtCustomerPONumber.setText(vo.getPurchaseOrderNumber());
    // The part pane is given a BB2Part built from the item's number, type and source, rather than
    // plain text.
    txtPartNumber.setBB2Part(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()));
    txtPartDescription.setText(vo.getDescription());
    txtQuantity.setText(vo.getQuantity().toString());
    txtUnit.setText(vo.getUnit());
    // The list price is formatted by ClientUtil.getNumberStringControlledDecimal rather than
    // printed raw.
    txtPrice.setText(ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
    txtComment.setText(vo.getItemComments());
    txtPrivateNote.setText(vo.getItemPrivateNotes());
    // The text tested was set just above from a fixed resource string, so the button is disabled
    // only when that string trims to empty.
    if(txtPackingBoxNumber.getText().trim().equals(""))
      btnPackingBox.setEnabled(false);


  }


  /**
   * Shows the packing boxes that hold this item, as the items table's packing box column does.
   */
  void btnPackingBox_actionPerformed(ActionEvent e) {
    // Passes the vo last given to setVO, or null if setVO was never called with an item.
    PackingBoxForPart ui = new PackingBoxForPart();
    ui.setVO(vo);
    AbstractMainUI.getInstance().showTab(ui);
  }

}
