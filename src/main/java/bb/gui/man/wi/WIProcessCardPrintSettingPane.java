/*
 * Swing settings pane for printing the process card. A general settings pane fills the centre, and
 * a bottom row offers a yes/no choice for printing sequence descriptions plus a language selector.
 * The yes/no box is registered as the print option PRINT_SEQ_DESCRIPTION. On confirmation,
 * checkInputAndGetData validates the general pane, stores its result and hands this pane to the
 * generator, which reads mainPane's fields and the description choice directly.
 */
package bb.gui.man.wi;

import bb.gui.base.LanguageComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class WIProcessCardPrintSettingPane extends PrintSettingPane {

	WorkInstructionUI parent = null;
	
	/**
	 * Package-visible, like the description box, because the generator reads its fields.
	 */
	WorkInstructionPrintSettingGeneralPane mainPane = new WorkInstructionPrintSettingGeneralPane(null);
	
	YesNoComboBox txtPrintProcessCardPrintDescription = new YesNoComboBox(false);
	
	private LanguageComboBox txtLanguage = new LanguageComboBox();
	
	private WIProcessCardPrintGenerator generator;

	public WIProcessCardPrintSettingPane(WorkInstructionUI parent, WIProcessCardPrintGenerator generator) {
		super();
		this.parent = parent;
		this.generator = generator;
		init();
		// Loads the parent's work instruction into the general pane after the layout has been
		// built.
		mainPane.setVO(parent.vo);
	}

	/**
	 * Initialize UI
	 */
	private void init(){
		setPreferredSize(new Dimension(700,500));
		setLayout(new BorderLayout(0,5));
		add(mainPane, BorderLayout.CENTER);
		JPanel langPane = new JPanel(new TableLayout(0,5));
		add(langPane, BorderLayout.SOUTH);
		langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.PrintProcessCardSeqDescription")));
		langPane.add(txtPrintProcessCardPrintDescription);
		langPane.add(new JLabel(ManufacturingUtil.getString("WorkInstructionPrintSettingPane.Language")));
		langPane.add(txtLanguage);
		addPrintOption("PRINT_SEQ_DESCRIPTION", txtPrintProcessCardPrintDescription);
	}
	/* (non-Javadoc)
	 * @see bb.gui.print.PrintSettingPane#getID()
	 */
	protected String getID() {
		return "PROCESS_CARD";
	}

	/* (non-Javadoc)
	 * @see bb.gui.print.PrintSettingPane#checkInputAndGetData()
	 */
	public boolean checkInputAndGetData() throws Exception {
		Object result = mainPane.checkData();
		// A null result means validation failed; nothing is stored and the generator is not
		// initialised.
		if(result == null)
			return false;
		setData(result);
		generator.initData(this);
		return true;
	}

	/* (non-Javadoc)
	 * @see bb.gui.print.PrintSettingPane#getPrintDialogTitle()
	 */
	public String getPrintDialogTitle() {
		return ManufacturingUtil.getString("WorkInstructionUI.PrintProcessCard");
	}

	/* (non-Javadoc)
	 * @see bb.gui.print.PrintSettingPane#getPrintFileName()
	 */
	public String getPrintFileName() {
		// Always returns the parent's part number, even when the generator names its own file
		// after a work order.
		return parent.vo.getPk().getPartNumber();
	}

	/* (non-Javadoc)
	 * @see bb.gui.print.PrintSettingPane#getSelectedLocale()
	 */
	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

}
