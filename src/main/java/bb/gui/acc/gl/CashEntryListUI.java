/*
 * Lists and prints the entries of one general-ledger account over a chosen month range, in one of
 * three modes set by a CashEntyType string passed to the constructor. The search fields are copies
 * of the parent search pane's inputs, kept in componentMap by index. initTableData reads them at
 * fixed positions that differ per mode and runs the matching server query on a DetailThread; setVO
 * stores the GLInfoByPeriodResult and loads it into the table. Printing either turns the on-screen
 * table into a PDF table, or opens an offset dialog whose values go into the shared x_shift and
 * y_shift fields and then drive GLNotePrintGenerator. That generator places each value at a fixed
 * centimetre position on a form page through PrintPositionData and writeOnePage, writing a carry
 * line and a footer at every page break.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.GLInfoByPeriodResult;
import bb.common.GlBalanceInfoResult;
import bb.common.JounalEntryListResult;
import bb.common.MultiLanguageAccountsChartVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DetailThread;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.homepage.ColumnPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Window for one account's ledger lines. The mode string in type decides which search fields are
 * read, which server query runs, which print button is shown and which print layout
 * GLNotePrintGenerator uses.
 */
public class CashEntryListUI extends ClientUI{
	
	/**
	 * Created in the constructor before init. The flag passed to it is true only in CategoriesGL
	 * mode. Its rows are what the screen shows and also the source of the PDF table built by
	 * printCategoriesGL.
	 */
	CashEntryTable table = null;
	
	JPanel windowTopPane = new JPanel();
	
	JPanel leftTopPane = new JPanel();
	
	JPanel buttonPane = new JPanel();
	
	BB2UIButton btnRefresh = new BB2UIButton();
	
	BB2UIButton btnPrint = new BB2UIButton();
	
	/**
	 * Shown only in Accountstated mode (see init). It prints the current table contents through
	 * ItextTableBuilder, not through the positioned form layout.
	 */
	BB2UIButton btnPrintCategoriesGL = new BB2UIButton(AccountingUtil.getString("PrintButton.PrintAccountStated"),
			IconStore.PRINT_ICON);
	
	JPanel searchPane = new JPanel();
	
	/**
	 * Source of the labels and input components that getSearchPane copies, and the owner passed to
	 * DetailThread and to the address lookups used when printing.
	 */
	HomePageMultiRowSearchPane parent = null;
	
	/**
	 * Key is the input's position in the parent search pane. initTableData casts entries by
	 * position (0 is the account picker, 1 and 2 the month combos, then check boxes or the
	 * customer picker), so the parent's input order must match the mode.
	 */
	private Map<Integer, JComponent> componentMap = new HashMap<Integer, JComponent>();
	
	/**
	 * Last result given to setVO, null until the first one arrives. print() passes this object to
	 * GLNotePrintGenerator as it stands at that moment.
	 */
	private GLInfoByPeriodResult vo = null;
	
	/**
	 * Chart-of-account number from the picker at index 0. It is read once in init and again on
	 * each search, and print() uses it to load the account and its parent for the page headers.
	 */
	private String accountNumber = "";
	
	/**
	 * One of the CashEntyType strings. Every mode test uses equals (one uses equalsIgnoreCase), so
	 * the value must match a constant exactly, including spaces and case.
	 */
	private String type = "";
	
	/**
	 * Taken from the address picker when the search pane is built and overwritten on each
	 * Accountstated search. The account-stated print header looks this id up and prints the
	 * matching name, or the id itself if no address is found.
	 */
	private String customerId = "";
	
	/**
	 * Horizontal print offset in centimetres, 0 until the settings dialog stores a value. Each
	 * PrintPositionData adds it to its x when constructed, so it only affects items built after
	 * checkInputAndGetData has run.
	 */
	public float x_shift  = 0;
	
	/**
	 * Vertical offset in centimetres, used like x_shift. A positive value moves items down,
	 * because writeOnePage measures y downward from the top of the document.
	 */
	public float y_shift = 0;
	
	
	
	/**
	 * Opens the window in JounalEntry mode.
	 */
	public CashEntryListUI(HomePageMultiRowSearchPane parent) {
		this(parent,CashEntyType.JounalEntry);
	}
	
	/**
	 * parent and type must be assigned before the table is built and init runs: init builds the
	 * search pane from parent and tests type to decide which buttons to show.
	 */
	public CashEntryListUI(HomePageMultiRowSearchPane parent,String type){
		this.parent = parent;
		this.type = type;
		// Only an exact CategoriesGL string gives true here. Every other mode, including
		// Accountstated, builds the table with false.
		table = new CashEntryTable(type.equals(CashEntyType.CategoriesGL));
		// init wraps table in a scroll pane, so the table must already exist at this point.
		init();		
		ClientUtil.setupWindow(this);
	}
	
	private void init(){
		// The window title comes from getTitle. The print dialog title, the print file name and
		// the PDF heading use the same method.
		setTitle(getTitle());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(windowTopPane,BorderLayout.NORTH);
		windowTopPane.setLayout(new BorderLayout());
		windowTopPane.add(buttonPane, BorderLayout.EAST);
		
		// Building the search pane fills componentMap. The account-picker lookup at the end of
		// init depends on this having run first.
		searchPane = getSearchPane();
		windowTopPane.add(searchPane,BorderLayout.NORTH);
		
		// Left-aligned flow with no gaps. The glue added first takes no width in a FlowLayout, so
		// the buttons sit side by side.
		buttonPane.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		buttonPane.add(Box.createGlue());
		buttonPane.add(btnRefresh);
		buttonPane.add(btnPrint);
		buttonPane.add(btnPrintCategoriesGL);
		
		btnRefresh.setToolTipText(BB2Translator.getString("RefreshButton.Refresh"));
		btnRefresh.setText(BB2Translator.getString("RefreshButton.Refresh"));
		btnRefresh.setIcon(IconStore.REFRESH_ICON);
		btnRefresh.setMnemonic('R');
		
		btnPrint.setIcon(IconStore.PRINT_ICON);
		btnPrint.setMnemonic('P');
		
		btnRefresh.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Refresh runs the same query as the Search button, using the current values of
				// the copied search fields.
				initTableData();
			}
		});
		btnPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		});
		
		btnPrintCategoriesGL.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printCategoriesGL();
			}
		});
		
		
		// Despite its name, the table-print button is kept only for the Accountstated mode;
		// JounalEntry and CategoriesGL use the positioned form print.
		if(!type.equals(CashEntyType.Accountstated)){
			btnPrintCategoriesGL.setVisible(false);
		}
		
		add(new JScrollPane(table),BorderLayout.CENTER);
		
		// Index 0 must hold a CompanyUnitAccountPickPane. Any other component throws
		// ClassCastException, and a parent with no inputs gives null and fails on the next line.
		CompanyUnitAccountPickPane companyUnitPicker =(CompanyUnitAccountPickPane)getCacheComponent(0);
		accountNumber = companyUnitPicker.getChartOfAccount();
	}

	/**
	 * Produces a plain PDF report: a centred 12-point title followed by the on-screen table
	 * rendered by ItextTableBuilder in 8-point fonts. Any failure is shown to the user instead of
	 * being thrown.
	 */
	private void printCategoriesGL(){
		try {
			TemplateGenerator generator = new TemplateGenerator(){
				@Override
				protected void addItemTable(Document document) throws Exception {
					// Both font overrides make cells and column headings 8 point, so the table is
					// built from whatever rows and visible columns the screen table holds right
					// now.
					ItextTableBuilder builder = new ItextTableBuilder(document,CashEntryListUI.this.table){
						@Override
						public Font getValueFont() {
							return PrintConstant.VALUE_FONT_8;
						}
						
						@Override
						public Font getColumnFont(){
							return PrintConstant.TITLE_FONT_8;
						}
					};
					Paragraph ph = new Paragraph(); 
					ph.setAlignment(Paragraph.ALIGN_CENTER);		

					// The heading text is getTitle() of this window, set in the 12-point title
					// font.
					Phrase p = getPhraseFromText(CashEntryListUI.this.getTitle(),  PrintConstant.TITLE_FONT_12);
					ph.add(p);
					document.add(ph);
					
					PdfPTable pdfTable = builder.getItextTable();
					document.add(pdfTable);
				}
			};
			// TemplateGenerator calls addItemTable while it writes the document; this window is
			// passed in as the owner.
			generator.generate(this);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}
	/**
	 * Opens the print dialog for the positioned form layout. The setting pane supplies the X and Y
	 * offsets, and the generator does the drawing.
	 */
	private void print(){
		try {
			PrintDetailSettingUI ui = new PrintDetailSettingUI(this);
			GLNotePrintSettingPane settingPane = new GLNotePrintSettingPane(this);
			ui.setPrintSettingPane(settingPane,false);
			// The generator is built before the dialog is shown and captures vo and accountNumber
			// now. A search run later does not change what this generator prints.
			ui.setGenerator(new GLNotePrintGenerator(vo,accountNumber));
			ui.setVisible(true);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Print-dialog pane holding two numeric offset fields. It copies their values into the
	 * enclosing window's x_shift and y_shift, which PrintPositionData reads.
	 */
	public class GLNotePrintSettingPane extends PrintSettingPane{
		
		NumberTextField txtXOffset = new NumberTextField(10);
		
		NumberTextField txtYOffset = new NumberTextField(10);
		
		public GLNotePrintSettingPane(ClientUI parent){
			setLayout(new TableLayout());
			add(new JLabel(AccountingUtil.getString("GLNotePrintSettingPane.XOffset")));
			add(txtXOffset);
			add(new JLabel(AccountingUtil.getString("GLNotePrintSettingPane.YOffset")));
			add(txtYOffset);
			// Both offsets start at "0", so an unchanged dialog prints every item exactly at its
			// coded position.
			txtXOffset.setText("0");
			txtYOffset.setText("0");
			// The two fields are also registered with the base PrintSettingPane under these keys.
			addPrintOption("XOFFSET", txtXOffset);
			addPrintOption("YOFFSET", txtYOffset);
		}
		
		@Override
		public boolean checkInputAndGetData() throws Exception {
			if(!ClientUtil.isDoubleDigit(AccountingUtil.getString("GLNotePrintSettingPane.XOffset"), txtXOffset, CashEntryListUI.this.parent,true))
				return false;
			if(!ClientUtil.isDoubleDigit(AccountingUtil.getString("GLNotePrintSettingPane.YOffset"), txtYOffset, CashEntryListUI.this.parent,true))
				return false;
			// The text is normalised by ClientUtil.getStringNumber before parsing. For example, an
			// X value of 0.5 moves every later item 0.5 × 28.353 ≈ 14.18 points to the right.
			CashEntryListUI.this.x_shift = Float.valueOf(ClientUtil.getStringNumber(txtXOffset.getText()));
			CashEntryListUI.this.y_shift = Float.valueOf(ClientUtil.getStringNumber(txtYOffset.getText()));
			return true;
		}

		@Override
		public String getPrintDialogTitle() {
			// Dialog title and file name both reuse the window title, so they share any value
			// getTitle returns, null included.
			return CashEntryListUI.this.getTitle();
		}

		@Override
		public String getPrintFileName() {
			return CashEntryListUI.this.getTitle();
		}

		@Override
		public Locale getSelectedLocale() {
			// Printing always uses the client's current locale; the pane offers no choice of its
			// own.
			return ClientContext.getLocale();
		}
		
	}
	
	/**
	 * Draws the ledger as text at fixed centimetre positions on a custom page size with zero
	 * margins. The layout depends on type: Accountstated and JounalEntry print one row per entry,
	 * with daily, monthly and yearly totals, 28 rows per page; CategoriesGL prints one summary row
	 * per month, 29 rows per page.
	 */
	public class GLNotePrintGenerator extends TemplateGenerator{
		
		CompanyVO co = null;
		
		GLInfoByPeriodResult result = null;
		
		AccountsChartVO vo = null;
		
		AccountsChartVO parentVO = null;
		
		/**
		 * Loads the company settings, the account for accountNumber and, if the account names an
		 * upper-level account, that parent too. Server errors are shown to the window and the
		 * generator keeps whatever fields were set before the failure.
		 */
		public GLNotePrintGenerator(GLInfoByPeriodResult result,String accountNumber){
			try {
				co = CompanySettingServerActionManager.getInstance().getCompanySettings();
				this.result = result;
				vo = AccountingServerActionManager.getInstance().getAccountsChartByPk(accountNumber);
				// The parent is loaded only when upLevelAccount is neither null nor empty. When
				// parentVO stays null, the page title uses the account's own description.
				if(vo!=null&&vo.getUpLevelAccount()!=null&&!"".equals(vo.getUpLevelAccount())){
					parentVO = AccountingServerActionManager.getInstance().getAccountsChartByPk(vo.getUpLevelAccount());
				}
			} catch (Exception e) {
				// After a failure vo may be null, and the header lines in addCustomInfo call
				// vo.getAccountNumber(), so printing depends on the account lookup having
				// succeeded.
				ClientUtil.showException(CashEntryListUI.this,e);
			}
		}
		
		@Override
		protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
			// CategoriesGL uses a separate monthly-summary layout and returns here without
			// printing detail rows.
			if(CashEntryListUI.this.type.equals(CashEntyType.CategoriesGL)){
				printCategoriesGL(writer,document);
				return;
			}
			ArrayList<PrintPositionData> datas;
			// Row pitch in centimetres. Row n is drawn at y = 6.4 + n × 0.65625, so row 0 is at
			// 6.4 cm and row 27 at 24.11875 cm, just above the 25.2 cm carry line.
			float cellH = 0.65625f;
			String companyId = CompanySettingServerActionManager.getInstance().getCompanySettings().getId();
			CustomerVendorAddressInfoVO cvo = CVAddressActionManager.getCustomerVendorAddressInfoVO(companyId,ClientContext.getLanguageCode());
			// Footer text: company name in the client language, the operator's real name from the
			// security service, and the current date. It is written at the bottom of each full
			// page and after the final year total.
			String text = cvo.getName() + "  " +WareHouseUtil.getString("PartIssuedListUI.Operator") 
										+ ":  "+SecurityServerActionManager.getInstance().findTrueName(ClientContext.getUserName()) 
										+ "  "+AccountingUtil.getString("GLNotePrintGenerator.Time")+ClientUtil.getChineseFormatDateString(new Date());
			
			// Holds only the beginning balance and its side. It feeds the opening line of page
			// one.
			JounalEntryListResult startAmount = new JounalEntryListResult();
			startAmount.setBalance(result.getBeginBalance());
			startAmount.setDebitOrCredit(result.getDebitOrCredit());
			// Month order follows the key order of this map. dailyBalance must have an entry for
			// every month key, or dailyInfo below is null.
			Map<String,GlBalanceInfoResult> periodBalance= result.getPeriodBalance();

			Map<String,Map<JounalEntryListResult,Collection<JounalEntryListResult>>> dailyBalance= result.getDailyList();
			Set<String> months = periodBalance.keySet();
			java.util.Iterator monthIt = months.iterator();
			// number runs 0 to 27 within a page. pageNumber starts at 1 and is printed in each
			// page header.
			int number = 0;
			int pageNumber = 1;
			Calendar calendar = Calendar.getInstance();
			// Running debit and credit totals over all printed detail rows, never reset between
			// months. They are the amounts shown on next-page and previous-page carry lines; null
			// amounts add zero.
			BigDecimal periodDebitTotal = BigDecimal.ZERO;
			BigDecimal periodCreditTotal = BigDecimal.ZERO;
			String type = CashEntryListUI.this.type;
			// Holds the balance of the most recent detail line, which is used on carry-forward
			// lines.
			BigDecimal lastBalance = BigDecimal.ZERO;
			String lastDebitOrCredit = "";
			while(monthIt.hasNext()){
				String month= (String) monthIt.next();
				Map<JounalEntryListResult,Collection<JounalEntryListResult>> dailyInfo = dailyBalance.get(month);
				// Each key is a daily total row, and its value is that day's detail rows.
				Set<JounalEntryListResult> dailyTotals = dailyInfo.keySet();
				Iterator dailyTot = dailyTotals.iterator();
				while(dailyTot.hasNext()){
					JounalEntryListResult dailyTotal = (JounalEntryListResult) dailyTot.next();
					// Overwrites the description on the result's own object, so the change is
					// visible to anything else holding this result.
					dailyTotal.setDescription(AccountingUtil.getString("CashEntryTable.dailytotal"));
					Collection<JounalEntryListResult> dailyList = dailyInfo.get(dailyTotal);
					int dayCount = 0;
					// Starts at 1 and goes up after each printed detail. It equals
					// dailyList.size()+1 right after the day's last detail, which the page-break
					// code below uses.
					int dailyCount = 1;
					for(JounalEntryListResult dailyDetail:dailyList){
						dayCount ++;
						calendar.setTime(dailyDetail.getTransactionDate());
						// An empty page gets its header before the first detail: title, year,
						// account line, page number, then either the beginning balance (page one)
						// or a previous-page line with the running totals.
						if(number==0){
							datas =  new ArrayList<PrintPositionData>();
							// The title text is the parent account's description, or this
							// account's if it has no parent, followed by a resource string keyed
							// by the mode with spaces removed, for example
							// GLNotePrintSettingPane.JounalEntry.
							datas.add(new PrintPositionData(12,2.4f,(parentVO!=null?getAccountChartDescription(parentVO):getAccountChartDescription(vo))+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
							// The year comes from the calendar set from this detail's transaction
							// date just above.
							datas.add(new PrintPositionData(14.4f,3.0f,calendar.get(Calendar.YEAR)+"",true));
							if(type.equals(CashEntyType.Accountstated)){
								// In account-stated mode the header also names the customer. The
								// stored customerId is looked up and its name printed, or the raw
								// id if no address is found.
								CustomerVendorAddressVO cv = CVAddressActionManager.getAddressVO(CashEntryListUI.this.parent, Constant.CVAddressType.ALL, CashEntryListUI.this.customerId);
								datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo)+"      "+AccountingUtil.getString("GLNotePrintGenerator.Customer")+(cv==null?CashEntryListUI.this.customerId:cv.getName()),true));
							}else{
								datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo),true));
							}
							datas.add(new PrintPositionData(24.5f,3.8f,pageNumber+"  ",true));
							
							if(pageNumber==1){
								datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
								datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(startAmount.getDebitOrCredit()),true));
								datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(startAmount.getBalance(), 2),true));
							}else{
								datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
								datas.add(new PrintPositionData(17.9f,5.65f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
								datas.add(new PrintPositionData(20.7f,5.65f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
								datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(lastDebitOrCredit),true));
								datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(lastBalance, 2),true));
							}
							writeOnePage(writer, document, datas);
						}
						// Starts a new page if the page is already full before this detail row is
						// drawn. It writes the next-page line at 25.2 cm with the running totals
						// and this detail's balance, plus the footer.
						if(number==28){
							datas =  new ArrayList<PrintPositionData>();
							datas = new ArrayList<PrintPositionData>();
							datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
							datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
							datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
							datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(dailyDetail.getDebitOrCredit()),true));
							datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(dailyDetail.getBalance(), 2),true));
							// Footer y = 25 + 0.65625 + 0.2 = 25.85625 cm, just below the carry
							// line.
							datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
							writeOnePage(writer, document, datas);
							number = 0;
							pageNumber++;
							// The carry line and footer are drawn before newPage, so they land on
							// the page being closed.
							document.newPage();
						}
						datas =  new ArrayList<PrintPositionData>();
						calendar.setTime(dailyDetail.getTransactionDate());	
						// Calendar.MONTH counts from 0, so 1 is added. getZeroBeginString pads it,
						// so March gives 2 + 1 = 3, printed as "03".
						datas.add(new PrintPositionData(3.5f,6.4f+number*cellH,getZeroBeginString(calendar.get(Calendar.MONTH) + 1),true));
						datas.add(new PrintPositionData(4.1f,6.4f+number*cellH,getZeroBeginString(calendar.get(Calendar.DATE)),true));
						// The entry reference is printed as category id, a hyphen, and the
						// category sequence.
						datas.add(new PrintPositionData(4.6f,6.4f+number*cellH,dailyDetail.getCategoryId()+"-"+dailyDetail.getCategorySequence(),true));
						datas.add(new PrintPositionData(6.2f,6.4f+number*cellH,dailyDetail.getDescription(),true));
						// Compared with the literal value of CashEntyType.JounalEntry. Only that
						// type prints the counter account column.
						if(type.equals("Jounal Entry")){
							datas.add(new PrintPositionData(13.4f,6.4f+number*cellH,dailyDetail.getRelevantAccountDescription(),true));
						}
						// A null debit or credit prints as an empty cell, not as zero.
						datas.add(new PrintPositionData(17.9f,6.4f+number*cellH,dailyDetail.getDebitAmount()==null?"":ClientUtil.getNumberString(dailyDetail.getDebitAmount(), 2),true));
						datas.add(new PrintPositionData(20.8f,6.4f+number*cellH,dailyDetail.getCreditAmount()==null?"":ClientUtil.getNumberString(dailyDetail.getCreditAmount(), 2),true));
						datas.add(new PrintPositionData(23.0f,6.4f+number*cellH,getCreditOrDebit(dailyDetail.getDebitOrCredit()),true));
						datas.add(new PrintPositionData(24.5f,6.4f+number*cellH,ClientUtil.getNumberString(dailyDetail.getBalance(), 2),true));
												
						writeOnePage(writer, document, datas);
						// The totals are updated after the row is drawn, so a carry line written
						// just after this row already includes its amounts.
						periodDebitTotal = periodDebitTotal.add(dailyDetail.getDebitAmount()==null?BigDecimal.ZERO:dailyDetail.getDebitAmount());
						periodCreditTotal = periodCreditTotal.add(dailyDetail.getCreditAmount()==null?BigDecimal.ZERO:dailyDetail.getCreditAmount());
						number++;
						dailyCount++;
						// Page break after the row that filled the page. This uses the same carry
						// line as above, showing this detail's side and balance.
						if(number==28){
							datas =  new ArrayList<PrintPositionData>();
							datas = new ArrayList<PrintPositionData>();
							datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
							datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
							datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
							datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(dailyDetail.getDebitOrCredit()),true));
							datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(dailyDetail.getBalance(), 2),true));
							datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
							writeOnePage(writer, document, datas);
							number = 0;
							pageNumber++;
							document.newPage();
							
							// True only when the detail that filled the page was the day's last
							// one. In that case the new page's header is written now, before the
							// daily total row; otherwise the next detail's number == 0 check
							// writes it.
							if(dailyCount== dailyList.size()+1){
								datas =  new ArrayList<PrintPositionData>();
								datas.add(new PrintPositionData(12,2.4f,(parentVO!=null?getAccountChartDescription(parentVO):getAccountChartDescription(vo))+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
								datas.add(new PrintPositionData(14.4f,3.0f,calendar.get(Calendar.YEAR)+"",true));
								if(type.equals(CashEntyType.Accountstated)){
									CustomerVendorAddressVO cv = CVAddressActionManager.getAddressVO(CashEntryListUI.this.parent, Constant.CVAddressType.ALL, CashEntryListUI.this.customerId);
									datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo)+"      "+AccountingUtil.getString("GLNotePrintGenerator.Customer")+(cv==null?CashEntryListUI.this.customerId:cv.getName()),true));
								}else{
									datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo),true));
								}
								datas.add(new PrintPositionData(24.5f,3.8f,pageNumber+"  ",true));
								
								if(pageNumber==1){
									datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
									datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(startAmount.getDebitOrCredit()),true));
									datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(startAmount.getBalance(), 2),true));
								}else{
									datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
									datas.add(new PrintPositionData(17.9f,5.65f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
									datas.add(new PrintPositionData(20.7f,5.65f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
									datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(dailyDetail.getDebitOrCredit()),true));
									datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(dailyDetail.getBalance(), 2),true));
								}
								writeOnePage(writer, document, datas);
							}
						}
						// Kept for carry lines and headers that follow non-detail rows, which have
						// no detail balance of their own.
						lastBalance = dailyDetail.getBalance();
						lastDebitOrCredit = dailyDetail.getDebitOrCredit();
					}
					// A daily total row is printed only when its side string is non-empty. The
					// side must not be null, since isEmpty is called on it.
					if(!dailyTotal.getDebitOrCredit().isEmpty()){
						if(number==28){
							datas =  new ArrayList<PrintPositionData>();
							datas = new ArrayList<PrintPositionData>();
							datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
							datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
							datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
							datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(dailyTotal.getDebitOrCredit()),true));
							datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(lastBalance, 2),true));
							datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
							writeOnePage(writer, document, datas);
							number = 0;
							pageNumber++;
							document.newPage();
						}
						datas =  new ArrayList<PrintPositionData>();
						// The daily total row prints debit and credit only when they are non-null,
						// followed by its side and balance.
						datas.add(new PrintPositionData(9.2f,6.4f+number*cellH,AccountingUtil.getString("CashEntryTable.dailytotal"),true));
						if(dailyTotal.getDebitAmount()!=null){
							datas.add(new PrintPositionData(17.9f,6.4f+number*cellH,ClientUtil.getNumberString(dailyTotal.getDebitAmount(), 2),true));
						}
						if(dailyTotal.getCreditAmount()!=null){
							datas.add(new PrintPositionData(20.8f,6.4f+number*cellH,ClientUtil.getNumberString(dailyTotal.getCreditAmount(), 2),true));
						}						
						datas.add(new PrintPositionData(23.0f,6.4f+number*cellH,getCreditOrDebit(dailyTotal.getDebitOrCredit()),true));
						datas.add(new PrintPositionData(24.5f,6.4f+number*cellH,ClientUtil.getNumberString(dailyTotal.getBalance(), 2),true));
						writeOnePage(writer, document, datas);
						number++;
						if(number==28){
							datas =  new ArrayList<PrintPositionData>();
							datas = new ArrayList<PrintPositionData>();
							datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
							datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
							datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
							datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(dailyTotal.getDebitOrCredit()),true));
							datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(lastBalance, 2),true));
							datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
							writeOnePage(writer, document, datas);
							number = 0;
							pageNumber++;
							document.newPage();
						}
						// Writes the header for a page started by the break just above, so the
						// next row has a heading.
						if(number==0){
							datas =  new ArrayList<PrintPositionData>();
							datas.add(new PrintPositionData(12,2.4f,(parentVO!=null?getAccountChartDescription(parentVO):getAccountChartDescription(vo))+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
							datas.add(new PrintPositionData(14.4f,3.0f,calendar.get(Calendar.YEAR)+"",true));
							datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo),true));
							datas.add(new PrintPositionData(24.5f,3.8f,pageNumber+"  ",true));
							if(pageNumber==1){
								datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
								datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(startAmount.getDebitOrCredit()),true));
								datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(startAmount.getBalance(), 2),true));
							}else{
								datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
								datas.add(new PrintPositionData(17.9f,5.65f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
								datas.add(new PrintPositionData(20.7f,5.65f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
								datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(dailyTotal.getDebitOrCredit()),true));
								datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(lastBalance, 2),true));
							}
							writeOnePage(writer, document, datas);
						}
					}
				}
				if(number==28){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
					datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
					datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(result.getDebitOrCredit()),true));
					datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(lastBalance, 2),true));
					datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
					number = 0;
					pageNumber++;
					document.newPage();
				}
				// The month's balance summary. It supplies the period and year totals and the side
				// shown on headers printed at this point.
				GlBalanceInfoResult infoResult =  periodBalance.get(month);
				// Header for a new page before the month total, built like the detail header but
				// without the customer name.
				if(number==0){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(12,2.4f,(parentVO!=null?getAccountChartDescription(parentVO):getAccountChartDescription(vo))+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
					datas.add(new PrintPositionData(14.4f,3.0f,calendar.get(Calendar.YEAR)+"",true));
					datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo),true));
					datas.add(new PrintPositionData(24.5f,3.8f,pageNumber+"  ",true));
					if(pageNumber==1){
						datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
						datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(startAmount.getDebitOrCredit()),true));
						datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(startAmount.getBalance(), 2),true));
					}else{
						datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
						datas.add(new PrintPositionData(17.9f,5.65f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
						datas.add(new PrintPositionData(20.7f,5.65f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
						datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(infoResult.getPeriodDC()),true));
						datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(lastBalance, 2),true));
					}
					writeOnePage(writer, document, datas);
				}
				datas =  new ArrayList<PrintPositionData>();
				// Month total row. Debit and credit are left blank when null or numerically zero;
				// compareTo treats 0.00 as zero.
				datas.add(new PrintPositionData(9.2f,6.4f+number*cellH,AccountingUtil.getString("CashEntryTable.monthtotal"),true));
				datas.add(new PrintPositionData(17.9f,6.4f+number*cellH,infoResult.getPeriodDebitAmount()==null||infoResult.getPeriodDebitAmount().compareTo(BigDecimal.ZERO)==0?"":ClientUtil.getNumberString(infoResult.getPeriodDebitAmount(), 2),true));
				datas.add(new PrintPositionData(20.8f,6.4f+number*cellH,infoResult.getPeriodCreditAmount()==null||infoResult.getPeriodCreditAmount().compareTo(BigDecimal.ZERO)==0?"":ClientUtil.getNumberString(infoResult.getPeriodCreditAmount(), 2),true));
				// This column sits at 23.1 cm instead of the 23.0 cm used by the other rows.
				datas.add(new PrintPositionData(23.1f,6.4f+number*cellH,getCreditOrDebit(infoResult.getPeriodDC()),true));
				datas.add(new PrintPositionData(24.5f,6.4f+number*cellH,ClientUtil.getNumberString(infoResult.getPeriodBalance(), 2),true));
				writeOnePage(writer, document, datas);
				number++;
				if(number==28){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
					datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
					datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(result.getDebitOrCredit()),true));
					datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(lastBalance, 2),true));
					datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
				}
				if(number==0){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(12,2.4f,(parentVO!=null?getAccountChartDescription(parentVO):getAccountChartDescription(vo))+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
					datas.add(new PrintPositionData(14.4f,3.0f,calendar.get(Calendar.YEAR)+"",true));
					datas.add(new PrintPositionData(3.3f,3.8f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+" "+getAccountChartDescription(vo),true));
					datas.add(new PrintPositionData(24.5f,3.8f,pageNumber+"  ",true));
					if(pageNumber==1){
						datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
						datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(startAmount.getDebitOrCredit()),true));
						datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(startAmount.getBalance(), 2),true));
					}else{
						datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
						datas.add(new PrintPositionData(17.9f,5.65f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
						datas.add(new PrintPositionData(20.7f,5.65f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
						datas.add(new PrintPositionData(23f,5.65f,getCreditOrDebit(infoResult.getPeriodDC()),true));
						datas.add(new PrintPositionData(24.5f,5.65f,ClientUtil.getNumberString(lastBalance, 2),true));
					}
					writeOnePage(writer, document, datas);
				}
				datas =  new ArrayList<PrintPositionData>();
				// Year-to-date totals for the month, with the same blank-on-null-or-zero rule as
				// the month row. This row has no side or balance column.
				datas.add(new PrintPositionData(9.2f,6.4f+number*cellH,AccountingUtil.getString("CashEntryTable.yeartotal"),true));
				String yearDebit = infoResult.getYearDebitAmount()==null||infoResult.getYearDebitAmount().compareTo(BigDecimal.ZERO)==0?"":ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2);
				String yearCredit =infoResult.getYearCreditAmount()==null||infoResult.getYearCreditAmount().compareTo(BigDecimal.ZERO)==0?"":ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2);
				datas.add(new PrintPositionData(17.9f,6.4f+number*cellH,yearDebit,true));
				datas.add(new PrintPositionData(20.8f,6.4f+number*cellH,yearCredit,true));
				
				// After the last month's year total, the footer goes at 25.65 cm on the same page,
				// since no page break follows.
				if(!monthIt.hasNext()){
					datas.add(new PrintPositionData(3.6f,25.65f,text,true));
				}
				writeOnePage(writer, document, datas);
				number++;
				if(number==28){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25.2f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.9f,25.2f,ClientUtil.getNumberString(periodDebitTotal, 2),true));
					datas.add(new PrintPositionData(20.7f,25.2f,ClientUtil.getNumberString(periodCreditTotal, 2),true));
					datas.add(new PrintPositionData(23f,25.2f,getCreditOrDebit(result.getDebitOrCredit()),true));
					datas.add(new PrintPositionData(24.5f,25.2f,ClientUtil.getNumberString(lastBalance, 2),true));
					datas.add(new PrintPositionData(3.6f,25f +cellH + 0.2f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
				}
			}
		}
		
		/**
		 * Maps a side code to its label, comparing against Constant.DebitOrCredit values without
		 * regard to case. Any other value, including an empty string, gives the "equal" label. The
		 * argument must not be null.
		 */
		private String getCreditOrDebit(String creditOrDebit){
			if(creditOrDebit.equalsIgnoreCase(Constant.DebitOrCredit.DEBIT)){
				return AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit");
			}else if(creditOrDebit.equalsIgnoreCase(Constant.DebitOrCredit.CREDIT)){
				return AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit");
			}else{
				return AccountingUtil.getString("AccountsChartNode.CurrentBalanceEqual");
			}
		}

		/**
		 * Prints one summary row per month with the date, the category id and its sequence range,
		 * the debit and credit sums and the balance, followed by the month total and year total.
		 * It uses 29 rows per page, rows from y = 6.5 cm, and carry lines that show the month's
		 * year-to-date totals.
		 */
		private void printCategoriesGL(PdfWriter writer, Document document) throws Exception {
			Calendar calendar = Calendar.getInstance();
			ArrayList<PrintPositionData> datas = new ArrayList<PrintPositionData>();
			int number = 0;
			int pageNumber = 1;
			// Gives the title resource key GLNotePrintSettingPane.CategoriesGL once spaces are
			// removed.
			String type = CashEntyType.CategoriesGL;
			String companyId = CompanySettingServerActionManager.getInstance().getCompanySettings().getId();
			CustomerVendorAddressInfoVO cvo = CVAddressActionManager.getCustomerVendorAddressInfoVO(companyId,ClientContext.getLanguageCode());
			String text = cvo.getName() + "  " +WareHouseUtil.getString("PartIssuedListUI.Operator") 
										+ ":  "+SecurityServerActionManager.getInstance().findTrueName(ClientContext.getUserName()) 
										+ "  "+AccountingUtil.getString("GLNotePrintGenerator.Time")+ClientUtil.getChineseFormatDateString(new Date());
			
			Map<String,GlBalanceInfoResult> periodBalance= result.getPeriodBalance();
			Map<String,Map<JounalEntryListResult,Collection<JounalEntryListResult>>> dailyBalance= result.getDailyList();
			Set<String> months = periodBalance.keySet();
			// Months come out in the key order of periodBalance. Each key needs a matching entry
			// in dailyBalance.
			java.util.Iterator monthIt = months.iterator();
			BigDecimal accountAmount = BigDecimal.ZERO;
			// Same row pitch as the detail layout. Row 28, the last before a break, sits at 6.5 +
			// 28 × 0.65625 = 24.875 cm.
			float cellH = 0.65625f;
			while(monthIt.hasNext()){
				String month= (String) monthIt.next();
				Map<JounalEntryListResult,Collection<JounalEntryListResult>> dailyInfo = dailyBalance.get(month);
				Set<JounalEntryListResult> dailyTotals = dailyInfo.keySet();
				java.util.Iterator dailyTot = dailyTotals.iterator();
				// Debit and credit sums for this month only, reset at the start of each month.
				// Null amounts add zero.
				BigDecimal peroidCreditAmount = BigDecimal.ZERO; 
				BigDecimal peroidDebitAmount = BigDecimal.ZERO;
				// The starting values mean the first sequence seen always replaces them. A month
				// with no details prints the category id without a range.
				int minSeq  = Integer.MAX_VALUE;
				int maxSeq = Integer.MIN_VALUE;
				String categoryId = "";
				Date date = null;
				String transactionId = "";
				while(dailyTot.hasNext()){
					JounalEntryListResult dailyTotal = (JounalEntryListResult) dailyTot.next();
					dailyTotal.setDescription(AccountingUtil.getString("CashEntryTable.dailytotal"));
					Collection<JounalEntryListResult> dailyList = dailyInfo.get(dailyTotal);
					for(JounalEntryListResult dailyDetail:dailyList){
						// Date, transaction number and category id keep the values of the last
						// detail visited, so the printed date and id are those of the month's
						// final entry in iteration order.
						date = dailyDetail.getTransactionDate();
						transactionId = dailyDetail.getTransactionNumber();
						categoryId = dailyDetail.getCategoryId();
						peroidCreditAmount = peroidCreditAmount.add(dailyDetail.getCreditAmount()==null?BigDecimal.ZERO:dailyDetail.getCreditAmount());
						peroidDebitAmount = peroidDebitAmount.add(dailyDetail.getDebitAmount()==null?BigDecimal.ZERO:dailyDetail.getDebitAmount());
						accountAmount = accountAmount.add(dailyDetail.getBalance());
						// Sequences 3, 7 and 12 give minSeq 3 and maxSeq 12, printed as the
						// category id followed by "3-12".
						minSeq = minSeq>dailyDetail.getCategorySequence()?dailyDetail.getCategorySequence():minSeq;
						maxSeq = maxSeq<dailyDetail.getCategorySequence()?dailyDetail.getCategorySequence():maxSeq;
					}
				}
				JounalEntryListResult totalResult = new JounalEntryListResult();
				totalResult.setTransactionDate(date);
				totalResult.setCreditAmount(peroidCreditAmount);
				totalResult.setDebitAmount(peroidDebitAmount);
				GlBalanceInfoResult infoResult =  periodBalance.get(month);
				// The balance printed for the month is the server's period balance. It replaces
				// whatever the detail loop added into accountAmount.
				accountAmount = infoResult.getPeriodBalance();
				
				// The row date is the last day of the month of the last detail's date; a detail
				// dated the 14th of a month prints that month's final day.
				calendar.setTime(ClientUtil.getMonthEndDay(date));
				// Page-one header: title, year, account number and description, page number and
				// beginning balance. Later pages reaching this point get only a previous-page
				// line.
				if(number==0){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(13.4f,2.5f,(vo!=null?getAccountChartDescription(vo):"")+AccountingUtil.getString("GLNotePrintSettingPane."+type.toString().replaceAll(" ", "")),18f,true));
					if(pageNumber==1){
						datas.add(new PrintPositionData(15.1f,3.1f,calendar.get(Calendar.YEAR)+"",true));
						datas.add(new PrintPositionData(3.6f,3.9f,AccountingUtil.getString("AmortizationExpenseAccountTable.Account")+":"+vo.getAccountNumber()+"-"+getAccountChartDescription(vo),true));
						datas.add(new PrintPositionData(24.5f,3.7f,pageNumber+"  ",true));
						datas.add(new PrintPositionData(7.5f,5.8f,AccountingUtil.getString("AmountTypeComboBox.BeginPeriodBalance"),true));
						// "D" selects the debit label and every other value the credit label.
						// Unlike getCreditOrDebit, this layout never prints the "equal" label.
						datas.add(new PrintPositionData(21.5f,5.8f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
						datas.add(new PrintPositionData(24.0f,5.8f,ClientUtil.getNumberString(result.getBeginBalance(), 2),true));
						
					}else{
						datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
						datas.add(new PrintPositionData(17.4f,5.65f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
						datas.add(new PrintPositionData(20.2f,5.65f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
						datas.add(new PrintPositionData(23f,5.65f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
						datas.add(new PrintPositionData(24f,5.65f,ClientUtil.getNumberString(accountAmount, 2),true));
					}
					writeOnePage(writer, document, datas);
				}
				
				
				datas =  new ArrayList<PrintPositionData>();
				// A full page of 29 rows is closed with a next-page line at 25 cm showing the
				// month's year-to-date totals, plus the footer. A previous-page line is then
				// queued for the new page, and number is set to 1.
				if(number==29){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.4f,25f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,25f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,25f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,25f,ClientUtil.getNumberString(accountAmount, 2),true));
					datas.add(new PrintPositionData(3.6f,25.65f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
					
					datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
					datas.add(new PrintPositionData(17.4f,5.65f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,5.65f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,5.65f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,5.65f,ClientUtil.getNumberString(accountAmount, 2),true));
					number++;
				}
				
				
				datas.add(new PrintPositionData(3.6f,6.5f+number*cellH,getZeroBeginString(calendar.get(Calendar.MONTH) + 1),true));
				datas.add(new PrintPositionData(4.1f,6.5f+number*cellH,getZeroBeginString(calendar.get(Calendar.DATE)),true));

				// When the month had no details, minSeq > maxSeq and only the category id is
				// printed.
				datas.add(new PrintPositionData(4.7f,6.5f+number*cellH,minSeq<=maxSeq?categoryId+" "+minSeq+"-"+maxSeq:categoryId,true));
				datas.add(new PrintPositionData(14.5f,6.5f+number*cellH,ClientUtil.getNumberString(peroidDebitAmount, 2),true));
				datas.add(new PrintPositionData(18.7f,6.5f+number*cellH,ClientUtil.getNumberString(peroidCreditAmount, 2),true));
				datas.add(new PrintPositionData(21.5f,6.5f+number*cellH,infoResult.getPeriodDC().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
				datas.add(new PrintPositionData(24f,6.5f+number*cellH,ClientUtil.getNumberString(accountAmount, 2),true));
				writeOnePage(writer, document, datas);
				number++;
				
				datas =  new ArrayList<PrintPositionData>();
				if(number==29){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.4f,25f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,25f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,25f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,25f,ClientUtil.getNumberString(accountAmount, 2),true));
					datas.add(new PrintPositionData(3.6f,25.65f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
					datas.add(new PrintPositionData(17.4f,5.65f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,5.65f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,5.65f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,5.65f,ClientUtil.getNumberString(accountAmount, 2),true));
					number++;
				}
				// Month total row. Unlike the detail layout, a zero amount prints as a formatted
				// number; only null is left blank.
				datas.add(new PrintPositionData(7.5f,6.5f+number*cellH,AccountingUtil.getString("CashEntryTable.monthtotal"),true));
				datas.add(new PrintPositionData(14.5f,6.5f+number*cellH,infoResult.getPeriodDebitAmount()==null?"":ClientUtil.getNumberString(infoResult.getPeriodDebitAmount(), 2),true));
				datas.add(new PrintPositionData(18.7f,6.5f+number*cellH,infoResult.getPeriodCreditAmount()==null?"":ClientUtil.getNumberString(infoResult.getPeriodCreditAmount(), 2),true));
				datas.add(new PrintPositionData(21.5f,6.5f+number*cellH,infoResult.getPeriodDC().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
				datas.add(new PrintPositionData(24f,6.5f+number*cellH,ClientUtil.getNumberString(accountAmount, 2),true));
				
				writeOnePage(writer, document, datas);
				number++;
				
				datas =  new ArrayList<PrintPositionData>();
				if(number==29){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.4f,25f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,25f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,25f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,25f,ClientUtil.getNumberString(accountAmount, 2),true));
					datas.add(new PrintPositionData(3.6f,25.65f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,5.65f,AccountingUtil.getString("CashEntryListUI.PreviousPage"),true));
					datas.add(new PrintPositionData(17.4f,5.65f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,5.65f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,5.65f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,5.65f,ClientUtil.getNumberString(accountAmount, 2),true));
					number++;
				}
				// Year-to-date debit and credit from the month's balance summary.
				datas.add(new PrintPositionData(7.5f,6.5f+number*cellH,AccountingUtil.getString("CashEntryTable.yeartotal"),true));
				datas.add(new PrintPositionData(14.5f,6.5f+number*cellH,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
				datas.add(new PrintPositionData(18.7f,6.5f+number*cellH,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
				// After the final month's year total, the footer goes at 26.8 cm, lower than in
				// the detail layout, to match this mode's taller page.
				if(!monthIt.hasNext()){
					datas.add(new PrintPositionData(3.6f,26.8f,text,true));
				}
				writeOnePage(writer, document, datas);
				number++;
				if(number==29){
					datas =  new ArrayList<PrintPositionData>();
					datas.add(new PrintPositionData(9.2f,25f,AccountingUtil.getString("CashEntryListUI.NextPage"),true));
					datas.add(new PrintPositionData(17.4f,25f,ClientUtil.getNumberString(infoResult.getYearDebitAmount(), 2),true));
					datas.add(new PrintPositionData(20.2f,25f,ClientUtil.getNumberString(infoResult.getYearCreditAmount(), 2),true));
					datas.add(new PrintPositionData(23f,25f,result.getDebitOrCredit().equals("D")?AccountingUtil.getString("AccountsChartNode.CurrentBalanceDebit"):AccountingUtil.getString("AccountsChartNode.CurrentBalanceCredit"),true));
					datas.add(new PrintPositionData(24f,25f,ClientUtil.getNumberString(accountAmount, 2),true));
					datas.add(new PrintPositionData(3.6f,25.65f,text,true));
					writeOnePage(writer, document, datas);
					number = 0;
					pageNumber++;
					document.newPage();
				}
			}
		}
		/**
		 * Draws each item as its own PDF template at an absolute position. The position is
		 * converted from centimetres when useUnitCm is set, then y is flipped so that it counts
		 * down from document.top().
		 */
		private void writeOnePage(PdfWriter writer, Document document,ArrayList<PrintPositionData> datas) throws Exception {
			PdfContentByte cb = writer.getDirectContent();
			Iterator<PrintPositionData> it = datas.iterator();
			// These locals hide the window's x_shift and y_shift fields. They are a fixed form
			// correction applied in addition to the user offset that PrintPositionData already
			// added.
			float x_shift = 2.17f;
			float y_shift = 0.2f;
			while(it.hasNext()){
				PrintPositionData data = it.next();
				// 28.353 points per centimetre. Items with useUnitCm false are already in points.
				float scale = data.useUnitCm?28.353f:1.0f;
				// This changes the item in place, so each PrintPositionData must go through
				// writeOnePage only once; a second pass would move it another 2.17 cm left and 0.2
				// cm down.
				data.x =data.x-x_shift;
				data.y=data.y+y_shift;
				String str = data.getPrintData();
				// The template is twice the measured text width and at least 14 points high
				// (taller only for fonts above 14), leaving room for the text at its font size.
				float dateLen = getWidthPoint(str, (int)data.size);
				PdfTemplate header = cb.createTemplate(dateLen * 2f, data.size>14?data.size:14f);
				// Example: x = 3.5 with no user offset becomes 3.5 − 2.17 = 1.33 cm = 37.71 points
				// from the left; y = 6.4 becomes 6.6 cm, drawn 187.13 points below document.top().
				cb.addTemplate(header, data.x * scale, document.top() - data.y * scale);
				
				header.beginText();
				// The baseline sits 4 points above the template's bottom edge.
				header.setTextMatrix(0, 4);
				TemplateGenerator.showText(header, str, false,(int)data.size, PrintConstant.BASE_FONT);
				header.endText();
			}
		}

		@Override
		public int getMarinBottom() {
			return 0;
		}

		@Override
		public int getMarinRight() {
			return 0;
		}

		@Override
		public int getMarinLeft() {
			return 0;
		}

		@Override
		public int getMarinTop() {
			return 0;
		}

		@Override
		protected Rectangle getPageSize() {
			if(CashEntryListUI.this.type.equalsIgnoreCase(CashEntyType.CategoriesGL)){
				return new Rectangle(776.8722f, 793.88403f);
			}
			return new Rectangle(776.8722f, 785.3781f);
		}

		@Override
		protected PdfPageEventHelper getPageEvent() {
			PdfPageEventHelper pagenumber = new PdfPageEventHelper();
			return pagenumber;
		}
		
		/**
		 * Returns the description whose language matches the client's language code, or an empty
		 * string if there is none. The account and its description collection must not be null.
		 */
		private String getAccountChartDescription(AccountsChartVO vo){
			Iterator it = vo.getMultiLanuageDescription().iterator();
			while(it.hasNext()){
				MultiLanguageAccountsChartVO mvo = (MultiLanguageAccountsChartVO) it.next();
				if(mvo.getPk().getLanguage().equals(ClientContext.getLanguageCode())){
					return mvo.getDescription();
				}
			}
			return "";
		}
	}
	
	/**
	 * Pads a single-character value to two characters: 3 gives "03" and 12 stays "12". null gives
	 * an empty string.
	 */
	private String getZeroBeginString(Object o){
		if(o!=null){
			String text = o.toString();
			if(text.length()==1){
				return "0"+text;
			}
			return text;
		}
		return "";
	}
	
	/**
	 * One piece of text with its position, font size and unit. Every constructor adds the
	 * enclosing window's current x_shift and y_shift to the given coordinates, so the user's print
	 * offset is fixed at construction time.
	 */
	public class PrintPositionData{
		
		float x = 0;
		
		float y = 0;
		
		String printData = "";
		
		/**
		 * Font size in points, used when the constructor is not given one. Headers pass 18 for the
		 * title.
		 */
		float size = 9.5f;
		
		/**
		 * When false, x and y are taken as points; the generator always passes true and works in
		 * centimetres.
		 */
		boolean useUnitCm = false;
		
		String align = "left";  //the default align type is left

		/**
		 * For example, x = 12 with an X offset of 0.5 stores 12.5. writeOnePage later subtracts
		 * its fixed 2.17 from that.
		 */
		public PrintPositionData(float x, float y, String printData) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
		}
		
		public PrintPositionData(float x, float y, String printData,
				boolean useUnitCm) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.useUnitCm = useUnitCm;
		}
		
		public PrintPositionData(float x, float y, String printData,
				boolean useUnitCm,String align) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.useUnitCm = useUnitCm;
			this.align = align;
		}

		public PrintPositionData(float x, float y, String printData,
				float size,String align) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.size = size;
			this.align = align;
		}
		
		public PrintPositionData(float x, float y, String printData,
				float size) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.size = size;
		}

		public PrintPositionData(float x, float y, String printData,
				float size, boolean useUnitCm,String align) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.size = size;
			this.useUnitCm = useUnitCm;
			this.align = align;
		}
		
		public PrintPositionData(float x, float y, String printData,
				float size, boolean useUnitCm) {
			super();
			this.x = x+x_shift;
			this.y = y+y_shift;
			this.printData = printData;
			this.size = size;
			this.useUnitCm = useUnitCm;
		}

		public String getPrintData() {
			return printData;
		}

		public void setPrintData(String printData) {
			this.printData = printData;
		}

		public float getX() {
			return x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return y;
		}

		public void setY(float y) {
			this.y = y;
		}

		public float getSize() {
			return size;
		}

		public void setSize(float size) {
			this.size = size;
		}

		public boolean isUseUnitCm() {
			return useUnitCm;
		}

		public void setUseUnitCm(boolean useUnitCm) {
			this.useUnitCm = useUnitCm;
		}
		public String getAlign() {
			return align;
		}

		public void setAlign(String align) {
			this.align = align;
		}

	}
	
	/**
	 * Mode names. They are compared by exact string equality, and the print code also builds
	 * resource keys from them with spaces removed (Jounal Entry → JounalEntry, account stated →
	 * accountstated).
	 */
	public static class CashEntyType{
		
		/**
		 * The detail print compares type with the literal "Jounal Entry" rather than with this
		 * field, so the two must stay equal.
		 */
		public static String JounalEntry = "Jounal Entry";
		
		public static String Accountstated = "account stated";
		
		public static String CategoriesGL = "Categories GL";
	}
	
	/**
	 * Replaces any component already stored at the same index.
	 */
	public void setInputComponent(int index,JComponent component){
		componentMap.put(index, component);
	}
	
	/**
	 * Returns null for an index that was never stored.
	 */
	public JComponent getCacheComponent(int index){
		if(componentMap==null){
			return null;
		}
		return componentMap.get(index);
	}
	
	/**
	 * Builds one labelled column per input of the parent search pane, using a copy of each input
	 * so this window's search fields are separate from the parent's, and adds a Search button at
	 * the end. It also fills componentMap, which initTableData reads by index.
	 */
	public JPanel getSearchPane(){
		JPanel searchPane = new JPanel();
		int length = parent.getInputComponentCount();
		JComponent[] components = new JComponent[length];
		searchPane.setLayout(new WrapLayout(0,0,0));
		for(int i=0;i<length;i++){
			
			ColumnPane columnPane = new ColumnPane();
			// The label is a new JLabel with the parent's label text, passed to getCloneComponent
			// together with the input and then shown above the copied component.
			JLabel label = new JLabel(parent.getLabel(i).getText());
			
			
			components[i] = parent.getInputComponent(i);
			
			setInputComponent(i,HomePageMultiRowSearchPane.getCloneComponent(components[i],label));
			
			
			columnPane.setLabel(label);
			
			columnPane.setComponent(getCacheComponent(i));
			
			// customerId takes the picker's text as it is when the pane is built. A later search
			// in Accountstated mode reads the picker again.
			if(getCacheComponent(i) instanceof AddressAndEmployeeBrowserPickPane){
				 customerId =((AddressAndEmployeeBrowserPickPane)getCacheComponent(i)).getText();
			}
			
			searchPane.add(columnPane);
		}
		BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Search and Refresh both call initTableData, so both read the current field
				// values.
				initTableData();
			}
			});
		ColumnPane columnPane = new ColumnPane();
		columnPane.setLabel(new JLabel(" "));
		columnPane.setComponent(btnSearch);
		searchPane.add(columnPane);
		// Pressing Enter in the search pane triggers the Search button.
		ClientUtil.setupEnterKey(searchPane, btnSearch);
		return searchPane;
	}
	
	/**
	 * Reads the search fields for the current mode and starts the server query on a DetailThread.
	 * It returns early, after an input-required message, if no account is chosen.
	 */
	public void initTableData(){
		CompanyUnitAccountPickPane companyUnitPicker =(CompanyUnitAccountPickPane)getCacheComponent(0);
		// Only a null account is rejected here. In that case accountNumber keeps its previous
		// value.
		if(companyUnitPicker.getChartOfAccount()==null){
			CommonUI.showInputRequied(this,AccountingUtil.getString("GLHomePageSearchBalence.AccountName"));
			return;
		}

		final String accountNumber = companyUnitPicker.getChartOfAccount();
		// Stored on the window so a later print loads the account that was searched.
		this.accountNumber = accountNumber;
		final String companyUnit = companyUnitPicker.getCompanyUnitID();
		
		// Account-stated inputs by position: 1 and 2 month range, 3 customer picker, 4 include
		// unposted, 5 show counter account, 6 show original.
		if(type.equals(CashEntyType.Accountstated)){
			
			GLMonthComboBox cbFromDate =(GLMonthComboBox)getCacheComponent(1);
			
			GLMonthComboBox cbToDate =(GLMonthComboBox)getCacheComponent(2);
			
			final String fromDate =(String)cbFromDate.getSelectedItem(); 
			
			final String toDate = (String)cbToDate.getSelectedItem(); 
			
			final String customerId = ((AddressAndEmployeeBrowserPickPane)getCacheComponent(3)).getText();
			
			JCheckBox cbUnpost = (JCheckBox)getCacheComponent(4);
			
			final boolean includeUnPost = Boolean.valueOf( cbUnpost.isSelected());
			
			JCheckBox cbOppose =(JCheckBox)getCacheComponent(5);
			
			final boolean showOpposeAcct = Boolean.valueOf(cbOppose.isSelected());
			
			JCheckBox cbShowOriginal =(JCheckBox)getCacheComponent(6);
			
			final boolean showOriginal = cbShowOriginal.isSelected();
			
			// Stored so the print header can name the same customer that was queried.
			this.customerId = customerId;
			
			// The counter-account column is shown only when the matching check box is ticked.
			table.getColumnByName("bb2.relevantAccount").setVisible(showOpposeAcct);
			
			// The query runs in queryFromServer on the DetailThread. The values it uses are final
			// locals, captured here before the thread starts.
			new DetailThread(parent,this){
				@Override
				public Object queryFromServer() throws ServerActionException {
					GLInfoByPeriodResult periodResult = AccountingServerActionManager.getInstance()
					.findAllDetailAccountTransaction(accountNumber, companyUnit, fromDate, toDate, includeUnPost, showOpposeAcct, customerId,showOriginal);
					return periodResult;
				}
			}.execute();
		}else if(type.equals(CashEntyType.JounalEntry)){
			// Journal-entry inputs by position: 1 and 2 month range, 3 include unposted, 4 show
			// original.
			GLMonthComboBox cbFromDate =(GLMonthComboBox)getCacheComponent(1);
			
			GLMonthComboBox cbToDate =(GLMonthComboBox)getCacheComponent(2);
			
			final String fromDate =(String)cbFromDate.getSelectedItem(); 
			
			final String toDate = (String)cbToDate.getSelectedItem(); 
			
			JCheckBox cbUnpost = (JCheckBox)getCacheComponent(3);
			
			JCheckBox cbShowOriginal =(JCheckBox)getCacheComponent(4);
			
			final boolean includeUnPost = Boolean.valueOf(cbUnpost.isSelected());
			
			final boolean showOriginal = Boolean.valueOf(cbShowOriginal.isSelected());
			
			new DetailThread(parent,this){
				@Override
				public Object queryFromServer() throws ServerActionException {
					// Offset 0 and a limit of Integer.MAX_VALUE ask for every row in the range in
					// one result.
					GLInfoByPeriodResult periodResult = AccountingServerActionManager.getInstance()
					.findAllBankOrCashGLByDate(accountNumber, companyUnit, fromDate, toDate, includeUnPost, showOriginal,0,Integer.MAX_VALUE);
					return periodResult;
				}
			}.execute();
			
		}else{
			
			// This branch handles CategoriesGL and any other mode string. It reads only the month
			// range and the unposted check box, and always passes false for show original.
			GLMonthComboBox cbFromDate =(GLMonthComboBox)getCacheComponent(1);
			
			GLMonthComboBox cbToDate =(GLMonthComboBox)getCacheComponent(2);
			
			final String fromDate =(String)cbFromDate.getSelectedItem(); 
			
			final String toDate = (String)cbToDate.getSelectedItem(); 
			
			JCheckBox cbUnpost = (JCheckBox)getCacheComponent(3);
			
			final boolean includeUnPost = Boolean.valueOf(cbUnpost.isSelected());
			
			new DetailThread(parent,this){
				@Override
				public Object queryFromServer() throws ServerActionException {
					GLInfoByPeriodResult periodResult = AccountingServerActionManager.getInstance()
					.findAllBankOrCashGLByDate(accountNumber, companyUnit, fromDate, toDate, includeUnPost, false,0,Integer.MAX_VALUE);
					return periodResult;
				}
			}.execute();
			
		}
	}	
	
	public String getTitle(){
		// Returns null here. Whatever this method returns becomes the window title, the print
		// dialog title, the print file name and the PDF heading.
		return null;
	}
	
	public void setVO(GLInfoByPeriodResult vo){
		// The stored result is what print() later hands to GLNotePrintGenerator. The table is
		// reloaded with the same result and mode.
		this.vo = vo;
		table.initData(vo,type);
	}
}
