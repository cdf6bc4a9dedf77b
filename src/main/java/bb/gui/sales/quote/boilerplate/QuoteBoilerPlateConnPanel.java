/*
 * Form panel with label and field pairs for boilerplate id, short description and boilerplate
 * text. One boolean decides whether all three inputs are both editable and enabled; the
 * no-argument constructor passes true. The inputs are package-visible and read directly, for
 * example by the add pane.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class QuoteBoilerPlateConnPanel extends JPanel {
    JLabel lbBPID = new JLabel();
    JTextField txtBPID = new JTextField();
    TableLayout flowLayout1 = new TableLayout(true);
    QuoteBoilerplateVO vo = null;
    JLabel lbBPDes = new JLabel();
    JTextField txtBPDes = new JTextField();
    JLabel lbBP = new JLabel();
    JTextArea txtBP = new JTextArea();

    public QuoteBoilerPlateConnPanel(boolean isUpdate) {
        try {
            jbInit(isUpdate);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public QuoteBoilerPlateConnPanel() {
        try {
            jbInit(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit(boolean isUpdate) throws Exception {
        lbBPID.setText(SalesUtil.getString("QuoteBoilerPlateAddPane.BoilerplateID"));
        lbBPDes.setText(SalesUtil.getString("QuoteBoilerPlateAddPane.BPShortDescription"));
        lbBP.setText(SalesUtil.getString("QuoteBoilerPlateAddPane.QuoteBoilerplate"));

        this.setLayout(flowLayout1);

        this.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

        // The text area wraps lines and shows 18 columns by 3 rows; it sits in a scroll pane so
        // longer text scrolls.
        txtBP.setColumns(18);
        txtBP.setLineWrap(true);
        txtBP.setRows(3);
        this.add(lbBPID, null);
        this.add(txtBPID, null);
        this.add(lbBPDes, null);
        this.add(txtBPDes, null);
        this.add(lbBP, null);
        this.add(new JScrollPane(txtBP), null);

        // Passing false makes all three inputs read-only and greyed out together.
        txtBPID.setEditable(isUpdate);
        txtBPID.setEnabled(isUpdate);
        txtBPDes.setEditable(isUpdate);
        txtBPDes.setEnabled(isUpdate);
        txtBP.setEditable(isUpdate);
        txtBP.setEnabled(isUpdate);
    }
}
