/*
 * Shows an order's totals in one row of label and number fields: subtotal, optional discount, tax,
 * freight and grand total, with an optional second row for margins. The `type` given to the
 * constructor picks which permission check decides whether the money fields are shown through
 * `PermissionPanel`. Callers push values in through the setters, which format them to two
 * decimals, and read them back as `BigDecimal` through the getters. When freight is editable,
 * every edit to it recomputes the grand total from the other fields. Optional check boxes let the
 * caller ask whether subtotal or tax should be recalculated.
 */
package bb.gui.base;

import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class TotalNumbersPane extends JPanel {
	NumberTextField txtSubTotal = new NumberTextField(false);
    NumberTextField txtFreight = new NumberTextField(false);
    NumberTextField txtGrantTotal = new NumberTextField(false);
    NumberTextField txtTax = new NumberTextField(false);
    NumberTextField txtMargin = new NumberTextField(false);
    NumberTextField txtDiscount = new NumberTextField(false);
    
    /**
     * The margin fields are wrapped in cost panels up front, so they are built for every instance
     * even though they are only added in the single-row margin layout.
     */
    PermissionPanel marginPane = PermissionPanel.getCostPanel(txtMargin); 
    NumberTextField txtMarginByStdCost = new NumberTextField(false);
    PermissionPanel marginStdCosPane = PermissionPanel.getCostPanel(txtMarginByStdCost); 

    JLabel lbSubTotal = new JLabel(BB2Translator.getString("TotalNumbersPane.SubTotal"));
    JLabel lbDiscount = new JLabel(BB2Translator.getString("TotalNumbersPane.Discount"));
    JLabel lbFreight = new JLabel(BB2Translator.getString("TotalNumbersPane.Freight"));
    JLabel lbTax = new JLabel(BB2Translator.getString("TotalNumbersPane.Tax"));
    JLabel lbGrantTotal = new JLabel(BB2Translator.getString("TotalNumbersPane.GrandTotal"));
    
    JCheckBox cbSubTotal = new JCheckBox(BB2Translator.getString("TotalNumbersPane.ReCalcSubTotal"));
    JCheckBox cbTax = new JCheckBox(BB2Translator.getString("TotalNumbersPane.ReCalcTax"));
    
    /**
     * Values for the constructor's `type` argument: `PRICE` checks price permission, `COST` checks
     * cost permission, and any other value, such as `OTHER`, grants permission.
     */
    public static final int COST = 0;
	public static final int PRICE = 1;
	public static final int OTHER = 2;

	/**
	 * Set once in the private constructor before `init` runs. It decides whether subtotal,
	 * discount, tax and grand total are shown through `PermissionPanel`; freight is always added
	 * bare.
	 */
	private boolean havePermission = true;

    public TotalNumbersPane(int type) {
        this(false, false,type);
    }

    public TotalNumbersPane(boolean showDiscount,int type) {
        this(false, showDiscount,type);
    }
    
    public TotalNumbersPane(boolean freightEditable, boolean showDiscount, int type) {
    	this(freightEditable,false,showDiscount,type);
    }

    public TotalNumbersPane(boolean freightEditable, boolean showMargin, boolean showDiscount, int type) {
    	this(freightEditable,showMargin,false,false,showDiscount,type);
    }
    
    public TotalNumbersPane(boolean freightEditable,boolean showReCalcSubTotal, boolean showRecalcTax, boolean showDiscount,int type) {
    	this(freightEditable,false,showReCalcSubTotal, showRecalcTax, showDiscount, type);
    }
    
    /**
     * Every public constructor ends here. The permission must be known before `init`, because
     * `init` uses it when it wraps the fields.
     */
    private TotalNumbersPane(boolean freightEditable,boolean showMargin, boolean showReCalcSubTotal, boolean showRecalcTax, boolean showDiscount,int type) {
    	if (type == PRICE) {
			havePermission = PermissionPanel.havePricePermission();
		} else if (type == COST) {
			havePermission = PermissionPanel.haveCostPermission();
		} else {
			havePermission = true;
		}
        init(freightEditable,showMargin, showReCalcSubTotal, showRecalcTax, showDiscount);
        ClientUtil.setHighlightComponent(txtFreight);
        ClientUtil.setHighlightComponent(txtGrantTotal);
        ClientUtil.setHighlightComponent(txtDiscount);
        ClientUtil.setHighlightComponent(txtSubTotal);
        ClientUtil.setHighlightComponent(txtTax);
        ClientUtil.setHighlightComponent(txtMargin);
        ClientUtil.setHighlightComponent(txtMarginByStdCost);
    }
    
    private void init(boolean freightEditable, boolean showMargin, boolean showReCalcSubTotal, boolean showRecalcTax, final boolean showDiscount) {
        txtFreight.setEditable(freightEditable);
        
        // The widths are listed in the same order as the components added below: -2 for labels and
        // check boxes, -1 for value fields. The optional entries must be pushed and skipped in
        // step with the later `add` calls, or components land in the wrong columns.
        Vector<Double> columnLayout = new Vector<Double>();
        int count = 0;
        
        columnLayout.addElement(-2d);
        if (showReCalcSubTotal) {
        	count++;
            columnLayout.addElement(-2d);
        }
        count++;
        columnLayout.addElement(-1d);
        
        if(showDiscount){
        	count++;
        	columnLayout.addElement(-2d);
            count++;
            columnLayout.addElement(-1d);
        }
        
        count++;
        columnLayout.addElement(-2d);
        if (showRecalcTax) {
        	count++;
        	columnLayout.addElement(-2d);
        }
        count++;
        columnLayout.addElement(-1d);
        
        count++;        
        columnLayout.addElement(-2d);
        count++;
        columnLayout.addElement(-1d);
        
        count++;        
        columnLayout.addElement(-2d);
        count++;
        columnLayout.addElement(-1d);
        
        double[] row = null;
        // Only with margin on and every other option off is there a second row. With all options
        // off there are eight columns (0 to 7): subtotal label and field, tax label and field,
        // freight label and field, grand-total label and field. The margin spans "1,1,7,1" rely on
        // that count.
        if (showMargin && !showReCalcSubTotal && !showRecalcTax && !showDiscount) {
        	row = new double []{-2d,-2d};
        } else {
        	row = new double []{-2d};
        }
        
        final double [] col = new double[columnLayout.size()];
        for(int i=0 ;i< col.length;i++) {
        	col[i] = columnLayout.get(i);
        }
            
        setLayout(new TableLayoutEx(col, row, 5, 5));
        
        // The counter is reset so it walks the same column sequence used to build the widths. Each
        // component goes into row 0 at the next index.
        count = 0;
        add(lbSubTotal, count + ",0");
        if (showReCalcSubTotal) {
        	count++;
        	add(cbSubTotal, count + ",0");
        }
        count++;
        add(PermissionPanel.getPermissionPanel(havePermission, txtSubTotal), count + ",0");
        if(showDiscount){
        	count++;
        	add(lbDiscount, count + ",0");
        	count++;
        	add(PermissionPanel.getPermissionPanel(havePermission, txtDiscount), count + ",0");
        }
        count++;
        add(lbTax, count + ",0");
        if (showRecalcTax) {
        	count++;
        	add(cbTax, count + ",0");
        }
        count++;
        add(PermissionPanel.getPermissionPanel(havePermission, txtTax), count + ",0");
        
        count++;        
        add(lbFreight, count + ",0");
        count++;
        add(txtFreight, count+",0");
        
        count++;
        add(lbGrantTotal, count + ",0");
        count++;
        add(PermissionPanel.getPermissionPanel(havePermission, txtGrantTotal), count+",0");
        
        if (showMargin && !showReCalcSubTotal && !showRecalcTax && !showDiscount) {
        	// With `isA2`, a single margin field fills columns 1 to 7. Otherwise columns 1 to 3
        	// hold the average-cost margin, column 4 the standard-cost label and columns 5 to 7
        	// that margin.
        	if(ClientUtil.isA2()){
        		add(new JLabel(SalesUtil.getString("SalesOrderUITablePane.Margin")), "0,1");
        		add(marginPane, "1,1,7,1");
        	}else {
        		add(new JLabel(SalesUtil.getString("SalesOrderUITablePane.Margin")), "0,1");
        		add(marginPane, "1,1,3,1");
        		add(new JLabel(SalesUtil.getString("SalesOrderUITablePane.MarginByStdCost")), "4,1");
        		add(marginStdCosPane, "5,1,7,1");
        	}
        }
        
    	// The recalculation check boxes depend on cost permission, whatever `type` was passed.
    	if (!PermissionPanel.haveCostPermission()) {
        	cbSubTotal.setEnabled(false);
        	cbTax.setEnabled(false);
        }
        
        // The listener is attached only when freight is editable, so read-only panes never
        // recompute the grand total by themselves. `showDiscount` is captured to pick the formula
        // for each change.
        if (freightEditable) {
        	getTxtFreight().getDocument().addDocumentListener(new DocumentListener(){
				public void changedUpdate(DocumentEvent e) {
					if(showDiscount){
						poReCalculate();
					}else{
						reCalculate();
					}
				}
				public void insertUpdate(DocumentEvent e) {
					if(showDiscount){
						poReCalculate();
					}else{
						reCalculate();
					}
				}
				public void removeUpdate(DocumentEvent e) {
					if(showDiscount){
						poReCalculate();
					}else{
						reCalculate();
					}
				}
        	});
        }
    }
    
    /**
     * Grand total = tax + freight + subtotal. For example, 5 + 3 + 100 gives 108, which is written
     * through `setGrantTotal` and so formatted again to two decimals.
     */
    private void reCalculate(){
        this.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(this.getTax().add(this.getFreight()).add(this.getSubTotal())));
    }
    
    /**
     * Same as `reCalculate` but subtracts the discount from the subtotal first. For example, 5 + 3
     * + (100 − 10) gives 98.
     */
    private void poReCalculate(){
        this.setGrantTotal(ClientUtil.getNumberStringWithTwoDigits(this.getTax().add(this.getFreight()).add(this.getSubTotal().subtract(this.getDiscount()))));
    }
    
    /**
     * Lets callers recompute after changing other totals, but only when freight is editable, the
     * same case in which the listener is installed.
     */
    public void reCalculateFreight() {
        if (txtFreight.isEditable()) {
            reCalculate();
        }
    }
    
    public void setTax(String tax) {
        txtTax.setText(format(tax));
    }
    
    public void setSubTotal(String subTotal) {
        txtSubTotal.setText(format(subTotal));
    }
    
    public void setDiscount(String discount) {
        txtDiscount.setText(format(discount));
    }
    
    public void setGrantTotal(String grandTotal) {
        txtGrantTotal.setText(format(grandTotal));
    }

    public void setFreight(String freight) {
        txtFreight.setText(format(freight));
    }
    
    /**
     * Shows the margin as currency code, amount and percent, each to two digits, for example
     * "<currency> 12.50/8.30%".
     */
    public void setMarginByAvgCost(BigDecimal margin, BigDecimal marginPercent) {
    	String curr = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
		txtMargin.setText(curr+" "+ClientUtil.getNumberString(margin, 2)
				+ "/" + ClientUtil.getNumberString(marginPercent, 2) + "%");
	}
    
    public void setMarginByStdCost(BigDecimal margin, BigDecimal marginPercent) {
    	String curr = CompanySettingServerActionManager.getInstance().getCompanyCurrency();
    	txtMarginByStdCost.setText(curr+" "+ClientUtil.getNumberString(margin, 2)
    			+ "/" + ClientUtil.getNumberString(marginPercent, 2) + "%");
    }
    
    
    /**
     * Checks freight, subtotal and tax in that order, each only if it is editable. It stops with
     * false at the first field `ClientUtil.isDoubleDigit` rejects.
     */
    public boolean checkInput() {
        if (txtFreight.isEditable()) {
            if (!ClientUtil
                    .isDoubleDigit(BB2Translator.getString("TotalNumbersPane.Freight"), txtFreight, this, true)) {
                return false;
            }
        }
        if (txtSubTotal.isEditable()) {
            if (!ClientUtil.isDoubleDigit(BB2Translator.getString("TotalNumbersPane.SubTotal"), txtSubTotal, this,
                    true)) {
                return false;
            }
        }
        if (txtTax.isEditable() ) {
            if (!ClientUtil.isDoubleDigit(BB2Translator.getString("TotalNumbersPane.Tax"), txtTax, this, true)) {
                return false;
            }
        }
        return true;
    }

    public BigDecimal getFreight() {
        return txtFreight.getTextNumberZero();
    }

    public BigDecimal getSubTotal() {
        return txtSubTotal.getTextNumberZero();
    }
    
    public BigDecimal getDiscount() {
        return txtDiscount.getTextNumberZero();
    }

    public BigDecimal getGrandTotal() {
        return txtGrantTotal.getTextNumberZero();
    }

    public BigDecimal getTax() {
        return txtTax.getTextNumberZero();
    }
    
    public boolean getReCalTax() {
        return cbTax.isSelected();
    }
    
    public boolean getReCalSubTotal() {
        return cbSubTotal.isSelected();
    }

    /**
     * Converts through `ClientUtil.getStringNumber`, then `Double.parseDouble`, then a
     * default-locale `NumberFormat` fixed at two fraction digits. For example, 1234.5 shows as
     * "1,234.50" in an English locale. Text that still does not parse throws
     * `NumberFormatException`.
     */
    private String format(String value) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(2);
        format.setMinimumFractionDigits(2);
        return format.format(Double.parseDouble(ClientUtil.getStringNumber(value)));
    }

    public JTextField getTxtFreight() {
        return txtFreight;
    }
    
    public JTextField getTxtSubTotal() {
        return txtSubTotal;
    }

    public JTextField getTxtDiscount() {
		return txtDiscount;
	}

	public JTextField getTxtTax() {
        return txtTax;
    }

    public NumberTextField getTxtGrantTotal() {
        return txtGrantTotal;
    }
    
    /**
     * Fills the fields straight from item totals, bypassing `format`. The grand total adds the
     * freight already in the field, so freight must be set before this call for it to count.
     */
    public void setDynamicData (ItemTotalObject total) {
    	this.txtGrantTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal().add(this.getFreight())));
    	this.txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
    	this.txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
    }
    
    public void setSubTotalEditable () {
    	this.txtSubTotal.setEditable(true);
    }
    
    public void setTaxEditable () {
    	this.txtTax.setEditable(true);
    }
}
