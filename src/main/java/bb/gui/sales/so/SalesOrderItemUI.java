/*
 * Shows one sales order item read-only, inside a panel with help and close buttons. The
 * constructor builds the layout once through init, and setVO then copies values from a
 * SalesOrderItemVO into the display fields. The top area holds two ten-row label/value columns and
 * a part description box. The body holds comments and the manufacturer table. Both cost fields sit
 * inside PermissionPanel wrappers keyed on "VIEW_INVENTORY_COST".
 */
package bb.gui.sales.so;

import bb.common.BB2Part;
import bb.common.SalesOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.MfrTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.DWGBrowserPane;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.swing.browserpane.TracabelBrowserPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SalesOrderItemUI extends ClientUI {
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  /**
   * Last item passed to setVO. It can be null, in which case the fields are not touched.
   */
  SalesOrderItemVO vo = null;

  /** 此分页的按钮 */
  ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane(
      "help|close");

  /** items组件 */
  JTextField txtItemNumber = new DisplayTextField();
  JTextAreaLabel txtPartDescription = new JTextAreaLabel();
  BorderLayout borderLayout7 = new BorderLayout();
  JTextField txtQtyShipped = new DisplayTextField();
  JPanel mainPane = new JPanel();
  JLabel jLabel17 = new JLabel();
  JTextField txtSoNumber = new DisplayTextField();
  RevisionBrowserPane txtPartRevision = new RevisionBrowserPane();
  JLabel jLabel6 = new JLabel();
  DisplayTextField txtQtyOrdered = new DisplayTextField();
  JLabel lbTracabelLevel = new JLabel();
  DisplayTextField txtTracabelLevel = new DisplayTextField();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JPanel jPanel3 = new JPanel();
  JLabel jLabel2 = new JLabel();
  DWGBrowserPane txtPartDwg = new DWGBrowserPane();
  /**
   * mainPane takes ten label/value pairs in init, which fills the 10 and 2 given to this
   * TableLayout.
   */
  TableLayout mainPaneLayout = new TableLayout(10, 2);
  JLabel jLabel7 = new JLabel();
  TracabelBrowserPane txtPartTraceable = new TracabelBrowserPane();

  /** 此分页上部分项目 */
  JLabel lbSoNumber = new JLabel();
  /**
   * Manufacturer rows for the item, filled by installTableData in setVO and shown inside
   * jScrollPane1.
   */
  MfrTable mfrTable = new MfrTable();
  PartPKPane txtPartNumber = new PartPKPane();
  JPanel bigPane = new JPanel();
  GridLayout bigPaneLayout = new GridLayout();
  JPanel otherPane = new JPanel();
  TableLayout otherPaneLayout = new TableLayout(10, 2);

  /** 放零件表格 */
  JPanel tablePane = new JPanel();
  BorderLayout tablePaneLayout = new BorderLayout();

  /**此分页的主要板 */
  JPanel tab = new JPanel();

  JTextField txtExtPrice = new DisplayTextField();
  JTextField txtDeliveryDate = new DisplayTextField();
  JLabel lbRefDoc2 = new JLabel();
  JLabel lbDeliveryDays = new JLabel();
  StatusTextField txtStatus = new StatusTextField();
  JTextField txtRefDoc1 = new DisplayTextField();
  JLabel lbDiscount = new JLabel();
  JLabel lbStatus = new JLabel();
  JTextField txtUnit = new DisplayTextField();
  JLabel lbRefDoc1 = new JLabel();
  JTextField txtRefDoc2 = new DisplayTextField();
  JLabel lbExtPrice = new JLabel();
  JTextField txtPriceUnit = new DisplayTextField();
  JTextField txtDeliveryDays = new DisplayTextField();
  JLabel lbDelivery = new JLabel();
  JLabel lbUnit = new JLabel();
  JLabel lbPriceUnit = new JLabel();
  JTextField txtDiscount = new DisplayTextField();
  JPanel jPanel5 = new JPanel();
  BorderLayout borderLayout6 = new BorderLayout();
  BorderLayout borderLayout8 = new BorderLayout(0, 5);
  CommentNotePane commentPane = new CommentNotePane();
  JTextField txtAvgCost = new DisplayTextField();
  /**
   * The average cost field is added to the layout only through this wrapper, keyed on the
   * "VIEW_INVENTORY_COST" permission.
   */
  PermissionPanel avgCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST",
      txtAvgCost);
  JTextField txtStdCost = new DisplayTextField();
  PermissionPanel stdCostPerPane = new PermissionPanel("VIEW_INVENTORY_COST",
      txtStdCost);
  /**
   * Holds the description label at the top and the scrolled description text; it is placed at the
   * bottom of topPane.
   */
  JPanel desPane = new JPanel(new BorderLayout(5, 5));
  JPanel topPane = new JPanel(new BorderLayout());

  public SalesOrderItemUI() {
    // All components are laid out by init before ClientUtil.setupWindow is called on the finished
    // panel.
    init();
    ClientUtil.setupWindow(this);
  }

  public void setVO(final SalesOrderItemVO vo) {
    this.vo = vo;
    // With a null VO only the field is cleared, so whatever was shown before stays on screen.
    if (vo != null) {
      // One BB2Part, built from number, type and origin, feeds the part number, revision,
      // traceable and drawing panes.
      BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(),
                                 vo.getPartFrom());
      // Title is order number, dot, item number, two spaces, then the resource string. Order "S10"
      // item "2" gives "S10.2  " followed by that string.
      setTitle(vo.getPk().getSalesOrderNumber() + "." + vo.getPk().getSalesOrderItemNumber()+"  " + SalesUtil.getString(
          "QuoteItemUI.Properties"));

      txtSoNumber.setText(vo.getPk().getSalesOrderNumber());
      txtItemNumber.setText(vo.getPk().getSalesOrderItemNumber());
      txtPartNumber.setBB2Part(part);
      txtPartRevision.setBB2Part(part, vo.getRevision());
      txtPartTraceable.setBB2Part(part, vo.getTraceable());
      // Traceable level is written only when ClientUtil.isNullObject rejects it; otherwise the
      // field keeps its previous text.
      if (!ClientUtil.isNullObject(vo.getTraceableLevel())) {
        txtTracabelLevel.setText(vo.getTraceableLevel());
      }
      txtPartDwg.setBB2Part(part, vo.getDwg());
      txtPartDescription.setText(vo.getSalesItemDescription());
      txtQtyOrdered.setText(ClientUtil.getNumberString(vo.getQuantityOrdered()));
      txtQtyShipped.setText(ClientUtil.getNumberString(vo.getQuantityShipped()));
      // Costs and unit price use the controlled-decimal formatter, quantities and discount use the
      // plain number formatter, and extended price is always shown with two digits.
      txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getCost()));
      txtStdCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getStdCost()));
      txtUnit.setText(vo.getUnit());
      txtPriceUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.
          getPricePerUnit()));
      txtDiscount.setText(ClientUtil.getNumberString(vo.getDiscount()));
      txtExtPrice.setText(ClientUtil.getNumberStringWithTwoDigits(vo.
          getExtendPrice()));
      txtDeliveryDate.setText(ClientUtil.getDateLocalString(vo.getDeliveryDate()));
      // Delay days is an int, so it is boxed only to get its decimal text, for example 7 becomes
      // "7".
      txtDeliveryDays.setText(new Integer(vo.getDelayDays()).toString());
      mfrTable.installTableData(vo.getSalesOrderItemManufacturer());
      txtRefDoc1.setText(vo.getReferenceDoc1());
      txtRefDoc2.setText(vo.getReferenceDoc2());
      txtStatus.setText(vo.getStatus());
      commentPane.setComments(vo.getSalesOrderItemComments());
      commentPane.setPrivateNote(vo.getSalesOrderItemPrivateNotes());
      // Clears the comment pane's BP text on every non-null load.
      commentPane.setBP("");
    }
  }

  /**
   * 初始化组件设置的东西
   */
  private void init() {
    // Titled border with 10-pixel left and right insets around the general information area.
    topPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString(
        "SalesOrderUIGeneralPane.GeneralInformation"), new Insets(0, 10, 0, 10)));
    this.setLayout(borderLayout1);
    this.setTitle(SalesUtil.getString("SalesOrderItemUI.Title"));

    txtItemNumber.setEnabled(true);
    txtItemNumber.setPreferredSize(new Dimension(400, 22));

    mainPane.setLayout(mainPaneLayout);
    jLabel17.setText(SalesUtil.getString("SalesOrderItemUI.Manufacturers"));
    jLabel6.setText(SalesUtil.getString("SalesOrderItemUI.PartDescription"));
    jLabel5.setText(SalesUtil.getString("SalesOrderItemUI.DWGDrawing"));
    jLabel8.setText(SalesUtil.getString("SalesOrderItemUI.QtyOrdered"));
    jLabel4.setText(SalesUtil.getString("SalesOrderItemUI.Revision"));
    // Fixes the visible size of the manufacturer table area at 453 by 60 pixels.
    jScrollPane1.setPreferredSize(new Dimension(453, 60));
    jLabel1.setText(SalesUtil.getString("SalesOrderItemUI.Item"));
    jLabel3.setText(SalesUtil.getString("SalesOrderItemUI.Traceable"));
    jPanel3.setLayout(borderLayout7);
    jLabel2.setText(SalesUtil.getString("SalesOrderItemUI.Part"));
    jLabel7.setText(SalesUtil.getString("SalesOrderItemUI.QtyShipped"));
    lbSoNumber.setText(SalesUtil.getString("SalesOrderItemUI.SO"));
    bigPane.setLayout(bigPaneLayout);
    bigPaneLayout.setHgap(10);
    // Two columns with a 10-pixel gap put mainPane and otherPane side by side.
    bigPaneLayout.setColumns(2);
    otherPane.setLayout(otherPaneLayout);
    tablePane.setLayout(tablePaneLayout);

    txtExtPrice.setEnabled(true);
    lbRefDoc2.setText(SalesUtil.getString("SalesOrderItemUI.RefDoc2"));
    lbDeliveryDays.setText(SalesUtil.getString("SalesOrderItemUI.DeliveryDate"));
    lbDiscount.setText(SalesUtil.getString("SalesOrderItemUI.Discount"));
    lbStatus.setText(SalesUtil.getString("SalesOrderItemUI.Status"));
    lbRefDoc1.setText(SalesUtil.getString("SalesOrderItemUI.RefDoc1"));
    lbExtPrice.setText(SalesUtil.getString("SalesOrderItemUI.ExtPrice"));
    lbDelivery.setText(SalesUtil.getString("SalesOrderItemUI.DeliveryDays"));
    lbUnit.setText(SalesUtil.getString("SalesOrderItemUI.Unit"));
    lbPriceUnit.setText(SalesUtil.getString("SalesOrderItemUI.PriceUnit"));
    lbTracabelLevel.setText(SalesUtil.getString("SalesOrderItemUI.TracableLevel"));
    jPanel5.setLayout(borderLayout6);
    jPanel5.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
    tab.setLayout(borderLayout8);
    tab.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

    // Window layout: help and close buttons at SOUTH, general information at NORTH, and the
    // comments and manufacturers tab at CENTER.
    this.add(windowButtonPane, BorderLayout.SOUTH);

    // Add order matters: each label is followed by its value, so the pairs fill the two-column
    // rows in sequence.
    mainPane.add(lbSoNumber, null);
    mainPane.add(txtSoNumber, null);
    mainPane.add(jLabel1, null);
    mainPane.add(txtItemNumber, null);
    mainPane.add(jLabel2, null); //partnumber
    mainPane.add(txtPartNumber, null); //partnumber
    mainPane.add(jLabel3, null);
    mainPane.add(txtPartTraceable, null);
    mainPane.add(lbTracabelLevel, null);
    mainPane.add(txtTracabelLevel, null);
    mainPane.add(jLabel4, null);
    mainPane.add(txtPartRevision, null);
    mainPane.add(jLabel5, null);
    mainPane.add(txtPartDwg, null);
    mainPane.add(jLabel8, null); //txtOrdered
    mainPane.add(txtQtyOrdered, null);
    mainPane.add(jLabel7, null); //txtShipped
    mainPane.add(txtQtyShipped, null);
    // Cost label is built inline; its value is the permission-wrapped average cost field.
    mainPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.Cost")), null);
    mainPane.add(avgCostPerPane, null);
    // mainPane is added first, so it takes the left column and otherPane the right.
    bigPane.add(mainPane, null);
    bigPane.add(otherPane, null);
    tablePane.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jScrollPane1, BorderLayout.CENTER);
    tablePane.add(jLabel17, BorderLayout.NORTH);
    jScrollPane1.getViewport().add(mfrTable, null);
    // jPanel5 adds a 10-pixel empty margin around topPane on the top, left and right sides.
    this.add(jPanel5, BorderLayout.NORTH);
    jPanel5.add(topPane, BorderLayout.CENTER);
    topPane.add(bigPane);
    topPane.add(desPane, BorderLayout.SOUTH);
    // Comments sit above the manufacturer table, which takes the remaining space.
    this.add(tab, BorderLayout.CENTER);
    tab.add(commentPane, BorderLayout.NORTH);
    tab.add(tablePane, BorderLayout.CENTER);

    // Ten pairs in the right column, in the same label-then-value order as mainPane.
    otherPane.add(lbStatus, null); //status
    otherPane.add(txtStatus, null);
    otherPane.add(lbExtPrice, null);
    otherPane.add(txtExtPrice, null);
    // lbDeliveryDays carries the DeliveryDate text and sits beside txtDeliveryDate, while
    // lbDelivery carries the DeliveryDays text beside txtDeliveryDays.
    otherPane.add(lbDeliveryDays, null); //deliverydays
    otherPane.add(txtDeliveryDate, null);
    otherPane.add(lbDelivery, null);
    otherPane.add(txtDeliveryDays, null);
    otherPane.add(lbDiscount, null);
    otherPane.add(txtDiscount, null);
    otherPane.add(lbUnit, null);
    otherPane.add(txtUnit, null);
    otherPane.add(lbPriceUnit, null);
    otherPane.add(txtPriceUnit, null);
    otherPane.add(lbRefDoc1, null); //txtRefDoc1
    otherPane.add(txtRefDoc1, null);
    otherPane.add(lbRefDoc2, null); //txtRefDoc2
    otherPane.add(txtRefDoc2, null);
    // Standard cost is shown through its own permission wrapper, keyed on the same permission as
    // average cost.
    otherPane.add(new JLabel(SalesUtil.getString("UpdateSalesOrderItemGeneralPane.StdCost")), null);
    otherPane.add(stdCostPerPane, null);

    desPane.add(jLabel6, BorderLayout.NORTH);
    desPane.add(new JScrollPane(txtPartDescription));
    // Three text rows size the description box inside its scroll pane.
    txtPartDescription.setRows(3);
  }
}
