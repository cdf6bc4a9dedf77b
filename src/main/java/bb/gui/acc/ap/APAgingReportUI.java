/*
 * Window for the accounts-payable aging report: the control pane on top, an empty main panel in
 * the centre, and help, print and close buttons at the bottom. For printing, it builds a new
 * settings pane on each request and gives that pane to the generator. `getConcretSettingPane` must
 * therefore run before `getConcretGenerator`.
 */
package bb.gui.acc.ap;

import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class APAgingReportUI extends ClientUI implements PrintableDetailUI{

	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print|close");
	private APAgingControlPane upPane = new APAgingControlPane();
	private JPanel mainPane = new JPanel();
	APAgingListUI list;
	APAgingReportPrintSettingPane settingPane;
	public APAgingReportUI(APAgingListUI listUI)
	{
		this.list = listUI;
		
		add(upPane, BorderLayout.NORTH);
		
		mainPane.setLayout(new BorderLayout());
		add(mainPane,BorderLayout.CENTER);
	
		add(windowButtonPane,BorderLayout.SOUTH);
		
		ClientUtil.setupWindow(this);
	}
	
	@Override
	public PrintSettingPane getConcretSettingPane() {
		// Replaced on every call, so the next generator uses the most recently opened settings.
		settingPane = new APAgingReportPrintSettingPane(this);
		return settingPane;
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Passes `settingPane`, which stays null until `getConcretSettingPane` has run.
		return new APAgingReportPrintGenerator(settingPane);
	}

	public JPanel getMainPane() {
		return mainPane;
	}

	public APAgingControlPane getUpPane() {
		return upPane;
	}

	public APAgingListUI getList() {
		return list;
	}

	@Override
	public Object[] getTemplatePrintData() {
		// The print data is only the list UI, wrapped in a one-element array.
		return new Object[]{list};
	}
}
