/*
 * Shows one PO survey report, with its general pane above its item table and a button bar below.
 * setVO fills both panes, the title and the lookup field, and must be called for vo to be set. The
 * edit button opens the update wizard for the current report number; the add button opens the add
 * dialog. Lookup text is used directly as the key that retrieveVO fetches.
 */
package bb.gui.quality.ir;

import bb.common.POSurveyReportVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.DefaultPrintSettingPane;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class POSurveyReportDetailUI extends ClientUI implements PrintableDetailUI, DetailUI{


	POSurveyReportVO vo = null;
	JPanel mainPane = new JPanel(new BorderLayout());
	POSurveyReportGeneralPane pOSurveyReportGeneralPane = new POSurveyReportGeneralPane();
	POSurveyReportTablePane pOSurveyReportTablePane = new POSurveyReportTablePane();
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,edit,add,lookup|close");
	
	public POSurveyReportDetailUI(){
		setLayout(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(pOSurveyReportGeneralPane, BorderLayout.NORTH);
	    mainPane.add(pOSurveyReportTablePane);
	    add(buttonPane, BorderLayout.SOUTH);
	    buttonPane.getUpdateButton().addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e) {
	            	// Relies on setVO having stored a report, since vo starts as null.
	            	ClientUI updateUI = POSurveyReportActionManager.createUpdateUI(POSurveyReportDetailUI.this,vo.getSrNumber());
	            	if (updateUI != null) {
	            		updateUI.setVisible();
	            	}
	            }
	        });
	    buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	AddUI.createAddDialog(new POSurveyReportAddPane() ,POSurveyReportAddPane.getTitle()).setVisible();
            }
        });
	    ClientUtil.setupWindow(this);

	}
	
	/**
	 * A null argument is ignored, so the window keeps showing whatever it held before.
	 */
	public void setVO(POSurveyReportVO vo){
		if (vo != null) {
			this.vo = vo;
			setTitle(QualityUtil.getString("POSurveyReportDetailUI.Title", vo.getSrNumber()));
			buttonPane.getLookUpPane().setLookupText(vo.getSrNumber());
			pOSurveyReportGeneralPane.setVO(vo);
			pOSurveyReportTablePane.setVO(vo);
		}
	}

	public TemplateGenerator getConcretGenerator() {
		return new POSurveyReportPrintGenerator(this);
	}

	public PrintSettingPane getConcretSettingPane() {
		return new DefaultPrintSettingPane(this, true, true);
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	public Object retrieveVO(Object key) throws ServerActionException {
		// Without a key, the current report is fetched again by its own number.
		if(key == null){
			key = vo.getSrNumber();
		}
		return QualityServerActionManager.getInstance().getPOSurveyReport(key.toString());
	}

	/**
	 * The print template receives the current report as its only data object.
	 */
	public Object[] getTemplatePrintData() {
		return new Object[]{vo};
	}
	
}
