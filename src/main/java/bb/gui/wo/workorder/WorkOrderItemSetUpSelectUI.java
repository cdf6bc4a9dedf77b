/*
 * Shows a small modal dialog that asks whether a work order item is set up by Engineer or by
 * Manufacture. The answer is available through isMfg() once the dialog closes. Engineer is
 * preselected. OK stores FALSE for Engineer and closes the dialog. For Manufacture, OK stores TRUE
 * only when mfgBillSetupInfo is non-empty; otherwise it shows a message and keeps the dialog open.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class WorkOrderItemSetUpSelectUI extends JDialog {
    private JLabel lbText = new JLabel("Set Up By");
    private JRadioButton jrbEng = new JRadioButton("Engineer");
    private JRadioButton jrbMfg = new JRadioButton("Manufacture");
    
    private JPanel mainPane = new JPanel();
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
            "help|okWithoutClose,addCancel");
    /**
     * Stays null until OK succeeds. Any close that doesn't go through the OK handler therefore
     * leaves the caller with null, not a choice.
     */
    private Boolean isMfg = null;
    private ButtonGroup group = new ButtonGroup();
    JComponent parent = null;
    String mfgBillSetupInfo = "";
    
    public WorkOrderItemSetUpSelectUI(JComponent parent,String mfgBillSetupInfo) {
        super(ClientUtil.getWindowForComponent(parent));
        this.parent = parent;
        this.mfgBillSetupInfo = mfgBillSetupInfo;
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Because the dialog is modal, setVisible blocks the caller until it is disposed, and
        // isMfg() can be read right after.
        setModal(true);
        init();
        ClientUtil.setupWindow(this);
        // pack runs after init has added the components, so the dialog is sized to fit them.
        pack();
    }
    
    private void init() {
        setLayout(new BorderLayout(5, 5));
        setTitle("Set Up By");
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(new BorderLayout());
        
        JPanel centerPane = new JPanel(new VerticalLayout(5));
        jrbEng.setSelected(true);
        centerPane.add(lbText);
        centerPane.add(jrbEng);
        centerPane.add(jrbMfg);
        // The group makes the two choices exclusive, and with Engineer preselected one of them is
        // always selected.
        group.add(jrbEng);
        group.add(jrbMfg);
        
	    
		mainPane.add(centerPane);
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        
        buttonPane.getOkButton().addActionListener(new ActionListener() {
            
            public void actionPerformed(ActionEvent e) {
                if(jrbEng.isSelected())
                	isMfg = new Boolean(Boolean.FALSE.booleanValue());
                else if(jrbMfg.isSelected()){
                	// A null or empty setup string blocks the Manufacture choice. Returning here
                	// skips dispose, so the user can pick again or cancel.
                	if(mfgBillSetupInfo == null || mfgBillSetupInfo.equals("")){
                		CommonUI.showMessage(WorkOrderItemSetUpSelectUI.this, "The Mfg Setup Model has not created");
                		return;
                	}
                	isMfg = new Boolean(Boolean.TRUE.booleanValue());
                }
                WorkOrderItemSetUpSelectUI.this.dispose();
            }
            
        });
    }
    
    public Boolean isMfg(){
    	return isMfg;
    }
}
