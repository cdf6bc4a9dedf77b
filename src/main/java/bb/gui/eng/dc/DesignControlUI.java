/*
 * Detail window for one design control record. An info pane and a description pane sit above a tab
 * pane of section tables, with a standard button bar below. setVO copies a record into all of
 * these, enabling buttons and marking an overdue due date in red. retrieveVO fetches a record by
 * number from the server. For printing, getConcretSettingPane creates and keeps the setting pane,
 * and getConcretGenerator builds its generator from that kept pane, so the setting pane has to be
 * requested first.
 */
package bb.gui.eng.dc;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.DesignControlVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.NoticeableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class DesignControlUI
		extends ClientUI
		implements DetailUI, NoticeableUI, TemplatePrintableDetailUI {
	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createStandardDetailUIButtonPaneWithNotice(this);

	BorderLayout mainPaneLayout = new BorderLayout();
	DesignControlUITabPane tableTab = new DesignControlUITabPane(this);

	JPanel generalPane = new JPanel();
	BorderLayout generalPaneLayout = new BorderLayout();

	DesignControlUIGeneralPane infoPane = new DesignControlUIGeneralPane();

	/**
	 * The due date field's normal background, saved at construction so setVO can restore it after
	 * marking a date overdue.
	 */
	Color dueDateBackground = infoPane.txtDueDate.getBackground();

	DesignControlUIDescriptionPane descriptionPane = new DesignControlUIDescriptionPane();

	/**
	 * Null until setVO or retrieveVO sets it; getOrderID, updateAction and retrieveVO(null) all
	 * dereference it.
	 */
	DesignControlVO vo = null;

	/**
	 * Assigned only in getConcretSettingPane and later read by getConcretGenerator.
	 */
	DesignControlPrintSettingPane settingPane;

	public DesignControlUI() {
		this.init();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		this.setLayout(layout);

		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		generalPane.setLayout(generalPaneLayout);

		generalPaneLayout.setHgap(10);
		generalPaneLayout.setVgap(3);

		mainPaneLayout.setHgap(10);
		mainPaneLayout.setVgap(10);

		layout.setHgap(0);
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(tableTab, BorderLayout.CENTER);

		mainPane.add(generalPane, BorderLayout.NORTH);
		generalPane.add(infoPane, BorderLayout.NORTH);
		generalPane.add(descriptionPane, BorderLayout.CENTER);

		this.add(windowButtonPane, BorderLayout.SOUTH);

		windowButtonPane.getUpdateButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateAction(e);
			}
		});

		// Adding opens a new, empty add dialog in its own tab, independent of the record shown
		// here.
		windowButtonPane.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ClientUI ui = AddUI
						.createAddDialog(new DesignControlAddPane(),
								EngineeringUtil.getString("DesignControlHomePage.AddNewDesignControlTitle"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});
	}

	@Override
	public TemplateGenerator getConcretGenerator() {
		// Uses the pane kept by the last getConcretSettingPane call; it is still null if that was
		// never called.
		return new DesignControlPrintGenerator(settingPane);
	}

	@Override
	public PrintSettingPane getConcretSettingPane() {
		return settingPane = new DesignControlPrintSettingPane(this);
	}

	@Override
	public Object retrieveVO(Object key) throws ServerActionException {
		// A null key reloads the current record's number; any other key is cast to String, as
		// getLookUpPK passes the lookup text through unchanged.
		String pk = null;
		if (key == null) {
			pk = vo.getDesignControlNumber();
		} else {
			pk = (String) key;
		}
		DesignControlVO tempvo = EngServerActionManager.getInstance().getDCByDcNumber(pk);
		// On a miss the current vo is kept and null is returned; the panes are not refreshed here
		// either way.
		if (tempvo != null) {
			vo = tempvo;
			return vo;
		} else {
			return null;
		}
	}

	@Override
	public Object getLookUpPK(String text) {
		return text;
	}

	public void setVO(DesignControlVO vo) {
		this.vo = vo;
		// A null record is stored, but the panes keep whatever they showed before.
		if (vo != null) {
			this.windowButtonPane
					.getLookUpPane()
					.setLookupText(vo.getDesignControlNumber());
			// Update is disabled for status CLOSED in any letter case.
			windowButtonPane.getUpdateButton().setEnabled(
					!vo.getStatus().equalsIgnoreCase("CLOSED"));
			this.setTitle(EngineeringUtil.getString("DesignControlUI.Title", vo.getDesignControlNumber()));
			infoPane.txtCloseDate.setText(ClientUtil
					.getDateLocalString(vo.getCloseDate()));
			infoPane.txtDCNumber.setText(vo.getDesignControlNumber());
			infoPane.txtDepartment.setText(vo.getDepartment());
			infoPane.txtDueDate.setText(ClientUtil.getDateLocalString(vo
					.getDueDate()));
			// A due date earlier than now, on a design control that is not closed, is shown in
			// red; otherwise the original background is restored.
			if (!"CLOSED"
					.equalsIgnoreCase(vo.getStatus())
					&& ((vo.getDueDate() != null) && (vo.getDueDate()
							.compareTo(BB2TimeFactory.getBB2Time()) < 0))) {
				infoPane.txtDueDate.setBackground(Color.red);
			} else {
				infoPane.txtDueDate.setBackground(dueDateBackground);
			}
			infoPane.txtEcnNumer.setText(vo.getEc());
			infoPane.txtDCDate.setText(ClientUtil.getDateLocalString(vo
					.getDate()));
			infoPane.txtCreateDate.setText(ClientUtil.getDateLocalString(vo
					.getOpenDate()));
			PartBasicInfo info = null;
			try {
				// A failed part lookup is reported, and filling goes on with an empty part
				// description.
				info = EngServerActionManager.getInstance()
						.getPartBasicInfo(
								new PartPK(vo.getPartNumber(), vo
										.getPartType()),
								ClientContext.getLanguageCode());
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			infoPane.txtPartDescription.setText(info == null ? "" : info.getDescription());
			infoPane.partPKPane.setPK(new PartPK(vo.getPartNumber(),
					vo.getPartType()));
			infoPane.txtProjectClass.setText(vo.getProjectClass());
			descriptionPane.txtProjectDescription.setText(vo
					.getProjectDescription());
			infoPane.txtProjectEngineer.setText(vo.getProjectEngineer());
			infoPane.txtProjectTeam.setText(vo.getProjectTeam());
			infoPane.txtSONumber.setText(vo.getSalesOrderNumber());
			infoPane.txtStatus.setText(vo.getStatus());
			infoPane.txtWONumber.setText(vo.getWorkOrderNumber());
			// Each jump button is enabled only when its number is neither null nor empty.
			if (null != (vo.getEc())
					&& !vo.getEc().equalsIgnoreCase("")) {
				infoPane.btnEcnNumber.setEnabled(true);
			} else {
				infoPane.btnEcnNumber.setEnabled(false);
			}
			if (null != (vo.getWorkOrderNumber())
					&& !vo.getWorkOrderNumber().equalsIgnoreCase("")) {
				infoPane.btnWONumber.setEnabled(true);
			} else {
				infoPane.btnWONumber.setEnabled(false);
			}
			if (null != (vo.getSalesOrderNumber())
					&& !vo.getSalesOrderNumber().equalsIgnoreCase("")) {
				infoPane.btnSONumber.setEnabled(true);
			} else {
				infoPane.btnSONumber.setEnabled(false);
			}

			// Each section pane receives its own description plus the whole record.
			tableTab.inputPane.setVO(
					vo.getDesignInputDescription(), vo);
			tableTab.outputPane.setVO(
					vo.getDesignOutputDescription(), vo);
			tableTab.reviewPane.setVO(
					vo.getDesignReviewDescription(), vo);
			tableTab.verificationPane.setVO(
					vo.getDesignVerificationDescription(),
					vo);
			tableTab.validationPane.setVO(
					vo.getDesignValidationDescription(), vo);
		}
	}

	private void updateAction(ActionEvent e) {
		// The window is disposed first, then the update window for the same number opens in a new
		// tab.
		dispose();
		ClientUI ui = DesignControlActionManager.createUpdateUI(this,
				vo.getDesignControlNumber());
		AbstractMainUI.getInstance().showTab(ui);
	}

	public ButtonPane getWindowButtonPane() {
		return windowButtonPane;
	}

	public String getOrderDisplayName() {
		return EngineeringUtil.getString(
				"DesignControlUI.DisplayName");
	}

	public String getOrderID() {
		return vo.getDesignControlNumber();
	}

	public String getModuelType() {
		return " ";
	}

	@Override
	public Object[] getTemplatePrintData() {
		// Template printing gets a one-element array holding the current record.
		return new Object[] { vo };
	}

	@Override
	public String getTemplatePrintType() {
		return Constant.PrintTemplateType.DC;
	}
}
