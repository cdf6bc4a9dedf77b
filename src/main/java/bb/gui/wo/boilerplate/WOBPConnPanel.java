/*
 * Form panel for entering a work order boilerplate: a required ID field, a required short
 * description field, and a three-row, line-wrapping text area in a scroll pane. The constructor
 * flag sets whether all three can be edited, and the no-argument constructor makes them editable.
 * WOBPAddPane reads the fields directly.
 */
package bb.gui.wo.boilerplate;

import bb.gui.ClientUtil;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WOBPConnPanel extends JPanel{
    JLabel jLabel1 = new JLabel();
    JTextField txtBoilerplate = BB2InPutTextFactory.getInPutMustTextField();
    TableLayout flowLayout1 = new TableLayout(true);
    JLabel jLabel2 = new JLabel();
    JTextField txtDescription=BB2InPutTextFactory.getInPutMustTextField();
    JLabel jLabel3 = new JLabel();
    JTextArea txtPO = new JTextArea();
    JScrollPane sTxtPO = new JScrollPane(txtPO);
    /**
     * If building the form throws, the stack trace is printed and construction still completes.
     */
    public WOBPConnPanel(boolean is) {
        try {
            jbInit(is);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public WOBPConnPanel() {
        try {
            jbInit(true);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit(boolean is) throws Exception {
        jLabel1.setText(WorkOrderUtil.getString("WOBPConnPanel.BoilerplateID"));
        jLabel2.setText(WorkOrderUtil.getString("WOBPConnPanel.BPShortDescription"));
        // Both the ID and description labels are marked as required; the text area's label is not.
        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
        jLabel3.setText(WorkOrderUtil.getString("WOBPConnPanel.WOBoilerplate"));
        this.setLayout(flowLayout1);
        txtBoilerplate.setColumns(18);
        txtPO.setEditable(is);
        txtPO.setLineWrap(true);
        txtPO.setRows(3);

        this.add(jLabel1, null);
        this.add(txtBoilerplate, null);
        this.add(jLabel2, null);
        this.add(txtDescription, null);
        this.add(jLabel3, null);
        this.add(sTxtPO, null);

        // Editability of the two text fields is set after they are added, using the same flag as
        // the text area.
        txtBoilerplate.setEditable(is);
        txtDescription.setEditable(is);
    }


}
