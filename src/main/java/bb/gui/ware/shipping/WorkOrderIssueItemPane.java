/*
 * Shows one work-order issuing item as a single tab and turns the user's edits back into an
 * IssueItemAgent. setUIData stores an IssuingItemResult in `item` and fills the part, quantity,
 * serial, lot and cost fields, the locations pane and the optional QA table. getItemFromUI later
 * reads those widgets together with `item`, and takes the issue details either from the warehouse
 * locations pane or from the QA table, depending on which radio button is selected. Listeners in
 * initQATable keep each QA row's "newQtyIssued" client property within that row's available
 * quantity and the item's remaining quantity. The remove button deletes the issue on the server
 * and refreshes the owning WorkOrderIssueUI.
 */
package bb.gui.ware.shipping;

import bb.common.BB2Part;
import bb.common.IssueItemAgent;
import bb.common.IssueItemDetailAgent;
import bb.common.IssuedFromOrderItem;
import bb.common.IssuingItemResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.FontStyle;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.SearchPart;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.VerticalLayout;
import bb.gui.swing.browserpane.RevisionBrowserPane;
import bb.gui.ware.ShippingLocationsPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class WorkOrderIssueItemPane extends JTabbedPane implements SearchPart {

    JLabel lbPartRevision = new JLabel();
    RevisionBrowserPane partRevisionPane = new RevisionBrowserPane();
    DisplayTextField txtAvgCost = new DisplayTextField();
    JTextField txtSerialNumber = new JTextField();
    JTextField txtCost = new JTextField();
    JPanel mainPane = new JPanel();
    DisplayTextField txtQtyIssued = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    DisplayTextField txtQty = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel lbQty = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel lbQtyIssued = new JLabel();
    BorderLayout borderLayout10 = new BorderLayout();
    VerticalLayout borderLayout3 = new VerticalLayout(5);
    TableLayout leftPaneLayout = new TableLayout(0, 0, false);
    JSeparator jSeparator1 = new JSeparator();
    JPanel leftPane = new JPanel();
    JTextField txtLotNumber = new JTextField();
    ShippingLocationsPane locationsPane = new ShippingLocationsPane(true);
    PartPKPane partPKPane = new PartPKPane();
    JLabel lbPartNumber = new JLabel();
    JLabel jLabel8 = new JLabel();
    JTextAreaLabel txtPartDescription = new JTextAreaLabel();
    /**
     * Stays null until setUIData receives a non-null item. getItemFromUI returns null while it is
     * null, and getPartNumber and the QA listeners read from it.
     */
    IssuingItemResult item = null;
    BB2UIButton btnRemove = new BB2UIButton(WareHouseUtil.getString("WorkOrderIssueItemPane.Remove"), IconStore.DELETE_ICON);
    JPanel descriptionPane = new JPanel(new BorderLayout(5, 0));
    JRadioButton jrbShipFromWare = new JRadioButton(WareHouseUtil.getString("WorkOrderIssueItemPane.IssuefromWarehouse"), true);
    JRadioButton jrbShipFromQA = new JRadioButton(WareHouseUtil.getString("WorkOrderIssueItemPane.IssuefromQA"), false);
    private QaIssuTable qaTable = new QaIssuTable();
    JPanel qAPane = new JPanel(new BorderLayout());
    JPanel shipFromQAPane = new JPanel(new BorderLayout());
    JPanel centerPane = new JPanel(new BorderLayout());
    JPanel radioButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
    /**
     * Set to true only while the QA property listener writes a corrected quantity back to a row,
     * so that the change event caused by that write is ignored.
     */
    private boolean isUpdate = false;
    private WorkOrderIssueUI ui;
    DisplayTextField txtScrapQty = new DisplayTextField();

    /**
     * When isListQA is false the QA section starts hidden; setUIData also hides it when the item
     * has no other locations. init runs first so that the QA table is already inside its panels
     * when initQATable attaches its listeners.
     */
    public WorkOrderIssueItemPane(WorkOrderIssueUI ui, boolean isListQA) {
        this.ui = ui;
        if (!isListQA) {
            shipFromQAPane.setVisible(false);
        }
        this.init();
        initQATable();
    }

    /**
     * A null item is ignored and leaves the previous item and widget values in place.
     */
    public void setUIData(IssuingItemResult item) {
        if (item == null) {
            return;
        }
        this.item = item;
        // Index 0 is mainPane, the only tab added in init, so this replaces its placeholder
        // "Title" with the item number and part number.
        setTitleAt(0, item.getItemNumber() + " , " + item.getPartPk().getPartNumber());
        txtAvgCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getAvgCost()));
        txtCost.setText(ClientUtil.getNumberStringControlledDecimal(item.getCost()));
        txtPartDescription.setText(item.getDescription());
        txtLotNumber.setText(item.getLot());
        partPKPane.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()));
        partRevisionPane.setBB2Part(new BB2Part(item.getPartPk(), item.getPartFrom()), item.getRevision());
        txtQty.setText(item.getQuantity());
        txtQtyIssued.setText(item.getQuantityIssued());
        txtSerialNumber.setText(item.getSerial());
        txtScrapQty.setText(item.getScrapQty());
        locationsPane.setIssuingData(item);
        // Once any quantity has been issued, the remove button is taken out of the panel, so only
        // items with nothing issued can be deleted from this pane.
        if (item.getQuantityIssued().compareTo(BigDecimal.ZERO) > 0) {
            descriptionPane.remove(btnRemove);
        }

        // Rows loaded here get newQtyIssued set to zero by the elementAdded listener, which the
        // quantity checks and getItemFromUI depend on.
        if (ClientUtil.isNullObject(item.getOthersLocations())) {
            shipFromQAPane.setVisible(false);
        } else {
            qaTable.installTableData(item.getOthersLocations());
        }
    }

    /**
     * Identity fields come from the stored item; lot and serial come from the text fields after
     * trimming. Typed cost values are not read back.
     */
    public IssueItemAgent getItemFromUI() {
        if (this.item == null) {
            return null;
        }
        ClientUtil.trimWindowTextFields(this);
        IssueItemAgent agent = new IssueItemAgent();
        agent.setIsGroup(item.getIsGroup());
        agent.setItemNumber(item.getItemNumber());
        agent.setLot(txtLotNumber.getText());
        agent.setPartFrom(item.getPartFrom());
        agent.setPartPk(item.getPartPk());
        agent.setSerial(txtSerialNumber.getText());
        agent.setWorkOrderItemPk(item.getWorkOrderItemPK());
        HashSet<IssueItemDetailAgent> set = new HashSet<IssueItemDetailAgent>();
        // With the warehouse radio selected, the details come from the locations pane. Otherwise
        // each QA row whose newQtyIssued is positive becomes one detail, and rows with a null or
        // zero value are skipped.
        if (jrbShipFromWare.isSelected()) {
            Collection collect = locationsPane.getIssueItemDetails();
            set.addAll(collect);
        } else {
            List list = qaTable.getDataBox().getAllElements();
            Iterator<BB2Node> it = list.iterator();
            while (it.hasNext()) {
                BB2Node node = it.next();
                // This local `item` is the row's IssuedFromOrderItem and hides the field of the
                // same name inside the loop.
                IssuedFromOrderItem item = (IssuedFromOrderItem) node.getUserObject();
                BigDecimal qty = (BigDecimal) node.getClientProperty("newQtyIssued");
                if (qty != null) {
                    if (qty.compareTo(BigDecimal.ZERO) > 0) {
                        IssueItemDetailAgent detail = new IssueItemDetailAgent();
                        detail.setIssuedQty(qty);
                        detail.setIssuedFrom(item.getIssuedFrom());
                        detail.setCost(item.getCost());
                        detail.setLocate(item.getIssuedLocate());
                        detail.setOrderNumber(item.getOrderNumber());
                        set.add(detail);
                    }
                }
            }
        }
        agent.setIssueItemDetails(set);
        agent.refresh(CompanySettingsUtil.getDecimalLength());
        // The cost override below applies only to warehouse issues, and never when the part number
        // is "NA" in any letter case.
        if (jrbShipFromWare.isSelected()) {
            if (!"NA".equalsIgnoreCase(item.getPartPk().getPartNumber())) {
                // The item cost is used instead of the detail cost when the sign of the issue's
                // quantity and the total issued disagree. Example: result quantity 5 and total
                // issued 0 gives useAvgCost false, and so does result quantity 0 with total issued
                // 3. Result quantity 5 with total 3, or 0 with total 0, keeps the detail costs.
                boolean useAvgCost = true;
                if (ui.result.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
                    if (agent.getTotalIssuedQty().compareTo(BigDecimal.ZERO) > 0) {
                        useAvgCost = true;
                    } else {
                        useAvgCost = false;
                    }
                } else {
                    if (agent.getTotalIssuedQty().compareTo(BigDecimal.ZERO) > 0) {
                        useAvgCost = false;
                    } else {
                        useAvgCost = true;
                    }
                }
                for (IssueItemDetailAgent itemAgent : set) {
                    if (useAvgCost == false) {
                        // A zero item cost leaves each detail with the cost it already had.
                        if (item.getCost().compareTo(BigDecimal.ZERO) != 0) {
                            itemAgent.setCost(item.getCost());
                        }
                    }
                }
                // Refreshed a second time because the detail costs may have changed after the
                // first refresh.
                agent.refresh(CompanySettingsUtil.getDecimalLength());
            }
        }

        return agent;
    }

    private void init() {
        partRevisionPane.getTextField().setHorizontalAlignment(SwingConstants.CENTER);
        txtPartDescription.setBorder(UnderlineBorder.INSTANCE);
        txtLotNumber.setColumns(13);
        txtCost.setHorizontalAlignment(JTextField.RIGHT);
        mainPane.setLayout(borderLayout10);
        txtQty.setForeground(Color.RED);
        txtScrapQty.setForeground(Color.RED);
        txtQtyIssued.setForeground(Color.RED);
        Font pnFont = new Font(FontStyle.getInstance().getEnglishFontName(), Font.BOLD, 14);
        partPKPane.getPartNumberTextField().setFont(pnFont);
        Font bigFont = FontStyle.getInstance().getLargeFont();
        txtQty.setFont(bigFont);
        txtQty.putClientProperty("NotSetup", true);
        txtScrapQty.setFont(bigFont);
        txtScrapQty.putClientProperty("NotSetup", true);
        txtQtyIssued.setFont(bigFont);
        txtQtyIssued.putClientProperty("NotSetup", true);
        jLabel6.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.AvgCost"));
        jLabel5.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Cost"));
        jLabel4.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Lot"));
        lbQty.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.QtyOrdered"));
        jLabel3.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Serial"));
        lbPartRevision.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Revision"));
        lbQtyIssued.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.QtyIssued"));
        jSeparator1.setOrientation(SwingConstants.VERTICAL);
        leftPane.setLayout(leftPaneLayout);
        mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 5, 10));
        txtQtyIssued.setForeground(Color.red);
        borderLayout10.setHgap(5);
        borderLayout10.setVgap(5);
        lbPartNumber.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Part"));
        jLabel8.setText(WareHouseUtil.getString("WorkOrderIssueItemPane.Description"));
        setTabPlacement(JTabbedPane.TOP);
        // mainPane becomes the only tab, and setUIData later replaces its title.
        add(mainPane, "Title");
        centerPane.add(locationsPane, BorderLayout.CENTER);
        descriptionPane.add(new JLabel(WareHouseUtil.getString("WorkOrderIssueItemPane.PartDescription")), BorderLayout.WEST);
        descriptionPane.add(txtPartDescription, BorderLayout.CENTER);
        descriptionPane.add(btnRemove, BorderLayout.EAST);
        btnRemove.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                removeAction();
            }
        });
        qAPane.add(qaTable);
        qAPane.add(qaTable.getTableHeader(), BorderLayout.NORTH);
        radioButtonPane.add(jrbShipFromQA);
        shipFromQAPane.setBorder(ClientUtil.createTitleBorder(WareHouseUtil.getString("RTVShipItemPane.ShipFromQA")));
        shipFromQAPane.add(radioButtonPane, BorderLayout.NORTH);
        shipFromQAPane.add(qAPane, BorderLayout.CENTER);
        centerPane.add(descriptionPane, BorderLayout.NORTH);
        centerPane.add(shipFromQAPane, BorderLayout.SOUTH);
        mainPane.add(centerPane, BorderLayout.CENTER);
        mainPane.add(leftPane, BorderLayout.WEST);
        // The group makes the warehouse and QA choices mutually exclusive. The warehouse button is
        // inserted first in the locations pane's button bar, while the QA button sits above the QA
        // table.
        ButtonGroup group = new ButtonGroup();
        group.add(jrbShipFromQA);
        group.add(jrbShipFromWare);
        locationsPane.getBtnPane().add(jrbShipFromWare, 0);
        // The QA table starts read-only because the warehouse radio is created selected.
        qaTable.setEditable(false);
        jrbShipFromWare.addItemListener(new ItemListener() {

            // This fires on both selection and deselection. Choosing the QA button therefore
            // deselects the warehouse button and locks the locations table and quantity field
            // while unlocking the QA table.
            public void itemStateChanged(ItemEvent e) {
                if (jrbShipFromWare.isSelected()) {
                    locationsPane.getTable().setEditable(true);
                    qaTable.setEditable(false);
                    locationsPane.getQtyTextField().setEditable(true);
                } else {
                    qaTable.setEditable(true);
                    locationsPane.getQtyTextField().setEditable(false);
                    locationsPane.getTable().setEditable(false);
                }
            }
        });
        leftPane.add(lbPartNumber, null);
        leftPane.add(partPKPane, null);
        leftPane.add(lbPartRevision);
        leftPane.add(partRevisionPane);
        leftPane.add(lbQty, null);
        leftPane.add(txtQty, null);
        // The scrap row appears only when the company uses operation scrap, although setUIData
        // fills txtScrapQty in every case.
        if (CompanySettingsUtil.isUseOperationScrap()) {
            leftPane.add(new JLabel(WorkOrderUtil.getString("WorkOrderItemPartDetailItemEditUI.ScrapQty")), null);
            leftPane.add(txtScrapQty, null);
        }
        leftPane.add(lbQtyIssued, null);
        leftPane.add(txtQtyIssued, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtSerialNumber, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtLotNumber, null);
        leftPane.add(jLabel5, null);
        // Both cost fields are wrapped by PermissionPanel.getCostPanel instead of being added
        // directly.
        leftPane.add(PermissionPanel.getCostPanel(txtCost), null);
        leftPane.add(jLabel6, null);
        leftPane.add(PermissionPanel.getCostPanel(txtAvgCost), null);
    }

    /**
     * Keeps the computed height but reports a width of 10, so the surrounding layout, not this
     * pane's content, decides how wide it is.
     */
    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        return new Dimension(10, size.height);
    }

    /**
     * Expects setUIData to have stored an item first.
     */
    public String getPartNumber() {
        return this.item.getPartPk().getPartNumber();
    }

    private void removeAction() {
        // Any answer other than OK cancels the delete. The server delete is followed
        // by refreshing the whole issue UI.
        if (JOptionPane.OK_OPTION != CommonUI.showWarningConfirm(this, WareHouseUtil.getString("WorkOrderIssueItemPane.Suretodelete"), JOptionPane.OK_CANCEL_OPTION)) {
            return;
        }
        try {
            WorkOrderServerActionManager.getInstance().deleteWorkOrderItemIssue(this.item);
            ui.refresh();
        } catch (ServerActionException se) {
            ClientUtil.showException(this, se);
        }
    }

    public JPanel getLocationPane() {
        return this.locationsPane;
    }

    private void initQATable() {
        qaTable.initExtendColumn();
        qaTable.getDataBox().addDataBoxListener(new DataBoxListener() {

            // Every row added to the QA data box starts with newQtyIssued zero, so the sums in the
            // listener and hyperlink below find a BigDecimal on each row.
            public void elementAdded(DataBoxEvent event) {
                event.getElement().putClientProperty("newQtyIssued", BigDecimal.ZERO);
            }

            public void elementRemoved(DataBoxEvent arg0) {
            }

            public void elementsCleared(DataBoxEvent arg0) {
            }
        });
        qaTable.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

            // The remaining quantity starts as ordered minus already issued and is then reduced by
            // the other rows' entries.
            public void propertyChange(PropertyChangeEvent evt) {
                BigDecimal qty = item.getQuantity();
                BigDecimal qtyIssued = item.getQuantityIssued();
                BigDecimal tempQty = qty.subtract(qtyIssued);

                // Client property changes are matched here by the name "CP:newQtyIssued".
                if (evt.getPropertyName().equalsIgnoreCase("CP:newQtyIssued")) {
                    // Zero values skip all checks, so resetting a row to zero never reruns the
                    // validation.
                    if (((BigDecimal) evt.getNewValue()).compareTo(BigDecimal.ZERO) != 0) {
                        // ignore the changes this listener makes itself when correcting a quantity
                        if (isUpdate) {
                            return;
                        }
                        BB2Node node = (BB2Node) evt.getSource();
                        BigDecimal qtyNew = (BigDecimal) evt.getNewValue();
                        // Only positive values are checked; a negative value is left as entered.
                        if (qtyNew.compareTo(BigDecimal.ZERO) > 0) {
                            BigDecimal onHand = (BigDecimal) node.getClientProperty("bb2.availQty");
                            // A quantity above the row's "bb2.availQty" is rejected with a message
                            // and the row is reset to zero.
                            if (qtyNew.compareTo(onHand) > 0) {
                                CommonUI.showMessage(qaTable, WareHouseUtil.getString("WorkOrderIssueItemPane.CannotIssuemorethanOnhand"));
                                isUpdate = true;
                                node.putClientProperty("newQtyIssued", BigDecimal.ZERO);
                                isUpdate = false;
                                return;
                            } else {
                                // Example: ordered 10 and issued 4 leaves 6. With 2 entered on
                                // other rows, tempQty is 4. Entering 5 on this row shows the limit
                                // message and sets the row to 4, while entering 3 is kept.
                                Iterator it = qaTable.getDataBox().iterator();
                                while (it.hasNext()) {
                                    BB2Node element = (BB2Node) it.next();
                                    if (!element.equals(node)) {
                                        tempQty = tempQty.subtract((BigDecimal) element.getClientProperty("newQtyIssued"));
                                    }
                                }
                                // When nothing remains, the new value is reset to zero. When
                                // tempQty is negative, neither branch runs and the value stays as
                                // entered.
                                if (tempQty.compareTo(BigDecimal.ZERO) == 0) {
                                    CommonUI.showMessage(qaTable, WareHouseUtil.getString("WorkOrderIssueItemPane.Cannotissueanymore"));
                                    isUpdate = true;
                                    node.putClientProperty("newQtyIssued", BigDecimal.ZERO);
                                    isUpdate = false;
                                } else if (tempQty.compareTo(BigDecimal.ZERO) > 0) {
                                    if (tempQty.compareTo(qtyNew) < 0) {
                                        CommonUI.showMessage(qaTable, WareHouseUtil.getString("WorkOrderIssueItemPane.Cannotissuemorethan") + " " + ClientUtil.getNumberString(tempQty));
                                        isUpdate = true;
                                        node.putClientProperty("newQtyIssued", tempQty);
                                        isUpdate = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        qaTable.setHyperAction("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"), new HyperLinkAction() {

            // Clicking the issue-gap link fills the row with the smaller of the remaining quantity
            // after the other rows and the row's available quantity. Example: remaining 6, other
            // rows 2, available 3 sets 3; with available 10 it sets 4. Rows with no positive
            // available quantity are left unchanged.
            public void hyperLinkClicked(int row, int column, Object value) {
                BigDecimal qty = item.getQuantity();
                BigDecimal qtyIssued = item.getQuantityIssued();
                BigDecimal tempQty = qty.subtract(qtyIssued);
                BB2Node node = (BB2Node) qaTable.getElementByRowIndex(row);
                for (int i = 0; i < qaTable.getRowCount(); i++) {
                    BB2Node otherNode = (BB2Node) qaTable.getElementByRowIndex(i);
                    if (i != row) {
                        BigDecimal issued = (BigDecimal) otherNode.getClientProperty("newQtyIssued");
                        tempQty = tempQty.subtract(issued);
                    }
                }
                BigDecimal onhand = (BigDecimal) node.getClientProperty("bb2.availQty");
                if (onhand.compareTo(BigDecimal.ZERO) <= 0) {
                    return;
                }
                if (tempQty.compareTo(onhand) <= 0) {
                    // This write is not guarded by isUpdate, so the property listener above still
                    // checks it.
                    node.putClientProperty("newQtyIssued", tempQty);
                } else {
                    node.putClientProperty("newQtyIssued", onhand);
                }
                // Repaints the row so the new quantity shows at once.
                node.updateUI();
            }
        });
        // The large font needs the 40-pixel row height to fit.
        final Font font = FontStyle.getInstance().getLargeFont();
        qaTable.setFont(font);
        qaTable.setRowHeight(40);
    }
}
