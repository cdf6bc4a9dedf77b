/*
 * A picker target for choosing a chart-of-accounts entry and returning its account number, with an
 * account-type combo box in the picker's input pane as a filter. PickerUI calls setupComponent to
 * install the combo box, seed the input text and reload results when a filter changes, then pages
 * through getObjects and getObjectsCount. An optional categoryReportType is passed to the type
 * combo box. When it equals "BS" ignoring case, it is also sent to the server queries as an extra
 * filter; any other value, including null, uses the queries without it.
 */
package bb.gui.swing.picker;

import bb.common.AccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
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

public class AccountTarget implements PickerTarget
{
	/**
	 * Text placed in the picker's input field when it opens; it stays empty unless a constructor
	 * supplies a value.
	 */
	private String initAccountID = "";
	ChartOfAccountTypeComboBox txtAccountType = null; 
	ChartOfAccountSubTypeComboBox txtSubType = null;
    /**
     * Set by the six-argument constructor, which the constructors without this parameter call with
     * null.
     */
    String categoryReportType = null;
	
	public AccountTarget()
	{
		this(null, null, true, "");
	}
	
	public AccountTarget(String initValue)
	{
		this(initValue, null, true, "");
	}

	public AccountTarget(String accountType, boolean enableAccountType)
	{
		this(null, accountType, enableAccountType, "");
	}
	
	public AccountTarget(String initValue,String accountType)
	{
		this(initValue, accountType, true, "");
	}
	
	public AccountTarget(String initValue,String accountType, boolean enableAccountType, String prefix)
	{
		this(initValue, accountType, null, enableAccountType, prefix);
	}

    public AccountTarget(String initValue,String accountType, boolean enableAccountType, String prefix, String categoryReportType)
	{
        this(initValue,accountType,null,enableAccountType,prefix,categoryReportType);
    	}
        
	
	public AccountTarget(String initValue,String accountType, String[] accountSubType, boolean enableAccountType, String prefix)
	{
        this(initValue,accountType,accountSubType,enableAccountType,prefix,null);
    	}

    /**
     * All other constructors end up here. When ClientUtil.isNullObject rejects initValue, the
     * initial input stays empty. enableAccountType only controls whether the type combo box can be
     * changed.
     */
    public AccountTarget(String initValue,String accountType, String[] accountSubType, boolean enableAccountType, String prefix, String categoryReportType)
	{
        txtAccountType = new ChartOfAccountTypeComboBox(prefix, categoryReportType);
		txtSubType = new ChartOfAccountSubTypeComboBox(accountSubType);
        this.categoryReportType = categoryReportType;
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
	 * The "BS" test calls equalsIgnoreCase on the constant, so a null categoryReportType simply
	 * takes the else branch. In both branches the row offset is pageCount * pageSize, so page 3 of
	 * 10-row pages starts at row 30.
	 */
	public Collection getObjects(String input,int pageCount,int pageSize) throws Exception
	{
        if("BS".equalsIgnoreCase(this.categoryReportType)){
        		return AccountingServerActionManager.getInstance().findAccountsChartsByType(input, ClientContext.getLanguageCode(), getAccountType(),this.categoryReportType, pageCount*pageSize, pageSize);
        } else {
        		return AccountingServerActionManager.getInstance().findAccountsChartsByType(input, ClientContext.getLanguageCode(), getAccountType(), pageCount*pageSize, pageSize);
        }
	}
	
	/**
	 * Uses the same "BS" test as getObjects, so the count is taken with the same filters as the
	 * rows the pages return.
	 */
	public int getObjectsCount(String input) throws Exception
	{
        if("BS".equalsIgnoreCase(this.categoryReportType)){
        		return AccountingServerActionManager.getInstance().getAccountsChartsByTypeCount(input, ClientContext.getLanguageCode(), getAccountType(),this.categoryReportType);
        } else {
        		return AccountingServerActionManager.getInstance().getAccountsChartsByTypeCount(input, ClientContext.getLanguageCode(), getAccountType());
        }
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
	 * directly, so it must exist before this is called. The type combo box is placed on the east
	 * side of that pane's input area.
	 */
	public void setupComponent(final PickerUI ui)
	{
		ui.setLabelText(AccountingUtil.getString("AccountPickPane.AccountNumber"));
		ui.getMap().get(this).getInputPane().add(txtAccountType, BorderLayout.EAST);
		
		// The initial text is set later on the event thread, after this setup returns. It is fully
		// selected so that typing replaces it.
		SwingUtilities.invokeLater(new Runnable(){
			public void run() {
				ui.getTargetPane().getInputTextField().setText(initAccountID);
				ui.getTargetPane().getInputTextField().selectAll();
			}
		});
		// Reload the results from the first page whenever a filter changes
		txtAccountType.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ui.getMap().get(AccountTarget.this).resetPageCount();
				ui.getMap().get(AccountTarget.this).updateData();	
			}
		});
		txtSubType.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				ui.getMap().get(AccountTarget.this).resetPageCount();
				ui.getMap().get(AccountTarget.this).updateData();	
			}
		});
	}
}
