/*
 * Shows one row of totals for accounts-receivable items: an editable freight field beside sub
 * total, tax and grand total fields. setDate loads all four from an AccountsReceivableVO, and
 * setDynamicData refreshes the computed three from an ItemTotalObject while keeping the freight
 * text. checkFreightInput and getFreightValue parse that text.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.ItemTotalObject;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ARItemUpdateTotalPane extends JPanel {

    private NumberDisplayTextField txtSubTotal = new NumberDisplayTextField();   
    private NumberTextField txtFreight;
    private NumberDisplayTextField txtTax = new NumberDisplayTextField();
    private NumberDisplayTextField txtGrandTotal = new NumberDisplayTextField();
    private AccountsReceivableVO vo; 

    public ARItemUpdateTotalPane() {
        double[] rows = {-2};
        // Eight columns hold four label and field pairs on the single row.
        double[] columns = {-2, -1, -2, -1, -2, -1, -2, -1};
        TableLayoutEx layout = new TableLayoutEx(columns, rows);
        setLayout(layout);
        JLabel subTotalLabel = new JLabel();
        subTotalLabel.setText(AccountingUtil.getString("ARItemUpdateTotalPane.SubTotal"));
        add(subTotalLabel, "0,0");
        add(txtSubTotal, "1,0");
        ClientUtil.setHighlightComponent(txtSubTotal);
        JLabel taxLabel = new JLabel();
        taxLabel.setText(AccountingUtil.getString("ARItemUpdateTotalPane.Tax"));
        add(taxLabel, "2,0");
        add(txtTax, "3,0");
        ClientUtil.setHighlightComponent(txtTax);
        JLabel freightLabel = new JLabel();
        freightLabel.setText(AccountingUtil.getString("ARItemUpdateTotalPane.Freight"));
        add(freightLabel, "4,0");
        txtFreight = new NumberTextField();
        add(txtFreight, "5,0");
        ClientUtil.setHighlightComponent(txtFreight);
        JLabel grandTotalLabel = new JLabel();
        grandTotalLabel.setText(AccountingUtil.getString("ARItemUpdateTotalPane.GrandTotal"));
        add(grandTotalLabel, "6,0");
        add(txtGrandTotal, "7,0");
        ClientUtil.setHighlightComponent(txtGrandTotal);
        txtSubTotal.setHorizontalAlignment(txtSubTotal.RIGHT);
        txtFreight.setHorizontalAlignment(txtFreight.RIGHT);
        txtGrandTotal.setHorizontalAlignment(txtGrandTotal.RIGHT);
        txtTax.setHorizontalAlignment(txtTax.RIGHT);
    }

    /**
     * The argument is cast to AccountsReceivableVO, so any other type throws ClassCastException.
     * The sub total field shows the net total.
     */
    public void setDate(Object vo) {
        this.vo = (AccountsReceivableVO) vo;
        txtFreight.setText(this.vo.getFreightTotal());
        txtGrandTotal.setText(this.vo.getGrandTotal());
        txtSubTotal.setText(this.vo.getSubNetTotal());
        txtTax.setText(this.vo.getTaxTotal());
    }
    
    /**
     * Refreshes the computed totals only. Freight is left as typed, so an edit in progress is not
     * overwritten, and is added to the items' grand total.
     */
    public void setDynamicData(ItemTotalObject total){
        // For example, an items grand total of 100.00 with "15.5" typed as freight displays as the
        // sum 115.5 formatted to two digits.
        txtGrandTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal().add(ClientUtil.getStringBigDeciaml(txtFreight.getText()))));
        txtSubTotal.setText(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()));
        txtTax.setText(ClientUtil.getNumberStringWithTwoDigits(total.getTaxTotal()));
    }
    
    public boolean checkFreightInput(){
        // Commas are stripped before parsing, so "1,250.00" parses as 1250. NumberFormat.parse
        // reads the longest leading number, so "12abc" is accepted as 12, and empty or non-numeric
        // text throws ParseException.
        String freight = txtFreight.getText().replaceAll(",", "");
        try{
            double value = NumberFormat.getInstance().parse(freight).doubleValue();
            BigDecimal.valueOf(value);
        }catch(ParseException e){
            CommonUI.showMessage(this, AccountingUtil.getString("UWAPItemPane.InvalidFreightNumber"));
            return false;
        }
        return true;
    }
    
    /**
     * Parses the same way as checkFreightInput but goes through a double, so "15.50" becomes 15.5.
     * Invalid text shows the message and returns zero, which callers get as zero freight if they
     * did not check first.
     */
    public BigDecimal getFreightValue(){
        String freight = txtFreight.getText().replaceAll(",", "");
        try{
            double value = NumberFormat.getInstance().parse(freight).doubleValue();
            return BigDecimal.valueOf(value);
        }catch(ParseException e){
            CommonUI.showMessage(this, AccountingUtil.getString("UWAPItemPane.InvalidFreightNumber"));
            return BigDecimal.ZERO;
        }
    }
}
