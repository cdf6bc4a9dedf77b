/*
 * Detail window for one tool's calibrations: a header with the tool number and description, and a
 * tabbed table of calibration items. setVO stores the key, fills the header and loads the items
 * from the server; retrieveVO returns that same key. Printing needs a fixed order.
 * getConcretSettingPane creates the settings pane, and getConcretGenerator builds the generator
 * from it. So the pane must be requested first, and it reads pk, so setVO must have run with a
 * non-null key. The update button opens an update view for the current key in a new tab.
 */
package bb.gui.man.calibration;

import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class CalibrationUI extends ClientUI implements DetailUI, PrintableDetailUI
{
	BorderLayout layout = new BorderLayout();
	JPanel centerPane = new JPanel();
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,print,refresh@false,edit|close");
	BorderLayout centerPaneLayout = new BorderLayout();
	JPanel generalPane = new JPanel();
	BorderLayout generalPaneLayout = new BorderLayout();
	JPanel desciptionPane = new JPanel();
	BorderLayout descriptionPaneLayout = new BorderLayout();
	JLabel lbPartDescription = new JLabel();
	JTextField txtPartDescription = new DisplayTextField();
	JPanel partPane = new JPanel();
	JLabel lbPartNumber = new JLabel();
	JTextField txtPartNumber = new DisplayTextField(true);
	BrowserButton btnPart = new BrowserButton();
	BorderLayout partPaneLayout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JScrollPane scrollTable = new JScrollPane();
	/**
	 * false is passed as the update flag, which ToolCalibrationTable hands to every column after
	 * the first two.
	 */
	ToolCalibrationTable table = new ToolCalibrationTable(false);
	BorderLayout bottomPaneLayout = new BorderLayout();
	/**
	 * Null until setVO runs; the print, tool and update actions all read this key.
	 */
	PartPK pk = null;
	JPanel tablePane = new JPanel();
	BorderLayout tablePaneLayout = new BorderLayout();
	/**
	 * Created by getConcretSettingPane and read by getConcretGenerator, whose generator calls
	 * getData on it.
	 */
	CalibrationPrintSettingPane printSettingPane = null;

	public CalibrationUI()
	{
		init();
		ClientUtil.setHighlightComponent(txtPartNumber);
		ClientUtil.setupWindow(this);
	}

	private void init()
	{

		this.setTitle(ManufacturingUtil.getString("CalibrationUI.Title"));
		this.setLayout(layout);
		centerPane.setLayout(centerPaneLayout);
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		generalPane.setLayout(generalPaneLayout);
		desciptionPane.setLayout(descriptionPaneLayout);
		lbPartDescription.setText(ManufacturingUtil.getString("CalibrationUI.PartDescription"));
		partPane.setLayout(partPaneLayout);
		lbPartNumber.setText(ManufacturingUtil.getString("CalibrationUI.Tool"));

		txtPartNumber.setPreferredSize(new Dimension(150, 22));
		generalPaneLayout.setHgap(10);
		generalPaneLayout.setVgap(10);
		partPaneLayout.setHgap(0);
		partPaneLayout.setVgap(10);
		descriptionPaneLayout.setHgap(10);
		descriptionPaneLayout.setVgap(10);
		centerPaneLayout.setHgap(10);
		centerPaneLayout.setVgap(10);
		btnPart.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				btnPart_actionPerformed(e);
			}
		});
		generalPane.setBorder(ClientUtil.createTitleBorder(ManufacturingUtil.getString("CalibrationUI.GeneralInformation"), new Insets(3, 10, 10, 10)));
		tablePane.setLayout(tablePaneLayout);
		this.add(centerPane, BorderLayout.CENTER);
		centerPane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(desciptionPane, BorderLayout.CENTER);
		desciptionPane.add(lbPartDescription, BorderLayout.WEST);
		desciptionPane.add(txtPartDescription, BorderLayout.CENTER);
		generalPane.add(partPane, BorderLayout.WEST);
		partPane.add(lbPartNumber, BorderLayout.WEST);
		partPane.add(txtPartNumber, BorderLayout.CENTER);
		partPane.add(btnPart, BorderLayout.EAST);
		centerPane.add(tab, BorderLayout.CENTER);
		tab.add(tablePane, ManufacturingUtil.getString("CalibrationUI.Items"));
		tablePane.add(scrollTable, BorderLayout.CENTER);
		scrollTable.getViewport().add(table, null);

		this.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Passes the current pk, which is still null if setVO has not been called.
				ClientUI ui = CalibrationActionManager.createUpdateUI(CalibrationUI.this, pk);
				AbstractMainUI.getInstance().showTab(ui);

			}
		});
	}

	void btnPart_actionPerformed(ActionEvent e)
	{
		// Opens the tool view for the key set by setVO.
		ToolActionManager.showTool(this, pk);
	}

	public PrintSettingPane getConcretSettingPane()
	{
		// A new pane is built on each call, and its constructor reads pk's part number, so pk must
		// not be null here.
		printSettingPane = new CalibrationPrintSettingPane(this);
		return printSettingPane;
	}

	public TemplateGenerator getConcretGenerator()
	{

		// Uses the pane from the latest getConcretSettingPane call; if that was never called, the
		// generator receives null.
		return new CalibrationPrintGenerator(printSettingPane);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException
	{
		// The key argument is ignored; the stored pk is always returned.
		return this.pk;
	}

	@Override
	public Object getLookUpPK(String text)
	{
		// No lookup by text is supported here; callers always get null.
		return null;
	}


	public void setVO(PartPK pk)
	{
		this.pk = pk;
		// A null key is stored, but the title, fields and table keep their previous content.
		if(pk != null)
		{
			this.setTitle(pk.getPartNumber() + " " + ManufacturingUtil.getString("CalibrationUI.CalibrationProperties"));
			this.txtPartNumber.setText(pk.getPartNumber());
			// Both lookups share one try block, so if the tool info request fails the calibration
			// items are not loaded either.
			try
			{
				ToolBasicInfo basicInfo = ManServerActionManager.getInstance().getToolBasicInfo(pk);
				// A null info leaves the previous description text in place.
				if(basicInfo != null)
					this.txtPartDescription.setText(basicInfo.getDescription());
				
				Collection vo = ManServerActionManager.getInstance().findCalibrationByPart(pk.getPartNumber(),pk.getPartType());
				this.table.installTableData(vo);
			}
			catch(ServerActionException e)
			{
				ClientUtil.showException(e);
			}

		}
	}

	@Override
	public Object[] getTemplatePrintData()
	{
		// No template data is supplied here; the printed content comes from
		// CalibrationPrintGenerator.
		return null;
	}

}
