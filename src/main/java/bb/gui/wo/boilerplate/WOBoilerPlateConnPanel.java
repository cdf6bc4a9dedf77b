/*
 * Form panel used by the boilerplate update step: an ID field, a multi-line short description and
 * three-row boilerplate text, each area in a scroll pane, with a 10-pixel empty border on top,
 * left and right. The constructor flag sets the editability of all three and the enabled state of
 * the text's scroll pane. The panel also holds a VO that UwWOBoilerplatePane replaces and reads
 * back.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WOBoilerPlateConnPanel extends JPanel{
    JLabel jLabel1 = new JLabel();
    JTextField txtBoilerplate = new JTextField();
    TableLayout flowLayout1 = new TableLayout(true);
    /**
     * Starts as an empty VO. UwWOBoilerplatePane swaps in the record being edited and copies its
     * values into the components; this class never fills the fields from it.
     */
    WorkOrderBoilerplateVO vo = new WorkOrderBoilerplateVO();
    JLabel jLabel2 = new JLabel();
    JTextArea txtDescription=new JTextArea();
    JLabel jLabel3 = new JLabel();
    JTextArea txtPO = new JTextArea();

    JScrollPane sTxtPO = new JScrollPane(txtPO);
    JScrollPane desScrp = new JScrollPane();

    public WOBoilerPlateConnPanel(boolean is){
        try {
            jbInit(is);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public WOBoilerPlateConnPanel() {
        try {
            jbInit(true);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit(boolean is) throws Exception {
        jLabel1.setText(WorkOrderUtil.getString("WOBoilerPlateConnPanel.BoilerplateID"));
        jLabel2.setText(WorkOrderUtil.getString("WOBoilerPlateConnPanel.BPShortDescription"));
        jLabel3.setText(WorkOrderUtil.getString("WOBoilerPlateConnPanel.WOBoilerplate"));
        this.setLayout(flowLayout1);
        this.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        txtBoilerplate.setColumns(18);
        txtPO.setEditable(is);
        txtPO.setLineWrap(true);
        txtPO.setRows(3);

        this.add(jLabel1, null);
        this.add(txtBoilerplate, null);
        this.add(jLabel2, null);
        // The description area is placed in the viewport of its own scroll pane, while the text
        // area's scroll pane was built around it when the field was created.
        desScrp.getViewport().add(txtDescription);
        this.add(desScrp, null);
        this.add(jLabel3, null);
        this.add(sTxtPO, null);

        txtDescription.setEditable(is);

        txtBoilerplate.setEditable(is);

        // With a false flag the scroll pane itself is disabled, as well as the text area being
        // read-only.
        sTxtPO.setEnabled(is);

        // Both labels are marked as required after all components are in place; the text area's
        // label is not marked.
        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);
    }


}
