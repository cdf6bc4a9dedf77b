/*
 * Shared form panel holding three boilerplate fields: the id, a short description and the
 * multi-line boilerplate text. Both the add pane and the update screen use it, reading and writing
 * its package-visible fields directly. The boolean passed to the constructor decides whether the
 * fields can be edited, and the no-argument constructor makes them editable. The vo field holds
 * the record the update screen is showing.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SOBoilerPlateConnPanel extends JPanel {
    JLabel jLabel1 = new JLabel();
    JTextField txtBoilerplate = new JTextField();
    TableLayout flowLayout1 = new TableLayout(true);
    SalesOrderBoilerplateVO vo = new SalesOrderBoilerplateVO();
    JLabel jLabel2 = new JLabel();
    JTextField txtDescription = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextArea txtPO = new JTextArea();
    /**
     * The text area sits inside this scroll pane, and the scroll pane, not the area, is what gets
     * added to the layout.
     */
    JScrollPane sTxtPO = new JScrollPane( txtPO);

    public SOBoilerPlateConnPanel(boolean is) {
        try {
            jbInit(is);
        }
        catch (Exception e) {
            // Setup errors are printed and the panel is left partly built, so construction itself
            // does not fail.
            e.printStackTrace();
        }
    }

    public SOBoilerPlateConnPanel() {
        try {
            jbInit(true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit(boolean is) throws Exception {
        jLabel1.setText(SalesUtil.getString("SOBoilerPlateConnPanel.BoilerplateID"));
        jLabel2.setText(SalesUtil.getString("SOBoilerPlateConnPanel.BPShortDescription"));
        jLabel3.setText(SalesUtil.getString("SOBoilerPlateConnPanel.SOBoilerplate"));
        this.setLayout(flowLayout1);
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // Width hint of 18 columns for the id field.
        txtBoilerplate.setColumns(18);
        txtPO.setEditable(is);
        txtPO.setLineWrap(true);
        // Three visible rows; long lines wrap instead of scrolling sideways.
        txtPO.setRows(3);
        this.add(jLabel1, null);
        this.add(txtBoilerplate, null);
        this.add(jLabel2,null);
        this.add(txtDescription,null);
        this.add(jLabel3,null);
        this.add(sTxtPO,null);
        txtDescription.setEditable(is);
        txtDescription.setEditable(is);
        txtBoilerplate.setEditable(is);
        // When is is false, the id field is disabled as well as read-only, which greys it out.
        txtBoilerplate.setEnabled(is);
        sTxtPO.setEnabled(is);
    }
}
