/*
 * Displays, as a two-series line chart, the cost issued to work orders and the cost received back
 * for each month over a chosen number of months. The period totals appear in a coloured label
 * under the chart. retrieveVO turns a lookup key into a month count and asks
 * ManageServerActionManager for the data. It returns a two-element array in the layout setVO
 * reads: the count as a string, then the chart result. setVO stores both in fields and rebuilds
 * the data box, the x labels and the totals label, and getConcretGenerator prints whatever the
 * chart currently shows, titled with the stored month count.
 */
package bb.gui.manage;

import bb.common.WOIssuedByMonthChartResult;
import bb.common.WOIssuedByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.LineChart;

/**
 * 按月显示生产领料金额和生产归还金额信息
 */
public class WorkOrderIssuedInfoByMonthUI extends ClientUI implements DetailUI,PrintableDetailUI {
	/**
	 * Series colours: index 0 is used for the issued line and index 1 for the received line. The
	 * entry at the same index in COLORS_STR colours that series' total text to match.
	 */
	private static Color[] COLORS_LINE = new Color [] {Color.red,Color.green,
			Color.blue,Color.cyan,Color.yellow,Color.magenta,Color.pink,Color.orange};
	/**
	 * HTML colour names kept parallel to COLORS_LINE, used in the font tags written to lbTotal.
	 */
	private static String[] COLORS_STR=new String[] {"red","green",
		"blue","cyan","yellow","magenta","pink","orange"};
	private static final SimpleDateFormat fomatter = new SimpleDateFormat("yyyy-MM");
	/**
	 * Holds the two series elements, and the chart draws whatever elements this box contains.
	 */
	TDataBox box = new TDataBox();

	LineChart chart = new LineChart(box);
	/**
	 * The lookup field carries the month count: setVO writes it back and getLookUpPK hands it to
	 * retrieveVO.
	 */
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
	WOIssuedByMonthChartResult chartResult=null;
	ArrayList<WOIssuedByMonthResult> issuedByMonthList=null;
	/**
	 * Number of months shown, set by setVO and used as the default in retrieveVO and in the print
	 * title.
	 */
	int monthCount=0;
	/**
	 * Shows the HTML totals, placed above the legend inside the panel under the chart.
	 */
	JLabel lbTotal=new JLabel("",SwingConstants.CENTER);
	
	public WorkOrderIssuedInfoByMonthUI() {
		init();
		ClientUtil.setupWindow(this);
	}


	/**
	 * Configures chart appearance, regroups the legend with lbTotal under the chart, and lays out
	 * the chart above the buttons.
	 */
	private void init() {

		chart.setYAxisVisible(true);
		chart.setYScaleTextVisible(true);
		chart.setXAxisVisible(true);
		chart.setXScaleTextVisible(true);
		chart.setYScaleValueGapAutoCalculate(true);
		chart.setInflexionVisible(true);
		chart.setValueTextVisible(true);
		// The y axis always starts at zero.
		chart.setLowerLimit(0);
		chart.setAntialias(true);
		chart.setStroke("solid.1");
		chart.setHighlightBackground(new Color(0, 255, 0, 128));
		chart.setHighlightForeground(Color.YELLOW);
		chart.setBackgroundVisible(true);
		chart.setValueTextColor(Color.black);
		chart.setValueTextFont(FontStyle.getInstance().getEnglishHighlightFont());		
		chart.setYZoom(0.9);
		chart.setXZoom(0.9);
		chart.setBackgroundFillColor(Color.white);
		
		JPanel totalPane =new JPanel(new BorderLayout(0,10));
		// Uses the chart's background so the totals area matches it.
		totalPane.setBackground(chart.getBackground());
		totalPane.add(lbTotal);
		totalPane.add(chart.getLegendPane(), BorderLayout.SOUTH);	
		chart.remove(chart.getLegendPane());
		chart.add(totalPane, BorderLayout.SOUTH);

		windowButtonPane.getLookUpPane().setLookupButtonLabel(
				ManagementUtil.getString("SalesInfoByMonthUI.Month"));


		add(chart, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		
	}







	/**
	 * Formats the date as yyyy-MM in the company time zone.
	 */
	private static final String getDateLocalStringInYearMonth(Date date) {
		// A null date gives an empty x label instead of an exception.
		if (date == null) {
			return "";
		}
		// The zone is set on each call because the formatter is shared, so every label reflects
		// the company time zone rather than the JVM default.
		fomatter.setTimeZone(ClientUtil.getCompanyTimeZone());
		String result = fomatter.format(date);
		return result;
	}

	/**
	 * Reads obj[0] as a month count string and obj[1] as a WOIssuedByMonthChartResult; a
	 * non-numeric obj[0] throws NumberFormatException. The title is always updated, but when the
	 * month list is null the chart and totals keep their previous content.
	 */
	public void setVO(Object[] obj) {
		monthCount=Integer.parseInt((String) obj[0]);
		windowButtonPane.getLookUpPane().setLookupText(monthCount+"");
		chartResult =(WOIssuedByMonthChartResult) obj[1];
		issuedByMonthList=chartResult.getIssuedByMonthList();

		String title = ManagementUtil
				.getString("WorkOrderIssuedInfoByMonthUI.VO_Title", monthCount
						+ "");
		chart.setTitle(title);
		setTitle(title);
		WOIssuedByMonthResult issuedRsult = null;
		String totalString="";
		if (issuedByMonthList != null) {
			Iterator it = issuedByMonthList.iterator();
			int currencyIndex = 0;
			Element issuedCostElement =new Node();
			Element recCostElement =new Node();
			issuedCostElement.putChartColor(COLORS_LINE[0]);
			issuedCostElement.setName(ManagementUtil
					.getString("WorkOrderIssuedInfoByMonthUI.WorkOrderIssued"));
			recCostElement.putChartColor(COLORS_LINE[1]);
			recCostElement.setName(ManagementUtil
					.getString("WorkOrderIssuedInfoByMonthUI.WorkOrderReceived"));
			// The shared box and x labels are cleared first, then both series go into the box.
			box.clear();
			chart.reset();
			box.addElement(issuedCostElement);
			box.addElement(recCostElement);
			// Each result adds one x label and one value to each series, so labels and points stay
			// aligned by position. For example, three results give three labels and three points
			// per line.
			while (it.hasNext()) {
				issuedRsult = (WOIssuedByMonthResult) it.next();
				Date date = issuedRsult.getDate();
				BigDecimal issueCost=issuedRsult.getIssueCost();
				String dateString = getDateLocalStringInYearMonth(date);
				chart.addXScaleText(dateString);
				// Costs are converted to double for the chart, so a null cost would throw here.
				issuedCostElement.addChartValue(issueCost.doubleValue());
				BigDecimal recCost=issuedRsult.getRecCost();
				recCostElement.addChartValue(recCost.doubleValue());
				currencyIndex++;
			}
			// Totals come from the chart result rather than from summing the points, formatted
			// with two decimals. Each total line is coloured like its series.
			totalString+="<font color=" + COLORS_STR[0] + ">"
					+ ManagementUtil
							.getString("WorkOrderIssuedInfoByMonthUI.WorkOrderIssued")
					+ ":"
					+ ClientUtil.getNumberString(
							chartResult.getTotalIssuedCost(), 2) + "  </font><br>";
			totalString+="<font color=" + COLORS_STR[1] + "> "
					+ ManagementUtil
							.getString("WorkOrderIssuedInfoByMonthUI.WorkOrderReceived")
					+ ":"
					+ ClientUtil.getNumberString(
							chartResult.getTotalRecCost(), 2) + "  </font>";
			lbTotal.setText("<html> "+totalString+"</html>");	
		}


	}

	/**
	 * A null key reuses the stored monthCount; otherwise the key text must parse as an integer, or
	 * the NumberFormatException becomes a ServerActionException with a localized message. Returns
	 * null when there is no result or its month list is empty. For example, key "6" with data
	 * yields {"6", result}.
	 */
	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		WOIssuedByMonthChartResult result;
		try {
			int monthCount = this.monthCount;
			if (key != null) {
				monthCount = Integer.parseInt(key.toString());
			}
			result = ManageServerActionManager.getInstance().getOverIssueItemByMonth(monthCount);
			if (result==null||result.getIssuedByMonthList().isEmpty()) {
				return null;
			} else {
				return new Object[] { monthCount + "", result };
			}
		} catch (NumberFormatException ex) {
			throw new ServerActionException(
					ManagementUtil
							.getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
		}

	}

	@Override
	public Object getLookUpPK(String key) {
		return key;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Renders the chart at scale 1 over its current bounds into PNG bytes held in memory for
		// the print generator.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TWaverUtil.exportImage(chart, out, "png", 1, chart
				.getBounds());
		return new InfoByMonthPrintGenerator(out, false, false, ManagementUtil
				.getString("WorkOrderIssuedInfoByMonthUI.VO_Title", monthCount
						+ ""));
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {

		// No settings pane is supplied; printing uses only the chart image generator.
		return null;
	}

	@Override
	public Object[] getTemplatePrintData() {

		// No template data is supplied for printing.
		return null;
	}

}
