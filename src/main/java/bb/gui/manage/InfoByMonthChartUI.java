/*
 * Draws a line chart of per-month totals, with one line for each key of a map that is keyed first
 * by string and then by date. Subclasses supply the data for a month range, the title and the
 * legend names. retrieveVO parses the lookup text into a month count, asks the subclass for chart
 * data and wraps it with that count. setVO clears the data box and rebuilds one series per key
 * with its months in date order. It then writes a coloured HTML list of per-key totals above the
 * legend, and keeps monthCount, chartResult and vo for the next refresh. Printing exports the
 * chart as a PNG and passes it to InfoByMonthPrintGenerator after asking for the page orientation.
 */
package bb.gui.manage;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import twaver.Element;
import twaver.Node;
import twaver.TDataBox;
import twaver.TWaverUtil;
import twaver.chart.LineChart;

public abstract class InfoByMonthChartUI extends AbstractInfoChartUI {

  /**
   * One colour per series, indexed by the order series are read; from the ninth series on the
   * colours repeat.
   */
  private static Color[] COLORS_LINE = {Color.red.darker(), Color.green
      .darker(), Color.blue.darker(), Color.cyan.darker(), Color.yellow
      .darker(), Color.magenta.darker(), Color.pink.darker(),
      Color.orange.darker()};

  /**
   * Holds one Node per series; setVO clears it at the start of every call.
   */
  TDataBox box = new TDataBox();

  LineChart chart = new LineChart(box);

  ButtonPane windowButtonPane = ButtonPaneFactory
      .createButtonPane("help,print,refresh,lookup|close");

  InfoByMonthChartResult chartResult = null;

  /**
   * Per-key map from month date to result, taken from chartResult in setVO.
   */
  Map<String, HashMap<Date, InfoByMonthResult>> vo = null;

  /**
   * Shown in the lookup field, and reused by retrieveVO when it is called with a null key.
   */
  int monthCount = 0;

  /**
   * HTML label that lists each series' total in that series' line colour.
   */
  JLabel lbTotal = new JLabel("", SwingConstants.CENTER);

  public InfoByMonthChartUI() {
    this(true);
  }

  /**
   * When needLookUp is false the month lookup field is hidden; the no-argument constructor passes
   * true.
   */
  public InfoByMonthChartUI(boolean needLookUp) {
    windowButtonPane.getLookUpPane().setVisible(needLookUp);
    init();
    ClientUtil.setupWindow(this);
  }

  private void init() {
    chart.setYAxisVisible(true);
    chart.setYScaleTextVisible(true);
    chart.setXAxisVisible(true);
    chart.setXScaleTextVisible(true);

    chart.setYScaleValueGapAutoCalculate(true);
    chart.setInflexionVisible(true);
    chart.setValueTextVisible(true);
    chart.setLowerLimit(0);
    chart.setAntialias(true);
    chart.setStroke("solid.1");
    chart.setHighlightBackground(new Color(0, 255, 0, 128));
    chart.setHighlightForeground(Color.YELLOW);
    chart.setBackgroundVisible(false);
    chart.setValueTextColor(Color.black);
    chart.setValueTextFont(FontStyle.getInstance().getEnglishHighlightFont());

    chart.setYZoom(0.9);
    chart.setXZoom(0.9);

    // Totals label sits above the legend, below the chart
    JPanel totalPane = new JPanel(new BorderLayout(0, 10));
    totalPane.setBackground(chart.getBackground());
    totalPane.add(lbTotal);
    totalPane.add(chart.getLegendPane(), BorderLayout.SOUTH);

    // totalPane, which now holds the legend, takes the legend's place in the chart's south slot.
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

  @SuppressWarnings("unchecked")
  public void setVO(MonthandInfoByMonthChartResult res) {
    box.clear();
    chart.reset();

    // An empty month count string gives 0, and any other text must parse as an integer, otherwise
    // parseInt throws NumberFormatException out of setVO; for example "12" sets monthCount to 12
    // and the lookup field shows "12".
    if (!("".equals(res.getMonthCount()))) {
      monthCount = Integer.parseInt(res.getMonthCount());
    }
    else {
      monthCount = 0;
    }
    windowButtonPane.getLookUpPane().setLookupText(monthCount + "");

    chartResult = res.getChartResult();

    if (chartResult != null) {
      vo = chartResult.getInfoByMonthMap();
    }

    String title = getTitle(monthCount);

    chart.setTitle(title);
    setTitle(title);

    if (vo != null) {
      // The map's key iteration order fixes the series order, and with it each key's colour and
      // which key supplies the X labels.
      Iterator itCurrency = vo.keySet().iterator();

      int currencyIndex = 0;

      String totalString = "";
      while (itCurrency.hasNext()) {
        Object key = itCurrency.next();
        HashMap<Date, InfoByMonthResult> value = vo.get(key);
        Element currencyElement = new Node();

        String legandName = getLegandName(key.toString());

        currencyElement.setName(legandName);
        currencyElement.putChartColor(COLORS_LINE[currencyIndex % COLORS_LINE.length]);
        box.addElement(currencyElement);

        // The TreeSet sorts the month dates ascending, so points and labels run from oldest to
        // newest whatever order the HashMap yields.
        TreeSet<Date> orderedKeySet = new TreeSet<Date>(value.keySet());
        Iterator itDateKey = orderedKeySet.iterator();

        while (itDateKey.hasNext()) {
          Date date = (Date) itDateKey.next();

          String dateString = getDateLocalStringInYearMonth(date);

          // X labels are added for the first series only, so each month label appears once.
          if (currencyIndex == 0) {
            chart.addXScaleText(dateString);
          }
          // A null total is plotted as 0, while a null result for a date adds no point at all for
          // that series.
          InfoByMonthResult result = value.get(date);
          if (result != null) {
            if (result.getTotalMoney() == null) {
              currencyElement.addChartValue(0d);
            }
            else {

              currencyElement.addChartValue(result.getTotalMoney()
                  .doubleValue());
            }
          }
        }
        // Each key adds one coloured line holding its getKeyName text and its total from
        // getInfoTotalMap in two-digit format. The same index modulo 8 picks the colour used for
        // the series, so the text matches its line; for example the ninth key, index 8, gets
        // colour 0.
        totalString += "<font color="
            + ClientUtil.getColorHtmlHexString(COLORS_LINE[currencyIndex % COLORS_LINE.length])
            + ">" + getKeyName(key.toString()) + " "
            + ClientUtil.getNumberStringWithTwoDigitsWithEmpty((Number) chartResult
                .getInfoTotalMap().get(key)) + "  </font><br>";

        currencyIndex++;
      }

      lbTotal.setText("<html>  " + totalString + "</html>");
    }

  }

  /**
   * Text shown for a key in the totals list; it is the raw key unless a subclass overrides this.
   */
  protected String getKeyName(String key) {
    return key;
  }

  @Override
  public Object retrieveVO(Object key) throws ServerActionException {
    try {
      int monthCount = this.monthCount;
      if (key != null) {
        monthCount = Integer.parseInt(key.toString());
      }

      InfoByMonthChartResult result = getInfoByMonthChartResult(monthCount);

      if (result == null || result.getInfoByMonthMap().isEmpty())
        return null;

      return new MonthandInfoByMonthChartResult(monthCount + "", result);
    }
    catch (NumberFormatException ex) {
      throw new ServerActionException(ManagementUtil
          .getString("ManagementHomePageMonthlySalesChartPane.ValidNumber"));
    }
  }

  /**
   * Fetches chart data that covers the given number of months.
   */
  public abstract InfoByMonthChartResult getInfoByMonthChartResult(
      int monthCount) throws ServerActionException;

  /**
   * Gives the text used as both chart title and window title for a month count.
   */
  public abstract String getTitle(int monthCount);

  /**
   * Gives the legend text for a series key.
   */
  public abstract String getLegandName(String key);

  @Override
  public Object getLookUpPK(String text) {
    return text;
  }

  @Override
  public String getLookUpButtonLabel() {
    return "";
  }

  @Override
  public TemplateGenerator getConcretGenerator() {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TWaverUtil.exportImage(chart, out, "png", 1f, chart.getBounds());

    final String orientation = ClientUtil
        .loadClientProperty("AbstractInfoChartUIPrintOrientation");
    final JComboBox cbOrientation = new JComboBox(new String[] {
        WareHouseUtil.getString("LabelTemplateGeneralPane.PortraitOrientation"),
        WareHouseUtil
            .getString("LabelTemplateGeneralPane.LandscapeOrientation")});

    if (orientation != null) {
      cbOrientation.setSelectedItem(orientation);
    }

    int option = JOptionPane.showConfirmDialog(this, new Object[] {
        cbOrientation},
        WareHouseUtil.getString("LabelTemplateGeneralPane.Orientation"),
        JOptionPane.OK_CANCEL_OPTION);

    if (option == JOptionPane.OK_OPTION) {
      boolean landscape = cbOrientation
          .getSelectedItem()
          .equals(
              WareHouseUtil
                  .getString("LabelTemplateGeneralPane.LandscapeOrientation"));

      ClientUtil.saveClientProperty("AbstractInfoChartUIPrintOrientation",
          cbOrientation.getSelectedItem().toString());

      return new InfoByMonthPrintGenerator(out, false, landscape, getTitle());
    }
    return null;
  }

  @Override
  public PrintSettingPane getConcretSettingPane() {
    return null;
  }

  protected ButtonPane getButtonPane() {
    return windowButtonPane;
  }
}
