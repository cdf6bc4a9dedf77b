/*
 * A picker target for choosing a chart-of-accounts entry and returning its account number.
 * PickerUI drives it: setupComponent puts a user-group combo box in the input pane and seeds the
 * input text, getColumns defines the result table, and getObjects and getObjectsCount query the
 * accounting server page by page. Those queries filter by the search text, the language code and
 * the selected account type. The type combo box gets a leading "All" entry, which maps to an empty
 * type filter.
 */
package bb.gui.swing.picker;

import bb.common.AccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.UserGroupComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ChartOfAccountSubTypeComboBox;
import bb.gui.swing.ChartOfAccountTypeComboBox;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.SwingUtilities;

import twaver.ElementAttribute;

public class AccountMultiTarget implements PickerTarget
{
	/**
	 * Text placed in the picker's input field when it opens; it stays empty unless a constructor
	 * supplies a value.
	 */
	private String initAccountID = "";
	ChartOfAccountTypeComboBox txtAccountType = null; 
	ChartOfAccountSubTypeComboBox txtSubType = null;
	/**
	 * This is the combo box setupComponent adds to the picker's input pane.
	 */
	private UserGroupComboBox cbGroup = new UserGroupComboBox();
    
	
	public AccountMultiTarget()
	{
		this(null, null, true, "");
	}
	
	public AccountMultiTarget(String initValue)
	{
		this(initValue, null, true, "");
	}

	public AccountMultiTarget(String accountType, boolean enableAccountType)
	{
		this(null, accountType, enableAccountType, "");
	}
	
	public AccountMultiTarget(String initValue,String accountType)
	{
		this(initValue, accountType, true, "");
	}
	
	public AccountMultiTarget(String initValue,String accountType, boolean enableAccountType, String prefix)
	{
		this(initValue, accountType, null, enableAccountType, prefix);
	}
	
	/**
	 * All other constructors chain here. When ClientUtil.isNullObject rejects initValue, the
	 * initial input stays empty. enableAccountType only controls whether the type combo box can be
	 * changed.
	 */
	public AccountMultiTarget(String initValue,String accountType, String[] accountSubType, boolean enableAccountType, String prefix)
	{
		txtAccountType = new ChartOfAccountTypeComboBox(prefix);
		txtSubType = new ChartOfAccountSubTypeComboBox(accountSubType);
		if( ! ClientUtil.isNullObject(initValue) ){
			 initAccountID = initValue;
		}
		// "All" is inserted at index 0, so with no accountType given, selecting index 0 means no
		// type filter.
		txtAccountType.insertItemAt("All", 0);
		if (!ClientUtil.isNullObject(accountType))
			txtAccountType.setSelectedItem(accountType);
		else
			txtAccountType.setSelectedIndex(0);
		txtAccountType.setEnabled(enableAccountType);
	}
	private String getUserGroup()
	{
		AccountsChartVO vo = (AccountsChartVO)cbGroup.getSelectedItem();
		if (vo == null)
			return "";
		return vo.getAccountNumber();
	}
	
	/**
	 * The "All" entry, compared ignoring case, becomes an empty string, and that is the type
	 * filter sent to the server. The constructor always selects an item, so the selection is not
	 * null here.
	 */
	protected String getAccountType()
	{
		if (txtAccountType.getSelectedItem().toString().equalsIgnoreCase("All")){
			return "";
		}
		return  txtAccountType.getSelectedItem().toString();	 
	}

	/**
	 * Same mapping as getAccountType, applied to the sub-type combo box.
	 */
	protected String getSubType()
	{
		if (txtSubType.getSelectedItem().toString().equalsIgnoreCase("All")){
			return "";
		}
		return  txtSubType.getSelectedItem().toString();	 
	}
	
	public ArrayList<ElementAttribute> getColumns()
	{
		ArrayList<ElementAttribute> columns = new ArrayList<ElementAttribute>();
		columns.add(PickerUI.createColumn("bb2.accountNumber",BB2Translator.getString("AccountTarget.accountNumber"),false));
		columns.add(PickerUI.createColumn("bb2.accountType",BB2Translator.getString("AccountTarget.accountType"),false));
		columns.add(PickerUI.createColumn("bb2.description",BB2Translator.getString("AccountTarget.Description"),true));
		return columns;	
	}

	/**
	 * The row offset is pageCount * pageSize, so page 2 of 20-row pages starts at row 40.
	 */
	public Collection getObjects(String input,int pageCount,int pageSize) throws Exception
	{
		return AccountingServerActionManager.getInstance().findAccountsChartsByType(input, ClientContext.getLanguageCode(), getAccountType(), pageCount*pageSize, pageSize);
	}
	
	/**
	 * Uses the same text, language and type filters as getObjects, so the count matches the paged
	 * rows.
	 */
	public int getObjectsCount(String input) throws Exception
	{
		return AccountingServerActionManager.getInstance().getAccountsChartsByTypeCount(input, ClientContext.getLanguageCode(), getAccountType());
	}

	/**
	 * Anything other than an AccountsChartVO, including null, yields null.
	 */
	public Object getResult(Object selectedObject)
	{
		if (selectedObject instanceof AccountsChartVO)
			return ((AccountsChartVO)selectedObject).getAccountNumber();
		
		return null;
	}
	
	public String getWindowTitle()
	{
		return BB2Translator.getString("AccountTarget.PickAccount");
	}

	/**
	 * ui.getMap().get(this) is the pane PickerUI keeps for this target; it is dereferenced
	 * directly, so it must exist before this is called.
	 */
	public void setupComponent(final PickerUI ui)
	{
		ui.setLabelText(AccountingUtil.getString("AccountPickPane.AccountNumber"));
		ui.getMap().get(this).getInputPane().add(cbGroup, BorderLayout.EAST);
		
		// The initial text is set later on the event thread, after this setup returns. It is fully
		// selected so that typing replaces it.
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				ui.getTargetPane().getInputTextField().setText(initAccountID);
				ui.getTargetPane().getInputTextField().selectAll();
			}
		});
		
		// Reload the results from the first page whenever a filter changes
		cbGroup.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ui.getMap().get(AccountMultiTarget.this).resetPageCount();
				ui.getMap().get(AccountMultiTarget.this).updateData();	
			}
		});
		txtSubType.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ui.getMap().get(AccountMultiTarget.this).resetPageCount();
				ui.getMap().get(AccountMultiTarget.this).updateData();	
			}
		});
	}
}
