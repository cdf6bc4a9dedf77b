/*
 * Detail window for one worksheet, with a general pane at the top, tabs for the item list and a
 * read-only log, and a button bar with edit, add, commit and over-carrying actions. setVO drives
 * the whole view: it fills the panes, points the item list at the worksheet number and reloads it,
 * and shows, hides or enables buttons according to the status string. Commit and over-carrying
 * each ask for confirmation and then call the accounting server. After a commit the refresh button
 * is clicked; after over-carrying the general ledger transaction whose number the server returned
 * is opened. Printing goes through RollUpBomStdCostPrintGenerator.
 */
package bb.gui.ware.inventory.rollupcost;

import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RefreshAction;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class RollUpBomStdCostUI extends ClientUI implements DetailUI, PrintableDetailUI {

	private RollUpBomStdCostGeneralPane generalPane = new RollUpBomStdCostGeneralPane(false);
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add|close");
	private RollUpBomStdCostItemListUI itemListUI = new RollUpBomStdCostItemListUI();

	/**
	 * Null until setVO; the edit handler, commitWorkSheet, overCarryingVariance and retrieveVO all
	 * dereference it, so none of them may run before setVO.
	 */
	private RollUpBomStdCostWorkSheetVO vo = null;
	private BB2UIButton btnCommitWorkSheet = new BB2UIButton(WareHouseUtil.getString("RollUpBomStdCostUI.CommitWorkSheet"));
	private BB2UIButton btnOverCarryingVariance = new BB2UIButton(WareHouseUtil.getString("RollUpBomStdCostUI.OvercarryingVariance"));
	private JTextArea txtLog = new JTextArea();
	private JTabbedPane tabPane = new JTabbedPane();

	public RollUpBomStdCostUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(new BorderLayout());
		JPanel mainPane = new JPanel(new BorderLayout());
		JPanel topPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		topPane.add(generalPane);
		mainPane.add(topPane,BorderLayout.NORTH);
		tabPane.add(WareHouseUtil.getString("RollUpBomStdCostUI.Items"), itemListUI.getMainPaneWithoutTitle());
		tabPane.add(WareHouseUtil.getString("RollUpBomStdCostUI.Log"), new JScrollPane(txtLog));
		mainPane.add(tabPane);
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		
		// vo is read inside the handler, so the edit tab opens for whichever worksheet is shown at
		// click time, not the one shown when the listener was added.
		buttonPane.getUpdateButton().addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(RollUpBomStdCostActionManager.createUpdateUI(RollUpBomStdCostUI.this, vo.getIi()));
			}});
		
		buttonPane.getAddButton().addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				AbstractMainUI.getInstance().showTab(RollUpBomStdCostActionManager.createAddUI());
			}});
		
		btnCommitWorkSheet.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				RollUpBomStdCostUI.this.commitWorkSheet();
			}
			
		});
		
		btnOverCarryingVariance.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {
				RollUpBomStdCostUI.this.overCarryingVariance();
			}
			
		});
		
		// Both extra buttons sit in the left area of the button pane; setVO decides which of them
		// is visible.
		buttonPane.getLeftButtonPane().add(btnCommitWorkSheet);
		buttonPane.getLeftButtonPane().add(btnOverCarryingVariance);
        txtLog.setEditable(false);
        txtLog.setLineWrap(true);
        txtLog.setWrapStyleWord(true);
        // Colours are copied from a fresh JLabel so the non-editable log looks like plain text
        // rather than an input field.
        txtLog.setForeground(new JLabel().getForeground());
        txtLog.setBackground(new JLabel().getBackground());
	}

	public void setVO(RollUpBomStdCostWorkSheetVO vo) {
		this.vo = vo;
		this.setTitle(WareHouseUtil.getString("RollUpBomStdCostUI.Title", vo.getIi()+""));
		generalPane.setVO(vo);
		txtLog.setText(vo.getLog());
		// setIi comes before refresh so that the reload uses this worksheet's number.
		itemListUI.setIi(vo.getIi());
		itemListUI.refresh();
		// Status picks the buttons: edit is enabled only while WAITING, commit is shown only when
		// FINISHED, and over-carrying only when COMMITTED. For example, a FINISHED sheet shows
		// commit, hides over-carrying and disables edit.
		buttonPane.getUpdateButton().setEnabled("WAITING".equals(vo.getStatus()));
		btnCommitWorkSheet.setVisible("FINISHED".equals(vo.getStatus()));
		btnOverCarryingVariance.setVisible("COMMITTED".equals(vo.getStatus()));
		// compareTo is used rather than equals so a zero of any scale, such as 0.00, counts as
		// zero; getVarianceAmount must not return null here.
		if (vo.getVarianceAmount().compareTo(BigDecimal.ZERO)==0){
			// Disabled while the variance is zero; a later VO with a non-zero variance
			// enables it again below.
			btnOverCarryingVariance.setEnabled(false);
			btnOverCarryingVariance.setToolTipText(WareHouseUtil.getString("RollUpBomStdCostUI.CommitWorkSheetToolTip"));
		} else {
			btnOverCarryingVariance.setEnabled(true);
			btnOverCarryingVariance.setToolTipText(null);
		}
	}

	private void commitWorkSheet(){
		int result = CommonUI.showWarningConfirm(this, WareHouseUtil.getString("RollUpBomStdCostUI.CommitWorkSheetMesage"), JOptionPane.YES_NO_OPTION);
        // Any answer other than Yes, including closing the dialog, ends the method with no server
        // call.
        if (result != JOptionPane.YES_OPTION) return;
        try{
        	AccountingServerActionManager.getInstance().commitRollUpBomStdCostWorkSheet(vo.getIi());
        	// The refresh click runs only if the commit returned without an exception; on failure
        	// the error is shown and the view is left as it was.
        	buttonPane.getRefreshButton().doClick();
        }catch(ServerActionException e){
        	ClientUtil.showException(this, e);
        }
	}
	
	private void overCarryingVariance(){
		int result = CommonUI.showWarningConfirm(this, WareHouseUtil.getString("RollUpBomStdCostUI.OverCarryingVarianceMesage"), JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION) return;
        try{
        	// The returned string is the number passed to GLActionManager.createUpdateUI; it is
        	// final so the callback below can capture it.
        	final String glNumber = AccountingServerActionManager.getInstance().overCarryingRollUpBomStdCostWorkSheet(vo.getIi());
        	WindowUtil.invokeRefresh(this, new RefreshAction(){
				public void actionPerformed() {
					AbstractMainUI.getInstance().showTab(GLActionManager.createUpdateUI(RollUpBomStdCostUI.this, glNumber));
				}
        	});
        }catch(ServerActionException e){
        	ClientUtil.showException(this, e);
        }
	}
	
	public Object getLookUpPK(String actionName) {
		return null;
	}

	/**
	 * Reloads by the number of the worksheet already held in vo rather than by pk, so setVO must
	 * have run first.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		return AccountingServerActionManager.getInstance().getRollUpBomStdCostWorkSheet(vo.getIi());
	}

	/**
	 * A new generator is built for each print, so it captures vo as it is at that moment.
	 */
	public TemplateGenerator getConcretGenerator() {
		return new RollUpBomStdCostPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}
	
	public RollUpBomStdCostWorkSheetVO getVO(){
		return vo;
	}
	
	/**
	 * A one-element array holding the current worksheet, which is null before setVO.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
}
