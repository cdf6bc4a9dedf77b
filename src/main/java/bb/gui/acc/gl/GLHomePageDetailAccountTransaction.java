/*
 * Searches the detailed transactions of one account between two GL months. The search can be
 * narrowed to a customer, vendor or department, and has three checkboxes: include unposted
 * entries, show the opposing account, and show original entries. getSearchResultUI reads the seven
 * inputs by position and builds a CashEntryListUI. It then runs the server query through a
 * DetailThread that is given both this pane and that UI. The method itself always returns null.
 */
package bb.gui.acc.gl;

import bb.common.Constant;
import bb.common.GLInfoByPeriodResult;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class GLHomePageDetailAccountTransaction extends HomePageMultiRowSearchPane {

	public GLHomePageDetailAccountTransaction() {
		this(null, null, null);
	}

	public GLHomePageDetailAccountTransaction(String[] labelStrings, JComponent[] components, String buttonText) {
		// Labels and components are paired by position. getSearchResultUI reads inputs 0 to 6 in
		// this same order, so reordering one array means reordering the other and the index casts.
		super(new String[] {
				ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLHomePageSearchJounalEntry.account")),
				AccountingUtil.getString("GLHomePageSearchJounalEntry.fromDate"),
				AccountingUtil.getString("GLHomePageSearchJounalEntry.toDate"),	
				AccountingUtil.getString("GLNotePrintGenerator.Customer"),
			    AccountingUtil.getString("GLHomePageDetailAccountTransaction.includeUnPost"),
				AccountingUtil.getString("GLHomePageDetailAccountTransaction.showOpposeAcct"),
				AccountingUtil.getString("GLHomePageDetailAccountTransaction.ShowOriginal"), },

				new JComponent[] {
				    new CompanyUnitAccountPickPane(),
				    new GLMonthComboBox(ClientUtil.getCurrentMonthYear(),false),
				    new GLMonthComboBox(),
				    new AddressAndEmployeeBrowserPickPane(false, "", new String[]{Constant.CVAddressType.CUSTOMER,
							Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
					new JCheckBox(),
				    new JCheckBox(),
				    new JCheckBox()
				 },
				AccountingUtil.getString("GLHomePageDetailAccountTransaction.searchDetailGLTranaction"));


		((JCheckBox) getInputComponent(4)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
		((JCheckBox) getInputComponent(5)).setBackground(ColorStore.BACKGROUND_HOMEPAGE);
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		
		CompanyUnitAccountPickPane companyUnitPicker = (CompanyUnitAccountPickPane) getInputComponent(0);
		
         // The account is the only required input. Without a chosen account, an input-required
         // message names the field and the search stops with null.
         if(companyUnitPicker.getChartOfAccount() == null){
			CommonUI.showInputRequied(this, AccountingUtil.getString("GLHomePageSearchBalence.AccountName"));
			return null;
		 }
            
		final String accountNumber =  companyUnitPicker.getChartOfAccount();
		final String companyUnit = companyUnitPicker.getCompanyUnitID();
		final GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(1);
		final GLMonthComboBox cbToDate = (GLMonthComboBox) getInputComponent(2);
		// Empty text here means no customer, vendor or department filter is typed in. The text is
		// passed to the server unchanged.
		final String customerId = ((AddressAndEmployeeBrowserPickPane) getInputComponent(3)).getText();
		final JCheckBox cbUnpost = (JCheckBox) getInputComponent(4);
		final JCheckBox cbOppose = (JCheckBox) getInputComponent(5);
		final JCheckBox cbShowOriginal = (JCheckBox) getInputComponent(6);

		// The from and to months are the selected combo-box strings. The from box starts at the
		// current month, as set in the constructor.
		final String fromDate = (String)cbFromDate.getSelectedItem();
		final String toDate = (String)cbToDate.getSelectedItem();		
		final boolean includeUnPost = Boolean.valueOf(cbUnpost.isSelected());
		final boolean showOpposeAcct = Boolean.valueOf(cbOppose.isSelected());
		final boolean showOriginal = cbShowOriginal.isSelected();

		// The anonymous subclass only replaces the window title. The Accountstated entry type
		// selects the list mode.
		final CashEntryListUI ui = new CashEntryListUI(this, CashEntryListUI.CashEntyType.Accountstated) {
			public String getTitle() {
				return AccountingUtil.getString("GLHomePage.SearchDetailGLTranaction");
			}
		};
		// The opposing-account column is shown only when that checkbox is ticked. The same flag is
		// also sent to the server query.
		ui.table.getColumnByName("bb2.relevantAccount").setVisible(showOpposeAcct);

		// The server call runs inside DetailThread's queryFromServer. The final local variables
		// above are captured for it, with values fixed at the moment the search was started.
		new DetailThread(this, ui) {
			public Object queryFromServer() throws ServerActionException {
				GLInfoByPeriodResult periodResult = AccountingServerActionManager.getInstance().findAllDetailAccountTransaction(accountNumber,
						companyUnit, fromDate, toDate, includeUnPost, showOpposeAcct , customerId, showOriginal);
				return periodResult;
			}
		}.execute();

		// The UI is passed to DetailThread rather than returned to the caller.
		return null;
	}
}
