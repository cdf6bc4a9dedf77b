/*
 * Builds the search form for an on-time delivery rate report, then turns what the user entered
 * into a result list and export totals. The static getSearchLabels and getSearchComponent build
 * parallel arrays for the superclass constructor, so the label at each index names the component
 * at the same index. getSearchResultUI reads the form by position and stores the criteria in the
 * shared data object. It then asks the subclass for the list UI and wires up its chart button.
 * getPageEvent and printTotalXLS render the same two-row totals block for PDF and spreadsheet
 * output.
 */
package bb.gui.pur.po.ontime;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * Subclasses supply the result list and the chart action; this class owns the form layout, the
 * criteria and the summary output.
 */
public abstract class AbstractDeliveryRateHomePagePane extends HomePageMultiRowSearchPane {
	private boolean isVendor = false;
	private boolean containDepartment = false;
	/**
	 * Null means the form has no date-type selector; when it is non-null every positional input
	 * lookup shifts up by one.
	 */
	private String[] dateTypes = null;
	
	/**
	 * Holds the criteria of the latest accepted search; the chart button's listener reads it when
	 * clicked, not when the listener is added.
	 */
	protected OnTimeRateUIData data = new OnTimeRateUIData();
	
	protected BB2UIButton btnLast12MonthsChart = new BB2UIButton(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.Chart"));
	
	/**
	 * Shorthand for a form without department addresses, the insit checkbox or the sales-order
	 * filters.
	 */
	public AbstractDeliveryRateHomePagePane(boolean isVendor, String buttonText, String[] dateTypes){
		this(isVendor, false, buttonText, dateTypes, false, false );
	}
	
	public AbstractDeliveryRateHomePagePane(boolean isVendor, boolean containDepartment,  String buttonText, String[] dateTypes, boolean insit, boolean salesOrder) {
		// The label and component helpers are static because they run inside the super call,
		// before any field of this object is assigned.
		super(getSearchLabels(isVendor, dateTypes, insit, salesOrder), getSearchComponent(isVendor, containDepartment, dateTypes, insit, salesOrder), buttonText);
		
		this.isVendor = isVendor;
		this.dateTypes = dateTypes;
		this.containDepartment = containDepartment;
	}
	
	/**
	 * Order is fixed: optional date type, address, from date, to date, days delayed, days
	 * advanced, optional insit checkbox, then the four optional sales-order filters.
	 */
	public static JComponent[] getSearchComponent(boolean isVendor, boolean containDepartment, String[] dateTypes, boolean insit, boolean salesOrder){
		List<JComponent> list = new ArrayList<JComponent>();
		
		if(dateTypes != null)
			list.add(new DateTypeComboBox(dateTypes));
		
		list.add(new AddressBrowserPickPane(getAddressTypes(isVendor, containDepartment)));
		// The default range is the whole previous month; for a current date in May, From is the
		// first of April and To is the last day of April at its maximum time.
		list.add(new JDatePicker(BB2Util.getMonthFirstDate(BB2Util.getDateAfter(BB2TimeFactory.getBB2Time(), -1, Calendar.MONTH))));
		list.add(new JDatePicker(BB2Util.getMonthLastDateMaxTime(BB2Util.getDateAfter(BB2TimeFactory.getBB2Time(), -1, Calendar.MONTH))));
		// Days delayed defaults to the company's overdue-days setting, or to 5 when no company
		// settings are loaded; days advanced defaults to 0.
		list.add(new JTextField( "" + (CompanySettingConst.getCompanySettings() == null ? 5 : (int) CompanySettingConst.getCompanySettings().getDaysOverdue().byteValue())));
		list.add(new JTextField( "0"));
		if(insit)
			list.add(new JCheckBox());
		
		if( salesOrder ) {
			list.add(new JTextField());
			list.add(new PartNumberBrowsePane());
			list.add(new PartTypeWithAllComboBox());
			list.add(new IncotermComboBox());
		}
		
		JComponent[] components = new JComponent[list.size()];
		for(int i = 0; i < list.size(); i++)
			components[i] = list.get(i);
		
		return components;
	}
	
	/**
	 * Labels must be added in the same order and under the same flags as in getSearchComponent,
	 * since the superclass pairs them by index.
	 */
	public static String[] getSearchLabels(boolean isVendor, String[] dateTypes, boolean insit, boolean salesOrder){
		List<String> list = new ArrayList<String>();
		if(dateTypes != null)
			list.add(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType"));
		list.add(ClientUtil.getAddressDescriptionID(true, isVendor));
		list.add(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.From"));
		list.add(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.To"));
		
		list.add(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysDelayed"));
		list.add(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysAdvanced"));
		
		if(insit)
			list.add(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.IncludeInSit"));
		
		if( salesOrder ) {
			list.add(SalesUtil.getString("RmaUIGeneralPane.Salesman"));
			list.add(SalesUtil.getString("SalesOrderHomePageReportPane.Part"));
			list.add(SalesUtil.getString("RmaHomePageByDateSearchPane.PartType"));
			list.add(SalesUtil.getString("QuoteUIGeneralPane.Incoterm"));
		}
		
		String[] labels = new String[list.size()];
		for(int i = 0; i < list.size(); i++)
			labels[i] = list.get(i);
		
		return labels;
	}
	
	/**
	 * A vendor form may also accept department addresses; a customer form accepts only customer
	 * addresses.
	 */
	public static String[] getAddressTypes(boolean isVendor, boolean containDepartment){
		if(isVendor){
			if(containDepartment)
				return new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT};
			return new String[]{Constant.CVAddressType.VENDOR};
		}
		return new String[]{Constant.CVAddressType.CUSTOMER};
	}
	
	/**
	 * Indexes follow getSearchComponent: with a date type the address sits at 1 and the day fields
	 * at 4 and 5; without one they are 0, 3 and 4. A null return means validation failed and no
	 * search runs.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		AddressBrowserPickPane txtAddressID = (AddressBrowserPickPane) this.getInputComponent(dateTypes == null ? 0 : 1);
		JTextField txtDaysDelayed = (JTextField) this.getInputComponent(dateTypes == null ? 3 : 4);
		JTextField txtDaysAdvanced = (JTextField) this.getInputComponent(dateTypes == null ? 4 : 5);

		if(!checkData(txtAddressID, txtDaysDelayed, txtDaysAdvanced)) {
            return null;
        }

		data.setAddressID(txtAddressID.getText());
		if(dateTypes != null)
			data.setDateType(((DateTypeComboBox)this.getInputComponent(0)).getSelectedItem().toString());

        // checkData has already accepted both fields as integers before they are parsed here.
        int overDueDays = Integer.valueOf(ClientUtil.getStringNumber(txtDaysDelayed.getText()));
        int advanceDays = Integer.valueOf(ClientUtil.getStringNumber(txtDaysAdvanced.getText()));

		data.setOverDueDays(overDueDays);
		data.setAdvanceDays(advanceDays);

		final AbstractListUI ui = getListUI();
		btnLast12MonthsChart.setIcon( IconStore.CHART_ICON );
		// The listener passes all criteria held in data to the subclass's chart action, together
		// with the list UI as the parent component.
		btnLast12MonthsChart.addActionListener(
			new ActionListener () {
				public void actionPerformed(ActionEvent e) {
					last12MonthsChartAction( ui, data.getAddressID(), data.getDateType(), data.getOverDueDays(),
                            data.getAdvanceDays(), data.getSalesman(), data.getPartNumber(), data.getPartType(), data.getIncoterm());
				}
			}
		);
		ui.getOperationPane().addRelationButton( btnLast12MonthsChart );

		return ui;
	}
	
	/**
	 * Fields are checked in order and the first non-integer stops the check; ClientUtil.isInteger
	 * receives the field's label and this pane along with the field.
	 */
	public boolean checkData(AddressBrowserPickPane txtAddressID, JTextField txtDaysDelayed, JTextField txtDaysAdvanced ){
		if(!ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysDelayed"), txtDaysDelayed, this))
			return false;
		if(!ClientUtil.isInteger(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysAdvanced"), txtDaysAdvanced, this))
			return false;
		return true;
	}
	
	protected abstract void last12MonthsChartAction(Component ui, String addressID, String dateType, int overDueDays, int advanceDays, String salesman, String partNumber, String partType, String incoterm);
	protected abstract AbstractListUI getListUI();
	
	/**
	 * On every page end, draws a totals table above the top margin, but only when the print data
	 * is an OnTimeRateUIData.
	 */
	public bb.gui.print.PrintPageEvents getPageEvent(final String title, final Object data) throws Exception {
		return new bb.gui.print.PrintPageEvents(title, true){
			public void onEndPage(PdfWriter writer, Document document){
				super.onEndPage(writer, document);
				if (!(data instanceof OnTimeRateUIData)){
					return;
				}
				
				OnTimeRateUIData result = (OnTimeRateUIData)data;
				
				// Six columns give two full rows: ID label, ID, name label and a name cell
				// spanning three columns, then three label and value pairs for the counts and
				// rate.
				PdfPTable table = new PdfPTable(6);
				table.setTotalWidth(document.right() - document.left());
				
				table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getAddressDescriptionID(false, isVendor), PrintConstant.TITLE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(result.getVo().getAddressInfo().getId(), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(isVendor ? 
						PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.VendorName") : PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.CustomerName"), 
						PrintConstant.TITLE_FONT_8));
				PdfPCell cellName = new PdfPCell(TemplateGenerator.getPhraseFromText(result.getVo().getAddressInfo().getName(), PrintConstant.VALUE_FONT_8));
				cellName.setColspan(3);
				table.addCell(cellName);
				
				table.addCell(TemplateGenerator.getPhraseFromText(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.TotalPoItemCount"), PrintConstant.TITLE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getVo().getTotalItemCount(), 0), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDelivedItemCount"), PrintConstant.TITLE_FONT_8));

				table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getVo().getOnTimeDelivedItemCount(), 0), PrintConstant.VALUE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDeliveryRate"), PrintConstant.TITLE_FONT_8));
				table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getVo().getOnTimeDeliveryRate(), 2) + "%", PrintConstant.VALUE_FONT_8));
				// The y position is top plus table height plus 10, so the table's bottom edge sits
				// 10 points above the top margin.
				table.writeSelectedRows(0, -1, document.left(), document.top() + table.getTotalHeight() + 10, writer.getDirectContent());
			}
		};
	}
	
	/**
	 * Non-matching data leaves the row unchanged. Otherwise it writes two rows and returns the row
	 * after them; starting at row 10, it fills rows 10 and 11 and returns 12.
	 */
	public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception {
		if (!(data instanceof OnTimeRateUIData)){
			return currentRow;
		}
		
		OnTimeRateUIData result = (OnTimeRateUIData)data;
		
		worker.addXLSCell(ClientUtil.getAddressDescriptionID(false, this.isVendor), currentRow, 0, sheet);
		// Columns 0, 2, 3 and 5 are used, leaving gaps for labels that span wider cells.
		worker.addXLSCell(result.getVo().getAddressInfo().getId(), currentRow, 2, sheet);
		worker.addXLSCell(
				isVendor ? PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.VendorName") : PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.CustomerName"),  
				currentRow, 3, sheet);
		worker.addXLSCell(result.getVo().getAddressInfo().getName(), currentRow, 5, sheet);
		
		currentRow++;
		worker.addXLSCell(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.TotalPoItemCount"), currentRow, 0, sheet);
		worker.addXLSCell(ClientUtil.getNumberString(result.getVo().getTotalItemCount(), 0), currentRow, 2, sheet);
		worker.addXLSCell(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDelivedItemCount"), currentRow, 3, sheet);

		worker.addXLSCell(ClientUtil.getNumberString(result.getVo().getOnTimeDelivedItemCount(), 0), currentRow, 5, sheet);
		// The rate is formatted with two decimals and a percent sign, as on the PDF and the info
		// pane.
		worker.addXLSCell(PurchasingUtil.getString("PurchaseOrderOnTimeRateUI.OnTimeDeliveryRate"), currentRow, 7, sheet);
		worker.addXLSCell(ClientUtil.getNumberString(result.getVo().getOnTimeDeliveryRate(), 2) + "%", currentRow, 8, sheet);
		
		currentRow += 1;
		return currentRow;
	}
	
	
}
