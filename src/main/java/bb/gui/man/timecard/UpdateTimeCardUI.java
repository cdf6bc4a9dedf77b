/*
 * Shows one employee's open time cards in an editable table, where the user can switch a card
 * between setup and run, edit its quantities, mark it finished or log it off, and log the employee
 * onto another work order item. setVO fetches or receives the employee's open cards, stores the
 * employee id that later adds and retrieveVO use, and clears pending edits. Table edits arrive as
 * element client-property changes; one listener keeps the Setup/Run and Finished/Logoff flags
 * consistent and gathers changed cards in updateMap, keyed by getIi(). doUpdate sends logged-off
 * cards first and then the remaining edits, and both it and addEmployeeCardVO end by firing the
 * refresh button.
 */
package bb.gui.man.timecard;

import bb.common.BB2TimeFactory;
import bb.common.EmployeeTimeCardResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderTimeCardVO;
import bb.common.WorkOrderWorkInstructionSequencePK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;

public class UpdateTimeCardUI extends ClientUI implements DetailUI{
	
	/**
	 * Keys of the per-row client properties that hold the four check flags; the property-change
	 * listener sees them as property names prefixed with "CP:".
	 */
	private static String SETUP = "Setup";
	private static String RUN = "Run";
	private static String FINISHED = "Finished";
	private static String LOGOFF = "Logoff";
	
	/**
	 * Makes jrbSetup and jrbRun exclusive, so a new card's status is decided by jrbSetup alone.
	 */
	private ButtonGroup buttonGroup = new ButtonGroup();
	
	private JTextField txtWC = new JTextField();
	private JTextField txtWI = new JTextField();
	private JTextField txtWOItem = new JTextField();
	private JTextField txtWONum = new JTextField();
	
	/**
	 * Starts selected, so a card added without touching the radios gets status SETUP.
	 */
	private JRadioButton jrbSetup = new JRadioButton(null,null,true);
	private JRadioButton jrbRun = new JRadioButton();
	
	private DisplayTextField txtName = new DisplayTextField();
	private DisplayTextField txtID = new DisplayTextField();
	private HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/WorkOrderTimeCardVO.xml");
	private JScrollPane tablePane = new JScrollPane(table);
	
	private JPanel topPane = new JPanel(new GridLayout(1, 2, 10, 0));
	private JPanel mainPane = new JPanel(new BorderLayout());
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh|edit,cancel");
	private JPanel oprationPane = new JPanel();
	private BB2UIButton btnAdd = new BB2UIButton(ManufacturingUtil.getString("TimeCardActionManager.2Add"));
	private BrowserButton btnEmployee = new BrowserButton();
    
	/**
	 * rbWI and rbWC are both built selected, but rbWI joins their ButtonGroup first, so adding
	 * rbWC deselects it and sequence entry is the starting mode.
	 */
	JRadioButton rbWI = new JRadioButton(ManufacturingUtil.getString("TimeCardActionManager.WorkInstructionSeq"), null, true);
	JRadioButton rbWC = new JRadioButton(ManufacturingUtil.getString("TimeCardActionManager.WorkCenter"), null, true);
    
	/**
	 * Employee whose cards are shown; null until setVO(EmployeeTimeCardResult) runs, and used by
	 * addEmployeeCardVO and retrieveVO.
	 */
	String id = null;
	/**
	 * Cards with pending edits, one entry per card id, so a card edited several times is sent once
	 * with its latest state; emptied whenever setVO loads new data.
	 */
	Map<Long, WorkOrderTimeCardVO> updateMap = new HashMap<Long, WorkOrderTimeCardVO>();
	/**
	 * Set while the listener writes flags itself, so the change events those writes fire are
	 * ignored rather than handled again.
	 */
	boolean isUpdate = false;
	
	public UpdateTimeCardUI() {
		init();
        setTitle(ManufacturingUtil.getString("TimeCardActionManager.TimeCard"));
        ClientUtil.setupWindow(this);
	}
	
	protected void init() {
		btnAdd.setIcon(IconStore.UPDATE_ICON);
		
		buttonGroup.add(jrbRun);
		buttonGroup.add(jrbSetup);

        JPanel topPane1 = new JPanel(new BorderLayout());
        JPanel topPane2 = new JPanel(new BorderLayout());
        JPanel oprationPane1 = new JPanel(new BorderLayout());
        JPanel oprationPane2 = new JPanel(new BorderLayout());
        JPanel oprationPane3 = new JPanel(new BorderLayout());
        JPanel oprationPane4 = new JPanel(new BorderLayout());
        JPanel oprationPane0 = new JPanel(new GridLayout(1, 2));
        
		BorderLayout layout = new BorderLayout();
		// Two rows of four: the first row holds the two labels and the two mode radios, the second
		// the four text fields added later in the same column order.
		GridLayout oprationLayout = new GridLayout(2, 4);
		oprationLayout.setHgap(5);
		oprationLayout.setVgap(0);
		this.setLayout(layout);
		oprationPane.setLayout(new BorderLayout());
		
		Border borderTop = new EmptyBorder(5, 10, 10, 10);
		Border borderMain = new EmptyBorder(5, 10, 0, 10);

		this.add(topPane, BorderLayout.NORTH);
		this.add(mainPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);

		topPane.add(topPane1);
		topPane.add(topPane2);

		mainPane.add(tablePane, BorderLayout.CENTER);
		mainPane.add(oprationPane, BorderLayout.SOUTH);
        
        JPanel oprationPaneLeft = new JPanel(oprationLayout);
        JPanel oprationPaneRight = new JPanel(new GridLayout(2, 1));
		oprationPane.add(oprationPaneLeft, BorderLayout.CENTER);
		oprationPane.add(oprationPaneRight, BorderLayout.EAST);
        
        JPanel oprationPane5_1 = new JPanel(new GridLayout(1, 2));
        JPanel oprationPane5_2 = new JPanel(new GridLayout(1, 2));
		oprationPane5_1.add(new JLabel(ManufacturingUtil.getString("TimeCardActionManager.Setup")));
		oprationPane5_1.add(jrbSetup);
		oprationPane5_2.add(new JLabel(ManufacturingUtil.getString("TimeCardActionManager.Run")));
		oprationPane5_2.add(jrbRun);
        oprationPane0.add(oprationPane5_1);
        oprationPane0.add(oprationPane5_2);
        
        JPanel addPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
        addPane.add(btnAdd);
		oprationPaneLeft.add(new JLabel(ManufacturingUtil.getString("TimeCardActionManager.WorkOrderNumber")));
		oprationPaneLeft.add(new JLabel(ManufacturingUtil.getString("TimeCardActionManager.WorkOrderItem")));
		oprationPaneLeft.add(rbWI);
		oprationPaneLeft.add(rbWC);
        
        ButtonGroup group = new ButtonGroup();
        group.add(rbWI);
        group.add(rbWC);
		// Matches the starting mode: rbWI stays selected after grouping, so only the sequence
		// field takes input.
		txtWC.setEnabled(false);
        
        // Both radio listeners run the same code, enabling only the field that belongs to the
        // chosen mode.
        rbWI.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtWI.setEnabled(rbWI.isSelected());
				txtWC.setEnabled(rbWC.isSelected());
			}
		});
        
        rbWC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				txtWI.setEnabled(rbWI.isSelected());
				txtWC.setEnabled(rbWC.isSelected());
			}
		});
        
		oprationPaneLeft.add(oprationPane1);
		oprationPaneLeft.add(oprationPane2);
		oprationPaneLeft.add(oprationPane3);
		oprationPaneLeft.add(oprationPane4);
		
		oprationPaneRight.add(oprationPane0);
        oprationPaneRight.add(addPane);
		
		topPane.setBorder(borderTop);
		mainPane.setBorder(borderMain);
		oprationPane.setBorder(new TitledBorder(ManufacturingUtil.getString("TimeCardActionManager.logintoNewWorkCenter")));

        JPanel employeePane = new JPanel(new BorderLayout());
        employeePane.add(txtID, BorderLayout.CENTER);
        employeePane.add(btnEmployee, BorderLayout.EAST);
        
        JLabel lblEmployeeId = new JLabel();
		lblEmployeeId.setText(ManufacturingUtil.getString("TimeCardActionManager.EmployeeID"));
		topPane1.add(lblEmployeeId, BorderLayout.WEST);
		topPane1.add(employeePane, BorderLayout.CENTER);
		
        JLabel lblName = new JLabel();
		lblName.setText(ManufacturingUtil.getString("TimeCardActionManager.EmployeeSystemUserName"));
		topPane2.add(lblName, BorderLayout.WEST);
		topPane2.add(txtName, BorderLayout.CENTER);

		oprationPane1.add(txtWONum, BorderLayout.CENTER);
		oprationPane2.add(txtWOItem);
		oprationPane3.add(txtWI);
		oprationPane4.add(txtWC);
		
		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addEmployeeCardVO();
			}
		});

		buttonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				doUpdate();
			}
		});
		
		btnEmployee.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EmployeeActionManager.showEmployeeCard(UpdateTimeCardUI.this, txtID.getText());
			}
		});
		
		table.setEditable(true);
		// Gives each new row its starting flags from the card status: "SETUP" in any case sets
		// Setup, any other status sets Run, and Logoff and Finished start false. doUpdate reads
		// LOGOFF on every row and calls toString on it, so each row needs this value.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent event) {
				WorkOrderTimeCardVO vo = (WorkOrderTimeCardVO)event.getElement().getUserObject();
				boolean isSetup  = vo.getStatus().equalsIgnoreCase("SETUP") ;
				event.getElement().putClientProperty(SETUP, isSetup);
				event.getElement().putClientProperty(RUN, !isSetup);
				event.getElement().putClientProperty(LOGOFF, Boolean.FALSE);
				event.getElement().putClientProperty(FINISHED, Boolean.FALSE);
			}
		});
		
		table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				// Ignore events caused by the flag writes below.
				if(isUpdate){
					return;
				}
				Element node = (Element)evt.getSource();
				
				// Only flag changes with an old value are handled here; the cast below needs that
				// old value to be a Boolean.
				if(evt.getOldValue()!=null && (evt.getPropertyName().equalsIgnoreCase("CP:"+RUN) 
						|| evt.getPropertyName().equalsIgnoreCase("CP:"+SETUP)
						|| evt.getPropertyName().equalsIgnoreCase("CP:"+FINISHED)
						|| evt.getPropertyName().equalsIgnoreCase("CP:"+LOGOFF))){
					boolean oldValue = (Boolean)evt.getOldValue();
					
					// Setup and Run act as a radio pair: unticking Setup puts it back, ticking it
					// clears Run. Example: Setup true and Run false, user ticks Run; the Run event
					// has old value false, so Setup is cleared and the row ends with Run alone.
					if(evt.getPropertyName().equalsIgnoreCase("CP:"+SETUP)){
						if(oldValue){
							isUpdate = true;
							node.putClientProperty(SETUP, Boolean.TRUE);
							isUpdate = false;
						}else{
							isUpdate = true;
							node.putClientProperty(RUN, Boolean.FALSE);
							isUpdate  = false;
						}
					}
					if(evt.getPropertyName().equalsIgnoreCase("CP:"+RUN)){
						if(oldValue){
							isUpdate = true;
							node.putClientProperty(RUN, Boolean.TRUE);
							isUpdate = false;
						}else{
							isUpdate = true;
							node.putClientProperty(SETUP, Boolean.FALSE);
							isUpdate  = false;
						}
					}
					// Logoff follows Finished: Logoff is set to the inverse of Finished's old
					// value, so ticking Finished also ticks Logoff and unticking it unticks
					// Logoff.
					if(evt.getPropertyName().equalsIgnoreCase("CP:"+FINISHED)){
						isUpdate = true;
						node.putClientProperty(LOGOFF, !oldValue);
						isUpdate  = false;
					}
					// Unticking Logoff also clears Finished; ticking Logoff alone leaves Finished
					// as it is.
					if(evt.getPropertyName().equalsIgnoreCase("CP:"+LOGOFF)){
						if(oldValue){
							isUpdate = true;
							node.putClientProperty(FINISHED, Boolean.FALSE);
							isUpdate  = false;
						}
					}
					
					// A status is saved only when exactly one of Setup and Run is set, and the
					// choice is written back into the card before it is queued.
					if(!node.getClientProperty(SETUP).equals(node.getClientProperty(RUN))){
						WorkOrderTimeCardVO wcvo = (WorkOrderTimeCardVO)node.getUserObject();
						wcvo.setStatus( node.getClientProperty(SETUP).equals(Boolean.TRUE)?"SETUP":"RUN");
						updateMap.put(wcvo.getIi(), wcvo);
					}
				}
				// Quantity and reject-quantity edits queue the card without changing its status.
				if(evt.getPropertyName().equalsIgnoreCase("CP:bb2.quantity") 
						|| evt.getPropertyName().equalsIgnoreCase("CP:bb2.rejectQty")){
					WorkOrderTimeCardVO wcvo = (WorkOrderTimeCardVO)node.getUserObject();
					updateMap.put(wcvo.getIi(), wcvo);
				}
			}
		});
		
		// Clicking a cell in the request-for-change column opens a change request for that row's
		// card.
		HyperLinkAction action = new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				UpdateTimeCardUI.this.doRFC(row, column);
			}
		};
		
		table.setHyperAction("bb2.I18n:manufacturing:TimeCardActionManager.RFC", action);
		ClientUtil.setupEnterKey(oprationPane, btnAdd);
	}
	
	/**
	 * Sends changes in two batches: logged-off cards go to logOffTimeCard with their Finished flag
	 * copied in, and are dropped from updateMap so they are not also sent as updates. A failure in
	 * the first batch is shown and does not stop the second, and the refresh runs in every case.
	 */
	protected void doUpdate() {
		Iterator it = table.getDataBox().iterator();
		
		ArrayList<WorkOrderTimeCardVO> removeData = new ArrayList<WorkOrderTimeCardVO>();
		
		while(it.hasNext()){
			Element node = (Element)it.next();
			// Reads the flag through its string form; a row with no LOGOFF value would throw here.
			if(Boolean.valueOf(node.getClientProperty(LOGOFF).toString())){
				WorkOrderTimeCardVO wcvo = (WorkOrderTimeCardVO)node.getUserObject();
				wcvo.setFinished((Boolean)node.getClientProperty(FINISHED));
				removeData.add(wcvo);
				updateMap.remove(wcvo.getIi());
			}
		}
		if(!removeData.isEmpty()){
			try {
				ManServerActionManager.getInstance().logOffTimeCard(removeData);
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		
		if(!updateMap.isEmpty()){
			try {
				ManServerActionManager.getInstance().updateTimeCard(new ArrayList(updateMap.values()));
			} catch (ServerActionException e) {
                ClientUtil.showException(e);
			}
		}
		buttonPane.getRefreshButton().doClick();
	}

	/**
	 * Splits a combined code of the form word.digits.digits into the three fields, e.g. "A12.3.40"
	 * sets work order A12, item 3 and sequence 40; text of any other shape leaves the fields
	 * unchanged.
	 */
	private void checkInput(String text) {
		if(text.matches("^\\w+\\.\\d+\\.\\d+$")){
			String[] texts = text.split("\\.");
			txtWONum.setText(texts[0]);
			txtWOItem.setText(texts[1]);
			txtWI.setText(texts[2]);
		}
	}
	
	/**
	 * Logs the employee onto a work order item: each of the three fields is tested for a combined
	 * code so it can be typed into any of them, then required fields are checked, then the server
	 * checks run, and the card is added stamped with the current time. Any failed check returns
	 * early, and the refresh runs only after a successful add.
	 */
	protected void addEmployeeCardVO() {
        ClientUtil.trimWindowTextFields(this);
        checkInput(txtWONum.getText());
        checkInput(txtWOItem.getText());
        checkInput(txtWI.getText());
        
		// Work order number and item are always required; the sequence or the center is required
		// only when its radio is chosen.
		if (ClientUtil.isNullString(ManufacturingUtil.getString("UpdateTimeCardUI.WONumber"), txtWONum, this)
				|| ClientUtil.isNullString(ManufacturingUtil.getString("UpdateTimeCardUI.WOItem"), txtWOItem, this)
				|| (rbWI.isSelected() && ClientUtil.isNullString(ManufacturingUtil.getString("UpdateTimeCardUI.WISeq"), txtWI, this))
				|| (rbWC.isSelected() && ClientUtil.isNullString(ManufacturingUtil.getString("UpdateTimeCardUI.WC"), txtWC, this))) {
			return;
		} else {
			WorkOrderTimeCardVO vo = new WorkOrderTimeCardVO();

            String woNumber = txtWONum.getText();
            String woItem = txtWOItem.getText();
            String wi = txtWI.getText();
            String wc = txtWC.getText();
            boolean unfinish = false;
            
            try {
                if (!(WorkOrderServerActionManager.getInstance().isWorkOrderItemExist(new WorkOrderItemPK(woNumber, woItem)))) {
                    CommonUI.showMessage(this, ManufacturingUtil.getString("UpdateTimeCardUI.CannfindWO") 
                            + " " + woNumber + "." + woItem);
                    return;
                }
                
				// A sequence already marked finished needs confirmation; choosing to continue sets
				// unfinish, which is passed to addTimeCard.
				if(rbWI.isSelected() && WorkOrderServerActionManager.getInstance().isWorkOrderWorkInstructionSequencesFinished(
						new WorkOrderWorkInstructionSequencePK(woNumber, woItem, wi))){
					String cancel = ManufacturingUtil.getString("TimeCardAddUI.SequenceCancel");
					int result = CommonUI.showWarningConfirm(this, 
                            ManufacturingUtil.getString("TimeCardAddUI.SequenceFinished"), JOptionPane.YES_OPTION, 
                            new Object[]{ManufacturingUtil.getString("TimeCardAddUI.SequenceContinue"), cancel}, cancel);
					if (result != JOptionPane.YES_OPTION) {
						return;
					}
                    unfinish = true;
				}
                
                // When the company setting forbids several jobs, an employee with any open card is
                // refused: e.g. the setting is false and the count is 1, so the exception below is
                // thrown, shown by the catch, and nothing is added.
                boolean allowMultiJobs = CompanySettingServerActionManager.getInstance().getCompanySettings().isEmpMultiJobAllowed();
                int count = ManServerActionManager.getInstance().getOpenTimeCardsCountById(id);
                
                if (!allowMultiJobs && count > 0) {
                    throw new ServerActionException(ManufacturingUtil.getString("TimeCardAddUI.OnlyOneJobAllowed"));
                }
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
                return;
            }
            
            vo.setWorkOrderNumber(woNumber);
            vo.setWorkOrderItemNumber(woItem);
            // A card records either the sequence or the work center, following the selected mode;
            // the other field is left unset.
            if (rbWI.isSelected()) {
                vo.setWorkInsctructionSequence(wi);
            } else {
                vo.setWorkCenter(wc);
            }
            vo.setStatus(jrbSetup.isSelected() ? "SETUP" : "RUN");
            vo.setEmployeeId(id);
            vo.setTimeOn(BB2TimeFactory.getBB2Time());

            try {
                ManServerActionManager.getInstance().addTimeCard(vo, unfinish);
            } catch (ServerActionException e) {
                ClientUtil.showException(this, e);
                return;
            }
            
            buttonPane.getRefreshButton().doClick();
		}
	}
	
	/**
	 * A null result is ignored and leaves the window as it was; otherwise pending edits are
	 * dropped, since they belong to rows that are about to be replaced, and focus moves to the
	 * work order field for the next entry.
	 */
	public void setVO(EmployeeTimeCardResult result) {

		if (result == null) {
			return;
		}
		updateMap.clear();
		this.id = result.getEmployeeId();
		this.txtID.setText(result.getEmployeeId());
		this.txtName.setText(result.getEmployeeName());
		table.installTableData(result.getTimeCards());
		WindowUtil.setRequestFocus(txtWONum);
	}
	
	/**
	 * Loads the employee's open cards from the server; on failure the error is shown and the
	 * window keeps its current data.
	 */
	public void setVO(String id) {
        try {
        	EmployeeTimeCardResult result = ManServerActionManager.getInstance().findOpenTimeCardsById(id);
            setVO(result);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
	}
	
	/**
	 * Looks up the card in the clicked row and opens a request-for-change dialog for it in a tab
	 * of the main window; the column is not used.
	 */
	protected void doRFC(int row, int column) {
		WorkOrderTimeCardVO vo = (WorkOrderTimeCardVO)table.getElementByRowIndex(row).getUserObject();
		AddUI ui = AddUI.createAddDialog(new TimeCardAddRFCPane(vo), ManufacturingUtil.getString("TimeCardActionManager.2AddWorkInstructionRequestforChange"));
		AbstractMainUI.getInstance().showTab(ui);
	}
	
	/**
	 * The key is ignored; the cards are always reloaded for the employee stored by setVO.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {

		return ManServerActionManager.getInstance().findOpenTimeCardsById(id);
	}

	public Object getLookUpPK(String text) {
		return null;
	}
}
