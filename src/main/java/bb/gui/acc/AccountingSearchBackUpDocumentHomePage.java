/*
 * Search page for stored accounting documents: three filter widgets (document type, company unit,
 * month) feed an anonymous AccountingInfoDocumentListUI, which asks AccountingServerActionManager
 * for a total count and for pages of matching documents. The list reads the filters back by
 * position through getValue, so the order of labels and components in the constructor fixes the
 * index each getter uses. Its table shows document metadata columns, with headers translated
 * through getI18NString, plus a download column.
 */
package bb.gui.acc;

import bb.common.CompanyUnitVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthWithEmptyComboBox;
import bb.gui.base.MiscDocTypeRenderer;
import bb.gui.base.MiscDocTypeWithAllCombobox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountingDocumentDownloadRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.UserRenderer;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JComponent;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * Search accounting Document 
 */
@SuppressWarnings("serial")
public class AccountingSearchBackUpDocumentHomePage  extends HomePageMultiRowSearchPane{
	/**
	 * Labels and components are paired by position: index 0 is the type combo, 1 the company unit
	 * combo and 2 the month combo, matching the getValue indexes used in the result list.
	 */
	public AccountingSearchBackUpDocumentHomePage(){
		super(
				new String[]{
					AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.ReportType"), //$NON-NLS-1$
					AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.CompanyUnit"), //$NON-NLS-1$
					AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.Month") //$NON-NLS-1$
				},
				new JComponent[]{
						new MiscDocTypeWithAllCombobox(
								new String[]{
										"BALANCE_SHEET",
										"BALANCE_SHEET_SIDE_BY_SIDE",
										"CLOSING_STATEMENT"
										}
								),
						new CompanyUnitComboBox(),
						new GLMonthWithEmptyComboBox()
				},
				AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.2SearchAccountingDocument") //$NON-NLS-1$
		);
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		AccountingInfoDocumentListUI ui = new AccountingInfoDocumentListUI() {

			public String getAccountingReportType() {
				return (String) this.getValue(0);
			}

			// Index 1 holds the company unit combo's value, which must be a CompanyUnitVO; a null
			// selection makes the getId call throw NullPointerException.
			public String getCompanyUnitId() {
				CompanyUnitVO companyUnit = (CompanyUnitVO) this.getValue(1);
				return companyUnit.getId();
			}

			// Reads index 2, the month combo, and passes its string on as the year code argument
			// of both server calls.
			public String getYearCode() {
				return (String) this.getValue(2);
			}


			// The count call and the page query receive the same three filters in the same order
			// (year code, company unit id, report type), so the total agrees with the rows that
			// queryFromServer pages in.
			@Override
			public int getTotalCount() throws ServerActionException {
				return
					AccountingServerActionManager.getInstance().
						getAccountingInfoDocument(this.getYearCode(),this.getCompanyUnitId(),
													this.getAccountingReportType());
			}


			// firstIndex and maxLength are passed straight through to select one page of results
			// for the current filters.
			@Override
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance().findAccountingInfoDocument(
						this.getYearCode(),
						this.getCompanyUnitId(),
						this.getAccountingReportType(),
						firstIndex, 
						maxLength
				);
			}

			// Builds one column per document property: each key is the inherited prefix plus a
			// property name, each header comes from getI18NString, and the user, unit, date and
			// document-type columns get their own renderers.
			@Override
			protected TTable createTable(){

				HyperElementTable table = new HyperElementTable();
				ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
				att.add(HyperElementTable.createClientProperty(prefix + "yearCode", AccountingSearchBackUpDocumentHomePage.this.getI18NString("yearCode"))); //$NON-NLS-1$ //$NON-NLS-2$
				
				att.add(HyperElementTable.createClientProperty(
							prefix + "userName", 
							AccountingSearchBackUpDocumentHomePage.this.getI18NString("userName"),   //$NON-NLS-1$
							false, 
							new UserRenderer()
						)
				);
				
				att.add(HyperElementTable.createClientProperty(
						prefix + "companyUnitId", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("companyUnitId"),   //$NON-NLS-1$
						false, 
						new CompanyUnitRenderer()
					)
				);
				
				att.add(HyperElementTable.createClientProperty(
						prefix + "documentDate", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("documentDate"),   //$NON-NLS-1$
						false, 
						new DateRenderer())
				);
				
				att.add(HyperElementTable.createClientProperty(prefix + "lastUser", AccountingSearchBackUpDocumentHomePage.this.getI18NString("lastUser"))); //$NON-NLS-1$ //$NON-NLS-2$
				att.add(HyperElementTable.createClientProperty(
						prefix + "lastChangeDate", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("lastChangeDate"),   //$NON-NLS-1$
						false, 
						new DateRenderer())
				);
				att.add(HyperElementTable.createClientProperty(prefix + "docName", AccountingSearchBackUpDocumentHomePage.this.getI18NString("docName"))); //$NON-NLS-1$ //$NON-NLS-2$
				att.add(HyperElementTable.createClientProperty(prefix + "extension", AccountingSearchBackUpDocumentHomePage.this.getI18NString("extension"))); //$NON-NLS-1$ //$NON-NLS-2$
				att.add(HyperElementTable.createClientProperty(prefix + "docLength", AccountingSearchBackUpDocumentHomePage.this.getI18NString("docLength"))); //$NON-NLS-1$ //$NON-NLS-2$
				att.add(HyperElementTable.createClientProperty(
						prefix + "accountingReportType", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("accountingReportType"),   //$NON-NLS-1$
						false, 
						new MiscDocTypeRenderer()
					)
				);
				att.add(HyperElementTable.createClientProperty(
						prefix + "comments", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("comments"),   //$NON-NLS-1$
						false,
						true
					)
				);
				// download is the only key without the prefix, and its cell is drawn by
				// AccountingDocumentDownloadRenderer.
				att.add(HyperElementTable.createClientProperty(
						"download", 
						AccountingSearchBackUpDocumentHomePage.this.getI18NString("download"),   //$NON-NLS-1$
						false, 
						new AccountingDocumentDownloadRenderer(),
						false,
						true
					)
				);
				// Attributes are registered before initExtendColumn, the same order the
				// fiscal-year tree tables use.
				table.registerElementClassAttributes(att);
				table.initExtendColumn();
				return table;
			}

			@Override
			public String getHeaderTitle() {
				return AccountingUtil.getString("AccountingSearchBackUpDocumentHomePage.AccountingDocumentList"); //$NON-NLS-1$
			}
		};
		return ui;
	}

	/**
	 * Column headers share the AccountingInfoDocumentListUI key space, so getI18NString("docName")
	 * looks up AccountingInfoDocumentListUI.docName in the AccountingAccess bundle.
	 */
	private String getI18NString(String key) {
		return AccountingUtil.getString("AccountingInfoDocumentListUI." + key); //$NON-NLS-1$
	}

}
