/*
 * Read-only detail screen for one inspection report, made of non-editable general and result
 * panes, an item table in a tab, and a button bar. setVO spreads a loaded report over the title,
 * the lookup field and the three parts. retrieveVO fetches a report from the server by its number,
 * and a null key reloads the report currently shown. The edit button opens an update tab for the
 * current report and the add button opens an add tab.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class InspectionReportUI extends ClientUI implements DetailUI
{
	private InspectionReportGeneralPane generalPane = new InspectionReportGeneralPane(false);
	private InspectionReportResultPane resultPane = new InspectionReportResultPane(false);
	private InspectionReportItemTable table = new InspectionReportItemTable(false);	
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit,add,lookup|close");
	/**
	 * Null until setVO runs; the edit listener and a null-key retrieveVO both dereference it, so
	 * both need a report to be loaded first.
	 */
	private InspectionReportVO vo = null;	
	
	public InspectionReportUI()
	{	
		init();
		ClientUtil.setupWindow(this);
	}
	
	private void init()
	{
		setLayout(new BorderLayout());
		
		JPanel mainPane = new JPanel(new BorderLayout(5,5));
		mainPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		JTabbedPane centerPane = new JTabbedPane();		
		mainPane.add(generalPane, "North");
		// The tabbed item table goes in the center, taking the space left between the general and
		// result panes.
		mainPane.add(resultPane, "South");
		mainPane.add(centerPane);
		centerPane.add(ManufacturingUtil.getString("InspectionReportUI.InspectionResultTabTitle"), new JScrollPane(table));
		
		// set title
		generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
		
		add(mainPane);
		add(buttonPane, BorderLayout.SOUTH);
		
		// set listeners
		buttonPane.getUpdateButton().addActionListener(
		new ActionListener()
		{
		 	public void actionPerformed(ActionEvent e)
		 	{        
		    	// Uses the number of the report now shown, so editing follows whatever the last
		    	// setVO or refresh loaded.
		    	AbstractMainUI.getInstance().showTab(InspectionReportActionManager.createUpdateUI(InspectionReportUI.this, vo.getInspectionReportNumber())); 		    	
			}
		}
		);
        
        buttonPane.getAddButton().addActionListener(
		new ActionListener()
		{
		 	public void actionPerformed(ActionEvent e)
		 	{
		 		AbstractMainUI.getInstance().showTab(InspectionReportActionManager.createAddUI());		 		
			}
		}
		);		
	}	
	
	public void setVO(InspectionReportVO vo)
	{
		this.vo = vo;
		setTitle(ManufacturingUtil.getString("InspectionReportUI.Title", vo.getInspectionReportNumber()));
		buttonPane.getLookUpPane().getTextField().setText(vo.getInspectionReportNumber());
		generalPane.setVO(vo);
		resultPane.setVO(vo);
		// The table needs the report number, type id, quantity as an int and the existing items; a
		// null quantity would throw here.
		table.initTable(vo.getInspectionReportNumber(), vo.getOperatingInstructionsTypeId(), vo.getQuantity().intValue(), vo.getInspectionReportItems());		
	}
	
	/**
	 * The typed lookup text is itself the key, which retrieveVO treats as a report number.
	 */
	public Object getLookUpPK(String text)
	{
		return text;
	}
	
	public Object retrieveVO(Object key) throws ServerActionException
	{	
		String oiNumber = (String)key;
		if (oiNumber == null) // null means refresh
			oiNumber = vo.getInspectionReportNumber();		
		return ManServerActionManager.getInstance().getInspectionReport(oiNumber);
	}	
}
