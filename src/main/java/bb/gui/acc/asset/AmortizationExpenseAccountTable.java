/*
 * Editable grid of an asset's amortization expense accounts, one row per
 * AssetAmortizationExpenseAccountVO, with item, company unit, account and percent columns bound
 * through "bb2."-prefixed client properties. A data box listener checks each edit after it lands
 * and rolls back a rejected one by writing back the old value. A changed company unit or account
 * must exist on the server, be of expense type and not repeat another row, and a changed percent
 * must not be negative. getOperationPane adds a picker and add/delete buttons that run the same
 * account checks before appending a row. The static isDataRigth is the 100% total check the dialog
 * runs before accepting.
 */
package bb.gui.acc.asset;

import bb.common.AssetAmortizationExpenseAccountPK;
import bb.common.AssetAmortizationExpenseAccountVO;
import bb.common.AssetVO;
import bb.common.CompanyUnitAccountPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.AccountEditor;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;

import twaver.ElementAttribute;
import twaver.TWaverUtil;

public class AmortizationExpenseAccountTable extends HyperElementTable{
		
	/**
	 * Must be non-null when Add is pressed, since its asset number becomes part of each new row's
	 * key.
	 */
	AssetVO assetVO =  null;
	
	//////////// constructors ////////////
	
	public AmortizationExpenseAccountTable(AssetVO assetVO){
		this(false,assetVO);
	}
	
	public AmortizationExpenseAccountTable(boolean editable,AssetVO assetVO){
		
		super();			
		// Item and company unit are always read-only. Account and percent follow the editable
		// flag, and account cells use AccountEditor.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		attributes.add(createClientProperty(prefix+"pk.item",AccountingUtil.getString("AmortizationExpenseAccountTable.Item"),false,
				new CenteredRenderer()));//Item
		attributes.add(createClientProperty(prefix+"companyUnit",AccountingUtil.getString("AmortizationExpenseAccountTable.CompanyUnit"),false,
				new CenteredRenderer()));//Company unit		
		attributes.add(createClientProperty(prefix+"account",AccountingUtil.getString("AmortizationExpenseAccountTable.Account"),editable,String.class,
				new CenteredRenderer(),AccountEditor.class.getName()));//Account
		attributes.add(createClientProperty(prefix+"percent",AccountingUtil.getString("AmortizationExpenseAccountTable.Percent"),editable,BigDecimal.class,
				new NumberRenderer()));//Percent
		
		registerElementClassAttributes(attributes);		 
		initExtendColumn();
		
		this.assetVO = assetVO;
		
		 setEditable(true);
		 
		 getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt) {
				
				// putClientProperty below can fire this listener again during a rollback. The flag
				// makes that nested event return at once instead of being checked a second time.
				if(isAdjusting){
					return;
				}				
				isAdjusting = true;
				
				String property = TWaverUtil.getPropertyName(evt);				
				String prefix = "bb2.";
				
				BB2Node node = (BB2Node)evt.getSource();
				// The checks read the row's values from its VO rather than from the event.
				AssetAmortizationExpenseAccountVO vo
						= (AssetAmortizationExpenseAccountVO)node.getUserObject();
				
				if(property.equals(prefix+"companyUnit")||
						property.equals(prefix+"account")){
					
					// The existence check and the duplicate check run one after the other, and
					// either one can restore the old value and show its own message.
					if(!checkAccount(vo.getAccount(),vo.getCompanyUnit()))
					{						
						node.putClientProperty(property, evt.getOldValue());
					}	
					
					// The edited node is passed so that the row is not reported as a duplicate of
					// itself.
					if(checkExist(vo.getAccount(),vo.getCompanyUnit(),node))
					{						
						node.putClientProperty(property, evt.getOldValue());
					} 										
				}
				else if(property.equals(prefix+"percent"))
				{
					// Zero is accepted, and only values below zero are rolled back.
					if(vo.getPercent().compareTo(BigDecimal.ZERO)<0)
					{
						CommonUI.showMessage(AmortizationExpenseAccountTable.this,
								AccountingUtil.getString("AmortizationExpenseAccountTable.Cantbenegative"));	//Cannot be negative						
						
						node.putClientProperty(property, evt.getOldValue());
					}
				}
				
				isAdjusting = false;
			}			
		 });
		
		 
	}
		
	/**
	 * Set only while the listener above is handling an event.
	 */
	private boolean isAdjusting = false;
	
	public JPanel getOperationPane()
	{		
		JPanel pane = new  JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
		final CompanyUnitAccountPickPane accountPane = new CompanyUnitAccountPickPane();		
		
		AddButton btnAdd=new AddButton();
		DeleteButton btnDelete=new DeleteButton();		
		
		btnAdd.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {

				String companyUnit = accountPane.getCompanyUnitID();				
				String account = accountPane.getChartOfAccount();
				
				// An incomplete picker selection is ignored without a message.
				if(companyUnit==null||companyUnit.isEmpty()
						||account==null||account.isEmpty())
				{
					return;
				}								
				
				// Same order as for edits: the account must first exist and be an expense type,
				// then it must not already be in the table.
				if(!checkAccount(account,companyUnit))
					return;
				
				if(checkExist(account,companyUnit,null))				
					return;
				
				AssetAmortizationExpenseAccountVO vo = new AssetAmortizationExpenseAccountVO();	
				// The item number comes from ClientUtil, based on the pk.item values of the rows
				// already in the data box.
				String item = ClientUtil.getNextItemNumber(AmortizationExpenseAccountTable.this.getDataBox(), "pk.item", 3,false);
				String asset_number = AmortizationExpenseAccountTable.this.assetVO.getAssetNumber();
				// The row key is the asset number plus the item number. The percent is left for
				// the user to enter in the table.
				vo.setPk(new AssetAmortizationExpenseAccountPK(asset_number,item));
				vo.setAccount(account);				
				vo.setCompanyUnit(companyUnit);
					
				AmortizationExpenseAccountTable.this.addElement(vo);
			}
        });
		
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				
				// Does nothing when no row is selected.
				if(AmortizationExpenseAccountTable.this.getSelectedRowCount()>0)
				{
					AmortizationExpenseAccountTable.this.deleteSelectedRow();
				}				
			}
        });
		
		setDeleteButton(btnDelete,true);
				
		pane.add(accountPane);
		pane.add(btnAdd);
		pane.add(btnDelete);
		
		return pane;
	}
	
	public static boolean isDataRigth(
			Component parent,Collection<AssetAmortizationExpenseAccountVO> datas){
		
		// Sums every percent. compareTo ignores scale, so 60 + 40.00 = 100.00 passes, 33.33 × 3 =
		// 99.99 fails, and an empty collection totals 0 and fails.
		Iterator<AssetAmortizationExpenseAccountVO> it = datas.iterator();
		BigDecimal total = BigDecimal.ZERO;
		while(it.hasNext()){
			AssetAmortizationExpenseAccountVO vo  = it.next();
			total = total.add(vo.getPercent());
		}
		
		if(total.compareTo(new BigDecimal(100))!=0)
		{
			CommonUI.showMessage(parent,
					AccountingUtil.getString("AmortizationExpenseAccountDialog.Totalisnotright"));	//Total percentage is not 100%.					
			return false;
		}
		return true;
	}
	
	private boolean checkExist(String account,String companyUnit,BB2Node node){
		
		// Scans every row, skipping the given node. The first match shows a message and returns
		// true, and passing null checks against all rows.
		Iterator<BB2Node> it = getDataBox().getAllElementsReverse().iterator();
		while(it.hasNext()){
			
			BB2Node e = it.next();
			// Identity comparison, so only the row being edited is skipped.
			if(e==node) continue;
			
			AssetAmortizationExpenseAccountVO vo
					= (AssetAmortizationExpenseAccountVO)e.getUserObject();
			if(vo.getAccount().equals(account)
					&&vo.getCompanyUnit().equals(companyUnit)){
				
				CommonUI.showMessage(AmortizationExpenseAccountTable.this,
						AccountingUtil.getString("AmortizationExpenseAccountTable.Alreadyexist",companyUnit+"."+account));//{0} already exist in the table.
					return true;
			}
		}
		
		return false;
	}
	
	private boolean checkAccount(String account,String companyUnit){
		
        try{
        
        	// A company unit of "0" is checked against the accounts chart. Any other unit is
        	// checked by its company unit and account pair.
        	if(companyUnit.equals("0")){
        		boolean isAccountsExist = AccountingServerActionManager.getInstance().isAccountsExist(account);
    			if (!isAccountsExist) {
    				CommonUI.showMessage(AmortizationExpenseAccountTable.this, 
    						AccountingUtil.getString("UpdateAssetUI.AccountNotExist",companyUnit+"."+account));//Account is not exist {0}!
    				return false;
    			}
        	}else{
        		boolean isCompanyUnitAccountExist= CompanySettingServerActionManager.getInstance()
    					.isCompanyUnitAccountExistent(new CompanyUnitAccountPK(companyUnit,account));
        		
        		if(!isCompanyUnitAccountExist){
    				CommonUI.showMessage(AmortizationExpenseAccountTable.this,
    						AccountingUtil.getString("UpdateAssetUI.AccountNotExist",companyUnit+"."+account));//Account is not exist {0}
    				return false;
    			}
        	}
        	
			// Reached only after the account exists. The account type must start with "E" in any
			// case, or the check fails with a message.
			String type = AccountingServerActionManager.getInstance()
					.getAccountsChartByPk(account).getAccountType();
			if(type.toUpperCase().startsWith("E")){
				return true;
			}
			else{
				CommonUI.showMessage(AmortizationExpenseAccountTable.this,
			    		AccountingUtil.getString("UpdateAssetUI.ExpenseTypeNeeded"));//Account type field is not Expenses account.
				return false;
			}		
		
		} catch (ServerActionException ex) {
			// A server error is shown and treated as a failed check, so the edit is rolled back or
			// the add is abandoned.
			ClientUtil.showException(AmortizationExpenseAccountTable.this, ex);
			return false;
		}		
	}			
}
