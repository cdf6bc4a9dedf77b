/*
 * Shows two labelled amount fields, total paid and total due, side by side, with label texts read
 * from AccountingUtil's strings. Callers push BigDecimal values through the two setters, which
 * pass them to the display fields.
 */
package bb.gui.base;

import bb.gui.acc.AccountingUtil;
import bb.gui.swing.NumberwithTwo_ColorDisField;
import bb.gui.swing.TableLayout;

import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class AccountingInfoTotalNumbersPane extends JPanel
{
    /**
     * The no-argument GridLayout places one column per component in a single row, so the two
     * sub-panels sit side by side, 10 pixels apart once init sets the gap.
     */
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    TableLayout tableLayout1 = new TableLayout(5,0);
    TableLayout tableLayout2 = new TableLayout(5,0);
    JLabel lbTotalPaid = new JLabel();
    NumberwithTwo_ColorDisField txtTotalPaid = new NumberwithTwo_ColorDisField(1);
    JLabel lbTotalDue = new JLabel();
    NumberwithTwo_ColorDisField txtTotalDue = new NumberwithTwo_ColorDisField(1);
    
    public AccountingInfoTotalNumbersPane()
    {
        // A failure while building is printed, and the panel is left as far as init got.
        try
        {
            init();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    private void init()
    {
        this.setLayout(gridLayout1);
        jPanel1.setLayout(tableLayout1);
        jPanel2.setLayout(tableLayout2);
        lbTotalPaid.setText(AccountingUtil.getString("AccountingInfoTotalNumbersPane.TotalPaid"));
        lbTotalDue.setText(AccountingUtil.getString("AccountingInfoTotalNumbersPane.TotalDue"));
        gridLayout1.setHgap(10);
        this.add(jPanel1, null);
        jPanel1.add(lbTotalPaid, null);
        jPanel1.add(txtTotalPaid, null);
        this.add(jPanel2, null);
        jPanel2.add(lbTotalDue, null);
        jPanel2.add(txtTotalDue, null);
    }
    
    public void setTotalPaid(BigDecimal totalPaid)
    {
        txtTotalPaid.setText(totalPaid);
    }
    
    public void setTotalDue(BigDecimal totalDue)
    {
        txtTotalDue.setText(totalDue);
    }
}
