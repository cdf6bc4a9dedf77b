/*
 * Modal dialog that sets up many items of one work order by copying the part setup of an item that
 * is already set up. Items in NOT SETUP status become target check boxes, and all other items
 * become choices of source item. On OK the chosen targets are set up one by one on a background
 * thread, using the source's parts, while a progress window counts them. Parts numbered na then
 * take their cost and description from the source. When every item succeeds, the dialog closes and
 * the work order UI refreshes.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemIssueVO;
import bb.common.WorkOrderItemPartDetailItemResult;
import bb.common.WorkOrderItemPartDetailResult;
import bb.common.WorkOrderItemSetupItemAgent;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.SingleFiledLayout;
import bb.gui.swing.WaitingUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import twaver.TWaverUtil;

public class BatchSetupWorkOrderUI extends JDialog {
	private WorkOrderUI woUI = null;
	/**
	 * OK is wired to setup(); the dialog stays open after a warning or error, and setup closes it
	 * only after all targets succeed.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
	private JComboBox cbSourceItem = new JComboBox();
	/**
	 * Holds one JCheckBox per target item; each box carries its WorkOrderItemVO under the client
	 * property item, which setup() reads back.
	 */
	private JPanel itemTable = new JPanel(new SingleFiledLayout(0 , 2 , 2));

	public BatchSetupWorkOrderUI(WorkOrderUI woUI) {
		super((JFrame) ClientUtil.getWindowForComponent(woUI), true);
		this.woUI = woUI;
		init();
		initData();
	}

	private void init() {
		//关闭对话框时自动dispose
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(700, 500);
		setTitle(WorkOrderUtil.getString("BatchSetupWorkOrderUI.WindowTitle"));
		add(buttonPane, BorderLayout.SOUTH);

		JPanel centerPane = new JPanel(new BorderLayout(10, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(centerPane, BorderLayout.CENTER);

		JPanel topPane = new JPanel(new BorderLayout());
		
		topPane.add(cbSourceItem, BorderLayout.CENTER);
		topPane.add(new JLabel(WorkOrderUtil.getString("BatchSetupWorkOrderUI.SetupSourceItem")), BorderLayout.NORTH);

		centerPane.add(topPane, BorderLayout.NORTH);

		JPanel tablePane = new JPanel(new BorderLayout());
		tablePane.setBorder(ClientUtil.createTitleBorder(WorkOrderUtil.getString("BatchSetupWorkOrderUI.TargetItems")));
		tablePane.add(new JScrollPane(itemTable), BorderLayout.CENTER);

		centerPane.add(tablePane, BorderLayout.CENTER);

		ClientUtil.setupWindow(this);
		TWaverUtil.centerWindow(this);
		
		BB2UIButton btnCheckAll = new BB2UIButton();
		btnCheckAll.setIcon(IconStore.OK_ICON);
		btnCheckAll.setText(GeneralUtil.getString("CheckAllButton.CheckAll"));
		btnCheckAll.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				 
				
				// Disabled boxes are on-hold items and are skipped, so check-all never selects
				// them.
				for( int i=0;i<itemTable.getComponentCount();i++){
					Component c = itemTable.getComponent(i); 
					if( c instanceof JCheckBox ){
						JCheckBox checkBox = (JCheckBox) c ;
						
						if( checkBox.isEnabled() ){
							checkBox.setSelected(true);
						}
					}
				}
			}
		});
		
		BB2UIButton btnUnCheckAll = new BB2UIButton();
		btnUnCheckAll.setIcon(IconStore.CANCEL_ICON);
		btnUnCheckAll.setText(GeneralUtil.getString("UnCheckAllButton.UnCheckAll"));
		btnUnCheckAll.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				 
				
				for( int i=0;i<itemTable.getComponentCount();i++){
					Component c = itemTable.getComponent(i); 
					if( c instanceof JCheckBox ){
						JCheckBox checkBox = (JCheckBox) c ;
						
						if( checkBox.isEnabled() ){
							checkBox.setSelected(false);
						}
					}
				}
			}
		});
		
		buttonPane.getLeftButtonPane().add(btnCheckAll);
		buttonPane.getLeftButtonPane().add(btnUnCheckAll);
		
		// Shows each source item as order number, item number and description in place of the VO's
		// toString.
		cbSourceItem.setRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				WorkOrderItemVO item = (WorkOrderItemVO) value;
				if (item != null) {
					String text = item.getPk().getWorkOrderNumber() + "." + item.getPk().getWorkOrderItemNumber() + " - " + item.getDescription();
					setText(text);
				}
				return this;
			}
		});
		buttonPane.getOkButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				setup();
			}
		});
	}
	
	/**
	 * Reads the items from the work order UI's vo; with no vo, both the combo box and the target
	 * list stay empty.
	 */
	private void initData() {
		WorkOrderVO vo = this.woUI.vo;
		if (vo != null) {
			Collection<WorkOrderItemVO> items = vo.getWorkOrderItem();
			DefaultComboBoxModel cbModel = new DefaultComboBoxModel();
			for (WorkOrderItemVO item : items) {
				// The status comparison ignores case; an item whose status matches is a target,
				// and any other item is a source, so no item appears in both lists.
				if (item.getMfgStatus().equalsIgnoreCase("NOT SETUP")) {
					String text = item.getPk().getWorkOrderNumber() + "." + item.getPk().getWorkOrderItemNumber() + " - " + item.getDescription();
					JCheckBox cbItem = new JCheckBox(text);
					
					// A non-blank hold makes the item unselectable: it is disabled, unchecked,
					// shown in red and prefixed with the on-hold text, so neither check-all nor
					// setup picks it up.
					if( item.getHold() != null && !item.getHold().trim().isEmpty() ){
						cbItem.setSelected(false);
						cbItem.setEnabled(false);
						cbItem.setForeground(Color.red);
						String onholdTip = WorkOrderUtil.getString("BatchSetupWorkOrderUI.ThisIsOnHoldItem");
						cbItem.setText(onholdTip + cbItem.getText());
					}else{
						cbItem.setSelected(true);
					}
					
					cbItem.putClientProperty("item", item);
					itemTable.add(cbItem);
				} else {
					cbModel.addElement(item);
				}
			}
			cbSourceItem.setModel(cbModel);
		}
	}
	
	/**
	 * Collects the checked and enabled targets, warns if there are none, and asks for
	 * confirmation. It then loads the source's part detail and builds one setup agent list that
	 * every target shares.
	 */
	private void setup() {
		final ArrayList<WorkOrderItemVO> allItemToSetup = new ArrayList<WorkOrderItemVO>();
		for (int i = 0; i < itemTable.getComponentCount(); i++) {
			Component c = itemTable.getComponent(i);
			if (c instanceof JCheckBox) {
				JCheckBox checkBox = (JCheckBox) c;
				if (checkBox.isSelected() && checkBox.isEnabled()) {
					WorkOrderItemVO itemToSetup = (WorkOrderItemVO) checkBox.getClientProperty("item");
					allItemToSetup.add(itemToSetup);
				}
			}
		}

		if (allItemToSetup.isEmpty()) {
			CommonUI.showWarning(this, WorkOrderUtil.getString("BatchSetupWorkOrderUI.NoItemChecked"));
			return;
		}

		int answer = CommonUI.showWarningConfirm(this, WorkOrderUtil.getString("BatchSetupWorkOrderUI.SetupConfirm"), JOptionPane.OK_CANCEL_OPTION);
		if (answer == JOptionPane.OK_OPTION) {
			// The selected source can be null when no item is already set up; setup then stops
			// with a warning.
			final WorkOrderItemVO item = (WorkOrderItemVO) cbSourceItem.getSelectedItem();
			if (item == null) {
				CommonUI.showWarning(this, WorkOrderUtil.getString("BatchSetupWorkOrderUI.SetupSourceItem"));
				return;
			}
			final WorkOrderServerActionManager server = WorkOrderServerActionManager.getInstance();
			WorkOrderItemPartDetailResult sourceSetupVO = null;
			try {
				sourceSetupVO = server.getPartDetailResult(item.getPk());
			} catch (Exception ex) {
				ClientUtil.showException(this, ex);
				return;
			}
			
			// A null detail result ends setup without showing the progress window or changing
			// anything.
			if( sourceSetupVO !=null ){
				final ArrayList<WorkOrderItemPartDetailItemResult> sourceSetupItems = new ArrayList(sourceSetupVO.getItems());
				final ArrayList<WorkOrderItemSetupItemAgent> setupParts = getPartDetails(sourceSetupVO.getItems());
				
				// The progress bar counts one step per target, so 5 targets give a range of 0 to
				// 5.
				final WaitingUI waitingUI = WaitingUI.getInstance();
				waitingUI.getBar().setMinimum(0);
				waitingUI.getBar().setMaximum(allItemToSetup.size());
				waitingUI.getBar().setIndeterminate(false);
				
				Thread thread = new Thread() {
					public void run() {
						for (WorkOrderItemVO item : allItemToSetup) {
							waitingUI.getBar().setValue(waitingUI.getBar().getValue() + 1);
							waitingUI.setHeadTitle(WorkOrderUtil.getString("BatchSetupWorkOrderUI.SetingUpItem") + " " + item.getPk().getWorkOrderNumber() + item.getPk().getWorkOrderItemNumber() + " - " + item.getDescription() + "...");
							try {
								// Each target gets the same agents, then its new part detail is
								// reloaded. A part numbered na copies cost and description from
								// the source item at the same index, which relies on both lists
								// being in the same order.
								server.setupWorkOrderItem(item.getPk(), setupParts);
								WorkOrderItemPartDetailResult newSetupVO = server.getPartDetailResult(item.getPk());
								final ArrayList<WorkOrderItemPartDetailItemResult> newSetupParts = new ArrayList<WorkOrderItemPartDetailItemResult>(newSetupVO.getItems());
								for (int i = 0; i < newSetupParts.size(); i++) {
									WorkOrderItemIssueVO newAgentIssueVO = newSetupParts.get(i).getIssueVo();
									if (newAgentIssueVO.getPartNumber().equalsIgnoreCase("na")) {
										WorkOrderItemIssueVO sourceAgentIssueVO = sourceSetupItems.get(i).getIssueVo();
										newAgentIssueVO.setCost(sourceAgentIssueVO.getCost());
										newAgentIssueVO.setDescription(sourceAgentIssueVO.getDescription());
										server.updateWorkOrderItemIssue(newAgentIssueVO);
									}
								}
							} catch (final ServerActionException ex) {
								SwingUtilities.invokeLater(new Runnable() {
									public void run() {
										waitingUI.dispose();
										// Restores the indeterminate mode that was switched off
										// before the run.
										waitingUI.getBar().setIndeterminate(true);
										ClientUtil.showException(BatchSetupWorkOrderUI.this, ex);
									}
								});
								return;
							}
						}
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								waitingUI.dispose();
								waitingUI.getBar().setIndeterminate(true);
								BatchSetupWorkOrderUI.this.dispose();
								// Clicking the work order UI's refresh button reloads it so the
								// newly set up items show.
								ClientUtil.getRefreshButton(woUI).doClick();
							}
						});
					};
				};
				thread.start();
				waitingUI.setVisible(true);
			}
		}
	}
	
	/**
	 * Maps each source part to a setup agent, copying partFrom, the part key and the quantity, in
	 * the source's iteration order.
	 */
	private ArrayList<WorkOrderItemSetupItemAgent> getPartDetails(Collection<WorkOrderItemPartDetailItemResult> parts) {
		ArrayList<WorkOrderItemSetupItemAgent> results = new ArrayList<WorkOrderItemSetupItemAgent>();
		for (WorkOrderItemPartDetailItemResult part : parts) {
			WorkOrderItemSetupItemAgent agent = new WorkOrderItemSetupItemAgent();
			agent.setPartFrom(part.getPartFrom());
			agent.setPartPk(part.getPartPk());
			agent.setQty(part.getQuantity());
			results.add(agent);
		}
		return results;
	}
}
