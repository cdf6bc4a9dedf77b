/*
 * A modal dialog that creates or updates one asset usage record for the AssetUITabPanel that
 * opened it. Passing a null VO means create mode, with a fresh empty AssetUsageVO. init copies the
 * VO's fields into the inputs and relabels the add button as update when the VO already has a key.
 * addAction writes the inputs back into the VO and either builds a new key and adds the record, or
 * updates it and refetches. It then reinstalls the parent's itemTable rows and closes the dialog.
 */
package bb.gui.acc.asset;

import bb.common.AssetUsagePK;
import bb.common.AssetUsageVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AssetUsageUI extends JDialog{
	JLabel lbAsset = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.Asset"));
	JTextField txtAsset = new DisplayTextField();
	
	JLabel lbReceiveDate = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveDate"));
	JDatePicker txtReceiveDate = new JDatePicker();
	
	JLabel lbReturnDate =new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnDate"));
	JDatePicker txtReturnDate = new JDatePicker();
	
	JLabel lbReceiveSign = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveSign"));
	JTextField txtReceiveSign = new JTextField();
	
	JLabel lbReturnSign = new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnSign"));
	JTextField txtReturnSign = new JTextField();	
	
	JLabel lbReceiveDepartment =new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveDepartment"));
	JTextField txtReceiveDepartment = new JTextField();	
	
	
	JLabel lbReturnDepartment =new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnDepartment"));
	JTextField txtReturnDepartment = new JTextField();
	
	JLabel lbReceiveComment =new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReceiveComment"));
	JTextField txtReceiveComment = new JTextField();	
	
	
	JLabel lbReturnComment =new JLabel(AccountingUtil.getStringWithColon("AssetUsageVO.ReturnComment"));
	JTextField txtReturnComment = new JTextField();
	
	AssetUITabPanel parent = null;
	JPanel centerPane = new JPanel();
	ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
	/**
	 * The default empty VO is used for create mode. In edit mode the caller's object replaces it,
	 * and addAction writes into that object in place rather than into a copy.
	 */
	AssetUsageVO vo =new AssetUsageVO();	
	
	public AssetUsageUI(AssetUITabPanel parent,AssetUsageVO vo) 
	{
		// The owner window comes from the parent component. setModal runs before the caller's
		// setVisible, so the caller blocks until the dialog is disposed.
		super(ClientUtil.getWindowForComponent(parent));
		if(vo != null ){
			this.vo=vo;
		}	
		this.parent=parent;
		this.setModal(true);		
		init();
		setSize(500,400);
		setTitle(AccountingUtil.getString("AssetUsageVO.UsageRecords"));		
		ClientUtil.setupWindow(this);
	}
	
	private void init() {
		this.getContentPane().setLayout(new BorderLayout());
		centerPane.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEmptyBorder(20, 20, 0, 10),AccountingUtil.getString("AssetUsageVO.UsageRecords")));
		centerPane.setLayout(new TableLayout(10, 5));
		// Each label is added before its input, receive fields first and then return fields, and
		// TableLayout places them in that order.
		centerPane.add(lbAsset);
		centerPane.add(txtAsset);
		centerPane.add(lbReceiveDate);
		centerPane.add(txtReceiveDate);
		centerPane.add(lbReceiveSign);
		centerPane.add(txtReceiveSign);
		centerPane.add(lbReceiveDepartment);
		centerPane.add(txtReceiveDepartment);
		centerPane.add(lbReceiveComment);
		centerPane.add(txtReceiveComment);
		centerPane.add(lbReturnDate);
		centerPane.add(txtReturnDate);
		centerPane.add(lbReturnSign);
		centerPane.add(txtReturnSign);
		centerPane.add(lbReturnDepartment);
		centerPane.add(txtReturnDepartment);
		centerPane.add(lbReturnComment);
		centerPane.add(txtReturnComment);
		// The asset number comes from the panel rather than the VO, so create mode also shows the
		// number that setUasge stored.
		txtAsset.setText(parent.assetNumber);		
		txtReceiveSign.setText(vo.getReceiveSign());
		txtReceiveDate.setSelectedDate(vo.getReceiveDate());
		txtReceiveDepartment.setText(vo.getReceiveDepartment());
		txtReceiveComment.setText(vo.getReceiveComment());
		txtReturnSign.setText(vo.getReturnSign());
		txtReturnDate.setSelectedDate(vo.getReturnDate());
		txtReturnDepartment.setText(vo.getReturnDepartment());
		txtReturnComment.setText(vo.getReturnComment());
		this.add(centerPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		// A non-null key marks edit mode. Only the button text changes here, and addAction makes
		// the same choice again by checking the key.
		if(vo.getPk() != null ){
			buttonPane.getAddButton().setText(BB2Translator
					.getString("UpdateButton.Update"));
		}
		
		buttonPane.getAddButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				addAction();				
			}
			
		});
	}
	
	public void addAction()
	{
		// Trims the text fields before they are read, so surrounding spaces are not saved.
		ClientUtil.trimWindowTextFields(this);
		// Snapshots the eight usage fields, so a failed server call can restore the VO, which in
		// edit mode is the caller's object.
		AssetUsageVO saved = new AssetUsageVO();
		copyUsageFields(vo, saved);
		
		vo.setReceiveSign(txtReceiveSign.getText());
		vo.setReceiveDate(txtReceiveDate.getSelectedDate());
		vo.setReceiveDepartment(txtReceiveDepartment.getText());
		vo.setReceiveComment(txtReceiveComment.getText());
		vo.setReturnSign(txtReturnSign.getText());
		vo.setReturnDate(txtReturnDate.getSelectedDate());
		vo.setReturnDepartment(txtReturnDepartment.getText());
		vo.setReturnComment(txtReturnComment.getText());
		Collection collection = null;
		try {
			// A new key takes the asset number from the display field and ii from the table's next
			// item number for "pk.ii", parsed as a Short.
			if(vo.getPk() == null)
			{
				AssetUsagePK pk =new AssetUsagePK();
				pk.setAssetNumber(txtAsset.getText());					
				pk.setIi(Short.valueOf(parent.itemTable.getNextItemNumber("pk.ii", 3)));
				vo.setPk(pk);
				// The add call returns the refreshed rows directly. Update returns nothing that is
				// used here, so the rows are fetched in a separate call.
				collection = AccountingServerActionManager.getInstance().addAssetUsage(vo);		
				
			}
			else{					
				AccountingServerActionManager.getInstance().updateAssetUsage(vo);
				collection = AccountingServerActionManager.getInstance().getAssetUsageById(vo.getPk().getAssetNumber());	
			}
			parent.itemTable.installTableData(collection);
		} catch (ServerActionException e) {
			// Restores only the eight usage fields. The key set above stays on the VO, and the
			// dialog still closes after the exception is shown.
			copyUsageFields(saved, vo);
			ClientUtil.showException(e);			
		}
		// Runs after both success and failure, so the dialog never stays open after a save
		// attempt.
		this.dispose();
	}	

	/**
	 * Copies the eight receive and return fields and leaves the key alone.
	 */
	private static void copyUsageFields(AssetUsageVO from, AssetUsageVO to)
	{
		to.setReceiveSign(from.getReceiveSign());
		to.setReceiveDate(from.getReceiveDate());
		to.setReceiveDepartment(from.getReceiveDepartment());
		to.setReceiveComment(from.getReceiveComment());
		to.setReturnSign(from.getReturnSign());
		to.setReturnDate(from.getReturnDate());
		to.setReturnDepartment(from.getReturnDepartment());
		to.setReturnComment(from.getReturnComment());
	}
}
