/*
 * Abstract base for general ledger list screens: it supplies the action manager, header title, row
 * class, print fonts and a quick search by ID that goes to the accounting server. createTable
 * takes the table built by the parent class, moves its columns into a groupable column model and
 * groups the first twenty under three localized header bands. getDataOnQuickSearch and
 * getCountOnQuickSearch use the same search text, one for a window of rows and one for the total.
 * The static initAPAgingTableAttributes builds a list of seventeen column definitions, and its
 * flag changes only the renderer of the account column.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.print.PrintConstant;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.editor.MultiOrderEditor;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.CVAddressWithAllRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CheckRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GLTypeRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.MultiOrderRenderer;

import com.lowagie.text.Font;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class GLListUI extends AbstractListUI {

	/**
	 * 默认不需要查询页面
	 */
	public GLListUI() {
		// With this constructor the quick search pane is always removed from the operation pane.
		getOperationPane().deleteQuickSearchPane();
	}

	/**
	 *
	 * @param needQuickSearch
	 *            是否需要查询页面
	 */
	public GLListUI(boolean needQuickSearch) {
		// The quick search pane is kept only when needQuickSearch is true.
		if (!needQuickSearch)
			getOperationPane().deleteQuickSearchPane();
	}

	protected AbstractActionManager createActionManager() {
		return new GLActionManager(this);
	}

	public String getHeaderTitle() {
		return AccountingUtil.getString("GLListUI.HeaderTitle");
	}

	/**
	 * Rows of this list are GeneralLedgerListResult objects.
	 */
	protected Class getVOClass() {
		return GeneralLedgerListResult.class;
	}
	/**
	 * Expects the parent's table to have at least twenty columns, since columns 0 through 19 are
	 * read by index; fewer would fail while the groups are built.
	 */
	public TTable createTable(){
		BaseListTable table= (BaseListTable) super.createTable();
		GroupableTableColumnModel newModel = new GroupableTableColumnModel();
		TableColumnModel oldModel = table.getColumnModel();
		// The same TableColumn objects are moved over in order, so their renderers and widths
		// carry into the new model.
		for (int i = 0; i < oldModel.getColumnCount(); i++) {
			newModel.addColumn(oldModel.getColumn(i));
		}
		// The header gets a GroupableTableHeaderUI to go with the GroupableTableColumnModel set on
		// the table below.
		table.getTableHeader().setUI(new GroupableTableHeaderUI());
		// First band: columns 0 to 10, under the localized accounting-info title.
		ColumnGroup g_name = new ColumnGroup(AccountingUtil.getString("GLListUI.Accountinginfo"));
		g_name.add(newModel.getColumn(0));
		g_name.add(newModel.getColumn(1));
		g_name.add(newModel.getColumn(2));
		g_name.add(newModel.getColumn(3));
		g_name.add(newModel.getColumn(4));
		g_name.add(newModel.getColumn(5));
		g_name.add(newModel.getColumn(6));
		g_name.add(newModel.getColumn(7));
		g_name.add(newModel.getColumn(8));
		g_name.add(newModel.getColumn(9));
		g_name.add(newModel.getColumn(10));
		newModel.addColumnGroup(g_name);

		// Second band: columns 11 to 14, receiving info.
		g_name = new ColumnGroup(AccountingUtil.getString("GLListUI.ReceivingInfo"));
		g_name.add(newModel.getColumn(11));
		g_name.add(newModel.getColumn(12));
		g_name.add(newModel.getColumn(13));
		g_name.add(newModel.getColumn(14));
		newModel.addColumnGroup(g_name);
		// Third band: columns 15 to 19, shipping info; any column past 19 stays outside every
		// group.
		g_name = new ColumnGroup(AccountingUtil.getString("GLListUI.ShippingInfo"));
		g_name.add(newModel.getColumn(15));
		g_name.add(newModel.getColumn(16));
		g_name.add(newModel.getColumn(17));
		g_name.add(newModel.getColumn(18));
		g_name.add(newModel.getColumn(19));
		newModel.addColumnGroup(g_name);
		// The model is set only after all three groups are added to it.
		table.setColumnModel(newModel);
		ClientUtil.setCNglNumberVisible(table,0,1);
		return table;
	}
	/* (non-Javadoc)
	 * @see bb.gui.base.AbstractListUI#getDataOnQuickSearch(java.lang.String, int, int)
	 */
	public Collection getDataOnQuickSearch(String searchText, int firstIndex,int length) throws ServerActionException {
		// firstIndex and length select the window of matching ledger entries that the server
		// returns.
		return AccountingServerActionManager.getInstance().findGLById(searchText,firstIndex, length);
	}
	/* (non-Javadoc)
	 * @see bb.gui.base.AbstractListUI#getCountOnQuickSearch(java.lang.String)
	 */
	public int getCountOnQuickSearch(String searchText)
			throws ServerActionException {
		// Gives the total match count for the same search text, so the caller can page through
		// getDataOnQuickSearch.
		return AccountingServerActionManager.getInstance().getGLCountById(searchText);
	}
	/* (non-Javadoc)
	 * @see bb.gui.base.AbstractListUI#getQuickSearchTitle(java.lang.String)
	 */
	public String getQuickSearchTitle(String searchText) {
		// The search text is appended straight after the localized label, with no separator added
		// here.
		return AccountingUtil.getString("GLListUI.GeneralLedgerforID")  + searchText;
	}
	/**
	 * 8-point iText fonts: VALUE_FONT_8 for cell values and TITLE_FONT_8 for column titles.
	 */
	public Font getValueFont()
	   {
	       return PrintConstant.VALUE_FONT_8;
	   }

	   public Font getColunmFont()
	   {
	       return PrintConstant.TITLE_FONT_8;
	   }
		/**
		 * Each call builds fresh renderer instances, in this fixed order, so every returned list
		 * has its own renderers.
		 */
		public static ArrayList<ElementAttribute> initAPAgingTableAttributes(boolean isTotal) {
			ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
			attributes.add(HyperElementTable.createClientProperty("bb2.transactionNumber",AccountingUtil.getString("Generailedger.Trans"),false,new GeneralLedgerRenderer(),
					Integer.valueOf(11)));
			// This compound property name joins glCategory, categorySequence and transactionNumber
			// with + for the GLCatAndSequence renderer.
			attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber",
					AccountingUtil.getString("GLRelatedTransactionTable.Sequence"),false,new GLCatAndSequenceRenderer(),Integer.valueOf(9)));
			attributes.add(HyperElementTable.createClientProperty("bb2.transactionDate", AccountingUtil.getString("Generailedger.DateofRecord"),
					false,new DateRenderer(), Integer.valueOf(10)));
			attributes.add(HyperElementTable.createClientProperty("bb2.customerId", AccountingUtil.getString("Generailedger.ID"), 
					false,new CVAddressWithAllRenderer(),Integer.valueOf(5)));
			attributes.add(HyperElementTable.createClientProperty("bb2.name", AccountingUtil.getString("Generailedger.Name"), false, 18));
			attributes.add(HyperElementTable.createClientProperty("bb2.checkNumber", AccountingUtil.getString("Generailedger.Check"), 
					false,new CheckRenderer(), Integer.valueOf(9)));
			attributes.add(HyperElementTable.createClientProperty("bb2.transactionType", AccountingUtil.getString("Generailedger.TransType"), 
					false, new GLTypeRenderer(),Integer.valueOf(5)));
			
			// Only the purchase order and sales order columns are created editable; they name
			// their renderer and editor by class name rather than passing instances.
			attributes.add(HyperElementTable.createClientProperty("bb2.purchaseOrderNumber",AccountingUtil.getString("Generailedger.OurPO")
					, true, MultiOrderRenderer.class.getName(), MultiOrderEditor.class
							.getName(), Integer.valueOf(9)));
			
			attributes.add(HyperElementTable.createClientProperty("bb2.accountsPayableNumber", AccountingUtil.getString("Generailedger.AP"), 
					false,new APaymentRenderer(), Integer.valueOf(9)));
			attributes.add(HyperElementTable.createClientProperty("bb2.batch", AccountingUtil.getString("Generailedger.Batch"), 
					false, 9));
			
			attributes.add(HyperElementTable.createClientProperty("bb2.salesOrderNumber",AccountingUtil.getString("Generailedger.SalesOrder"), 
					true, MultiOrderRenderer.class.getName(), MultiOrderEditor.class
							.getName(), Integer.valueOf(9)));
			
			
			attributes.add(HyperElementTable.createClientProperty("bb2.invoiceNumber", AccountingUtil.getString("Generailedger.Invoice") ,
					false,new InvoiceRenderer(),Integer.valueOf(9)));
			attributes.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil.getString("Generailedger.GLDescription")
					, false, 18));
			
			attributes.add(HyperElementTable.createClientProperty("bb2.reldoc", AccountingUtil.getString("Generailedger.RelatedDoc"), false, 8));
			// For totals the account column uses a CenteredRenderer; otherwise it uses a
			// ChartOfAccountRenderer.
			attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber", AccountingUtil.getString("Generailedger.ACCT"), 
					false, isTotal?new CenteredRenderer():new ChartOfAccountRenderer(), Integer.valueOf(7)));
			attributes.add(HyperElementTable.createClientProperty("bb2.debit", AccountingUtil.getString("Generailedger.Debit"),
					false,new NumberwithTwoRenderer(),Integer.valueOf(11)));
			attributes.add(HyperElementTable.createClientProperty("bb2.credit", AccountingUtil.getString("Generailedger.Credit"),
					false,new NumberwithTwoRenderer(),Integer.valueOf(11)));
			return attributes;
		}	   
}
