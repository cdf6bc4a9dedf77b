/*
 * Builds a twelve-field search form for quote items and, on search, returns a list view that
 * queries the server with those fields. The constructor lays out labels and input components in
 * one fixed order, and the list view reads the values back by the same positions: dates at 0 and
 * 1, quote and customer RFQ numbers at 2 and 3, part number and type at 4 and 5, customer at 6,
 * included and excluded IDs at 7 and 8, salesman at 9, status at 10 and currency at 11. The paged
 * query and the count receive identical criteria. The header title repeats each criterion that is
 * set.
 */
package bb.app.lite2.sales.quote;

import bb.gui.sales.quote.QuoteItemActionManager;
import bb.gui.sales.quote.QuoteItemListUI;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class QuoteHomePageByDateSearchPane extends HomePageMultiRowSearchPane
{
	public QuoteHomePageByDateSearchPane()
	{
		// Labels and components are matched by position, so both arrays need the same length and
		// order. The from-date picker starts at ClientUtil.getMonthFirstDay(). The status combo
		// offers OPEN, NOT REVIEWED, CLOSED and ALL, and is then preselected to OPEN.
		super(new String[] { SalesUtil.getString("QuoteHomePageByDateSearchPane.From"), SalesUtil.getString("QuoteHomePageByDateSearchPane.To"), SalesUtil.getString("QuoteHomePageByDateSearchPane.QT"),SalesUtil.getString("QuoteHomePageByDateSearchPane.CustomerRFQ"), SalesUtil.getString("QuoteHomePageByDateSearchPane.PartNumber"),SalesUtil.getString("QuoteHomePageByPNSearchPane.Type"), SalesUtil.getString("QuoteHomePageByDateSearchPane.CustomerID"),SalesUtil.getString("SalesOrderHomePageByDateSearchPane.IncludeID"),
		SalesUtil.getString("SalesOrderHomePageByDateSearchPane.ExcludeID"), SalesUtil.getString("QuoteHomePageByDateSearchPane.Salesman"), SalesUtil.getString("QuoteHomePageByDateSearchPane.Status"), SalesUtil.getString("QuoteHomePageByDateSearchPane.Currency") }, new JComponent[] { new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField(), new JTextField(), new PartNumberBrowsePane(),new PartTypeWithAllComboBox(), new AddressBrowserPickPane(), new AddressBrowserPickPane(true), new AddressBrowserPickPane(true),
		new JTextField(), new GeneralStatusComboBox(new String[] { "OPEN", "NOT REVIEWED", "CLOSED", "ALL" }), new CurrencyComboBox() }, SalesUtil.getString("QuoteHomePageByDateSearchPane.2SearchQTbyQTDate"));

		((JComboBox) this.getInputComponent(10)).setSelectedItem("OPEN");
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// Each call builds a new list view, and its instance initializer removes the quick search
		// pane from its operation pane.
		QuoteItemListUI ui = new QuoteItemListUI()
		{
			{
				this.getOperationPane().deleteQuickSearchPane();
			}

			protected AbstractActionManager createActionManager()
			{
				return new QuoteItemActionManager(this);
			}

			private Date getFromDate()
			{
				return (Date) this.getValue(0);
			}

			private Date getToDate()
			{
				return (Date) this.getValue(1);
			}

			private String getQtNumber()
			{
				return (String) this.getValue(2);
			}
			
			private String getCustomerRFQNumber()
			{
				return (String) this.getValue(3);
			}

			// Combines the part number and part type slots into one key; each call makes a new
			// PartPK, including both calls in getHeaderTitle.
			private PartPK getPartPk()
			{
				return new PartPK((String) this.getValue(4), (String) this.getValue(5));
			}
			
			private String getCustomerID()
			{
				return (String) this.getValue(6);
			}
			
			// Joins the selected IDs with commas, so {"C1", "C2"} becomes "C1,C2", and a null or
			// empty array gives "". The comma is added only once the result is non-empty, so an
			// empty first entry adds no leading comma.
			private String getIncludeIDs()
			{
				String[] includeIDs = (String[]) this.getValue(7);
				String includeID = "";
				if (includeIDs != null && includeIDs.length != 0)
				{
					for (String item : includeIDs)
					{
						if (includeID.isEmpty())
						{
							includeID = item;
						}
						else
						{
							includeID = includeID + "," + item;
						}
					}
					return includeID;
				}
				else return "";
			}
			
			// Same joining as getIncludeIDs, applied to slot 8.
			private String getExcludeIDs()
			{
				String[] excludeIDs = (String[]) this.getValue(8);
				String excludeID = "";
				if (excludeIDs != null && excludeIDs.length != 0)
				{
					for (String item : excludeIDs)
					{
						if (excludeID.isEmpty())
						{
							excludeID = item;
						}
						else
						{
							excludeID = excludeID + "," + item;
						}
					}
					return excludeID;
				}
				else return "";
			}
			private String getSalesman()
			{
				return (String) this.getValue(9);
			}

			private String getStatus()
			{
				Object value = this.getValue(10);
				return (String) value;
			}

			private String getCurrency()
			{
				return (String) this.getValue(11);
			}

			// Include and exclude IDs go to the server as comma-joined strings. This query and
			// getTotalCount pass the criteria in the same order; a filter changed in one must be
			// changed in the other, or the count and the rows would describe different searches.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return SalesServerActionManager.getInstance().findQuoteItemByDate(this.getPartPk(),this.getQtNumber(), this.getCustomerRFQNumber(), this.getCustomerID(),this.getIncludeIDs(),this.getExcludeIDs(), this.getSalesman(), this.getFromDate(), this.getToDate(), this.getStatus(), this.getCurrency(), firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException
			{
				return SalesServerActionManager.getInstance().getQuoteItemCountByDate(this.getPartPk(),this.getQtNumber(), this.getCustomerRFQNumber(), this.getCustomerID(),this.getIncludeIDs(), this.getExcludeIDs(), this.getSalesman(), this.getFromDate(), this.getToDate(), this.getStatus(), this.getCurrency());
			}

			// Starts from the quote items label and appends each criterion that
			// ClientUtil.isNullObject reports as set, in the order quote, part number, customer,
			// include, exclude, salesman, from, to and status.
			public String getHeaderTitle()
			{
				String title = SalesUtil.getString("QuoteHomePageByDateSearchPane.QuoteItems");
				if (!ClientUtil.isNullObject(this.getQtNumber()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Quote") + " " + this.getQtNumber();
				}
				if (!ClientUtil.isNullObject(this.getPartPk().getPartNumber()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Part") + " " + this.getPartPk().getPartNumber();
				}

				if (!ClientUtil.isNullObject(this.getCustomerID()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.CustID") + " " + this.getCustomerID();
				}
				
				if (!ClientUtil.isNullObject(this.getIncludeIDs()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Include") + " " + this.getIncludeIDs();
				}

				if (!ClientUtil.isNullObject(this.getExcludeIDs()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Exclude") + " " + this.getExcludeIDs();
				}
				
				if (!ClientUtil.isNullObject(this.getSalesman()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.Salesman") + " " + this.getSalesman();
				}

				if (!ClientUtil.isNullObject(this.getFromDate()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.From") + " " + ClientUtil.getDateLocalString(this.getFromDate());
				}

				if (!ClientUtil.isNullObject(this.getToDate()))
				{
					title = title + " " + SalesUtil.getString("QuoteHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(this.getToDate());
				}
				
				// A status of ALL is left out of the title; any other set status is shown as its
				// raw code rather than a label.
				if (!ClientUtil.isNullObject(this.getStatus()) && !"ALL".equals(this.getStatus()))
				{
					title = title + " " +  SalesUtil.getString("QuoteHomePageByDateSearchPane.Status") + " " + this.getStatus();
				}
				return title;
			}
		};

		return ui;
	}
}
