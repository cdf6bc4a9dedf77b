/*
 * Shows an accounts-payable record's line items in an editable table, with a two-row grid of
 * totals below, and writes the edited values back into the record when the pane is left. The
 * constructor calls init to build the layout, then fills the totals from the record, loads its
 * items into the table and attaches listeners. Item changes recompute the totals from item sums in
 * getTotal, and freight edits recompute them from the shown fields in apReCalculate. The Edit
 * button opens UpdateAPItemUI for the selected item, and Remove deletes the selected rows.
 * beforeLeave validates freight and tax, then copies the fields and the table's items into the
 * shared record.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DefaultUIUpdateItemPane;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class UWAPItemPane extends DefaultUIUpdateItemPane
{
    /**
     * Only shown when the record has a net-set value; its state is written to the record's
     * recalc-subtotal flag in beforeLeave, so it stays false when hidden.
     */
    private JCheckBox txtAPNewSet = new JCheckBox();
    private JCheckBox txtAPTaxSet = new JCheckBox();
    /**
     * Record being edited; when the constructor gets null, no totals are filled, no listeners are
     * attached and beforeLeave writes nothing.
     */
    private AccountsPayableVO vo = null;
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    JTabbedPane tab = new JTabbedPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel tablePane = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane scroll = new JScrollPane();
    APItemTable table;
    JLabel jLabel8 = new JLabel();
    NumberTextField txtSubTotal = new NumberTextField(false);
    NumberTextField txtVendorInvoiceTotal = new NumberTextField(false);
    JPanel jPanel4 = new JPanel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    NumberTextField txtFreight = new NumberTextField();
    JPanel jPanel3 = new JPanel();
    JLabel jLabel2 = new JLabel();
    NumberDisplayTextField txtGrandTotal = new NumberDisplayTextField();
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel jPanel10 = new JPanel();
    NumberDisplayTextField txtTax = new NumberDisplayTextField();
    // -2.0 = preferred size, -1.0 = fill remaining space
    double[] rows =
    {-2.0, -2.0, };

    /**
     * Eight columns alternate a preferred-width label with a filling value cell, giving four
     * label/value pairs per row; init addresses cells as "column,row".
     */
    double[] columns =
    {-2.0, -1.0, -2.0,
            -1.0, -2.0, -1.0,
            -2.0, -1.0, };

    TableLayoutEx totalPaneLayout = new TableLayoutEx(columns, rows);
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel9 = new JLabel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel totalPane = new JPanel();
    BorderLayout borderLayout8 = new BorderLayout();
    JPanel jPanel9 = new JPanel();
    NumberDisplayTextField txtPayThisTotal = new NumberDisplayTextField();
    JLabel jLabel10 = new JLabel();
    JPanel taxPane = new JPanel();
    JPanel subPane = new JPanel();
    NumberDisplayTextField txtAPTotal = new NumberDisplayTextField();
    NumberDisplayTextField txtDueTotal = new NumberDisplayTextField();
    JPanel operationPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    JButton btnEdit = new BB2UIButton(IconStore.UPDATE_ICON);
    JButton btnRemove = new BB2UIButton(IconStore.DELETE_ICON);
    
    /**
     * Passed to the item table and to UpdateAPItemUI, and given to init as isCM, where it picks
     * the return/credit labels over the purchase-order/vendor-invoice ones.
     */
    boolean isDM;
    private boolean isEP;

    public UWAPItemPane(AccountsPayableVO vo,boolean isDM)
    {
    	this.isDM = isDM;
    	// Must be set before init runs, because init reads it to choose the grand-total label; an
    	// AP number starting with "PA" gives the PA label.
    	isEP = vo != null && vo.getApNumber() != null && vo.getApNumber().startsWith("PA");
    	
        // The table must exist before init, which puts it in the scroll pane and wires the Edit
        // and Remove buttons to it.
        table = new APItemTable(false, false,isDM);
        init(isDM);
        this.vo = vo;
        if (vo != null)
        {
            // These stored totals are set before any listener is attached below, so loading the
            // record does not trigger a recalculation.
            txtSubTotal.setTextWithoutControl(vo.getApNet());
            txtTax.setTextWithoutControl(vo.getApTax());
            txtFreight.setTextWithoutControl(vo.getApFreight());
            txtDueTotal.setTextWithoutControl(vo.getDue());
            txtAPTotal.setTextWithoutControl(vo.getApTotal());
            // The tax and sub-total cells get their layout and content only here, so with a null
            // record those grid cells stay empty.
            taxPane.setLayout(new BorderLayout());
            taxPane.add(txtTax);
            // The recalc checkbox is offered only when the record carries a tax-set value.
            if (!ClientUtil.isNullObject(vo.getApTaxSet()))
            {
                txtAPTaxSet.setText(AccountingUtil
                        .getString("UWAPItemPane.ReCalcTax"));
                taxPane.add(txtAPTaxSet, BorderLayout.WEST);
            }
            subPane.setLayout(new BorderLayout());
            subPane.add(txtSubTotal);
            if (!ClientUtil.isNullObject(vo.getApNetSet()))
            {
                txtAPNewSet.setText(AccountingUtil
                        .getString("UWAPItemPane.ReCalcSubTotal"));
                subPane.add(txtAPNewSet, BorderLayout.WEST);
            }
            txtGrandTotal.setTextWithoutControl(vo.getPoGrandTotal());
            txtVendorInvoiceTotal.setTextWithoutControl(vo.getVendorTotal());
            // Paid is shown with two decimals; both recalculation methods subtract it from the AP
            // total to give the amount due.
            txtPayThisTotal.setText(ClientUtil.getNumberStringWithTwoDigits(vo
                    .getPaid()));
            // Items are installed before the data box listeners are added, so the initial load
            // keeps the record's stored totals instead of recomputing them.
            table.installTableData(vo.getAccountsPayableItems());
            // Adding, removing or clearing items, and any item property change below, rebuilds the
            // totals from the item sums.
            table.getDataBox().addDataBoxListener(new DataBoxListener()
            {
                public void elementAdded(DataBoxEvent event)
                {
                    recalculateTotal(table);
                }

                public void elementRemoved(DataBoxEvent event)
                {
                    recalculateTotal(table);
                }

                public void elementsCleared(DataBoxEvent event)
                {
                    recalculateTotal(table);
                }
            });
            table.getDataBox().addElementPropertyChangeListener(
                    new PropertyChangeListener()
                    {
                        public void propertyChange(PropertyChangeEvent evt)
                        {
                            recalculateTotal(table);
                        }
                    });
            // Each freight keystroke fires apReCalculate, which keeps the shown sub total and tax
            // and only re-adds them; e.g. sub 100.00, tax 8.00, freight 5 gives AP total 113.00,
            // and with 20 paid, due 93.00.
            txtFreight.getDocument().addDocumentListener(
                    new DocumentListener()
                    {
                        public void changedUpdate(DocumentEvent e)
                        {
                            apReCalculate();
                        }

                        public void insertUpdate(DocumentEvent e)
                        {
                            apReCalculate();
                        }

                        public void removeUpdate(DocumentEvent e)
                        {
                            apReCalculate();
                        }
                    });
        }
    }

    /**
     * Builds the tab holding the scrolling table, the right-aligned Edit/Remove row and the totals
     * grid; isCM selects the label texts for the second grid row.
     */
    private void init(boolean isCM)
    {
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        tablePane.setLayout(borderLayout2);
        layout.setVgap(10);
        jLabel8.setText(AccountingUtil.getString("UWAPItemPane.Freight"));
        txtSubTotal.setHorizontalAlignment(JTextField.RIGHT);
        txtVendorInvoiceTotal.setHorizontalAlignment(JTextField.RIGHT);
        jPanel4.setLayout(borderLayout4);
        jLabel1.setText(AccountingUtil.getString("UWAPItemPane.Tax"));
        if (isCM)
        {
	        jLabel3.setText(AccountingUtil.getString("UWAPItemPane.OurRTVGrandTotal"));
	        jLabel2.setText(AccountingUtil.getString("UWAPItemPane.cmTotal"));
        }else
        {
			jLabel3.setText(AccountingUtil.getString("UWAPItemPane.OurPOGrandTotal"));
			jLabel2.setText(AccountingUtil.getString("UWAPItemPane.VendorInvoiceTotal"));
        }
		txtFreight.setHorizontalAlignment(JTextField.RIGHT);
		jPanel3.setLayout(borderLayout3);
		txtGrandTotal.setHorizontalAlignment(JTextField.RIGHT);
		borderLayout4.setVgap(10);
        borderLayout4.setHgap(10);
        jPanel10.setLayout(borderLayout5);
        txtTax.setHorizontalAlignment(JTextField.RIGHT);
        borderLayout3.setHgap(10);
        borderLayout3.setVgap(10);
        jLabel9.setText(AccountingUtil.getString("UWAPItemPane.SubTotal"));
        jPanel1.setLayout(borderLayout7);
        jPanel11.setLayout(borderLayout8);
        borderLayout7.setVgap(10);
        borderLayout7.setHgap(10);
        borderLayout9.setVgap(10);
        borderLayout9.setHgap(10);
        borderLayout5.setVgap(10);
        borderLayout5.setHgap(10);
        // Row 0 holds sub total, tax, freight and AP grand total; row 1 holds our grand total,
        // vendor or credit total, paid and amount due.
        totalPane.setLayout(totalPaneLayout);
        totalPaneLayout.setVGap(10);
        totalPaneLayout.setHGap(5);
        totalPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory
                .createEtchedBorder(Color.white, new Color(148, 145, 140)),
                BorderFactory.createEmptyBorder(3, 3, 3, 3)));
        borderLayout8.setVgap(5);
        borderLayout8.setHgap(10);
        jPanel9.setLayout(borderLayout9);
        jLabel10.setText(AccountingUtil.getString("APDetailUITablePane.PayThisTotal"));

        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, AccountingUtil.getString("UWAPItemPane.Items"));
        // The table's scroll pane fills the centre and the button row sits beneath it, both above
        // the totals grid.
        JPanel pane = new JPanel(new BorderLayout());
        pane.add(scroll);
        pane.add(operationPane, BorderLayout.SOUTH);
        tablePane.add(pane, BorderLayout.CENTER);
        scroll.getViewport().add(table, null);
        table.setEditable(true);
        tablePane.add(totalPane, BorderLayout.SOUTH);
        totalPane.add(jLabel9, "0,0");
        totalPane.add(subPane, "1,0");
        ClientUtil.setHighlightComponent(txtTax);	
        totalPane.add(jLabel1, "2,0");
        totalPane.add(taxPane, "3,0");
        ClientUtil.setHighlightComponent(txtSubTotal);
        totalPane.add(jLabel8, "4,0");
        totalPane.add(txtFreight, "5,0");
        ClientUtil.setHighlightComponent(txtFreight);
        JLabel labelGT = new JLabel();
        // isEP was set by the constructor before init was called.
        if(isEP) {
        	labelGT.setText(AccountingUtil.getString("UWAPItemPane.PAGrandTotal"));
        }else
        {
            labelGT.setText(AccountingUtil.getString("UWAPItemPane.APGrandTotal"));
        }
		totalPane.add(labelGT, "6,0");
		totalPane.add(txtAPTotal, "7,0");
        ClientUtil.setHighlightComponent(txtAPTotal);
        totalPane.add(jLabel3, "0,1");
        totalPane.add(txtGrandTotal, "1,1");
        ClientUtil.setHighlightComponent(txtGrandTotal);
        totalPane.add(jLabel2, "2,1");
        totalPane.add(txtVendorInvoiceTotal, "3,1");
        ClientUtil.setHighlightComponent(txtVendorInvoiceTotal);
        totalPane.add(jLabel10, "4,1");
        totalPane.add(txtPayThisTotal, "5,1");
        txtPayThisTotal.setHorizontalAlignment(NumberDisplayTextField.RIGHT);
        ClientUtil.setHighlightComponent(txtPayThisTotal);
        JLabel labelDue = new JLabel(AccountingUtil.getString("UWAPItemPane.AmountDue"));
        totalPane.add(labelDue, "6,1");
        totalPane.add(txtDueTotal, "7,1");
        ClientUtil.setHighlightComponent(txtDueTotal);
       
        operationPane.add(btnEdit);
        operationPane.add(btnRemove);
        table.setUpdateButton(btnEdit);
        btnEdit.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                edit_Action();
            }
        });
        btnEdit.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Edit"));
        btnRemove.setText(PurchasingUtil.getString("UWPurchaseOrderItemPane.Remove"));
        btnRemove.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnRemove_actionPerformed(e);
            }
        });
        
        table.setDeleteButton(btnRemove);
    }

    /**
     * Removed rows are also dropped from what beforeLeave saves, since it stores the table's
     * current objects.
     */
    void btnRemove_actionPerformed(ActionEvent e)
    {
        table.getTableModel().removeSelectedRows();
    }
    
    /**
     * With no selected row, getSelectedRow is negative, so a message is shown and nothing opens;
     * otherwise the selected item is opened in a new main-window tab, with this pane and isDM
     * passed along.
     */
    private void edit_Action()
    {
        if (table.getSelectedRow()<0)
        {
            CommonUI.showMessage(this, AccountingUtil.getString("UWAPItemPane.NoSelectedRow"));
            return;
        }
        // The cast assumes every table row object is an AccountsPayableItemVO.
        AccountsPayableItemVO item = (AccountsPayableItemVO) table.getSelectedObject();
        AbstractMainUI.getInstance().showTab(
                new UpdateAPItemUI(item, this,false,isDM));

    }


    public void afterActive()
    {
    }

    public String getDescription()
    {
        return AccountingUtil.getString("UWAPItemPane.Items");
    }

    /**
     * AP number followed directly by the localized items text.
     */
    public String getTitle()
    {
        return this.vo.getApNumber() + AccountingUtil.getString("UWAPItemPane.Items");
    }

    public void doHelp()
    {
    }

    public boolean isCancelable()
    {
        return true;
    }

    public boolean isFinishable()
    {
        return true;
    }

    /**
     * Returns false to keep the user on the pane when freight or tax is not a valid number;
     * otherwise writes the edits into the record and returns true.
     */
    public boolean beforeLeave()
    {
        // Trimming first means the text read and validated below has no surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        if(vo!=null)
        {
            // Grouping commas are stripped before parsing, so "1,234.50" is stored as 1234.50.
            String freight=txtFreight.getText().replaceAll(",", "");
            String tax=txtTax.getText().replaceAll(",", "");
            if(!ClientUtil.isDoubleDigit(AccountingUtil
                    .getString("UWAPItemPane.Freight"), txtFreight, this, true))
            {	
                return false;
            }
            if(!ClientUtil.isDoubleDigit(AccountingUtil
                    .getString("UWAPItemPane.Tax"), txtTax, this, true))
            {
                return false;
            }
            vo.setApFreight(new BigDecimal(ClientUtil.getStringNumber(freight)));
            // Hidden checkboxes are never selected, so their flags are written as false.
            vo.setReCalcSubTotal(txtAPNewSet.isSelected());
            vo.setReCalcTax(txtAPTaxSet.isSelected());
            vo.setApTax(new BigDecimal(ClientUtil.getStringNumber(tax)));
            vo.setApNet(txtSubTotal.getTextNumberZero());

            // The record's item set is replaced with the table's current objects, including any
            // edits and removals.
            vo.setAccountsPayableItems(table.getAllObject());
        }
        return true;
    }

    public void recalculateTotal(APItemTable table)
    {
        getTotal(table);
    }

    /**
     * Sums net, tax and total over the table's items, skipping objects of other types, then shows
     * the sums as sub total and tax, adds freight to the summed item totals for the AP total, and
     * subtracts paid for the amount due.
     */
    public void getTotal(APItemTable table)
    {
        // Example: items (net 50, tax 4, total 54) and (net 30, tax 2.40, total 32.40), freight
        // 10, paid 40 give sub 80.00, tax 6.40, AP 96.40 and due 56.40.
        Set set = table.getAllObject();
        Iterator it = set.iterator();
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal taxTotal = BigDecimal.ZERO;
        BigDecimal grandTotal = BigDecimal.ZERO;
        while (it.hasNext())
        {
            Object obj = it.next();
            if (obj instanceof AccountsPayableItemVO)
            {
                // This local shadows the vo field, which is left untouched here.
                AccountsPayableItemVO vo = (AccountsPayableItemVO) obj;
                subTotal = subTotal.add(vo.getApNet());
                taxTotal = taxTotal.add(vo.getApTax());
                grandTotal = grandTotal.add(vo.getApTotal());
            }
        }
        txtSubTotal.setText(ClientUtil.getNumberString(subTotal, 2));
        txtTax.setText(ClientUtil.getNumberString(taxTotal, 2));
        // The AP total comes from the item totals, not from sub total plus tax, so it can differ
        // from what apReCalculate yields on the same fields.
        BigDecimal apTotal = grandTotal.add(ClientUtil.getStringBigDeciaml(txtFreight.getText().toString()));
        txtAPTotal.setText(ClientUtil.getNumberString(apTotal, 2));
        txtDueTotal.setText(ClientUtil.getNumberString(apTotal.subtract
                    (ClientUtil.getStringBigDeciaml(txtPayThisTotal.getText().toString())),2));
		
    }
    /**
     * Unlike getTotal, rebuilds the AP total as shown sub total plus tax plus freight, without
     * reading the table, then sets due to that total minus paid.
     */
    private void apReCalculate()
    {
        txtAPTotal.setText
            (txtSubTotal.getTextNumberZero().add(txtTax.getTextNumberZero()
                    .add(txtFreight.getTextNumberZero())));
        txtDueTotal.setText(txtAPTotal.getTextNumberZero().subtract
                (txtPayThisTotal.getTextNumberZero()));
    }
}
