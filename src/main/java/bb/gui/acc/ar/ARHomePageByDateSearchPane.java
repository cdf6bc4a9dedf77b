/*
 * Builds a 19-row date search form for AR invoice items and turns it into a paged invoice-item
 * list. The constructor fills chosen rows from its arguments and sets two flags that the anonymous
 * result UI later reads. That UI reads each filter back by row index, in the same order as the
 * component array. It sends the same filter set to the server for the row count, each page and the
 * money totals. It also draws those totals into every printed PDF page header and into XLS
 * exports. Margin text is checked before the list is built and again in checkInput.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.YesNoComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

public class ARHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
	/**
	 * Passed right after the customer ID to all three server calls. It starts true and turns false
	 * when the constructor gets a non-null showCM or showMargin.
	 */
	boolean customerLike = true;

	/**
	 * Passed right after the part number to the count, page and totals calls. The constructors
	 * overwrite it with their argument.
	 */
	boolean partNumberlike = true;

	/**
	 * All filters null but the from date, which is the from picker's month-first-day default, so
	 * every input keeps its default, and part numbers are matched with partNumberlike true.
	 */
	public ARHomePageByDateSearchPane() {
		this(null,ClientUtil.getMonthFirstDay(),null,null,null,null,null,true);
	}

	/**
	 * Delegates with no customer, status "ALL", and both yes/no rows set to true. Because showCM
	 * and showMargin are non-null, customerLike ends up false for panes built this way.
	 */
	public ARHomePageByDateSearchPane(Date fromDate, Date toDate, BB2Part part,
			boolean partNumberlike) {
		this(null, fromDate, toDate, "ALL", Boolean.valueOf(true), Boolean
				.valueOf(true), part, partNumberlike);
	}

	/**
	 * Null arguments leave that row's default in place. The date pickers are the exception: both
	 * are always given fromDate and toDate, whatever their value. Row indexes used below follow
	 * the order of the component array passed to super.
	 */
	public ARHomePageByDateSearchPane(String customerID, Date fromDate,
			Date toDate, String status, Boolean showCM, Boolean showMargin,
			BB2Part part, boolean partNumberlike) {
		super(new String[] {
				AccountingUtil.getString("ARHomePageByDateSearchPane.DateType"),
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.PartNumber"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.PartType"),
				AccountingUtil
						.getString("ARHomePageARItemByPartAndDateSearchPane.PartFrom"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.ProductCode"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.CustomerID"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.CustomerCountry"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.CustomerState"),
				AccountingUtil
						.getString("ARHomePageARItemByPartAndDateSearchPane.SalesMan"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.Territory"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.ShowMargin"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.IncludeCM"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Status"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.MarginLessThan"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.MarginHigherThan"),
				AccountingUtil.getString("APHomePageByDateSearchPane.ACCT"),
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.BillAndHold") },
				new JComponent[] { new InvoiceDateTypeComboBox(),
						new JDatePicker(ClientUtil.getMonthFirstDay()),
						new JDatePicker(), new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new PartFromComboBox(),
						new JTextField(),
						new AddressBrowserPickPane(),
						new JTextField(), new JTextField(), new JTextField(),
						new JTextField(), new YesNoComboBox(),
						new YesNoComboBox(),
						new GeneralStatusComboBox(new String[] {
								"OPEN", "CLOSED",
								"CANCELLED", "ALL" }),
						new JTextField(), new JTextField(),
						new CompanyUnitAccountPickPane(), new JCheckBox() },
				AccountingUtil
						.getString("ARHomePageByDateSearchPane.2SearchbyDate"));
		// Row 7 is the AddressBrowserPickPane, so the customer ID is put into it as plain text.
		if (customerID != null) {
			AddressBrowserPickPane addressPane = (AddressBrowserPickPane) this
					.getInputComponent(7);
			addressPane.setText(customerID);

		}
		JDatePicker dateFromPane = (JDatePicker) this.getInputComponent(1);
		dateFromPane.setSelectedDate(fromDate);
		JDatePicker dateToPane = (JDatePicker) this.getInputComponent(2);
		dateToPane.setSelectedDate(toDate);

		if (status != null) {
			GeneralStatusComboBox statusComboBox = (GeneralStatusComboBox) this
					.getInputComponent(14);
			statusComboBox.setSelectedItem(status);
		}
		// Either yes/no value switches customerLike off. A pane built with showCM null and
		// showMargin null therefore keeps customerLike true.
		if (showCM != null) {
			YesNoComboBox comboBox = (YesNoComboBox) this
					.getInputComponent(13);
			comboBox.setValue(showCM);
			customerLike = false;
		}
		if (showMargin != null) {
			YesNoComboBox comboBox = (YesNoComboBox) this
					.getInputComponent(12);
			comboBox.setValue(showMargin);
			customerLike = false;
		}
		// One part fills three rows: part number (3), part type (4) and part-from (5).
		if (part != null) {
			PartNumberBrowsePane pnPane = (PartNumberBrowsePane) this
					.getInputComponent(3);
			pnPane.setValue(part.getPartNumber());
			PartTypeWithAllComboBox comboBoxRow1 = (PartTypeWithAllComboBox) this
					.getInputComponent(4);
			comboBoxRow1.setSelectedItem(part.getPartType());
			PartFromComboBox partFromPane = (PartFromComboBox) this
					.getInputComponent(5);
			partFromPane.setSelectedItem(part.getPartFrom());
		}
		this.partNumberlike = partNumberlike;
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Validates rows 15 and 16 on this pane first; a null result means no list is built.
		// Example: "abc" in the less-than field fails isDoubleDigit and null is returned.
		if (!checkMagin((JTextField) this.getInputComponent(15),
					(JTextField) this.getInputComponent(16),this)) {
			return null;
		}
		ARInvoiceItemListUI ui = new ARInvoiceItemListUI() {
			{
				// Instance initializer of the anonymous list: it removes the quick search pane, so
				// paging uses only the filters below.
				this.getOperationPane().deleteQuickSearchPane();
			}

			private String getDateType() {
				return (String) this.getValue(0);
			}

			private Date getFromDate() {
				return (Date) this.getValue(1);
			}

			private Date getToDate() {
				return (Date) this.getValue(2);
			}

			private String getPartNumber() {
				return (String) this.getValue(3);
			}

			private String getPartType() {
				return (String) this.getValue(4);
			}

			private String getPartFrom() {
				return (String) this.getValue(5);
			}

			private String getProductCode() {
				return (String) this.getValue(6);
			}

			private String getCustomerID() {
				return (String) this.getValue(7);
			}

			// Rows 8 to 11 (country, state, salesman, territory) go to the server as a map under
			// fixed keys. Null values are put in as they are.
			private Map getMoreParemeters() {
				HashMap map = new HashMap();
				String country = (String) this.getValue(8);
				map.put("country", country);
				String state = (String) this.getValue(9);
				map.put("state", state);
				String salesMan = (String) this.getValue(10);
				map.put("salesMan", salesMan);
				String territory = (String) this.getValue(11);
				map.put("territory", territory);
				return map;
			}

			// A null include-CM value counts as false.
			private boolean getIncludeCm() {
				Boolean result = (Boolean) this.getValue(13);
				return result == null ? false : result.booleanValue();
			}

			private String getStatus() {
				return (String) this.getValue(14);
			}

			// A blank or whitespace-only field gives null, so no less-than margin is sent. Other
			// text goes through ClientUtil.getStringNumber before it becomes a BigDecimal.
			private BigDecimal getMarginLessThan() throws ServerActionException {
				String value = (String) this.getValue(15);
				if ((value == null) || ("".equals(value.trim()))) {
					return null;
				}
				return new BigDecimal(ClientUtil.getStringNumber(value));
			}

			private BigDecimal getMarginHigherThan() throws ServerActionException {
				String value = (String) this.getValue(16);
				if ((value == null) || ("".equals(value.trim()))) {
					return null;
				}
				return new BigDecimal(ClientUtil.getStringNumber(value));
			}

			// Row 17 holds a String array: element 0 is the company unit and element 1 is the
			// account number.
			private String getAccountNumber() {
				return ((String[]) this.getValue(17))[1];
			}

			private String getCompanyUnit() {
				return ((String[]) this.getValue(17))[0];
			}

			private boolean getBillandHold() {
				return (Boolean) this.getValue(18);
			}

			// Runs the superclass check, then applies the same margin rule to the cached text
			// fields 15 and 16, using the list as the dialog parent.
			@Override
			public boolean checkInput() throws ServerActionException {
				super.checkInput();
				JTextField txtMarginLessThan = (JTextField) this.getCacheComponent(15);
				JTextField txtMarginHigherThan = (JTextField) this.getCacheComponent(16);
				return checkMagin(txtMarginLessThan,txtMarginHigherThan,this);
			}

			// Sends the same arguments in the same order as queryFromServer, minus the paging
			// pair. This keeps the count in line with the pages it describes.
			@Override
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getInvoiceByDateCount(getPartNumber(),
								partNumberlike, getPartType(),
								getPartFrom(), getProductCode(),
								getCustomerID(), customerLike, "",
								getStatus(), getDateType(), getAccountNumber(),
								getCompanyUnit(), getIncludeCm(),
								getFromDate(), getToDate(),
								getMarginLessThan(), getMarginHigherThan(),getBillandHold(),
								getMoreParemeters());
			}

			// firstIndex and length are passed through to the server unchanged to fetch one page.
			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findInvoiceByDate(getPartNumber(),
								partNumberlike, getPartType(),
								getPartFrom(), getProductCode(),
								getCustomerID(), customerLike, "",
								getStatus(), getDateType(), getAccountNumber(),
								getCompanyUnit(), getIncludeCm(),
								getFromDate(), getToDate(),
								getMarginLessThan(), getMarginHigherThan(),
								getBillandHold(),
								getMoreParemeters(), firstIndex,length);
			}

			// The totals call starts with an empty string and takes no part-from value. Apart from
			// that it uses the same filters as the count and page calls.
			@Override
			public Object getInfoPaneData() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.findARTotalMoneyByDate(
								"", getPartNumber(),
								partNumberlike, getPartType(), getProductCode(),
								getCustomerID(), customerLike, "", getStatus(),getDateType(),getAccountNumber(),
								getCompanyUnit(), getIncludeCm(),
								getFromDate(), getToDate(), getMarginLessThan(),
								getMarginHigherThan(),getBillandHold(),getMoreParemeters());
			}

			// If the list holds no value for row 12, the live Show Margin combo on this search
			// pane is used instead.
			@Override
			public boolean isShowMar() {
				Boolean result = (Boolean) getValue(12);
				if(result == null) {
					return ((YesNoComboBox)ARHomePageByDateSearchPane.this.getInputComponent(12)).getValue();
				}
				return result;
			}

            // The 150-point top margin leaves room above the content area for the title and totals
            // table that onEndPage draws on each page.
            @Override
            public int getTopMargin() {
                return 150;
            }

            @Override
            public PrintPageEvents getPageEvent() throws Exception{
                final ARInvoiceItemListUI list = this;
                PrintPageEvents event = new PrintPageEvents(null,true){
                    @Override
                    public void onEndPage(PdfWriter writer, Document document) {
                        super.onEndPage(writer, document);
                        Font columnFont = PrintConstant.TITLE_FONT_EN_12;
                        String idStr="";
                        if(!ClientUtil.stringIsEmpty((String)list.getValue(5))){
                            idStr=" "+AccountingUtil.getString("ARHomePageByDateSearchPane.ForCustomer")+" "+(String)list.getValue(5);
                        }
                        try{
                            PdfContentByte cb = writer.getDirectContent();
                            String strTitle = list.getHeaderTitle();
                            // The template width is measured at size 14, and the text is drawn at
                            // size 12 with a vertical offset of 4. The template is placed 91
                            // points below the page's top edge.
                            float titleLen = TemplateGenerator.getWidthPoint( strTitle, 14);
                            PdfTemplate temTitle = cb.createTemplate(titleLen, 14);
                            cb.addTemplate(temTitle, (document.right()-titleLen)/2,document.getPageSize().height()-91);
                            temTitle.beginText();
                            temTitle.setTextMatrix( 0, 4 );
                            TemplateGenerator.showText( temTitle, strTitle, 12);
                            temTitle.endText();

                            // Five columns: net, unit total, discount, tax and grand total. The
                            // header cells are centred and the money cells right-aligned.
                            PdfPTable table = new PdfPTable(5);
                            table.setTotalWidth((document.right()-document.left()));
                            table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalNet")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.UnitTotal")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                            table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
                            Collection<AccountingTotalMoneyResult> result = (Collection)list.getPrintTotalData();
                            // Adds one row per currency result, and the grand-total cell is
                            // prefixed with the currency code. With no totals, only the header row
                            // is drawn.
                            if(result!=null && result.size()>0){
                                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
                                for(AccountingTotalMoneyResult total : result){
                                    total.getCurrency();
                                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalNet()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getUnitTotal()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getDiscountTotal()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()), PrintConstant.VALUE_FONT_8));
                                    table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()+" "+ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()), PrintConstant.VALUE_FONT_8));
                                }
                            }

                            // The y position is the top edge of the table, and the table is drawn
                            // downward from there. With a table height of 30, it spans from
                            // document.top()+30 down to document.top(), just above the body.
                            table.writeSelectedRows(
                                0,
                                -10,
                                document.left(),
                                (document.top() - 10) + table.getTotalHeight() + 10,
                                writer.getDirectContent());

                        }catch(Exception e){
                            ClientUtil.showException(e);
                        }
                    }
                    
                };
                return event;
            }

            /**
             * print total data to XLS
             */
            @Override
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data,
                    PrintJobSwingWorker worker) throws Exception {
                Collection<AccountingTotalMoneyResult> result = (Collection)data;
                int i=5;
                currentRow++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARAgingInvoiceByIdListUI.Currency")), currentRow, i, sheet);i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.UnitTotal")), currentRow, i, sheet);i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalDiscount")), currentRow, i, sheet);i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalNet")), currentRow, i, sheet);i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.TotalTax")), currentRow, i, sheet);i++;
                worker.addXLSCell(StringUtil.removeLastColon(AccountingUtil.getString("ARHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
                currentRow++;
                for (Iterator it = result.iterator(); it.hasNext();) {
                    AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) it.next();
                    i=5;
                    worker.addXLSCell(StringUtil.removeLastColon(total.getCurrency()), currentRow, i, sheet);i++;
                    worker.addXLSCell(total.getUnitTotal(), currentRow, i, sheet);i++;
                    worker.addXLSCell(total.getDiscountTotal(), currentRow, i, sheet);i++;
                    worker.addXLSCell(total.getTotalNet(), currentRow, i, sheet);i++;
                    worker.addXLSCell(total.getTotalTax(), currentRow, i, sheet);i++;
                    // Only the grand total is written as a two-digit formatted string. The other
                    // amounts are passed to addXLSCell as they are.
                    worker.addXLSCell(StringUtil.removeLastColon(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);i++;
                    currentRow++;
                }
                return currentRow;
            }
            
            /* (non-Javadoc)
             * @see bb.gui.base.ClientUI#getHeaderTitle()
             */
            @Override
            public String getHeaderTitle() {
                String title = AccountingUtil.getString("ARHomePageByDateSearchPane.HeaderTitle");
                if(!ClientUtil.isNullObject(getFromDate()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.From")+" "+ClientUtil.getDateLocalString(getFromDate());
                if(!ClientUtil.isNullObject(getToDate()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.To")+" "+ClientUtil.getDateLocalString(getToDate());
                if(!ClientUtil.isNullObject(getPartNumber()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.PartNumber")+" "+getPartNumber();
                if(!ClientUtil.isNullObject(getPartType()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.PartType")+" "+getPartType();
                if(!ClientUtil.isNullObject(getCustomerID()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID")+" "+getCustomerID();
                if(!ClientUtil.isNullObject(getStatus()))
                    title=title+" "+AccountingUtil.getString("ARHomePageByDateSearchPane.Status")+" "+StatusTextField.getShowingText(getStatus());
                return title;
            }
		};
		// Add and Edit are turned off, so this result list can only be browsed and printed.
		ui.getOperationPane().getAddButton().setEnabled(false);
		ui.getOperationPane().getEditButton().setEnabled(false);
		return ui;
	}

	/**
	 * Each field passes when it is blank after trimming, or when ClientUtil.isDoubleDigit accepts
	 * it, which is called with the field's label and parent. Because of && short-circuiting, the
	 * higher-than field is only checked once the less-than field has passed.
	 */
	final boolean checkMagin(JTextField txtMarginLessThan,
			JTextField txtMarginHigherThan, Component parent) {
		return (("".equals(txtMarginLessThan.getText().trim())) || ClientUtil
				.isDoubleDigit(AccountingUtil
						.getString("ARHomePageByDateSearchPane.MarginLessThan"),
						txtMarginLessThan, parent))
				&& (("".equals(txtMarginHigherThan.getText().trim())) || ClientUtil
						.isDoubleDigit(AccountingUtil
								.getString("ARHomePageByDateSearchPane.MarginHigherThan"),
								txtMarginHigherThan, parent));
	}
}
