/*
 * Abstract chart window that draws monthly money totals per currency as a bar chart, with one
 * series per currency and a colored HTML total line per currency above the legend. setVO clears
 * the chart, builds the month labels from the first currency's dates, then adds each currency's
 * values in date order. Printing exports the chart as a PNG image, asks for a page orientation,
 * remembers that choice as a client property and builds a print generator. Subclasses supply the
 * titles and retrieveVO.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.AbstractScaleChart;
import twaver.chart.BarChart;

public abstract class ScaleChartUI extends ClientUI implements
		DetailUI, PrintableDetailUI {
	/**
	 * Matched by index with COLORS_STR, so a bar's color and its total line share a color; both
	 * hold 7 entries, and index % 7 makes an eighth currency reuse orange.
	 */
	private static Color[] COLORS_LINE = { Color.orange.darker(),
			Color.green.darker(), Color.blue, Color.cyan, Color.magenta,
			Color.pink, Color.red, };

	private static String[] COLORS_STR = { "orange", "green", "blue", "cyan",
			"magenta", "pink", "red", };
	
	private TDataBox box = new TDataBox();
	private AbstractScaleChart chart;
	/**
	 * A single shared formatter whose time zone is reset to the company zone on every call before
	 * it formats a date.
	 */
	private static final SimpleDateFormat fomatter = new SimpleDateFormat(
			"yyyy-MM");
	private Map<String, HashMap<Date, InfoByMonthResult>> vo=null;
	private InfoByMonthChartResult chartResult=null;
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");
	JLabel lbTotal = new JLabel("", JLabel.CENTER);

	public ScaleChartUI() {
		init();
		ClientUtil.setupWindow(this);
	}
	/**
	 * Package-private, so a subclass can return another chart type; init calls it before setting
	 * the title and data box.
	 */
	AbstractScaleChart getChar(){
		BarChart chart = new BarChart(box);
		chart.setBarType(2);
		return chart;
	}
	private void init() {
		chart = getChar();
		
		chart.setTitle(getCharTitle());
		chart.setDataBox(box);
		// The chart's legend is moved out of the chart into this panel below the total label, 10
		// pixels apart, using the chart's background color.
		JPanel totalPane=new JPanel(new BorderLayout(0,10));
		totalPane.setBackground(chart.getBackground());
		totalPane.add(lbTotal);
		totalPane.add(chart.getLegendPane(),BorderLayout.SOUTH);
		chart.remove(chart.getLegendPane());
		chart.add(totalPane,BorderLayout.SOUTH);
		chart.setBackgroundFillColor(Color.gray);
		chart.setBackgroundGradientColor(Color.white);
		chart.setBackgroundVisible(true);
		add(chart, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		initChart();
	}

	void initChart() {

		chart.setYScaleTextVisible(true);
		chart.setYScaleMinTextVisible(true);
		chart.setShadowOffset(10);
		chart.setXGap(50);
		chart.setYGap(50);
	}

	abstract String getCharTitle();
	abstract String getCharItemTitle(String itemKey);

	/**
	 * A null date gives an empty string; otherwise the result is a year and month in yyyy-MM form,
	 * in the company time zone.
	 */
	private static final String getDateLocalStringInYearMonth(Date date) {
		if (date == null) {
			return "";
		}
		fomatter.setTimeZone(ClientUtil.getCompanyTimeZone());

		String result = fomatter.format(date);

		return result;
	}

	public void setVO(MonthandInfoByMonthChartResult res) {
		// The data box and the x scale texts are cleared before each call adds them again.
		chart.getDataBox().clear();
		chart.reset();
		// res and its chart result must be non-null, since both are dereferenced without a check.
		chartResult = res.getChartResult();
		vo = chartResult.getInfoByMonthMap();
		if (vo != null) {
			
			// The month labels come only from the first currency in the map's iteration order, and
			// next() is called without hasNext(), so the map needs at least one currency.
			Iterator itCurrency = vo.keySet().iterator();
			Object currency = itCurrency.next();
			
			HashMap<Date, InfoByMonthResult> map = vo.get(currency);
			// The TreeSet sorts the dates in ascending order, so labels and values both run from
			// the oldest month to the newest.
			TreeSet dates = new TreeSet(map.keySet());
			Iterator months = dates.iterator();
			while (months.hasNext()) {
				Date date = (Date) months.next();
				String dateString = getDateLocalStringInYearMonth(date);
				chart.addXScaleText(dateString);
			}
			
			int currencyIndex = 0;
			String totalString="";
			itCurrency = vo.keySet().iterator();
			while (itCurrency.hasNext()) {
				Object key = itCurrency.next();
				HashMap<Date, InfoByMonthResult> value = vo.get(key);
				Element currencyElement = new Node();
				String legandName = getCharItemTitle(key.toString());
				currencyElement.setName(legandName);
				currencyElement.putChartColor(COLORS_LINE[currencyIndex%7]);
				box.addElement(currencyElement);
				TreeSet orderedKeySet=new TreeSet(value.keySet());
				Iterator itDateKey = orderedKeySet.iterator();

				while (itDateKey.hasNext()) {
					Date date = (Date) itDateKey.next();
					InfoByMonthResult result = value
							.get(date);
					// A missing month entry adds no value, while an entry with a null total adds 0
					// and keeps its position.
					if (result != null) {
						if (result.getTotalMoney() == null) {
							currencyElement.addChartValue(0);
						} else {
							currencyElement.addChartValue(result
									.getTotalMoney().doubleValue());
						}
					}

				}
				// For the second currency (index 1), this adds a green font line with the currency
				// key and its total from getInfoTotalMap, followed by a line break.
				totalString=totalString+"<font color="+COLORS_STR[currencyIndex%7]+">"
				+key.toString()+" "+ClientUtil.getNumberString((Number) chartResult.getInfoTotalMap().get(key),2)+"  </font><br>";
				currencyIndex++;
			}
			lbTotal.setText("<html>"+totalString+"</html>");
		}

	}

	public Object getLookUpPK(String text) {
		return null;
	}

	abstract public Object retrieveVO(Object key) throws ServerActionException ;

	public TemplateGenerator getConcretGenerator() {

		// The chart image is captured at its current bounds before the orientation dialog opens.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		TWaverUtil.exportImage(chart, out, "png", 1, chart.getBounds());

		String orientation = ClientUtil
				.loadClientProperty("AbstractInfoChartUIPrintOrientation");
		JComboBox cbOrientation = new JComboBox(new String[] {
				WareHouseUtil
						.getString("LabelTemplateGeneralPane.PortraitOrientation"),
				WareHouseUtil
						.getString("LabelTemplateGeneralPane.LandscapeOrientation") });
		// The orientation saved the last time is preselected when one exists.
		if (orientation != null) {
			cbOrientation.setSelectedItem(orientation);
		}
		int option = JOptionPane
				.showConfirmDialog(
						this,
						new Object[] { cbOrientation },
						WareHouseUtil
								.getString("LabelTemplateGeneralPane.Orientation"),
						JOptionPane.YES_NO_OPTION);
		// YES_NO_OPTION returns YES_OPTION on Yes, so Yes prints and No gives null.
		if (option == JOptionPane.YES_OPTION) {
			// Landscape is chosen only when the selected text equals the localized landscape
			// label.
			boolean landscape = cbOrientation
					.getSelectedItem()
					.equals(
							WareHouseUtil
									.getString("LabelTemplateGeneralPane.LandscapeOrientation"));
			ClientUtil.saveClientProperty(
					"AbstractInfoChartUIPrintOrientation",
					cbOrientation.getSelectedItem().toString());
			return new InfoByMonthPrintGenerator(out,false, landscape,getTitle());
		}
		return null;

	}

	public PrintSettingPane getConcretSettingPane() {
		return null;
	}

	public Object[] getTemplatePrintData() {
		// Returns the currency map from the last setVO, or null before the first call.
		return new Object[] { vo };
	}

}
