/*
 * Shows a fixed-asset depreciation report for one fiscal year: a filter row of fiscal year, asset,
 * type, department, location, status and expense account sits above a table with fixed asset
 * columns, one column per month of the year, and year totals. Search runs changeFiscalYear, whose
 * AbstractDetailThread fetches the rows and wraps them with the filters in
 * AssetDepreciationReportData for setVO. setVO writes the filters back, rebuilds the columns for
 * the year's months, loads the rows and copies each row's monthly amounts into node properties
 * keyed by month. The last loaded data is kept for printing through getTemplatePrintData.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateDetailReport;
import bb.common.FiscalYearSettingsVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PrintInfoRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.homepage.ColumnPane;
import bb.gui.swing.renderer.AssetRenderer;

import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPCell;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;

import twaver.ElementAttribute;

/**
 * This is the Fixed Asset depreciation detail report for specified year.
 * 
 */
@SuppressWarnings("serial")
public class AssetDepreciationReportUI extends ClientUI implements DetailUI,PrintableDetailUI {
	
	/**
	 * Formats a month's first date as its abbreviated month name, in the default locale, for the
	 * month column headers.
	 */
	private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
	private ButtonPane buttonPane;
	private FiscalYearComboBox cbYear;
	private AssetBrowserPickPane txtAsset;
	private JTextField txtAssetType;
	private JTextField txtDepartment;
	private JTextField txtLocation;
	private AccountPickPane txtAccount;
	private GeneralStatusComboBox statusComboBox;
	private HyperElementTable table;
	private JPanel northButtonPane;
	private BB2UIButton btnSearch;
	/**
	 * Raised by setVO only while it sets the year combo; while it is true the search action
	 * returns without querying.
	 */
	private boolean adjusting = false;
	
	public AssetDepreciationReportUI() {
		buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
		cbYear = new FiscalYearComboBox();
		txtAsset = new AssetBrowserPickPane();
		txtAssetType = new JTextField();
		txtDepartment = new JTextField();
		txtLocation = new JTextField();
		txtAccount = new AccountPickPane();
		// The selected item's toString() is sent to the server as the status filter and is also
		// stored in the report data.
		statusComboBox = new GeneralStatusComboBox(new String[]{"ALL", "OPEN", "SCRAPPED","CLOSED"});
		
        table = new HyperElementTable();	
        northButtonPane = new JPanel(new WrapLayout(0, 0, 0));
        btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
		// initComponents adds the fields built above to the panels, so every field must exist
		// before this call.
		initComponents();
		ClientUtil.setupWindow(this);
		ClientUtil.setupEnterKey(this, btnSearch);
	}
	
	private void initComponents() {
		setTitle(AccountingUtil.getString("AssetDepreciationReportUI.HeaderTitle"));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetHomePageDepreciationSearchPane.Year")), cbYear));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetUI.Asset")), txtAsset));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetUI.AssetType")), txtAssetType));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetUI.Department")), txtDepartment));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetUI.Location")), txtLocation));
		northButtonPane.add(new ColumnPane(new JLabel(GeneralUtil.getString("General.StatusColon")),statusComboBox));
		northButtonPane.add(new ColumnPane(new JLabel(AccountingUtil.getString("AssetUI.ExpenseAccount")), txtAccount));		
        // A blank label fills the label slot so the search button lines up with the other field
        // editors in the wrapping row.
        northButtonPane.add(new ColumnPane(new JLabel(" "), btnSearch));
        // Sized to the account pick pane's preferred height so the button matches the field row.
        ClientUtil.setPreferredHeight(btnSearch, txtAccount.getPreferredSize().height);
        northButtonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        add(northButtonPane, BorderLayout.NORTH);
        
        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
        centerPane.add(new JScrollPane(table));
        add(centerPane, BorderLayout.CENTER);
        add(this.buttonPane, BorderLayout.SOUTH);
		this.validate();
        btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A search is not run while setVO holds this flag.
				if (adjusting) return;
				changeFiscalYear();
			}
		});
	}
	
	/**
	 * The thread object supplies queryFromServer, which reads the filters and builds the report
	 * data, and actionPerformed, which shows a no-data message when given null and otherwise loads
	 * the data with setVO.
	 */
	private void changeFiscalYear() {
		new AbstractDetailThread(this) {
			public void actionPerformed(Object data) throws Exception {
				if (data == null) {
					CommonUI.showNoData(AssetDepreciationReportUI.this);
					return;
				}
				
				setVO((AssetDepreciationReportData) data);
			}

			public Object queryFromServer() throws ServerActionException {
				// The filters are read once for the query and again for the report data, so setVO
				// can later restore the same values into the fields.
				FiscalYearSettingsVO year = cbYear.getSelectedFiscalYear();	
				Collection<AssetDepreciateDetailReport> data = AccountingServerActionManager.getInstance().findAssetDepreciateDetails(year.getFy(), txtAsset.getText(), txtAssetType.getText(), 
	    				txtDepartment.getText(), txtLocation.getText(), txtAccount.getText(), statusComboBox.getSelectedItem().toString());
				
				AssetDepreciationReportVO vo = new AssetDepreciationReportVO(year, data);
				AssetDepreciationReportData reportdata = new AssetDepreciationReportData();
				reportdata.setVO(vo);
				reportdata.setAccountNumber(txtAccount.getText());
				reportdata.setAssetNumber(txtAsset.getText());
				reportdata.setAssetType(txtAssetType.getText());
				reportdata.setDepartment(txtDepartment.getText());
				reportdata.setFy(year.getFy());
				reportdata.setLocation(txtLocation.getText());
				reportdata.setStatus(statusComboBox.getSelectedItem().toString());
				return reportdata;
			}
		}.execute();
	}	

	//show value
    public void setVO(AssetDepreciationReportData data) {
    	// Kept for getTemplatePrintData, so printing uses the last loaded report; the search
    	// fields are restored next whether or not the VO is null.
    	this.data = data;
        AssetDepreciationReportVO vo = data.getVO();
        // set search field value first.
        txtAccount.setText(data.getAccountNumber());
        // The status field is filled by the query builders in this class from the status combo.
        statusComboBox.setSelectedItem(data.getStatus());
        txtAsset.setText(data.getAssetNumber());
        txtAssetType.setText(data.getAssetType());
        txtDepartment.setText(data.getdepartment());
        txtLocation.setText(data.getLocation());
        cbYear.setSelectedItem(data.getFy());
        // With no VO only the filter fields change; the title, columns and rows from the last load
        // stay as they were.
        if (vo != null) {
        	String title = AccountingUtil.getString("AssetDepreciationReportUI.HeaderTitle");
        	title = title + " - " + vo.getFiscalYear().getFy();
        	setTitle(title);
        	// Columns are rebuilt for this year before rows are installed, so the month columns
        	// match the year being shown.
        	initTableColumns(vo);
        	// set the combo box without triggering the change event
            this.adjusting = true;
            cbYear.setSelectedItem(vo.getFiscalYear());
            this.adjusting = false;
            table.getDataBox().clear();
            table.installTableData(vo.getData());
            
            // Each node's user object is its report row; its month-to-amount map is copied into
            // node client properties whose keys equal the month column property names, which is
            // how the month columns get their values. Rows with a null map leave those cells
            // without values.
            Iterator it = table.getDataBox().iterator();
            this.revalidate();
            while(it.hasNext()) {
            	BB2Node node = (BB2Node)it.next();
            	AssetDepreciateDetailReport reportVO = (AssetDepreciateDetailReport)node.getUserObject();
            	
	            Map<String,BigDecimal> numbers = reportVO.getDepreciate(); 
	            if (numbers != null){
		            Iterator<String> mapIT = numbers.keySet().iterator();
		            while(mapIT.hasNext()){
		            	String month = mapIT.next();
		            	BigDecimal value = numbers.get(month);
		            	node.putClientProperty(month, value);
		            }	            	
	            }

            }
            
        }
    }	

    /**
     * Looks up header text under the AssetDepreciationReportUI. prefix, e.g. key AssetNumber reads
     * AssetDepreciationReportUI.AssetNumber.
     */
    private String getColumnDisplayName(String key) {
    	return AccountingUtil.getString("AssetDepreciationReportUI." + key);
    }
    
    /**
     * Builds a fixed column bound to the property bb2.<propertyName>; extend says whether the
     * column may take the table's spare width, and only the description column passes true.
     */
    private ElementAttribute createColumn(String propertyName, String i18nKey, boolean extend, TableCellRenderer renderer) {
    	String prefix = "bb2.";
    	ElementAttribute attr = HyperElementTable.createClientProperty(prefix + propertyName, getColumnDisplayName(i18nKey), false, renderer);
    	attr.setExtraWidthAssignable(extend);
    	return attr;
    }
 
    /**
     * Builds one month column whose property name is the bare month key, matching the client
     * properties setVO puts on each node. The header asks the server for that month's first date
     * and shows its short name, so each month column costs one server call.
     */
    private ElementAttribute createMonthColumn(String month) {
    	Date date = null;
    	try{
	    	date = AccountingServerActionManager.getInstance().getMonthFirstDate(month);
    	} catch(ServerActionException e) {
    		ClientUtil.showException(e);
    	}
    	// If the server call failed, date stays null and the bare month key is shown instead.
    	String monthDisplayName = date == null ? month : monthFormat.format(date);
    	ElementAttribute attr =  HyperElementTable.createClientProperty(month, monthDisplayName, false, new NumberwithTwoRenderer());
    	attr.setExtraWidthAssignable(false);
    	return attr;
    }
    
    /**
     * Registers the full column list: 17 fixed columns, then one per month of the fiscal year,
     * then the two current-year totals and status, and groups the month columns under one header.
     */
    private void initTableColumns(AssetDepreciationReportVO vo) {
    	ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    	
    	att.add(createColumn("assetNumber", "AssetNumber",false, new AssetRenderer()));
        att.add(createColumn("assetType", "AssetType",false, new DefaultTableCellRenderer()));
        att.add(createColumn("description", "Description",true, new DefaultTableCellRenderer()));
        att.add(createColumn("quantity", "Quantity",false,  new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("departmentID", "Department",false,  new CenteredRenderer()));
        att.add(createColumn("usingLife", "UsingLife",false, new UsingLifeRenderer()));
        att.add(createColumn("acquisitionCost", "AcquisitionCost",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("datePaid", "DatePaid",false, new DateRenderer()));
        att.add(createColumn("depreciateStartDate", "DepreciateStartDate",false, new DateRenderer()));
        att.add(createColumn("depreciateEndDate", "DepreciateEndDate",false, new DateRenderer()));
        att.add(createColumn("estimateDepreciate", "EstimateDepreciate",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("initialDepreciateCost", "InitialDepreciateCost",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("depreciatedAccm", "DepreciatedAccm",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("netSalvage", "NetSalvage",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("lastYearDepreciationAccm", "LastYearDepreciationAccm",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("undepreciatedBalance", "UndepreciatedBalance",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("monthDepreciationRate", "MonthDepreciationRate",false, new NumberWithoutTailZeroRenderer()));
        // Starts empty so a failed months lookup still leaves an iterable set: the report then has
        // no month columns and the header group covers none.
        Set<String> months = new HashSet<String>();
        try{
        months = AccountingServerActionManager.getInstance().getYearMonths(vo.getFiscalYear().getStartDate(),vo.getFiscalYear().getEndDate());
        }catch(ServerActionException e){
        	ClientUtil.showException(e);
        }
        Iterator<String> it = months.iterator();
        while(it.hasNext()){
        	String month = it.next();
        	att.add(createMonthColumn(month));
        }
        att.add(createColumn("currentYearDepreciateTotal", "CurrentYearDepreciateTotal",false, new NumberWithoutTailZeroRenderer()));
        att.add(createColumn("currentYearDepreciationAccm", "CurrentYearDepreciationAccm",false, new NumberWithoutTailZeroRenderer()));
        
        att.add(createColumn("status", "Status",false, new StatusRenderer()));    
        table.registerElementClassAttributes(BB2Node.class, att);
        table.getTableModel().reset();
        table.initExtendColumn();
        table.setEditable(true);

        ////add Group Name
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        ColumnGroup monthColumnName = new ColumnGroup(" ");
        // Index of the first month column: assetNumber through monthDepreciationRate make 17 fixed
        // columns at indexes 0 to 16, so with 12 months the group takes indexes 17 to 28. Adding
        // or removing a fixed column before the months means changing this number.
        int columnStartIndex = 17;
   
        for (int i = columnStartIndex; i < columnStartIndex+months.size(); i++) {
            monthColumnName.add(newModel.getColumn(i));
        }
        newModel.addColumnGroup(monthColumnName);    	    
    }
 
    /**
     * Shows a using-life value held as a month count as localized years-and-months text, in the
     * table and in Excel and PDF output.
     */
    public static class UsingLifeRenderer extends DefaultTableCellRenderer implements PrintInfoRenderer {

        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // Non-Integer values keep the text set by the default renderer.
            if (value instanceof Integer) {
                int months = (Integer)value;
                setText(getShowintText(months));
            }
            return this;
        }

        /**
         * Writes nothing for null or for types other than Integer and String; a String must parse
         * as an int, otherwise Integer.valueOf throws NumberFormatException out of this method.
         */
        public void addPrintExcelCell(int colums, int row, Object vo, Object value, WritableCellFormat format, WritableSheet sheet) throws Exception {
            if (value == null)
                return;
            if (value instanceof Integer) {
                WritableCell cell = new Label(colums, row, getShowintText((Integer)value), format);
                sheet.addCell(cell);
            } else if (value instanceof String) {
                String text = value.toString();
                WritableCell cell = new Label(colums, row, getShowintText(Integer.valueOf(text)), format);
                sheet.addCell(cell);
            }
        }

        /**
         * Same conversion as the Excel path, returning null for null or other types; a non-numeric
         * String throws NumberFormatException.
         */
        public PdfPCell getPrintCell(Object vo, Object value, Font font) throws Exception {
            if (value == null)
                return null;
            if (value instanceof Integer) {
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(TemplateGenerator.getPhraseFromText(getShowintText((Integer)value), font));
                return cell;
            } else if (value instanceof String) {
                String text = value.toString();
                PdfPCell cell = new PdfPCell();
                cell.setPhrase(TemplateGenerator.getPhraseFromText(getShowintText(Integer.valueOf(text)), font));
                return cell;
            }
            return null;
        }
        
        /**
         * Splits the count into whole years and remaining months: 30 gives 2 and 6 and the
         * YearsAndMonths text, 12 gives the Years text with 1, 5 gives the Months text with 5, and
         * 0 gives an empty string. A negative count matches no branch and also gives an empty
         * string, since both parts come out zero or negative.
         */
        public static String getShowintText(int months) {
            String text = "";
            int year = months / 12;
            int month = months % 12;
            if (year > 0 && month > 0)
                text = AccountingUtil.getString("AssetDepreciationReportUI.YearsAndMonths", new String[] {
                    year + "", month + ""
                });
            else if (year == 0 && month > 0)
                text = AccountingUtil.getString("AssetDepreciationReportUI.Months", month + "");
            else if (year > 0 && month == 0)
                text = AccountingUtil.getString("AssetDepreciationReportUI.Years", year + "");
            else if (year == 0 && month == 0)
                text = "";
            return text;
        }
    }
    
	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this, true);
	}

	public TemplateGenerator getConcretGenerator() {
		return new AssetDepreciationReportPrintGenerator(this);
	}
	
    /**
     * Carries one report load: the filter values used for the query plus the resulting VO, so
     * setVO can put the filters back into the fields. Filters default to empty strings and the VO
     * to null.
     */
    public static class AssetDepreciationReportData {
    	String fy = ""; 
    	String assetNumber = "";
    	String assetType = "";
    	String department = "";
    	String location = "";
    	String accountNumber = "";
    	String status = "";
    	AssetDepreciationReportVO vo = null;
    	
    	public void setFy(String fy){
    		this.fy = fy;
    	}
    	
    	public void setAssetNumber(String assetNumber){
    		this.assetNumber = assetNumber;
    	}
    	
    	public void setAssetType(String assetType){
    		this.assetType = assetType;
    	}
    	
    	public void setDepartment(String department){
    		this.department = department;
    	}

    	public void setLocation(String location){
    		this.location = location;
    	}
    	
    	public void setAccountNumber(String accountNumber){
    		this.accountNumber = accountNumber;
    	}
    	
    	public void setVO(AssetDepreciationReportVO vo){
    		this.vo = vo;
    	}

    	public String getFy(){
    		return fy;
    	}
    	
    	public String getAssetNumber(){
    		return assetNumber;
    	}
    	
    	public String getAssetType(){
    		return assetType;
    	}
    	
    	public String getdepartment(){
    		return department;
    	}

    	public String getLocation(){
    		return location;
    	}
    	
    	public String getAccountNumber(){
    		return accountNumber;
    	}
    	
    	public AssetDepreciationReportVO getVO(){
    		return vo;
    	}
    	
    	public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}	
    	
    }
    
    /**
     * Set by setVO and returned by getTemplatePrintData; null until the first report has been
     * shown, so printing before that passes a null element.
     */
    AssetDepreciationReportData data = null;
	public HyperElementTable getTable() {
		return table;
	}	    
	
	/**
	 * Runs the same query as queryFromServer on the calling thread and returns the same kind of
	 * report data; the key is not used.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		FiscalYearSettingsVO year = cbYear.getSelectedFiscalYear();	
		Collection<AssetDepreciateDetailReport> data = AccountingServerActionManager.getInstance().findAssetDepreciateDetails(year.getFy(), txtAsset.getText(), txtAssetType.getText(), 
				txtDepartment.getText(), txtLocation.getText(), txtAccount.getText(), statusComboBox.getSelectedItem().toString());
		
		AssetDepreciationReportVO vo = new AssetDepreciationReportVO(year, data);
		AssetDepreciationReportData reportdata = new AssetDepreciationReportData();
		reportdata.setVO(vo);
		reportdata.setAccountNumber(txtAccount.getText());
		reportdata.setAssetNumber(txtAsset.getText());
		reportdata.setAssetType(txtAssetType.getText());
		reportdata.setDepartment(txtDepartment.getText());
		reportdata.setFy(year.getFy());
		reportdata.setLocation(txtLocation.getText());
		reportdata.setStatus(statusComboBox.getSelectedItem().toString());
		return reportdata;
	}
	
	/**
	 * Returns the selected fiscal year regardless of the text passed in.
	 */
	public Object getLookUpPK(String text) {
		return cbYear.getSelectedFiscalYear();
	}
	
	/**
	 * One-element array holding the last loaded report data.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{data};
	}
	
}
