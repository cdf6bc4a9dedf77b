/*
 * Edits a work order's work instruction in a window. setUIData takes a VO, fills the general pane,
 * and adds one sequence pane per sequence to a gray, vertically stacked panel inside a scroll
 * pane. The OK button runs doUpdate, which checks each sequence pane's work center and time fields
 * and stops at the first failure. If all checks pass, it copies the general and sequence edits
 * back into the stored VO, sends the VO to the server, shows the work order item's instructions
 * and disposes the window. The vo and sequences fields are set by setUIData, so doUpdate does
 * nothing until that method has received a non-null VO.
 */
package bb.gui.wo.workorder.wowi;

import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderWorkInstructionSequenceVO;
import bb.common.WorkOrderWorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.VerticalLayout;
import bb.gui.wo.workorder.WorkOrderActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * This class is for
 * Work Order Work Instruction Window
 */
public class UpdateWOWorkInstructionUI extends ClientUI {

	BorderLayout layout = new BorderLayout();
	ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");	
	JPanel mainPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();

	WOWorkInstructionGeneralPane generalPane = new WOWorkInstructionGeneralPane(true);
	JScrollPane centerScroll = new JScrollPane();	
	/**
	 * The add pane gets a reference to this window and sits below the scroll area.
	 */
	JPanel addPane = new AddWOWISequencePane(this);
	JPanel pane = new JPanel();
	VerticalLayout paneLayout = new VerticalLayout(5);

	private WorkOrderWorkInstructionVO vo = null;
	/**
	 * Starts as an empty TreeSet, then setUIData replaces it with the VO's own set, which may be
	 * null.
	 */
	private Set sequences = new TreeSet();
	UpdateWOWorkInstructionSequencePane lastSeqPane = null;


    /**
     * Constructor
     *
     */
	public UpdateWOWorkInstructionUI() {
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setUpdateHighlightBorder(this);
	}// end of constructor

	private void init(){
		this.setLayout(layout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		mainPaneLayout.setVgap(5);

		pane.setLayout(paneLayout);
		pane.setBackground(Color.gray);
		pane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

		this.add(buttonPane, BorderLayout.SOUTH);
		this.add(mainPane, BorderLayout.CENTER);

		mainPane.add(generalPane, BorderLayout.NORTH);														
		mainPane.add(centerScroll, BorderLayout.CENTER);
		// Only the stacked sequence panes scroll; the general pane (north) and add pane (south)
		// stay fixed.
		centerScroll.getViewport().add(pane, null);
		mainPane.add(addPane,BorderLayout.SOUTH);

		// Moves 10 pixels per scroll step, because the default unit is very slow for tall sequence
		// panes.
		this.centerScroll.getVerticalScrollBar().setUnitIncrement(10);

		buttonPane.getOkButton().addActionListener(new ActionListener() {
	           public void actionPerformed(ActionEvent e) {
	        	   doUpdate();
	           }
		});
	}// end of private void init(){

	/**
	 * Casts every child of pane to UpdateWOWorkInstructionSequencePane and calls setVOProperties
	 * on each, so pane must hold only sequence panes or the cast throws ClassCastException.
	 */
	public void saveEdit(){

		UpdateWOWorkInstructionSequencePane seqPane;

		for(int i=0; i<pane.getComponentCount(); i++){
			seqPane = (UpdateWOWorkInstructionSequencePane)pane.getComponent(i);
			seqPane.setVOProperties();

		}
	}

	/**
	 * The OK button's action, which is a no-op until setUIData has stored a VO.
	 */
	public void doUpdate(){
		if (vo == null) {
			return;
		}

		for(int i=0; i<pane.getComponentCount();i++){	
			// A work center that is empty after trimming gets focus and a message, and the update
			// is abandoned.
			if (((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtWorkCenter.getText().trim().length() <1){
				((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtWorkCenter.getTextField().requestFocus();

				String str = ManufacturingUtil.getString("AddWOWISequencePane.WorkCenterRequired");
				CommonUI.showMessage(this, str);
				return;
			}

			// check EstimatedSetUptime fileds
			if(!ClientUtil.isInteger(ManufacturingUtil.getString(
					                  "UpdateWorkInstructionSequencePane.EstimatedSetUpHours"
					                  , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
					                  ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstSetUp
					                  ,this)){
				return;
			}

			// The setup minute and second fields are checked with the same message key as the
			// setup hour field, formatted with this pane's sequence number.
			if(!ClientUtil.isInteger(ManufacturingUtil.getString(
	                  "UpdateWorkInstructionSequencePane.EstimatedSetUpHours"
	                  , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
	                  ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstSetUpM
	                  ,this)){
                return;
            }

			if(!ClientUtil.isInteger(ManufacturingUtil.getString(
	                  "UpdateWorkInstructionSequencePane.EstimatedSetUpHours"
	                  , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
	                  ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstSetupS
	                  ,this)){
				return;
			}

			// check EstimatedSetUptime fileds end
			// check EstimatedHours fileds
		    if(!ClientUtil.isInteger(ManufacturingUtil.getString(
	                 "UpdateWorkInstructionSequencePane.EstimatedHours"
	                 , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
	                 ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstHours
	                 ,null)){
		        return;
	        }
		    
		    // The estimated hours, minutes and seconds fields follow the same pattern with the
		    // EstimatedHours message key.
		    if(!ClientUtil.isInteger(ManufacturingUtil.getString(
                 "UpdateWorkInstructionSequencePane.EstimatedHours"
                 , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
                 ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstHoursM
                 ,this)){
	        return;
	        }


			if(!ClientUtil.isInteger(ManufacturingUtil.getString(
	                 "UpdateWorkInstructionSequencePane.EstimatedHours"
	                 , ((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).getSeq())
	                 ,((UpdateWOWorkInstructionSequencePane)pane.getComponent(i)).txtEstHoursS
	                 ,this)){
				return;
			}
			// check EstimatedHours fileds end
		}		
			
		
		// Copying into the VO starts only after every pane has passed, so a failed check leaves
		// the VO untouched; the boolean from getVO is ignored.
		generalPane.getVO();
		// Sequence panes write into their sequence VOs after the general fields, just before the
		// set is attached to the VO.
		saveEdit();
		// A null sequences, possible if the VO held no sequences, is sent as an empty set.
		vo.setSequences(sequences == null ? new HashSet() : new HashSet(sequences));
		try {
			WorkOrderServerActionManager.getInstance().updateWorkOrderWorkInstruction(vo);
			// The item key is rebuilt from the instruction key's work order number and item
			// number, and is used to show that item's instructions.
			WorkOrderItemPK pk = new WorkOrderItemPK(vo.getPk().getWorkOrderNumber(), vo.getPk().getWorkOrderItemNumber());
			WorkOrderActionManager.showWorkOrderWI(this, pk);
			// The window closes only after the server call succeeds; on ServerActionException it
			// stays open with the user's edits.
			dispose();
		}catch (ServerActionException se) {
			ClientUtil.showException(se);
		}
	}// end of public void doUpdate(){

	/**
	 * A null VO returns without changing anything.
	 */
	public void setUIData(WorkOrderWorkInstructionVO vo)  {
		if (vo == null) {
			return;
		}
			
			this.vo = vo;
			// Keeps the VO's own set, not a copy, so doUpdate's copy reflects edits that saveEdit
			// makes to the sequence VOs.
			sequences = vo.getSequences();
			// The title is the message text followed by part number, ", PA = ", part type and a
			// closing bracket.
			setTitle(ManufacturingUtil.getString("WorkInstructionAddPane.UpdateWorkInstructionPN")
					+ vo.getPartNumber() + ", PA = " + vo.getPartType() + "]");
			generalPane.setVO(vo);
			
			// This local variable shadows the field but refers to the same set.
			Set sequences = vo.getSequences();
			
			if(sequences != null){
				
				Iterator it = sequences.iterator();
				
				while(it.hasNext()){
					
					WorkOrderWorkInstructionSequenceVO seq = (WorkOrderWorkInstructionSequenceVO)it.next();
					UpdateWOWorkInstructionSequencePane seqItemPane =
					new UpdateWOWorkInstructionSequencePane(this);
                    ClientUtil.setTextFieldBorderAndTextAreaAction(seqItemPane);

					// The tab shows the sequence number in bold through Swing's HTML label
					// support.
					seqItemPane.setTitleAt(0, "<html><b>" + seq.getPk().getWorkInstructionSequence() + "</b></html>");
					seqItemPane.setSeq(seq.getPk().getWorkInstructionSequence());
					// The item quantity is passed alongside each sequence VO.
					seqItemPane.setUIData(seq , vo.getQty());
					pane.add(seqItemPane, null);
				}
				// Repaints after the sequence panes are added so they appear without another
				// layout event.
				pane.repaint();
			}	
	}// UpdateWOWorkInstructionUI.setUIData()

	public WorkOrderWorkInstructionVO getVO() {
		return vo;
	}

	public Set getSequences() {
		return sequences;
	}
	
	
	
}// end of public class UpdateWOWorkInstructionUI extends ClientUI {
