/*
 * Shows a monthly bar chart for one customer or vendor address, comparing on-time item counts with
 * total item counts, with lookup fields placed in the button bar. Subclasses supply the Y axis
 * text, the title and the month-keyed data through getData. A lookup runs retrieveVO inside an
 * AbstractDetailThread, which bundles the current field values and fresh data into an
 * OnTimeRateChartData and hands it to setVO. setVO then refills the fields and rebuilds both chart
 * series. retrieveVO returns null until setVO has stored address info, so setVO must run before
 * any lookup can load data. For printing, the drawn chart is exported as PNG bytes to
 * OnTimeRateChartGenerator.
 */
package bb.gui.pur.po.ontime;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.OntimeDeliveryRateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.IncotermComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.LookUpButton;
import bb.gui.swing.NumberTextField;
import bb.gui.swing.PartNumberBrowsePane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.BarChart;

public abstract class AbstractOnTimeRateChart extends ClientUI implements DetailUI, PrintableDetailUI {
	
	/**
	 * Element ID that marks the on-time series, so getFormatedText adds the rate only to those
	 * bars and leaves the total bars as plain values.
	 */
	private static String ONTIME = "ONTIME";
	
	private TDataBox box = new TDataBox();
	
	private BarChart chart = new BarChart(box) {
		// For an on-time bar, the label is the normal value text with the rate at the same index
		// from percentList in parentheses on a second line. This works because setVO fills
		// percentList and the chart values in the same sorted month order.
		protected String getFormatedText(Element element, double value, int index) {
			if (ONTIME.equals(element.getID())) {
				return "<html><center>" + super.getFormatedText(element, value, index) 
						+ "<br>(" + ClientUtil.getNumberString(percentList.get(index), 2) + "%)";
			}
			return super.getFormatedText(element, value, index);
		}
	};
	
	/**
	 * Rebuilt on each successful setVO: entry i is the rate for the i-th month on the X scale.
	 */
	private List<BigDecimal> percentList = null;
	
	/**
	 * State from the last setVO: vendorAddressInfo supplies the address ID that retrieveVO queries
	 * with, and vo is what getTemplatePrintData hands to printing.
	 */
	CustomerVendorAddressInfoVO vendorAddressInfo = null;
	LinkedHashMap<Date, OntimeDeliveryRateResult> vo = null;
	String dateType = null;
	
	/* The components for "Look Up" */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh|close");
	private LookUpButton btnLookUp = new LookUpButton();			
	DateTypeComboBox cbDateTypes = new DateTypeComboBox();		
	NumberTextField txtOverDueDays = new NumberTextField();	
	NumberTextField txtAdvanceDays = new NumberTextField();
	JTextField txtSalesMan = new JTextField(5);
	PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();	
	PartTypeComboBox cbPartType = new PartTypeComboBox();	
	IncotermComboBox cbIncoterm = new IncotermComboBox();
	
	/**
	 * A null or empty dateTypes hides the date type selector, leaves it with no items, and makes
	 * getDateType return null.
	 */
	public AbstractOnTimeRateChart(String[] dateTypes) {
		init(dateTypes);
		ClientUtil.setupWindow(this);
	}
	
	private void init(String[] dateTypes) {
		
		chart.setBarType(4);
		chart.setShadowOffset(0);
		chart.setSelectedOffset(0);
		chart.setXScaleTextOrientation(4);
		chart.setXScaleTextColor(Color.CYAN.darker());
		chart.setYAxisText(getYAxisText());
		chart.setYScaleTextVisible(true);
		chart.setYScaleValueGapAutoCalculate(true);

		setLayout(new BorderLayout());
		
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.add(chart);
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		add(mainPane);
		
		// The default getExplanation returns "", so the label is added only when a subclass
		// returns real text.
		String explanation = getExplanation();
		if (explanation != null && !"".equals(explanation)) {
			JLabel lb = new JLabel(explanation, SwingConstants.CENTER);
			mainPane.add(lb, BorderLayout.SOUTH);
		}
		
		add(buttonPane, BorderLayout.SOUTH);
		
		JPanel lookUpPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		lookUpPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysDelayed")));
		lookUpPane.add(txtOverDueDays);
		lookUpPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderHomePageDeliveryRatePane.DaysAdvanced")));
		lookUpPane.add(txtAdvanceDays);
		
		/* If DateTypes has items, add the components. */
		if (dateTypes != null && dateTypes.length != 0) {
			lookUpPane.add(new JLabel(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType")));
			lookUpPane.add(cbDateTypes);
			// This is the only place the combo gets items; getDateType relies on the item count to
			// detect the case where the combo was never filled.
			cbDateTypes.setModel(new DefaultComboBoxModel<>(dateTypes));		
		}
		
		// The sales filter fields are created for every chart, but they only appear in the layout
		// here; retrieveVO still reads them on every chart.
		if (isSalesOrder()) {
			lookUpPane.add(new JLabel(SalesUtil.getString("RmaUIGeneralPane.Salesman")));
			txtSalesMan.setColumns(5);
			lookUpPane.add(txtSalesMan);
			lookUpPane.add(new JLabel(SalesUtil.getString("SalesOrderHomePageReportPane.Part")));
			lookUpPane.add(txtPartNumber);
			lookUpPane.add(new JLabel(SalesUtil.getString("RmaHomePageByDateSearchPane.PartType")));
			lookUpPane.add(cbPartType);
			lookUpPane.add(new JLabel(SalesUtil.getString("QuoteUIGeneralPane.Incoterm")));
			lookUpPane.add(cbIncoterm);
		}
	
		
		lookUpPane.add(btnLookUp);
		buttonPane.getLeftButtonPane().add(lookUpPane);
		
		/* This is used to make enter key work properly */
		ClientUtil.setupEnterKey(lookUpPane, btnLookUp);
		
		btnLookUp.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {				
				lookUpAction();
			}
		});
		
		
	}

	protected boolean isSalesOrder() {
		return false;
	}

	/**
	 * queryFromServer calls retrieveVO with no key, and the returned OnTimeRateChartData is passed
	 * to setVO through actionPerformed.
	 */
	private void lookUpAction() {
		new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				setVO((OnTimeRateChartData) vo);
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return retrieveVO(null);
			}
		}.execute();
		
	}
	
	/**
	 * Returns null when the constructor received no date types, so the server query gets no date
	 * type.
	 */
	public String getDateType() {
		if(cbDateTypes.getItemCount() == 0) 
			return null;
		return cbDateTypes.getSelectedItem().toString();
	}
	
	/**
	 * Integer.valueOf throws NumberFormatException when the field text is empty or not an integer,
	 * and that exception ends the lookup.
	 */
	public int getOverDueDays() {		
		return Integer.valueOf(txtOverDueDays.getText());
	}
	
	public int getAdvanceDays() {
		return Integer.valueOf(txtAdvanceDays.getText());
	}
	
	public String getSalesman() {
		return txtSalesMan.getText();
	}
	
	public String getPartNumber() {
		return txtPartNumber.getText();
	}
	
	public String getPartType() {
		return (String)cbPartType.getSelectedItem();
	}
	
	public String getIncoterm() {
		return (String)cbIncoterm.getSelectedItem();
	}
		
	/**
	 * With a non-empty map, this stores the data, refills every field and rebuilds the chart. With
	 * an empty map but with address info, only the title and fields change, and the chart keeps
	 * its previous bars.
	 */
	public void setVO(OnTimeRateChartData data) {
		if (data != null && data.getVo() != null && !data.getVo().isEmpty()) {
			vo = data.getVo();
			vendorAddressInfo = data.getVendorAddressInfo();
			dateType = data.getDateType();
			cbDateTypes.setSelectedItem(dateType);
			txtOverDueDays.setText(data.getOverDueDays() + "");
			txtAdvanceDays.setText(data.getAdvanceDays() + "");
			txtSalesMan.setText(data.getSalesman());
			txtPartNumber.setText(data.getPartNumber());
			cbPartType.setSelectedItem(data.getPartType());
			cbIncoterm.setSelectedItem(data.getIncoterm());
			
			// Clearing the box first keeps the two new series from being drawn next to the
			// elements of a previous load.
			box.clear();			
			setTitle(getUITitle(vendorAddressInfo.getId()));
			chart.setTitle(getUITitle(vendorAddressInfo.getId()));
			chart.reset();
		
			// Only the on-time node gets the ONTIME ID, which is the ID the label override checks;
			// the total node has no ID.
			Element onTime = new Node(ONTIME);
			Element total = new Node();

			onTime.putChartValueTextPosition(1);

			onTime.setName(PurchasingUtil.getString("POOnTimeRateChart.OnTime"));
			total.setName(PurchasingUtil.getString("POOnTimeRateChart.Total"));

			onTime.putChartColor(new Color(102, 153, 255).darker());
			total.putChartColor(new Color(102, 153, 255));

			List<String> xScaleTextList = new ArrayList<>();
			List<Double> onTimeValueList = new ArrayList<>();
			List<Double> totalValueList = new ArrayList<>();
			percentList = new ArrayList<>();

			// The TreeSet sorts the months in ascending order whatever the map's order is. For
			// example, keys Mar, Jan, Feb produce an X scale of Jan, Feb, Mar, and the three value
			// lists follow that same order, so index i matches across all of them.
			TreeSet<Date> dates = new TreeSet<>();
			for (Date date : vo.keySet()) {
				dates.add(date);
			}

			for (Date date : dates) {
				xScaleTextList.add(ClientUtil.getYearMonthLocalString(date));

				// The counts are converted to double because the chart takes its values as a list
				// of Double.
				onTimeValueList.add(vo.get(date).getOnTimeDelivedItemCount().doubleValue());
				totalValueList.add(vo.get(date).getTotalItemCount().doubleValue());
				percentList.add(vo.get(date).getOnTimeDeliveryRate());
			}

			chart.setXScaleTextList(xScaleTextList);

			onTime.setChartValues(onTimeValueList);
			total.setChartValues(totalValueList);

			box.addElement(onTime);
			box.addElement(total);
			
			//set the rest fields
			txtSalesMan.setText(data.getSalesman());
			txtPartNumber.setText(data.getPartNumber());
			cbPartType.setSelectedItem(data.getPartType());
			cbIncoterm.setSelectedItem(data.getIncoterm());
			
		} else if ((vendorAddressInfo = data.getVendorAddressInfo()) != null) {
			setTitle(getUITitle(vendorAddressInfo.getId()));
			chart.setTitle(getUITitle(vendorAddressInfo.getId()));
			
			//set the rest fields
			dateType = data.getDateType();
			cbDateTypes.setSelectedItem(dateType);
			txtOverDueDays.setText(data.getOverDueDays() + "");
			txtAdvanceDays.setText(data.getAdvanceDays() + "");
			txtSalesMan.setText(data.getSalesman());
			txtPartNumber.setText(data.getPartNumber());
			cbPartType.setSelectedItem(data.getPartType());
			cbIncoterm.setSelectedItem(data.getIncoterm());
		}
		
	}

	@Override
	public Object getLookUpPK(String text) {
		// No need to use this method.
		return null;
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		if (vendorAddressInfo == null)
			return null;		
		return new OnTimeRateChartData(getData(vendorAddressInfo.getId()), 
				vendorAddressInfo, getDateType(), getOverDueDays(), getAdvanceDays(),
				getSalesman(), getPartNumber(), getPartType(), getIncoterm());
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Draws the chart at its current on-screen bounds into an in-memory PNG, so the printout
		// matches what is displayed.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TWaverUtil.exportImage(chart, out, "png", 1.0, chart.getBounds());
		return new OnTimeRateChartGenerator(out);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	protected String getExplanation() {
		return "";
	}
	
	protected abstract String getYAxisText();
	
	protected abstract String getUITitle(String addressID);
	
	/**
	 * The order of the returned map does not matter, because setVO sorts the dates before
	 * plotting.
	 */
	protected abstract LinkedHashMap<Date, OntimeDeliveryRateResult> getData(String addressID) throws ServerActionException;
	
	/**
	 * Returns the month map from the last successful setVO, or null if no chart has been loaded
	 * yet.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}
}
