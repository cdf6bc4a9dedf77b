/*
 * Form for editing an existing boilerplate: an id field, a short description field and a text area
 * for the boilerplate text, in a table layout. The fields are package-visible so that ARBPUpdateUI
 * can fill them from a value object and read the edited text back. The description and the text
 * area are made editable; the id field is left at its default, and ARBPUpdateUI never reads it
 * back.
 */
package bb.gui.acc.ar.bp;

import bb.common.ARBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ARBPConnUpdatePanel extends JPanel{
	JLabel jLabel1 = new JLabel();
    DisplayTextField txtID = new DisplayTextField();
    TableLayout flowLayout1 = new TableLayout(true);
    /**
     * Replaced by ARBPUpdateUI.setVO; it only keeps the reference non-null until then.
     */
    ARBoilerplateVO vo = new ARBoilerplateVO();
    JLabel jLabel2 = new JLabel();
    DisplayTextField txtDescription = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextArea txtPO = new JTextArea();
    JScrollPane sTxtPO = new JScrollPane(txtPO);

    /**
     * init declares no checked exceptions, so the catch only handles runtime errors raised while
     * the panel is built, showing them instead of failing the caller.
     */
    public ARBPConnUpdatePanel() {
        try {
            init();
        }
        catch(Exception e) {
            ClientUtil.showException(e);
        }
    }
    private void init() {
    	// The first two labels reuse the purchasing text keys, and the third uses the accounting
    	// text key.
    	jLabel1.setText(PurchasingUtil.getString("BoilerplateHomePage.BoilerplateID"));
    	jLabel2.setText(PurchasingUtil.getString("BoilerplateHomePage.BPShortDescription"));
        jLabel3.setText(AccountingUtil.getString("ARBPConnUpdatePanel.ARBoilerplate"));

        this.setLayout(flowLayout1);
        this.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

        txtID.setColumns(28);

        sTxtPO.setAutoscrolls(true);

        this.add(jLabel1, null);
        this.add(txtID, null);
        this.add(jLabel2, null);
        this.add(txtDescription, null);
        this.add(jLabel3, null);
        this.add(sTxtPO, null);

        // Only the description and the text can be changed here, so an update never changes the
        // record's key.
        txtDescription.setEditable(true);
    	sTxtPO.setEnabled(true);
    	txtPO.setEditable(true);
    	txtPO.setLineWrap(true);
    	txtPO.setRows(10);
    }	
}
