/*
 * Shows a read-only summary of one work instruction: a header with its number, part, revision and
 * description, a table of its steps, and two charts of estimated run hours per step. setVO fills
 * every view from a WorkInstructionSummaryResult and keeps it in vo, which retrieveVO and
 * getTemplatePrintData later reuse. Clicking the seqNumber column opens a WiSummaryItemUI tab for
 * that row. Printing calls getConcretSettingPane and then getConcretGenerator, which shares the
 * pane the first call created.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionSummaryItemResult;
import bb.common.WorkInstructionSummaryResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import twaver.TWaverUtil;

public class WiSummaryUI extends ClientUI implements DetailUI, PrintableDetailUI {

	WorkInstructionSummaryResult vo;

	/**
	 * Eight columns in one row, one for each label or field placed at "0,0" through "7,0" in init.
	 */
	JPanel generalPane = new JPanel(new TableLayoutEx(new double[] { -2, -2,
			-2, -2, -2, -2, -2, -1 }, new double[] { -2 }, 5, 5));

	JPanel tablePane = new JPanel(new BorderLayout());
	HyperElementTable table = new HyperElementTable(
			"/bb/gui/conf/resource/WorkInstructionSummaryItemResult.xml");

	PartPKPane txtPart = new PartPKPane();
	JTextField txtRev = new DisplayTextField();
	DisplayTextField txtDescription = new DisplayTextField();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help,print,refresh|close");
	Border generalBorder = ClientUtil.createTitleBorder(
			ManufacturingUtil.getString("WiSummaryItemUI.GeneralInfo"),
			new Insets(5, 10, 5, 10));
	Border tableBorder = new EmptyBorder(5, 10, 0, 10);
	JLabel lbWINumber = new JLabel(ManufacturingUtil
			.getString("WiSummaryItemUI.WI"));
	JTextField txtWINumber = new DisplayTextField();
	private WiSummaryPrintSettingPane printSettingPane;

	/**
	 * Bar chart that setVO fills with one item per step, in the same order as the table rows.
	 */
	WorkInstructionChart chart = new WorkInstructionChart();
	// 饼状图处理视图
	WiShareChart pieChart = new WiShareChart();

	public WiSummaryUI() {
		setTitle(ManufacturingUtil
				.getString("WorkInstructionHomePageLookupSearchPane.WorkInstructionSummary"));
		init();
		ClientUtil.setHighlightComponent(txtPart.getPartNumberTextField());
		ClientUtil.setupWindow(this);
	}

	void init() {
		this.setLayout(new BorderLayout());
		add(generalPane, BorderLayout.NORTH);
		add(tablePane, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		generalPane.add(lbWINumber, "0,0");
		generalPane.add(txtWINumber, "1,0");
		generalPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("WorkInstructionHomePageLookupSearchPane.Partnumber")),
						"2,0");
		generalPane.add(txtPart, "3,0");
		generalPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("WorkInstructionHomePageLookupSearchPane.Rev")),
						"4,0");
		generalPane.add(txtRev, "5,0");
		generalPane
				.add(
						new JLabel(
								ManufacturingUtil
										.getString("WorkInstructionHomePageLookupSearchPane.Description")),
						"6,0");
		generalPane.add(txtDescription, "7,0");
		generalPane.setBorder(generalBorder);
		tablePane.setBorder(tableBorder);
		tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
		tablePane.add(chart, BorderLayout.EAST);
		tablePane.add(pieChart, BorderLayout.SOUTH);
		// 这里设置了 饼状图中饼图的大小
		pieChart.setPreferredSize(new Dimension(200, 200));

		// The clicked cell's value is cast to WorkInstructionSummaryItemResult, so this column
		// must hand the row's item to the action.
		table.setHyperAction("bb2.seqNumber", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				WiSummaryItemUI itemUI = new WiSummaryItemUI();
				itemUI.setVO((WorkInstructionSummaryItemResult) value);
				AbstractMainUI.getInstance().showTab(itemUI);
			}
		});
	}

	/**
	 * Ignores pk and reloads by the part and set id of the current vo, so setVO must have run
	 * first.
	 */
	public Object retrieveVO(Object pk) throws ServerActionException {
		return ManServerActionManager.getInstance()
				.getWorkInstructionSummaryResult(vo.getPart(), vo.getSetId());
	}

	public Object getLookUpPK(String lookupMethod) {
		return null;
	}

	public void setVO(WorkInstructionSummaryResult vo) {
		this.vo = vo;
		table.installTableData(vo.getItems());
		txtPart.setBB2Part(vo.getPart());
		txtRev.setText(vo.getRev());
		txtDescription.setText(vo.getDescription());
		// For set id "01" and part number "A100" this shows "WI01.A100".
		txtWINumber.setText("WI" + vo.getSetId() + "."
				+ vo.getPart().getPartNumber());

		// 先把 饼状图数据容器里的数据 清空
		pieChart.getDataBox().clear();
		// When the item list is null, the pie chart stays cleared and the bar chart keeps the
		// items it already had.
		if (vo.getItems() != null) {
			WorkInstructionChart.Item[] items = new WorkInstructionChart.Item[vo
					.getItems().size()];

			Iterator it = vo.getItems().iterator();

			// 定义数组的下标
			int i = 0;
			// Each step needs non-null run hours and a non-null short description; i tracks the
			// array slot so the bar items keep the list's order.
			while (it.hasNext()) {
				WorkInstructionSummaryItemResult item = (WorkInstructionSummaryItemResult) it
						.next();
				float value = item.getEstRunHrs().floatValue();
				// Each cut keeps only the text before the first occurrence of its separator, in
				// this fixed order; for "Drill holes: 4 places" the colon cut gives "Drill holes"
				// and the space cut then gives "Drill".
				String name = item.getShortDescription().trim();
				// 截取到第一个分隔符之前作为名称
				if (name.indexOf("\n") != -1) {
					name = name.substring(0, name.indexOf("\n"));
				}
				if (name.indexOf(":") != -1) {
					name = name.substring(0, name.indexOf(":"));
				}
				if (name.indexOf("\u951f\u65a4\u62f7") != -1) {
					name = name.substring(0, name.indexOf("\u951f\u65a4\u62f7"));
				}
				if (name.indexOf(";") != -1) {
					name = name.substring(0, name.indexOf(";"));
				}
				if (name.indexOf("\u951f\u65a4\u62f7") != -1) {
					name = name.substring(0, name.indexOf("\u951f\u65a4\u62f7"));
				}
				if (name.indexOf(" ") != -1) {
					name = name.substring(0, name.indexOf(" "));
				}
				if (name.indexOf(",") != -1) {
					name = name.substring(0, name.indexOf(","));
				}
				if (name.indexOf("\u951f\u65a4\u62f7") != -1) {
					name = name.substring(0, name.indexOf("\u951f\u65a4\u62f7"));
				}
				// Names longer than 20 characters keep their first 20 and gain "...", so a
				// 25-character name becomes 23 characters.
				if (name.length() > 20) {
					name = name.substring(0, 20) + "...";
				}

				// Both charts get the same name and hours; the pie slice color is random on every
				// setVO call, so colors change when the summary is set again.
				items[i] = new WorkInstructionChart.Item(name, value);
				// 添加工序和其对应的时间 并且生成一个随机颜色
				pieChart.addSeq(name, value, TWaverUtil.getRandomAlphaColor());
				i++;
			}
			chart.setItems(items);
		}
	}

	/**
	 * Creates a new setting pane on every call and stores it for getConcretGenerator.
	 */
	public PrintSettingPane getConcretSettingPane() {
		printSettingPane = new WiSummaryPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator() {
		// Uses the pane from the latest getConcretSettingPane call; before any such call the field
		// is null.
		return new WiSummaryPrintGenerator(printSettingPane);
	}

	/**
	 * The print template gets the current summary as its only data element.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[] { vo };
	}

}
