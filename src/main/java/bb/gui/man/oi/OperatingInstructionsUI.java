/*
 * Shows one operating instruction in a detail window, split into general, content and
 * inspection-result panes, and drives its status workflow. setVO loads a record into the three
 * panes and shows or hides the menu items, sign buttons and update button by the status text. Most
 * workflow menu items open another tab through OperatingInstructionsActionManager and then dispose
 * this window. Pause/continue and signing call the server directly and then click the button
 * pane's refresh button. Every listener reads the shared vo field, so they work only after setVO
 * has run; printing hands that same vo to a generator built from the last created print pane.
 */
package bb.gui.man.oi;

import bb.common.BizboxUserVO;
import bb.common.OperatingInstructionsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.JPopupButton;
import bb.gui.swing.PermissionPanel;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class OperatingInstructionsUI extends ClientUI implements DetailUI, PrintableDetailUI {

    private OperatingInstructionsGeneralPane generalPane = new OperatingInstructionsGeneralPane(false, this);    
    private OperatingInstructionContentPane contentPane = new OperatingInstructionContentPane(false);    
    private OperatingInstructionsResultPane resultPane = new OperatingInstructionsResultPane(false, this);
    private JMenuItem btnPauseOperatingInstructions = new JMenuItem();
    private JMenuItem btnRequestInspection = new JMenuItem(ManufacturingUtil.getString("OperatingInstructionsUI.RequestInspection"));
    private JMenuItem btnFinishOperatingInspection = new JMenuItem(ManufacturingUtil.getString("OperatingInstructionsUI.FinishOperatingInstruction"));
    private JMenuItem btnFinishQualityInspection = new JMenuItem(ManufacturingUtil.getString("OperatingInstructionsUI.FinishQualityInspection"));
    private JMenuItem btnCloseOperatingInstructions = new JMenuItem(ManufacturingUtil.getString("OperatingInstructionsUI.CloseOperatingInstruction"));
    private JMenuItem btnCancelFinishInspection = new JMenuItem(ManufacturingUtil.getString("OperatingInstructionsUI.CancelFinishInspection"));
    /**
     * Popup menu holding the six workflow items; setVO decides which of them are visible for the
     * current status.
     */
    private OperatingInstructionsUIPopupButton btnOperation = new OperatingInstructionsUIPopupButton();
    /**
     * Set only by getConcretSettingPane; getConcretGenerator passes it along as it stands, so it
     * is null if the setting pane was never created.
     */
    private OperatingInstructionsPrintSettingPane printPane;
    
    private class OperatingInstructionsUIPopupButton extends JPopupButton {
        private OperatingInstructionsUIPopupButton() {
            getPopupMenu().add(btnPauseOperatingInstructions);
            getPopupMenu().add(btnFinishOperatingInspection);
            getPopupMenu().add(btnRequestInspection);
            getPopupMenu().add(btnFinishQualityInspection);
            getPopupMenu().add(btnCloseOperatingInstructions);
            getPopupMenu().add(btnCancelFinishInspection);
            this.setMnemonic('R');
            this.setIcon(IconStore.BB2UIBUTTON_ICON);
            this.setText(ManufacturingUtil.getString("OperatingInstructionsUI.RelatedOperation"));            
        }  
    }
    
    /**
     * Null until setVO runs; the listeners added in init dereference it when clicked, not when
     * registered.
     */
    OperatingInstructionsVO vo = null;
    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);

    public OperatingInstructionsUI() {
        init();
        ClientUtil.setupWindow(this);      
    }

    private void init() {
        generalPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        contentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        resultPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
           
        JPanel panel1 = new JPanel(new BorderLayout());        
        JPanel panel2 = new JPanel(new BorderLayout());
        panel1.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

        JPanel generalPanel = new JPanel(new BorderLayout());
        generalPanel.setBorder(ClientUtil.createGeneralTitleBorder());
        generalPanel.add(generalPane);
        panel1.add(generalPanel, BorderLayout.NORTH);        
        panel1.add(panel2);       
                
        JPanel panel3 = new JPanel(new BorderLayout());        
        panel3.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("OperatingInstructionsUI.OperatingContent")));
        
        // The listener reads the vo field at click time, so it signs whichever record setVO loaded
        // most recently.
        contentPane.txtStaffSign.btnSign.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveSign(vo,contentPane.txtStaffSign,true);
            }
        });
        
        contentPane.txtRelatedInspectorSign.btnSign.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                saveSign(vo,contentPane.txtRelatedInspectorSign,false);
            }
        });
        
        panel3.add(contentPane); 
        panel2.add(panel3);
        
        JPanel panel4 = new JPanel(new BorderLayout());        
        panel4.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("OperatingInstructionsUI.InspectionResult")));        
        panel4.add(resultPane);         
        panel2.add(panel4, BorderLayout.SOUTH);
         
        this.add(panel1); // add panel
        this.add(buttonPane, BorderLayout.SOUTH); // add button pane
        buttonPane.getLeftButtonPane().add(btnOperation);

        // Clicking the status field opens the approval tab for this instruction number and closes
        // this window.
        generalPane.txtStatus.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(OperatingInstructionsActionManager.createApproveUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
                dispose();
            }
        });
        
        
        this.btnPauseOperatingInstructions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {                               
            	pauseAction();
            }          
        });
        
        this.btnFinishOperatingInspection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance().showTab(
            			OperatingInstructionsActionManager
            			.finishOperatingInspectionUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            	dispose();
            }
        });
        
        this.btnRequestInspection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance().showTab(OperatingInstructionsActionManager.createRequestInspectionUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            	dispose();
            }   
        });

        this.btnFinishQualityInspection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance().showTab(OperatingInstructionsActionManager.finishRequestInspectionUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            	dispose();
            }
        });
        
        this.btnCancelFinishInspection.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance().showTab(OperatingInstructionsActionManager.cancelFinishInspectionUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            	dispose();
            }
        });

        this.btnCloseOperatingInstructions.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance()
        			.showTab(OperatingInstructionsActionManager.createCloseUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            	dispose();
            }
        });
        
        // Add opens an empty add tab and, unlike the workflow items, leaves this window open;
        // Update below also keeps it open.
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AbstractMainUI.getInstance()
    				.showTab(OperatingInstructionsActionManager
    				.createAddUI());
            }
        });
        
        buttonPane.getUpdateButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
		    	AbstractMainUI.getInstance()
					.showTab(OperatingInstructionsActionManager
						.createUpdateUI(OperatingInstructionsUI.this,vo.getOperatingInstructionsNumber()));
            }
        });
 
    }

    /**
     * Toggles the run state: an OPEN record is paused, and any other status is continued. setVO
     * shows this item only for OPEN or PAUSE. On success the refresh button is clicked to reload;
     * a ServerActionException is shown and the refresh is skipped.
     */
    private void pauseAction(){
    	try{
        	if("OPEN".equalsIgnoreCase(vo.getStatus())){
        		ManServerActionManager.getInstance().pauseOperatingInstructions(vo);               	   	
        	}else {
        		ManServerActionManager.getInstance().continueOperatingInstructions(vo);            	
            }
        	this.buttonPane.getRefreshButton().doClick();
        }catch(ServerActionException e){
        	ClientUtil.showException(this, e);
        }	
    }
    
    /**
     * Sets the vO attribute of the OperatingInstructionsUI object
     *
     */
    public void setVO(OperatingInstructionsVO vo) {
       // vo must not be null, because its number is read at once for the title and lookup field.
       // All status checks below compare case-insensitively.
       this.vo = vo;
       setTitle(ManufacturingUtil.getString("OperatingInstructionsUI.Title", vo.getOperatingInstructionsNumber()));
       buttonPane.getLookUpPane().getTextField().setText(vo.getOperatingInstructionsNumber());
       generalPane.setVO(vo);     
       contentPane.setVO(vo);
       resultPane.setVO(vo);
       // Without ADD_OPERATING_INSTRUCTION the cancel button's visibility is left untouched. With
       // it, the button shows for NOT APPROVED (delete icon) or CANCELLED (reset icon and activate
       // tooltip).
       if(PermissionPanel.containPermission("ADD_OPERATING_INSTRUCTION")){
           generalPane.btnCancelOperatingInstructions.setVisible(("NOT APPROVED".equalsIgnoreCase(vo.getStatus()) || "CANCELLED".equalsIgnoreCase(vo.getStatus())));	           
           if("CANCELLED".equalsIgnoreCase(vo.getStatus())) {
        	   generalPane.btnCancelOperatingInstructions.setIcon(IconStore.RESET_ICON);
        	   generalPane.btnCancelOperatingInstructions.setToolTipText(ManufacturingUtil.getString("OperatingInstructionsUI.ActiveOI"));
           }else{
        	   generalPane.btnCancelOperatingInstructions.setIcon(IconStore.DELETE_ICON);
        	   generalPane.btnCancelOperatingInstructions.setToolTipText(ManufacturingUtil.getString("OperatingInstructionsUI.DeleteOI"));
           }
       }
       // Update is disabled for CANCELLED or CLOSED; the whole operation menu is hidden for
       // CLOSED, NOT APPROVED or CANCELLED.
       buttonPane.getUpdateButton().setEnabled(!"CANCELLED".equalsIgnoreCase(vo.getStatus())&& !"CLOSED".equalsIgnoreCase(vo.getStatus()));
       btnOperation.setVisible(!"CLOSED".equalsIgnoreCase(vo.getStatus())&& !"NOT APPROVED".equalsIgnoreCase(vo.getStatus())&& !"CANCELLED".equalsIgnoreCase(vo.getStatus()));       
       // The same item reads Pause for OPEN and Continue otherwise, matching the branch
       // pauseAction takes.
       btnPauseOperatingInstructions.setText("OPEN".equalsIgnoreCase(vo.getStatus())?
    		   ManufacturingUtil.getString("OperatingInstructionsUI.Pause"):ManufacturingUtil.getString("OperatingInstructionsUI.Continue"));
       btnPauseOperatingInstructions.setVisible(("OPEN".equalsIgnoreCase(vo.getStatus())||"PAUSE".equalsIgnoreCase(vo.getStatus())));              
       btnFinishOperatingInspection.setVisible("OPEN".equalsIgnoreCase(vo.getStatus()));       
       btnRequestInspection.setVisible("FINISHED".equalsIgnoreCase(vo.getStatus()));       
       btnCancelFinishInspection.setVisible("FINISHED".equalsIgnoreCase(vo.getStatus()));       
       // Finishing quality inspection needs both status REQUESTINSPECTION and the
       // UPDATE_INSPECTION_REPORT permission.
       btnFinishQualityInspection.setVisible("REQUESTINSPECTION".equalsIgnoreCase(vo.getStatus())&&PermissionPanel.containPermission("UPDATE_INSPECTION_REPORT"));
       btnCloseOperatingInstructions.setVisible("FINISHINSPECTION".equalsIgnoreCase(vo.getStatus()));

       // Staff may sign only while OPEN; the inspector may sign while OPEN or REQUESTINSPECTION.
       contentPane.txtStaffSign.btnSign.setVisible("OPEN".equalsIgnoreCase(vo.getStatus()));
       contentPane.txtRelatedInspectorSign.btnSign.setVisible("OPEN".equalsIgnoreCase(vo.getStatus())||"REQUESTINSPECTION".equalsIgnoreCase(vo.getStatus()));
    }

    /**
     * The lookup text is used unchanged as the key that retrieveVO receives.
     */
    public Object getLookUpPK(String text) {
        return text;
    }
    
	public Object retrieveVO(Object key) throws ServerActionException {
        // The key must be a String or the cast fails. A null key falls back to the loaded record's
        // number, which needs setVO to have run.
        String operatingInstructionsNumber = (String)key;
        if (operatingInstructionsNumber == null) {
        	operatingInstructionsNumber = vo.getOperatingInstructionsNumber();
        }
        return ManServerActionManager.getInstance().getOperatingInstructions(operatingInstructionsNumber);
	}
	
	public void refresh(){
		this.buttonPane.getRefreshButton().doClick();
	}
	
    /**
     * The vo parameter hides the field of the same name. The current user comes from the server,
     * and a failure there ends the method after showing the error. A user already listed in the
     * target field gets a message and nothing changes. After a yes confirmation, the name is
     * appended and the whole trimmed list is sent to the server, then the window refreshes. With a
     * null vo only the field text changes.
     */
    private void saveSign(OperatingInstructionsVO vo, SignPane pane, boolean isStaffSign){
    	BizboxUserVO userVO = null;
    	try{
    		userVO = SecurityServerActionManager.getInstance().getUserBySelf();
    	}catch(ServerActionException se){
    		ClientUtil.showException(se);
			return;
    	}	
    	// The duplicate check reads the pane field directly; both callers pass that same field as
    	// pane.
    	if(isStaffSign ){
    		if(containsUser(contentPane.txtStaffSign.getText(), userVO.getUserName())){
    			CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsUI.Youhavesigned"));
    			return ;
    		}
    	}else{
    		if(containsUser(contentPane.txtRelatedInspectorSign.getText(), userVO.getUserName())){
    			CommonUI.showMessage(this, ManufacturingUtil.getString("OperatingInstructionsUI.Youhavesigned"));
    			return ;
    		}  		
    	}
		if(CommonUI.showWarningConfirm(ClientUtil.getWindowForComponent(this), 
    			ManufacturingUtil.getString("SignPane.SureSign"),JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
		    // For example, blank text becomes "userB", while "userA " becomes "userA,userB".
		    if(pane.getText().trim().length()==0){  
		    	pane.setText(ClientContext.getUserName());
		    }else{
		    	pane.setText(pane.getText().trim()+","+ClientContext.getUserName());
		    }
	       	// The server update and refresh happen only when a record is loaded; errors from
	       	// either are shown, and the appended text stays in the field.
	       	if(!ClientUtil.isNullObject(vo)){
	       		try{
	       			if(isStaffSign ){
	       				ManServerActionManager.getInstance().reverseStaffSign(vo.getOperatingInstructionsNumber(),contentPane.txtStaffSign.getText().trim());
	       			}else{
	       				ManServerActionManager.getInstance().reverseRelatedInspectorSign(vo.getOperatingInstructionsNumber(),contentPane.txtRelatedInspectorSign.getText().trim());
	       			}
	       			refresh();
	       		}catch(Exception e){
	       			ClientUtil.showException(this, e);
	       		} 
	       	}
		}
    }

    /**
     * Splits the text on commas and needs an exact, case-sensitive match with no trimming of
     * entries. For example, "userA,userB" contains "userB", but "userA, userB" does not, because
     * that entry keeps its leading space. A null text throws.
     */
    public static boolean containsUser(String text, String userName){
    	String[] ss =  text.split(",");
    	if(ss == null)
    		return false;
    	for(String s:ss){
    		if(s.equals(userName))
    			return true;
    	}
    	return false;
    }
	/**
	 * Builds a new print setting pane on each call and keeps it for getConcretGenerator.
	 */
	public PrintSettingPane getConcretSettingPane() {
		printPane = new OperatingInstructionsPrintSettingPane(this);
		return printPane;
	}

	public TemplateGenerator getConcretGenerator() {
		return new OperatingInstructionsPrintGenerator(printPane);
	}

	/**
	 * The print data is a one-element array holding the current vo.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}
