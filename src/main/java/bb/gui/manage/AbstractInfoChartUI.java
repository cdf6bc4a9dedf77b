/*
 * Base window that shows a TWaver line chart, with a total label and the chart legend below it,
 * plus a help/print/refresh/lookup/close button bar. Printing exports the chart as a PNG, asks for
 * page orientation and wraps both in an InfoByMonthPrintGenerator. Subclasses supply retrieveVO
 * and the lookup label, while the lookup key is the typed text itself.
 */
package bb.gui.manage;

import bb.gui.ClientUtil;
import bb.gui.FontStyle;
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

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.LineChart;

public abstract class AbstractInfoChartUI extends ClientUI implements
		DetailUI, PrintableDetailUI {

	/**
	 * A single formatter shared by all instances and calls; its time zone is reset on every use in
	 * getDateLocalStringInYearMonth.
	 */
	private static final SimpleDateFormat fomatter = new SimpleDateFormat(
			"yyyy-MM");
	TDataBox box = new TDataBox();
	LineChart chart = new LineChart(box);
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh,lookup|close");
	JLabel lbTotal = new JLabel("", JLabel.CENTER);

	
	
	/**
	 * needLookUp only toggles the lookup pane's visibility. The layout is built by init before
	 * setupWindow runs on the finished window.
	 */
	public AbstractInfoChartUI(boolean needLookUp) {
		windowButtonPane.getLookUpPane().setVisible(needLookUp);
		init();
		ClientUtil.setupWindow(this);
	}
	/**
	 * Defaults to showing the lookup pane.
	 */
	public AbstractInfoChartUI() {
		this(true);
	}

	private void init() {
		chart.setYAxisVisible(true);
		chart.setYScaleTextVisible(true);
		chart.setXAxisVisible(true);
		chart.setXScaleTextVisible(true);
		chart.setInflexionVisible(true);
		chart.setValueTextVisible(true);
		chart.setYScaleValueGapAutoCalculate(true);
		// Pins the Y axis at zero so values are not drawn against an offset baseline.
		chart.setLowerLimit(0);
		chart.setAntialias(true);
		chart.setStroke("solid.1");
		// Alpha 128 of 255 makes the green highlight about half transparent.
		chart.setHighlightBackground(new Color(0, 255, 0, 128));
		chart.setHighlightForeground(Color.YELLOW);
		chart.setBackgroundVisible(true);
		chart.setValueTextColor(Color.black);
		chart.setValueTextFont(FontStyle.getInstance()
				.getEnglishHighlightFont());
		chart.setYZoom(0.9);
		chart.setXZoom(0.9);
		// Moves the legend out of the chart into a panel under lbTotal, then places that panel at
		// the chart's bottom edge. Copying the chart background makes the panel blend in.
		JPanel totalPane = new JPanel(new BorderLayout(0, 10));
		totalPane.setBackground(chart.getBackground());
		totalPane.add(lbTotal);
		totalPane.add(chart.getLegendPane(), BorderLayout.SOUTH);
		chart.remove(chart.getLegendPane());
		chart.add(totalPane, BorderLayout.SOUTH);
		windowButtonPane.getLookUpPane().setLookupButtonLabel(
				ManagementUtil.getString("SalesInfoByMonthUI.Month"));
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		mainPane.add(chart);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	public static final String getDateLocalStringInYearMonth(Date date) {
		// A null date yields an empty string instead of reaching the formatter.
		if (date == null)
			return "";
		// Set before formatting so the year and month follow the company time zone rather than the
		// JVM default.
		fomatter.setTimeZone(ClientUtil.getCompanyTimeZone());
		String result = fomatter.format(date);
		return result;
	}

	@Override
	public abstract Object retrieveVO(Object id) throws ServerActionException;

	public abstract String getLookUpButtonLabel();

	@Override
	public Object getLookUpPK(String text) {
		// The typed text is passed through unchanged as the primary key for retrieveVO.
		return text;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The image is captured at scale 1 from the chart's current bounds before the orientation
		// dialog opens.
		TWaverUtil.exportImage(chart, out, "png", 1, chart.getBounds());
		// The last confirmed orientation label is remembered in a client property and preselected
		// when present.
		String orientation = ClientUtil
				.loadClientProperty("AbstractInfoChartUIPrintOrientation");
		JComboBox cbOrientation = new JComboBox(new String[] {
				WareHouseUtil
						.getString("LabelTemplateGeneralPane.PortraitOrientation"),
				WareHouseUtil
						.getString("LabelTemplateGeneralPane.LandscapeOrientation") });
		if (orientation != null)
			cbOrientation.setSelectedItem(orientation);
		int option = JOptionPane.showConfirmDialog(this , new Object[] {
				cbOrientation },
				WareHouseUtil.getString("LabelTemplateGeneralPane.Orientation"), JOptionPane.YES_NO_OPTION);

		// Any answer other than Yes, including closing the dialog, falls through and returns null.
		if (option ==  JOptionPane.YES_OPTION) {
			// Landscape is chosen by comparing the selected label with the localized landscape
			// text, and that label is saved for next time.
			boolean landscape = cbOrientation.getSelectedItem().equals(
					WareHouseUtil
							.getString("LabelTemplateGeneralPane.LandscapeOrientation"));
			ClientUtil.saveClientProperty(
					"AbstractInfoChartUIPrintOrientation", cbOrientation
							.getSelectedItem().toString());
			return new InfoByMonthPrintGenerator(out, false, landscape,getTitle());
		}

		return null;
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		// This window prints only through the chart generator, so it has no setting pane and no
		// template data.
		return null;
	}

	@Override
	public Object[] getTemplatePrintData() {
		return null;
	}

}
