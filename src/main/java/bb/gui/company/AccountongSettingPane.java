/*
 * Holds the settings table that AccountingSettingUI fills. Each addElement call appends one
 * BB2Node row carrying an item name, a value and a description, and addGeneralLedger appends a row
 * holding the locked ledger date fetched from the server. The anonymous HyperElementTable subclass
 * picks renderers and editors by absolute row index, so it depends on rows arriving in a fixed
 * order. getAccountValue and getDateValue read a row's value back from the same "accountNumber"
 * property.
 */
package bb.gui.company;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsChartVO;
import bb.common.GeneralLedgerSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.YesNoEditor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class AccountongSettingPane extends JPanel {
	private HyperElementTable table;
	AccountingSettingsVO vo = null;
	/**
	 * Locked ledger date from the last addGeneralLedger call; the date editor also returns it when
	 * the picker yields null.
	 */
	Date date;
	/** Date editor; falls back to the locked transaction date when nothing is chosen */
    private DateEditor datePicker = 
    	new DateEditor(){
    		public Object getCellEditorValue() {
    			Object o =  super.getCellEditorValue();
    			if(o ==null)
    				return date;
    			// Copies the value into a plain java.util.Date, so a Timestamp from the picker
    			// reaches the table as an ordinary Date.
    			return new java.util.Date(((java.util.Date)o).getTime());
    		}
    	};
    
    private DateRenderer dateRenderer;
	public AccountongSettingPane() {
		this.dateRenderer = new DateRenderer();
		this.setLayout(new BorderLayout());
		table = new HyperElementTable ("/bb/gui/conf/resource/AccountsChartVOOtherNode.xml") {
			
			public Component prepareRenderer(TableCellRenderer renderer,
					int row, int col) {
				Component component = super.prepareRenderer(renderer, row, col);
				// Row 27 is the locked-date row and is highlighted. Rows 26, 28 and 31 are blank
				// separators, for which null is returned instead of a rendered component.
				if(row == 27)
					component.setBackground(Color.YELLOW);
				if(row == 26 || row == 28 || row == 31)
					component = null;
				return component;
			}

			public Component prepareEditor(TableCellEditor editor, int row, int column) {
				Component component = super.prepareEditor(editor, row, column);
				if(row == 26 || row == 28 || row == 31)
					component = null;
				return component;
			}

			public boolean isCellEditable(int row, int column) {
				// Column 1 of row 1, inventory valuation in AccountingSettingUI's order, is never
				// editable; getCellEditor also returns null for it.
				if(row==1&&column==1)
					return false;
				return super.isCellEditable(row, column);
			}

			public TableCellEditor getCellEditor(int row, int column) {
				TableCellEditor editor = super.getCellEditor(row, column);
				if(row == 27&& column == 1){
                    editor = datePicker;
				}
				if(row==1&&column==1)
				{
					return null;
				}
				 // Rows listed here get an account picker, rows 4, 7 and 36 a yes/no editor, and
				 // rows 33 and 35 the discount-method editor. These lists match every column of a
				 // row, not only column 1. A row in none of them keeps the editor chosen above,
				 // which for row 27 column 1 is the date picker. Because the earliest return wins,
				 // the order of these checks matters.
				 Integer[] arr = new Integer[]{0,2,3,5,6,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,30,32,34,38,39};
				 Vector<Integer> vector = new Vector<Integer>(Arrays.asList(arr));
				 if(vector.contains(row))
					 return new AccountWithEditEditor();
				 if(row == 4||row == 7|| row == 36)
					 return new YesNoEditor();
				 if(row == 33 || row == 35)
					return new ArDiscountMethodEditor();
				
				if(row == 26 || row == 28 || row == 31)
					return null;
				return editor;
			}
			
			public TableCellRenderer getCellRenderer(int row, int column) {
				TableCellRenderer editor = super.getCellRenderer(row, column);
				if (row == 27 && column == 1) {
					return dateRenderer;
				}
				return editor;
			}

		};
		this.add(new JScrollPane(table));
		table.setSortable(false);
	}
	
	public void addElement(String itemName, String accountNumber) {
		// The account's description is looked up from its number, so the row shows the account's
		// name beside it.
		String description = AccountPickPane.getDescriptionForAccount(accountNumber);
		AccountsChartVO accVO = new AccountsChartVO();
		accVO.setAccountNumber(accountNumber);
		accVO.setDescription(description);
		BB2Node accountingSettingNode = new BB2Node();
		accountingSettingNode.putClientProperty("itemName", itemName);
		accountingSettingNode.putClientProperty("accountNumber", accountNumber);
		accountingSettingNode.putClientProperty("description", description);
		table.getDataBox().addElement(accountingSettingNode);
	}
	
	public Object getAccountValue(int row){
		BB2Node node = (BB2Node)table.getElementByRowIndex(row);
		Object acc =  node.getClientProperty("accountNumber");
		// A missing value reads as an empty string rather than null.
		if(acc == null)
			return "";
		return acc.toString();
	}
	/**
	 * For the locked-date row the "accountNumber" property holds a date. A Timestamp becomes a
	 * plain Date, null stays null, and any other non-Date value makes the cast throw
	 * ClassCastException.
	 */
	public Date getDateValue(int row){
		BB2Node node = (BB2Node)table.getElementByRowIndex(row);
		Object date = node.getClientProperty("accountNumber");
		java.util.Date result = null;
		if(date instanceof Timestamp)
			 result = new java.util.Date(((java.util.Date)date).getTime());
		else
			result = (java.util.Date)date;
		return result;
	}
	/**
	 * Stores the number as a boxed Byte in the row property and as text in the user object, with
	 * an empty description because no account lookup is made.
	 */
	public void addElement(String itemName, byte accountNumber) {
		AccountsChartVO accVO = new AccountsChartVO();
		accVO.setAccountNumber(Byte.toString(accountNumber));
		BB2Node accountingSettingNode = new BB2Node();
		accountingSettingNode.setUserObject(accVO);
		accountingSettingNode.putClientProperty("itemName", itemName);
		accountingSettingNode.putClientProperty("accountNumber", accountNumber);
		accountingSettingNode.putClientProperty("description", "");
		table.getDataBox().addElement(accountingSettingNode);
	}
	public void addGeneralLedger(String itemName) {
		// On a server failure the error is shown and the row is still added, carrying whatever
		// date was held before (null on first use).
		try {
			GeneralLedgerSettingsVO gls = AccountingServerActionManager.getInstance().getGS();
			date = gls.getLockedTransactionDate();
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		AccountingSettingNode accVO = new AccountingSettingNode();
		accVO.putClientProperty("itemName", itemName);
		accVO.putClientProperty("accountNumber", date);
		accVO.putClientProperty("description", " ");
		table.getDataBox().addElement(accVO);
	}
	
	public HyperElementTable getTable(){
		return table;
	}
	public void setAccountingVO(AccountingSettingsVO vo)
	{
		this.vo = vo;
	}

}
