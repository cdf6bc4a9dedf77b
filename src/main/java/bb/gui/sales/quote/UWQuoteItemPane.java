/*
 * Builds the editor for a quote's line items. It has a table of items, edit, remove and batch-add
 * buttons, a totals pane, and two add panes: one for a single part and one for a BOM selection.
 * The constructor fills the totals and the table from the given quote, then attaches a
 * TotalCalculate that rewrites subtotal, tax and grand total as rows change. A data-box listener
 * recomputes a row's extended price when its discount, tax rate, quantity or unit price changes.
 * beforeLeave copies the freight and the table's items back into the same quote object.
 */
package bb.gui.sales.quote;

import bb.common.PartPK;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.common.RefdocVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.TotalNumbersPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.AddBomItemPane;
import bb.gui.sales.AddPartItemPane;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.OrderUtil;
import bb.gui.swing.TotalCalculate;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.TWaverUtil;

public class UWQuoteItemPane extends DefaultUIUpdateItemPane {
    JPanel mainPane = new JPanel();
    JPanel addPane = new JPanel();
    JTabbedPane tab = new JTabbedPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePane = new JPanel();
    BorderLayout tablePaneLayout = new BorderLayout(0, 2);
    GridLayout addPaneLayout = new GridLayout();
    JPanel addPartItem = null;
    JPanel addBomItem = null;
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel southPane = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    JButton btnEdit = new BB2UIButton();
    JButton btnRemove = new BB2UIButton();
    JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    /**
     * Displays and edits the quote totals; of these, only freight is read back into the quote, in
     * beforeLeave.
     */
    TotalNumbersPane numberPane = new TotalNumbersPane(true, false, false, 1);
    AddButton btnBatchAdd = new AddButton();
    /**
     * Each row is a BB2Node whose user object is a QuoteItemVO; the add, edit, remove and save
     * paths all go through this table.
     */
    HyperElementTable table = new QuoteItemsTable(true);
    /**
     * The quote being edited. When it is null the constructor skips filling the totals and table,
     * and beforeLeave skips its write-back.
     */
    QuoteVO vo = null;

    public UWQuoteItemPane(QuoteVO vo) {
        super();
        // init can run before vo is assigned because its callbacks read UWQuoteItemPane.this.vo
        // only when they fire.
        init();

        this.vo = vo;

        if (vo != null) {
            // A missing total shows as 0.00 rather than as an empty field.
            numberPane.setSubTotal(vo.getSubTotal() == null ? "0.00" : vo.getSubTotal().toString());
            numberPane.setTax(vo.getTotalTax() == null ? "0.00" : vo.getTotalTax().toString());
            numberPane.setFreight(vo.getTotalFreight() == null ? "0.00" : vo.getTotalFreight().toString());
            numberPane.setGrantTotal(vo.getGrantTotal() == null ? "0.00" : vo.getGrantTotal().toString());
            numberPane.setMarginByAvgCost(vo.getMargin(), vo.getMarginPercent());
            numberPane.setMarginByStdCost(vo.getMarginByStdCost(), vo.getMarginPercentByStdCost());
            table.installTableData(vo.getQuoteItems());

            // The instance is not kept in a field. Its doSetTotal formats each recomputed total to
            // two digits, pushes it into numberPane, and then lets the pane recompute freight.
            new TotalCalculate(table, "SO") {
                public void doSetTotal(ItemTotalObject total) {
                    numberPane.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()));
                    numberPane.setTax(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
                    numberPane.setSubTotal(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
                    numberPane.reCalculateFreight();
                }

                // Names the row property to read as the quantity for these totals.
                public String getQuantityOrdered() {
                    return "quoteQuantity";
                }
            };
        }
    }

    private void init() {
        this.setLayout(new BorderLayout(0, 10));
        mainPane.setLayout(borderLayout1);
        tablePane.setLayout(tablePaneLayout);
        addPane.setLayout(new BorderLayout());

        addPaneLayout.setColumns(2);
        addPaneLayout.setHgap(10);

        southPane.setLayout(borderLayout6);
        btnEdit.setText(SalesUtil.getString("UWQuoteItemPane.Edit"));
        btnEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnEdit_actionPerformed(e);
            }
        });
        btnRemove.setText(SalesUtil.getString("UWQuoteItemPane.Remove"));
        btnRemove.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRemove_actionPerformed(e);
            }
        });
        borderLayout6.setHgap(5);

        this.add(mainPane, BorderLayout.CENTER);
        this.add(addPane, BorderLayout.SOUTH);

        btnBatchAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BatchAddQuoteItemPane batchAddPane = new BatchAddQuoteItemPane(UWQuoteItemPane.this);
                batchAddPane.setVisible();
            }
        });
        // operationAfterCheck runs after the pane's own checks. The server builds the item from
        // the quote, the chosen part, the quantity and the tool flag.
        addPartItem = new AddPartItemPane(this) {
            public void operationAfterCheck() throws Exception {
                QuoteItemVO item = SalesServerActionManager.getInstance()
                    .initQuoteItem(UWQuoteItemPane.this.vo, getPartPK(), getQuantity(), isTool());

                // New items copy shipping, tax and delivery from the last row
                if (ClientUtil.isNullObject(UWQuoteItemPane.this.vo.getQuoteItems())
                        && UWQuoteItemPane.this.table.getRowCount() > 0) {
                    // The copy applies only when ClientUtil.isNullObject accepts the quote's
                    // stored item list and the table already has rows. With three rows, the row at
                    // index 2 is the source.
                    QuoteItemVO last = (QuoteItemVO) UWQuoteItemPane.this.table
                        .getElementByRowIndex(UWQuoteItemPane.this.table.getRowCount() - 1)
                        .getUserObject();
                    item.setShipVia(last.getShipVia());
                    item.setTaxRate(last.getTaxRate());
                    item.setDelivery(last.getDelivery());
                }
                OrderUtil.restItemPartDescription(UWQuoteItemPane.this.vo, item);

                BB2Node node = new BB2Node();
                node.setUserObject(item);

                // The new item is not added to the table here. It goes to an UpdateQuoteItemUI tab
                // along with a fresh node that is not yet in the table's data box.
                UpdateQuoteItemUI editUI = new UpdateQuoteItemUI(item, node, UWQuoteItemPane.this, true);
                AbstractMainUI.getInstance().showTab(editUI);
            }
        };

        // Each part-and-quantity pair in the selection becomes its own item with the tool flag
        // false. These items are added straight into the table, without an edit tab.
        addBomItem = new AddBomItemPane(this, false) {
            public void operationAfterCheck() throws Exception {
                Map map = getSelectedItem();
                Iterator it = map.keySet().iterator();

                while (it.hasNext()) {
                    PartPK pk = (PartPK) it.next();
                    BigDecimal qty = (BigDecimal) map.get(pk);
                    QuoteItemVO item = SalesServerActionManager.getInstance()
                        .initQuoteItem(UWQuoteItemPane.this.vo, pk, qty, false);

                    // If the server returns no item number, or an empty one, the table's next
                    // number for pk.quoteItemNumber is used instead.
                    if (item.getPk()
                        .getQuoteItemNumber() == null || item.getPk()
                        .getQuoteItemNumber()
                        .equals(""))
                        item.getPk()
                            .setQuoteItemNumber(
                                    UWQuoteItemPane.this.table.getNextItemNumber("pk.quoteItemNumber", 3));

                    OrderUtil.restItemPartDescription(UWQuoteItemPane.this.vo, item);
                    UWQuoteItemPane.this.table.addElement(item);
                }
            }
        };

        addPane.add(addPartItem, BorderLayout.CENTER);
        addPane.add(addBomItem, BorderLayout.EAST);

        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, SalesUtil.getString("UWQuoteItemPane.Items"));
        tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
        tablePane.add(southPane, BorderLayout.SOUTH);
        operationPane.add(btnBatchAdd, null);
        btnBatchAdd.setText(GeneralUtil.getString("General.2BatchAdd"));
        operationPane.add(btnEdit, null);
        operationPane.add(btnRemove, null);
        southPane.add(numberPane, BorderLayout.CENTER);
        southPane.add(operationPane, BorderLayout.EAST);

        table.setUpdateButton(btnEdit);
        table.setDeleteButton(btnRemove);

        // Recompute the extended price whenever a pricing field of a row changes
        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {

                // Property names arrive with a bb2. prefix, so the matches below include it.
                String name = TWaverUtil.getPropertyName(evt);

                // A discount or tax-rate change checks the row's current discount through
                // ClientUtil.isDoubleDigit with bounds 0 and 100. If the check fails, the user is
                // told and the discount is set back to the event's old value.
                if (name.equals("bb2.discount") || name.equals("bb2.taxRate")) {
                    BB2Node node = (BB2Node) evt.getSource();
                    BigDecimal oldValue = (BigDecimal) evt.getOldValue();
                    QuoteItemVO vo = (QuoteItemVO) node.getUserObject();

                    if (!ClientUtil.isDoubleDigit(PurchasingUtil.getString("UpdatePurchaseOrderItemGeneralPane.Discount"),
                            vo.getDiscount() + "", UWQuoteItemPane.this, false, true, BigDecimal.ZERO,
                            new BigDecimal(100), false)) {
                        ClientUtil.showMessage(UWQuoteItemPane.this,
                                GeneralUtil.getString("DiscountTextField.Needtoinputdiscountnumber"));
                        vo.setDiscount(oldValue);
                    }

                    // The price is written whether or not the check passed, so a rolled-back
                    // discount is reflected in it too.
                    node.putClientProperty("bb2.extendPrice", getExtendPrice(vo));
                }

                // Quantity and unit-price changes recompute the price without any validation.
                if (name.equals("bb2.quoteQuantity") || name.equals("bb2.pricePerUnit")) {
                    BB2Node node = (BB2Node) evt.getSource();
                    QuoteItemVO vo = (QuoteItemVO) node.getUserObject();

                    node.putClientProperty("bb2.extendPrice", getExtendPrice(vo));
                }
            }
        });
    }

    /**
     * The row's extended price, written by the discount, tax-rate, quantity and price edits alike.
     */
    private static BigDecimal getExtendPrice(QuoteItemVO vo) {
        // Quantity times unit price is rounded half-up to cents first. For example, 3 at 10.005
        // gives 30.015, which is kept as 30.02. Tax rate plays no part in the result. A null
        // quantity, price or discount makes BigDecimal throw NullPointerException.
        BigDecimal subTotal = vo.getQuoteQuantity()
            .multiply(vo.getPricePerUnit())
            .setScale(2, BigDecimal.ROUND_HALF_UP);

        // The discount percent is applied to the subtotal and the result rounded to
        // cents. With 10 on a 30.02 subtotal that gives 3.00, leaving 27.02. A percent
        // such as 12.5 is applied as 0.125.
        BigDecimal discountTotal = subTotal.multiply(vo.getDiscount())
            .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);

        return subTotal.subtract(discountTotal);
    }

    /**
     * Items with no reference documents are removed at once. Otherwise each reference document is
     * asked whether it is linked to an existing order. The numbers of the linked orders are joined
     * with trailing spaces, and if any are found the removal is refused with a warning that lists
     * them.
     */
    void btnRemove_actionPerformed(ActionEvent e) {
        QuoteItemVO item = (QuoteItemVO) table.getSelectedObject();

        if (item.getRefDocTwoes() == null || item.getRefDocTwoes().size() == 0) {
        } else {
            String relatedOrders = "";
            Iterator it = item.getRefDocTwoes().iterator();

            while (it.hasNext()) {
                RefdocVO vo = (RefdocVO) it.next();

                boolean refDocExist = false;

                // A lookup failure is reported and the removal is abandoned.
                try {
                    refDocExist = ClientUtil.isRefDocLinkedToExistOrder(vo);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(e1);

                    return;
                }

                // For example, linked orders 7 and 9 build the text "7 9 " that the warning shows.
                if (refDocExist)
                    relatedOrders += vo.getTorderNumber() + " ";
            }

            if (!relatedOrders.equalsIgnoreCase("")) {
                CommonUI.showWarning(this,
                    PurchasingUtil.getString("UWPurchaseOrderItemPane.ItemLinkedCannotDelete", relatedOrders));

                return;
            }

            table.getTableModel().removeSelectedRows();
        }

        table.getTableModel().removeSelectedRows();
    }

    /**
     * With no selection, the user is asked to pick a row. Otherwise the tab opens on the selected
     * item together with the data box's last selected node, the existing row, rather than the
     * fresh node that the add path builds.
     */
    void btnEdit_actionPerformed(ActionEvent e) {
        QuoteItemVO item = (QuoteItemVO) table.getSelectedObject();

        if (item == null) {
            CommonUI.showMessage(this, SalesUtil.getString("UWQuoteItemPane.Selectarowfirst"));
        } else {
            BB2Node node = (BB2Node) table.getDataBox().getLastSelectedElement();
            AbstractMainUI.getInstance()
                .showTab(new UpdateQuoteItemUI(item, node, this, false));
        }
    }

    public void afterActive() {
    }

    /**
     * Reads the quote number, so it needs vo to be set.
     */
    public String getDescription() {
        return SalesUtil.getString("UWQuoteItemPane.HeaderDescriptionMessage", vo.getQuoteNumber());
    }

    public String getTitle() {
        return SalesUtil.getString("UWQuoteItemPane.ReturnText");
    }

    public void doHelp() {
    }

    /**
     * Both cancelling and finishing are always allowed on this pane.
     */
    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Text fields are trimmed first, so numberPane validates the trimmed input. A failed check
     * returns false and leaves the quote unchanged. Otherwise, freight and the table's full item
     * list replace the quote's values.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);

        if (vo != null) {
            if (!numberPane.checkInput())
                return false;

            vo.setTotalFreight(numberPane.getFreight());
            vo.setQuoteItems(table.getAllObject());
        }

        return true;
    }
}
