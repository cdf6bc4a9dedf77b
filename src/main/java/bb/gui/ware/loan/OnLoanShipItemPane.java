/*
 * Shows one loan shipping item inside a single tab. setUIData copies a ShippingItemResult into
 * display fields and into the locations pane. getItemFromUI later builds a ShipperItemAgent from
 * three things: the editable comment, the item number of the stored result, and the location
 * details held by the locations pane. The constructor must run init first, because init adds the
 * only tab, and setUIData retitles that tab by index. setUIData must have stored a non-null item
 * before getItemFromUI is called, since that item is read there. OnLoanShipUI stacks one such pane
 * per order item and collects them back when shipping.
 */
package bb.gui.ware.loan;

import bb.common.BB2Part;
import bb.common.ShipperItemAgent;
import bb.common.ShippingItemResult;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Collection;
import java.util.HashSet;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * 入库单货物输入，包换货物明细、调拨单信息。
 * @see OnLoanShipUI
 */

public class OnLoanShipItemPane extends JTabbedPane {

    //主板
    JPanel mainPane = new JPanel();
    /**
     * Layout of mainPane. init gives it 5-pixel gaps and places four regions: the header grid
     * north, the read-only on-loan notes west, the location editor in the center and the editable
     * comment east.
     */
    BorderLayout mainPaneLayout = new BorderLayout();

    //数量、件号等面板
    JPanel generalInfoPane = new JPanel(
        new TableLayoutEx(new double[]{
            -2,              //标题长度
            -1,             //内容长度
            -2,
            -1,
            -2,
            -1,
            -2,
            -1,
            -2,
            -1},             //10列
        new double[]{
            -2,             //TF1或LABEL1高度
            -2,              //LABEL2高度
            -2,
        },    //3行
        5, 5
    ));

    //货物位置面板
    JPanel notesPane = new JPanel();
    /**
     * Location editor. setUIData hands it the whole item, and getItemFromUI reads its shipper item
     * details back, so it is the only source of those details in the returned agent.
     */
    ShippingLocationsPane locationsPane = new ShippingLocationsPane(
        false, true);
    JPanel commentPane = new JPanel();
    BorderLayout commentPaneLayout = new BorderLayout();

    //备注
    JLabel lbComments = new JLabel();
    JScrollPane scrollComments = new JScrollPane();
    /**
     * The text area whose text becomes the agent's comment. The two on-loan areas below only show
     * the item's comments and private notes and are never read back.
     */
    JTextArea txtComments = new JTextArea();
    /**
     * init sets this to one column and two rows, stacking the on-loan comments above the on-loan
     * notes in the west region.
     */
    GridLayout notesPaneLayout = new GridLayout();
    JPanel onLoanCommentsPane = new JPanel();
    JPanel onLoanNotesPane = new JPanel();
    BorderLayout onLoanCommentsPaneLayout = new BorderLayout();
    BorderLayout onLoanNotesPaneLayout = new BorderLayout();
    JLabel lbOnLoanComments = new JLabel();
    JScrollPane scrollOnLoanComments = new JScrollPane();
    JLabel lbOnLoanNotes = new JLabel();
    JScrollPane scrollOnLoanNotes = new JScrollPane();
    JTextArea txtOnLoanComments = new JTextArea();
    JTextArea txtOnLoanNotes = new JTextArea();

    //空面板
    GridLayout spacerGridLayout = new GridLayout();
    JPanel spacerPane1 = new JPanel();
    JPanel spacerPane2 = new JPanel();
    JPanel spacerPane3 = new JPanel();
    JPanel spacerPane4 = new JPanel();
    JPanel spacerPane5 = new JPanel();
    TableLayout spacerLayout1 = new TableLayout(5, 5);
    TableLayout spacerLayout2 = new TableLayout(5, 5);
    TableLayout spacerLayout3 = new TableLayout(5, 5);
    TableLayout spacerLayout4 = new TableLayout(5, 5);
    TableLayout spacerLayout5 = new TableLayout(5, 5);

    JLabel lbPartNumber = new JLabel();
    /**
     * Filled by setUIData with a BB2Part built from the item's part key and part source.
     */
    PartPKPane txtPart = new PartPKPane();

    //描述
    JLabel lbDescription = new JLabel();

    //待调拨数量
    JLabel lbOnloanQty = new JLabel();
    /**
     * Shows the item's quantity. setUIData substitutes "0.000" when that quantity is null, before
     * formatting it with getStringNumber.
     */
    JTextField txtOnloanQty = new DisplayTextField();

    //发货数量
    JLabel lbQtyShip = new JLabel();
    /**
     * Shows the item's ship quantity, with the same "0.000" fallback for null. init colours both
     * this field and its label red.
     */
    JTextField txtQtyShip = new DisplayTextField();
    JLabel lbMfr = new JLabel();
    JTextField txtMfr = new DisplayTextField();
    JLabel lbMpn = new JLabel();
    JTextField txtMpn = new DisplayTextField();
    JLabel lbRefDoc1 = new JLabel();
    JTextField txtRefDoc1 = new DisplayTextField();
    JLabel lbRefDoc2 = new JLabel();
    JTextField txtRefDoc2 = new DisplayTextField();

    //状态
    JLabel lbStatus = new JLabel();
    StatusTextField txtStatus = new StatusTextField();

    //单位
    JLabel lbUnit = new JLabel();
    JTextField txtUnit = new DisplayTextField();
    JTextField txtDescription = new DisplayTextField();
    /**
     * Last item given to setUIData. It stays null until a non-null item arrives. getItemFromUI
     * reads its item number, so that call depends on this being set.
     */
    private ShippingItemResult item = null;

    /**
     * 构造这个面板
     */
    public OnLoanShipItemPane() {
        // Exceptions from init are printed and swallowed, so construction continues and
        // setupWindow still runs even if the layout was only partly built.
        try {
            init();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        ClientUtil.setupWindow(this);

    }

    /**
     * 将调拨项明显数据填写界面，供用户编辑
     * @param item ShippingItemResult，调拨项明细数据
     */
    public void setUIData(ShippingItemResult item) {
        // A null item is ignored, leaving every field and the stored item as they were.
        if (item == null) return;
        this.item = item;
        // Tab 0 is the mainPane tab added in init. Its title becomes the item number in bold,
        // through Swing's HTML rendering of labels.
        setTitleAt(0, "<html><b>" + item.getItemNumber() + "</b></html>");
        txtDescription.setText(item.getDescription());
        txtMfr.setText(item.getMfg());
        txtMpn.setText(item.getMpn());
        txtPart.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()));
        // A null ship quantity is shown as "0.000" rather than passing null on. The loan quantity
        // below follows the same rule, so an item with no quantities shows both as formatted
        // zeros.
        txtQtyShip.setText(ClientUtil.getStringNumber(
            item.getQuantityShip() == null ? "0.000" :
            item.getQuantityShip().toString()));
        txtRefDoc1.setText(item.getRefDoc1());
        txtRefDoc2.setText(item.getRefDoc2());
        txtOnLoanComments.setText(item.getComments());
        txtOnLoanNotes.setText(item.getPrivateNotes());
        txtOnloanQty.setText(ClientUtil.getStringNumber(
            item.getQuantity() == null ? "0.000" : item.getQuantity().toString()));
        txtStatus.setText(item.getStatus());
        txtUnit.setText(item.getUnit());
        // The locations pane receives the whole item. The details it holds afterwards are what
        // getItemFromUI collects.
        locationsPane.setShippingData(item);

    }

    /**
     * 从界面读取数据并返回成一个入库项传输对象
     * @return ShipperItemAgent，调拨项传输对象，
     * refresh()
     * @see bb.common.ShipperItemAgent
     */
    public ShipperItemAgent getItemFromUI() {
        //转载到ShipperItemAgent
        ClientUtil.trimWindowTextFields(this);
        // The trimWindowTextFields call runs before any text is read. Only three values are
        // carried over: the comment, the item number and the location details. None of the display
        // fields filled by setUIData is read here.
        ShipperItemAgent itemAgent = new ShipperItemAgent();
        itemAgent.setComment(txtComments.getText());
        // Throws NullPointerException if setUIData never stored an item.
        itemAgent.setItemNumber(item.getItemNumber());

        //设置货物位置明细
        Collection collect = locationsPane.getShipperItemDetails();
        // The details are copied into a new HashSet. Entries equal by equals collapse into one,
        // and later changes to the pane's own collection do not reach the agent.
        itemAgent.setShipperItemDetails(new HashSet(collect));

        // refresh runs after the comment, item number and details are all assigned. OnLoanShipUI
        // then reads getTotalShippedQty and getShipperItemDetails from the returned agent.
        itemAgent.refresh();
        return itemAgent;
    }

    /**
     * 初始化界面
     */
    private void init() {
        // Properties are set first. The add calls at the end decide where each component is
        // placed.
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(5);
        mainPaneLayout.setVgap(5);
        commentPane.setLayout(commentPaneLayout);
        lbComments.setText(WareHouseUtil.getString("OnLoanShipItemPane.Comments"));
        commentPane.setBorder(BorderFactory.createBevelBorder(BevelBorder.
            RAISED, Color.white, Color.white
                                                              , new Color(103,
            101, 98), new Color(148, 145, 140)));
        txtComments.setText("");
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        notesPane.setLayout(notesPaneLayout);
        // The comment column sits in the BorderLayout east region, which is sized by preferred
        // width, so this 120 by 21 preferred size helps fix how wide that column is.
        scrollComments.setPreferredSize(new Dimension(120, 21));
        onLoanCommentsPane.setLayout(onLoanCommentsPaneLayout);
        onLoanNotesPane.setLayout(onLoanNotesPaneLayout);
        lbOnLoanComments.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.OnLoanComments"));
        lbOnLoanNotes.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.OnLoanNotes"));
        notesPaneLayout.setColumns(1);
        notesPaneLayout.setRows(2);
        notesPaneLayout.setVgap(5);
        txtOnLoanComments.setText("");
        txtOnLoanComments.setLineWrap(true);
        txtOnLoanComments.setWrapStyleWord(true);
        // Both on-loan areas are display-only. Their text comes from the item in setUIData and
        // getItemFromUI never reads it.
        txtOnLoanComments.setEditable(false);
        txtOnLoanNotes.setText("");
        txtOnLoanNotes.setLineWrap(true);
        txtOnLoanNotes.setWrapStyleWord(true);
        txtOnLoanNotes.setEditable(false);
        spacerPane1.setLayout(spacerLayout1);
        spacerPane2.setLayout(spacerLayout2);
        spacerPane3.setLayout(spacerLayout3);
        spacerPane4.setLayout(spacerLayout4);
        spacerPane5.setLayout(spacerLayout5);
        lbPartNumber.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.Part"));
        lbDescription.setText(
            WareHouseUtil.getString("OnLoanShipItemPane.Description"));
        spacerGridLayout.setHgap(10);
        lbOnloanQty.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.LoanQty"));
        // The ship quantity label and its field are both red, marking the quantity being shipped
        // apart from the loan quantity.
        lbQtyShip.setForeground(Color.red);
        lbQtyShip.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.QtyShip"));
        lbMfr.setText(WareHouseUtil.getString("OnLoanShipItemPane.Mfr"));
        lbMpn.setText(WareHouseUtil.getString("OnLoanShipItemPane.Mpn"));
        lbRefDoc1.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.RefDoc1"));
        lbRefDoc2.setText(WareHouseUtil.getString(
            "OnLoanShipItemPane.RefDoc2"));
        txtRefDoc2.setToolTipText("");
        txtRefDoc2.setEditable(false);
        txtRefDoc2.setText("");
        lbStatus.setText(WareHouseUtil.getString("OnLoanShipItemPane.Status"));
        lbUnit.setText(WareHouseUtil.getString("OnLoanShipItemPane.Unit"));
        txtUnit.setToolTipText("");
        txtUnit.setEditable(false);
        txtUnit.setText("");
        // Quantity fields are right-aligned, and each value field here is made non-editable. None
        // of them is read by getItemFromUI.
        txtOnloanQty.setEditable(false);
        txtOnloanQty.setText("");
        txtOnloanQty.setHorizontalAlignment(SwingConstants.RIGHT);
        txtQtyShip.setForeground(Color.red);
        txtQtyShip.setEditable(false);
        txtQtyShip.setText("");
        txtQtyShip.setHorizontalAlignment(SwingConstants.RIGHT);
        txtMfr.setEditable(false);
        txtMfr.setText("");
        txtMpn.setEditable(false);
        txtMpn.setText("");
        txtRefDoc1.setEditable(false);
        txtRefDoc1.setText("");
        txtStatus.setEditable(false);
        txtStatus.setText("");
        scrollOnLoanComments.setPreferredSize(new Dimension(150, 21));
        txtDescription.setPreferredSize(new Dimension(100, 22));
        txtDescription.setEditable(false);
        txtDescription.setText("");
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));

        // Adds mainPane as the pane's first and only tab. setUIData later replaces its title
        // through index 0.
        this.add(mainPane,
                 WareHouseUtil.getString("OnLoanShipItemPane.Title"));
        mainPane.add(generalInfoPane, java.awt.BorderLayout.NORTH);
        mainPane.add(notesPane, java.awt.BorderLayout.WEST);
        notesPane.add(onLoanCommentsPane, null);
        onLoanCommentsPane.add(lbOnLoanComments, BorderLayout.NORTH);
        onLoanCommentsPane.add(scrollOnLoanComments, BorderLayout.CENTER);
        // Each text area goes into its scroll pane's viewport, so long text scrolls inside its
        // region instead of growing the layout.
        scrollOnLoanComments.getViewport().add(txtOnLoanComments, null);
        notesPane.add(onLoanNotesPane, null);
        onLoanNotesPane.add(lbOnLoanNotes, BorderLayout.NORTH);
        onLoanNotesPane.add(scrollOnLoanNotes, BorderLayout.CENTER);
        scrollOnLoanNotes.getViewport().add(txtOnLoanNotes, null);
        mainPane.add(locationsPane, java.awt.BorderLayout.CENTER);
        mainPane.add(commentPane, java.awt.BorderLayout.EAST);
        commentPane.add(lbComments, java.awt.BorderLayout.NORTH);
        commentPane.add(scrollComments, java.awt.BorderLayout.CENTER);
        scrollComments.getViewport().add(txtComments, null);

        // Header grid: each label sits in an even column with its value in the odd column to its
        // right, across rows 0 and 1. Row 2 holds the description.
        generalInfoPane.add(lbPartNumber, "0,0");
        generalInfoPane.add(txtPart, "1,0");
        generalInfoPane.add(lbOnloanQty, "2,0");
        generalInfoPane.add(txtOnloanQty, "3,0");
        generalInfoPane.add(lbMfr, "4,0");
        generalInfoPane.add(txtMfr, "5,0");
        generalInfoPane.add(lbRefDoc1, "6,0");
        generalInfoPane.add(txtRefDoc1, "7,0");
        generalInfoPane.add(lbStatus, "8,0");
        generalInfoPane.add(txtStatus, "9,0");
        generalInfoPane.add(lbUnit, "0,1");
        generalInfoPane.add(txtUnit, "1,1");
        generalInfoPane.add(lbQtyShip, "2,1");
        generalInfoPane.add(txtQtyShip, "3,1");
        generalInfoPane.add(lbMpn, "4,1");
        generalInfoPane.add(txtMpn, "5,1");
        generalInfoPane.add(lbRefDoc2, "6,1");
        generalInfoPane.add(txtRefDoc2, "7,1");
        generalInfoPane.add(lbDescription, "0,2");
        // The four-part constraint lets the description field reach from column 1 to column 9, the
        // last of the ten columns, so it spans the full width of the row.
        generalInfoPane.add(txtDescription, "1,2,9,2");
    }

}
