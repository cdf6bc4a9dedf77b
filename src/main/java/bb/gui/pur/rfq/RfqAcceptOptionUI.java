/*
 * Modal dialog that asks which follow-up actions to take when an RFQ is accepted: three check
 * boxes in a titled panel, with the OK button relabelled as Accept below them. The caller shows
 * the dialog and, once it closes, reads the three getters, each of which only reports whether its
 * box is selected. The dialog itself carries out none of the chosen actions.
 */
package bb.gui.pur.rfq;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This class is used to get accept rfq options from user: updating the
 * part master, updating the purchasing worksheet, and creating a new
 * purchase order.
 */
public class RfqAcceptOptionUI extends JDialog {

    
    JPanel pane = new JPanel(new VerticalLayout(10, false));
    /**
     * The pane is built from a layout spec string, and its OK button is fetched here so the
     * constructor can relabel it and give it its own mnemonic.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
    JButton btnOK = buttonPane.getOkButton();
    JCheckBox cbUpdatePart = new JCheckBox(PurchasingUtil.getString("RfqAcceptOptionUI.UpdatetoPartMaster"));
    JCheckBox cbWorksheet = new JCheckBox(PurchasingUtil.getString("RfqAcceptOptionUI.Updatetomypurchasingworksheet"));
    JCheckBox cbCreatePO  = new JCheckBox(PurchasingUtil.getString("RfqAcceptOptionUI.CreatenewPurchaseOrder"));

    /** 
     * @param parent the owner window of this modal dialog
     */
    public RfqAcceptOptionUI(Window parent) {
        super(parent);
        // Because the dialog is modal, a caller's setVisible(true) blocks until it closes, and
        // only then are the getters meaningful.
        setModal(true);
        
        btnOK.setText(PurchasingUtil.getString("RfqAcceptOptionUI.Accept"));
        btnOK.setMnemonic('a');
        add(buttonPane, BorderLayout.SOUTH);
        
        setTitle(PurchasingUtil.getString("RfqAcceptOptionUI.AcceptRFQ"));
        
        setSize(400, 300);
        ClientUtil.setupWindow(this);
        
        pane.add(cbUpdatePart);
        pane.add(cbWorksheet);
        pane.add(cbCreatePO);

        pane.setBorder(ClientUtil.createTitleBorder(PurchasingUtil.getString("RfqAcceptOptionUI.AcceptOptions"))); //$NON-NLS-1$
        // The outer panel leaves a 10-pixel margin on the top, left and right of the titled option
        // panel and none at the bottom, where the button pane sits.
        JPanel bigPane = new JPanel();
        bigPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        bigPane.setLayout(new BorderLayout());
        bigPane.add(pane, BorderLayout.CENTER);
    
        add(bigPane, BorderLayout.CENTER);
    }
    
    public boolean isUpdateWorksheet() {
        return cbWorksheet.isSelected();
    }
    
    public boolean isUpdatePartMaster() {
        return cbUpdatePart.isSelected();
    }

    public boolean isCreatePO() {
        return cbCreatePO.isSelected();
    }

}
