/*
 * Shows one AR invoice item in a read-only detail window. The constructor lays out the whole
 * window. Header fields go in two side-by-side TableLayout panes inside a titled "general
 * information" panel. Beneath them sit a tab pane for comments and private notes and a scrollable
 * manufacturer table, with help and close buttons along the bottom. setVO must be called
 * afterwards to fill the fields from the item. It drops the note tabs that have no text and
 * finally calls ClientUtil.setupWindow. Tabs removed there are not re-added by any code here, so
 * each instance is meant to display a single item.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.MfrTable;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

/**
 * AR Invoice Item detail UI
 */
public class ARInvoiceItemUI extends ClientUI {

    /**
     * Outer layout of the window, with 5-pixel gaps between the main pane in the center and the
     * button pane in the south.
     */
    BorderLayout  layout          = new BorderLayout(5, 5);
    /** Button Pane */
    ButtonPane    windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");
    JPanel        mainPane        = new JPanel();
    BorderLayout  mainPaneLayout  = new BorderLayout();
    JPanel        pTwo            = new JPanel();
    TableLayout   topPaneLayout   = new TableLayout(10, 0);
    JLabel        jLabel1         = new JLabel();
    JLabel        jLabel2         = new JLabel();
    JLabel        jLabel3         = new JLabel();
    JLabel        jLabel4         = new JLabel();
    JLabel        jLabel5         = new JLabel();
    JLabel        jLabel6         = new JLabel();
    JLabel        jLabel7         = new JLabel();
    StatusTextField txtStatus        = new StatusTextField();
    DisplayTextField txtPriceUnit    = new DisplayTextField();
    JTextField    txtUnit         = new DisplayTextField();
    DisplayTextField txtDiscount     = new DisplayTextField();
    DisplayTextField txtDateShipped  = new DisplayTextField();
    DisplayTextField txtExtPrice     = new DisplayTextField();
    DisplayTextField txtQtyShipped   = new DisplayTextField();
    JPanel        jPanel1         = new JPanel();
    GridLayout    gridLayout1     = new GridLayout();
    JTextField    txtPartRev      = new DisplayTextField();
    JLabel        jLabel8         = new JLabel();
    JLabel        jLabel9         = new JLabel();
    JTextField    txtInvoiceNumber     = new DisplayTextField();
    JLabel        jLabel10        = new JLabel();
    JTextField    txtItem         = new DisplayTextField();
    JLabel        jLabel11        = new JLabel();
    JLabel        jLabel12        = new JLabel();
    DisplayTextField txtQtyOrdered   = new DisplayTextField();
    TableLayout   topPaneLayout1  = new TableLayout(5, 5);
    JPanel        pOne            = new JPanel();
    JLabel        jLabel14        = new JLabel();
    JPanel        jPanel2         = new JPanel();
    BorderLayout  borderLayout1   = new BorderLayout();
    JPanel        jPanel3         = new JPanel();
    BorderLayout  borderLayout2   = new BorderLayout();
    JTabbedPane   jTabbedPane1    = new JTabbedPane();
    JScrollPane   jScrollPane1    = new JScrollPane();
    JScrollPane   jScrollPane2    = new JScrollPane();
    JTextArea     txtComment      = new JTextArea();
    JTextArea     txtPrivateNote  = new JTextArea();
    JPanel        jPanel4         = new JPanel();
    BorderLayout  borderLayout3   = new BorderLayout();
    JScrollPane   jScrollPane3    = new JScrollPane();
    private MfrTable table             = new MfrTable();
    JLabel        jLabel15        = new JLabel();
    PartPKPane    partPkPane     = new PartPKPane();

    String[] columns = {AccountingUtil.getString("ARInvoiceItemUI.Manufacturer"), AccountingUtil.getString("ARInvoiceItemUI.ManufacturerName")};

    DefaultTableModel model = new DefaultTableModel(null, columns);
    /**
     * Holds the item given to the last successful setVO call; it stays null until then.
     */
    AccountsReceivableItemVO vo;
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    DisplayTextField txtARItemtDescription = new DisplayTextField();
    JLabel lbCost = new JLabel(AccountingUtil.getString("ARInvoiceItemUI.Cost"));
    DisplayTextField txtCost = new DisplayTextField();
    DisplayTextField txtTax = new DisplayTextField();
    JLabel jlTax = new JLabel(AccountingUtil.getString("ARInvoiceItemUI.TaxRate"));
    /**
     * Default Constructor
     */
    public ARInvoiceItemUI() {
        init();
    }

    /**
     * Builds the component tree. mainPane takes the center of the window and the buttons the
     * south. Inside mainPane, jPanel2 sits north and holds the titled jPanel5 above jPanel3, which
     * holds the tab pane. jPanel5 holds jPanel1, a grid with pOne on the left and pTwo on the
     * right. jPanel4 takes the center of mainPane and stacks the manufacturer label over the
     * scrolled MfrTable.
     */
    private void init() {
        setLayout(layout);
        // Price and cost fields are right-aligned so the numbers line up.
        txtPriceUnit.setHorizontalAlignment(SwingConstants.RIGHT);
        txtCost.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText(AccountingUtil.getString("ARInvoiceItemUI.QtyShipped"
                                                 ));
        jLabel2.setText(AccountingUtil.getString("ARInvoiceItemUI.Status"));
        jLabel3.setText(AccountingUtil.getString("ARInvoiceItemUI.ExtPrice"));
        jLabel4.setText(AccountingUtil.getString("ARInvoiceItemUI.DateShipped"));
        jLabel5.setText(AccountingUtil.getString("ARInvoiceItemUI.Unit"));
        jLabel6.setText(AccountingUtil.getString("ARInvoiceItemUI.Discount"));
        jLabel7.setText(AccountingUtil.getString("ARInvoiceItemUI.PriceUnit"));
        // With the default single row, the grid places its two children, pOne and pTwo, side by
        // side with 10-pixel gaps.
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(2);
        gridLayout1.setHgap(10);
        gridLayout1.setVgap(10);
        jLabel8.setText(AccountingUtil.getString("ARInvoiceItemUI.Description"));
        jLabel9.setText(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice"));
        jLabel10.setText(AccountingUtil.getString("ARInvoiceItemUI.PartRevision"));
        jLabel11.setText(AccountingUtil.getString("ARInvoiceItemUI.PartNumber"));
        jLabel12.setText(AccountingUtil.getString("ARInvoiceItemUI.QtyOrdered"));
        pOne.setLayout(topPaneLayout1);
        jLabel14.setText(AccountingUtil.getString("ARInvoiceItemUI.Item"));
        jPanel2.setLayout(borderLayout1);
        jPanel3.setLayout(borderLayout2);
        // Both note areas are read-only, four rows tall, and wrap at word boundaries so long notes
        // need no horizontal scrolling.
        txtComment.setEditable(false);
        txtComment.setLineWrap(true);
        txtComment.setRows(4);
        txtComment.setWrapStyleWord(true);
        txtPrivateNote.setEditable(false);
        txtPrivateNote.setLineWrap(true);
        txtPrivateNote.setRows(4);
        txtPrivateNote.setWrapStyleWord(true);
        jPanel4.setLayout(borderLayout3);
        mainPaneLayout.setHgap(10);
        mainPaneLayout.setVgap(5);
        jLabel15.setText(AccountingUtil.getString("ARInvoiceItemUI.Manufacturers"));
        jPanel5.setLayout(borderLayout4);
        jPanel1.setBorder(null);
        jPanel5.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString("ARInvoiceItemUI.GeneralInformation"),
                                   new Insets(3, 10, 10, 10)));
        borderLayout4.setVgap(10);
        this.add(mainPane, BorderLayout.CENTER);
        this.add(windowButtonPane, BorderLayout.SOUTH);
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(mainPaneLayout);
        pTwo.setLayout(topPaneLayout);
        // Each label is added immediately before its field, so the TableLayout receives
        // label-and-value pairs in reading order. Inserting a component out of pair order shifts
        // every later pair.
        pTwo.add(jLabel12);
        pTwo.add(txtQtyOrdered);
        pTwo.add(jLabel1, null);
        pTwo.add(txtQtyShipped, null);
        pTwo.add(jLabel4, null);
        pTwo.add(txtDateShipped, null);
        pTwo.add(jLabel7, null);
        pTwo.add(txtPriceUnit, null);
        pTwo.add(jLabel6, null);
        pTwo.add(txtDiscount, null);
        pTwo.add(jLabel3, null);
        pTwo.add(txtExtPrice, null);
        pTwo.add(jlTax, null);
        pTwo.add(txtTax, null);
        pTwo.add(lbCost, null);
        pTwo.add(txtCost, null);

        jPanel3.add(jTabbedPane1, BorderLayout.CENTER);
        // The tab titles are set here, but the text areas are placed into their scroll panes only
        // in setVO, and only when there is text to show.
        jTabbedPane1.add(jScrollPane1, AccountingUtil.getString("ARInvoiceItemUI.Comments"));
        jTabbedPane1.add(jScrollPane2, AccountingUtil.getString("ARInvoiceItemUI.PrivateNote"));
        mainPane.add(jPanel2, BorderLayout.NORTH);

        pOne.add(jLabel9, null);
        pOne.add(txtInvoiceNumber, null);
        pOne.add(jLabel14, null);
        pOne.add(txtItem, null);
        pOne.add(jLabel2);
        pOne.add(txtStatus);
        pOne.add(jLabel5)
            ;
        pOne.add(txtUnit)
            ;
        pOne.add(jLabel11, null);
        pOne.add(partPkPane, null);
        pOne.add(jLabel10, null);
        pOne.add(txtPartRev, null);
        pOne.add(jLabel8, null);
        pOne.add(txtARItemtDescription, null);
        mainPane.add(jPanel4, BorderLayout.CENTER);
        jPanel4.add(jScrollPane3, BorderLayout.CENTER);

        // The manufacturer table is added to the scroll pane's viewport so long manufacturer lists
        // scroll instead of stretching the window.
        jScrollPane3.getViewport().add(table, null);

        jPanel1.add(pOne, null);
        jPanel1.add(pTwo);
        jPanel4.add(jLabel15, BorderLayout.NORTH);

        jPanel2.add(jPanel5, BorderLayout.NORTH);
        jPanel2.add(jPanel3, BorderLayout.CENTER);
        jPanel5.add(jPanel1, BorderLayout.CENTER);
        this.setTitle(AccountingUtil.getString("ARInvoiceItemUI.Title"));
    }

    /**
     * A null item is ignored and leaves the window unchanged; otherwise every field is overwritten
     * from the new item.
     */
    public void setVO(AccountsReceivableItemVO vo) {
        if (vo == null) {
            return;
        }
        this.vo = vo;
        // The part is shown through PartPKPane from its three key parts: number, type and source.
        partPkPane.setBB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom());
        txtExtPrice.setText(vo.getArNet());
        txtInvoiceNumber.setText(vo.getPk().getInvoiceNumber());
        txtItem.setText(vo.getPk().getInvoiceItemNumber());
        txtARItemtDescription.setText(vo.getDescription());
        txtQtyOrdered.setText(vo.getQtyOrdered());
        txtQtyShipped.setText(vo.getQtyShipped());
        txtUnit.setText(vo.getUnit());
        // Price and cost go through ClientUtil's controlled-decimal formatting, while extended
        // price, quantities, discount and tax rate are shown exactly as the item returns them.
        txtPriceUnit.setText(ClientUtil.getNumberStringControlledDecimal(vo.getListPrice()));
        txtCost.setText(ClientUtil.getNumberStringControlledDecimal(vo.getAvgCost()));
        txtDiscount.setText(vo.getDiscount());
        // The ship date is converted to a locale-formatted string before display.
        txtDateShipped.setText(ClientUtil.getDateLocalString(vo.getDateShipped()));
        txtStatus.setText(vo.getStatus());
        txtTax.setText(vo.getTaxRate());
        // Comments that are null or exactly the empty string remove the Comments tab. Otherwise
        // the text area is put into its scroll pane and filled. A comment made only of spaces
        // still shows the tab.
        if (vo.getInvoiceComments() == null || vo.getInvoiceComments().equals("")) {
            jTabbedPane1.remove(jScrollPane1);
        } else {
            jScrollPane1.getViewport().add(txtComment);
            txtComment.setText(vo.getInvoiceComments());
        }
        // Private notes follow the same rule, applied to the Private Note tab.
        if (vo.getInvoicePrivateNotes() == null || vo.getInvoicePrivateNotes().equals("")) {
            jTabbedPane1.remove(jScrollPane2);
        } else {
            jScrollPane2.getViewport().add(txtPrivateNote, null);
            txtPrivateNote.setText(vo.getInvoicePrivateNotes());
        }
        // When both notes were empty, no tabs remain, so the empty tab pane is removed from
        // jPanel3 rather than shown as a blank strip.
        if (jTabbedPane1.getComponentCount() == 0) {
            jPanel3.remove(jTabbedPane1);
        }
        // The item's manufacturer collection fills the MfrTable.
        table.installTableData(vo.getAccountsReceivableItemManufacturer());
        // Window setup runs last, after every field has its text, so it sees the filled-in
        // content.
        ClientUtil.setupWindow(this);
    }

}
