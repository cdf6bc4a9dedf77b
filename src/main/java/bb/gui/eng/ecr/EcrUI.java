/*
 * Detail screen for one engineering change request, laid out as three tabs of read-only fields
 * above the standard detail button pane. setVO fills every field, the title and the lookup text
 * from a request object. retrieveVO fetches a request by number from the engineering or the
 * manufacturing server, depending on its prefix, and refresh reloads the current request through
 * it. Update is disabled once the request is closed. For printing, getConcretSettingPane must run
 * before getConcretGenerator, because the generator is built with the setting pane that call
 * stores.
 */
package bb.gui.eng.ecr;

import bb.common.BB2Part;
import bb.common.EngineeringChangeRequestVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Detail screen of one engineering change request, ECR or MECR: its general information, the
 * description of the change and its close-out.
 */
public class EcrUI extends ClientUI implements UpdateableUI, PrintableDetailUI {

	/**
	 * Null until setVO or a successful retrieveVO. refresh, retrieveVO(null) and getUpdateUI all
	 * read its number, so one of those calls must set it first.
	 */
	EngineeringChangeRequestVO vo = null;
	ButtonPane windowButtonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
	JTabbedPane tab = new JTabbedPane();
	JPanel generalPane = new JPanel(new TableLayout(10, 5, true));
	JPanel descriptionPane = new JPanel(new TableLayout(10, 5, true));
	JPanel closeOutPane = new JPanel(new TableLayout(10, 5, true));
	DisplayTextField txtEcrNumber = new DisplayTextField();
	PartPKPane txtPart = new PartPKPane();
	DisplayTextField txtPartDescription = new DisplayTextField();
	DisplayTextField txtRevision = new DisplayTextField();
	DisplayTextField txtStatus = new DisplayTextField();
	DisplayTextField txtPriority = new DisplayTextField();
	DisplayTextField txtEcrDate = new DisplayTextField();
	DisplayTextField txtDueDate = new DisplayTextField();
	DisplayTextField txtOriginator = new DisplayTextField();
	DisplayTextField txtApproved = new DisplayTextField();
	DisplayTextField txtApprovedDate = new DisplayTextField();
	DisplayTextField txtLastUser = new DisplayTextField();
	DisplayTextField txtLastChangeDate = new DisplayTextField();
	JTextAreaLabel txtDescription = new JTextAreaLabel();
	JTextAreaLabel txtDisposition = new JTextAreaLabel();
	DisplayTextField txtEngineer = new DisplayTextField();
	DisplayTextField txtEcnNumber = new DisplayTextField();
	DisplayTextField txtClosedOutDate = new DisplayTextField();
	JTextAreaLabel txtClosedOutNotes = new JTextAreaLabel();
	/**
	 * Set only by getConcretSettingPane; until then getConcretGenerator passes null to the
	 * generator.
	 */
	EcrPrintSettingPane settingPane = null;

	public EcrUI() {
		init();
		// Window setup runs after init, once every tab and the button pane are in place.
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		setTitle(EngineeringUtil.getString("EcrUI.GeneralTitle"));
		addRow(generalPane, "EcrUI.EcrNumber", txtEcrNumber);
		addRow(generalPane, "EcrUI.Part", txtPart);
		addRow(generalPane, "EcrUI.PartDescription", txtPartDescription);
		addRow(generalPane, "EcrUI.Revision", txtRevision);
		addRow(generalPane, "EcrUI.Status", txtStatus);
		addRow(generalPane, "EcrUI.Priority", txtPriority);
		addRow(generalPane, "EcrUI.EcrDate", txtEcrDate);
		addRow(generalPane, "EcrUI.DueDate", txtDueDate);
		addRow(generalPane, "EcrUI.Originator", txtOriginator);
		addRow(generalPane, "EcrUI.Approved", txtApproved);
		addRow(generalPane, "EcrUI.ApprovedDate", txtApprovedDate);
		addRow(generalPane, "EcrUI.LastUser", txtLastUser);
		addRow(generalPane, "EcrUI.LastChangeDate", txtLastChangeDate);
		addRow(descriptionPane, "EcrUI.Description", new JScrollPane(txtDescription));
		addRow(descriptionPane, "EcrUI.Disposition", new JScrollPane(txtDisposition));
		addRow(closeOutPane, "EcrUI.ChangedByEngineer", txtEngineer);
		addRow(closeOutPane, "EcrUI.EcnNumber", txtEcnNumber);
		addRow(closeOutPane, "EcrUI.ClosedOutDate", txtClosedOutDate);
		addRow(closeOutPane, "EcrUI.ClosedOutPrivateNotes", new JScrollPane(txtClosedOutNotes));
		tab.addTab(EngineeringUtil.getString("EcrUI.General"), generalPane);
		tab.addTab(EngineeringUtil.getString("EcrUI.Description"), descriptionPane);
		tab.addTab(EngineeringUtil.getString("EcrUI.CloseOut"), closeOutPane);
		JPanel mainPane = new JPanel(new BorderLayout());
		mainPane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
		mainPane.add(tab, BorderLayout.CENTER);
		add(mainPane, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	private void addRow(JPanel pane, String key, Component field) {
		pane.add(new JLabel(EngineeringUtil.getString(key)));
		pane.add(field);
	}

	/**
	 * A null request is ignored, so the screen keeps what it showed.
	 */
	public void setVO(EngineeringChangeRequestVO vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		String number = vo.getEngineeringChangeRequestNumber();
		// Keeps the lookup box in step with the request shown.
		windowButtonPane.getLookUpPane().setLookupText(number);
		setTitle(EngineeringUtil.getString("EcrUI.Title", number));
		BB2Part part = new BB2Part(vo.getPartNumber(), vo.getPartType(), vo.getPartFrom());
		txtEcrNumber.setText(number);
		txtPart.setBB2Part(part);
		// The part description is fetched from the server on every setVO. A lookup failure yields
		// null and an empty description.
		PartBasicInfo info = PartActionManager.getPartBasicInfo(part);
		txtPartDescription.setText(info == null ? "" : info.getDescription());
		txtRevision.setText(vo.getRevision());
		txtStatus.setText(vo.getStatus());
		txtPriority.setText(vo.getEcrPriority());
		txtEcrDate.setText(ClientUtil.getDateLocalString(vo.getEcrDate()));
		txtDueDate.setText(ClientUtil.getDateLocalString(vo.getDueDate()));
		txtOriginator.setText(vo.getOriginator());
		txtApproved.setText(vo.getApproved());
		txtApprovedDate.setText(ClientUtil.getDateLocalString(vo.getApprovedDate()));
		txtLastUser.setText(vo.getLastUser());
		txtLastChangeDate.setText(ClientUtil.getDateLocalString(vo.getLastChangeDate()));
		txtDescription.setText(vo.getDescription());
		txtDisposition.setText(vo.getDispositionOfChange());
		txtEngineer.setText(vo.getChangedByEngineer());
		txtEcnNumber.setText(vo.getEngineeringChangeNoticeNumber());
		txtClosedOutDate.setText(ClientUtil.getDateLocalString(vo.getClosedOutDate()));
		txtClosedOutNotes.setText(vo.getClosedOutPrivateNotes());
		// A status of "CLOSED" in any case disables Update; any other status, including null,
		// enables it.
		windowButtonPane.getUpdateButton().setEnabled(!"CLOSED".equalsIgnoreCase(vo.getStatus()));
	}

	public void refresh() {
		try {
			// A null result reaches setVO, which returns at once, so the fields are not cleared; a
			// server error is shown instead.
			setVO((EngineeringChangeRequestVO) retrieveVO(null));
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * A null key reloads the request shown. ECR numbers are read from engineering, MECR numbers
	 * from manufacturing; nothing found returns null and keeps the current request.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		// Keys from the lookup box arrive as the text typed, since getLookUpPK returns the text
		// itself.
		String number = key == null ? vo.getEngineeringChangeRequestNumber() : (String) key;
		EngineeringChangeRequestVO temp = null;
		// The prefix test ignores case. "mecr-12" becomes "MECR-12" and goes to manufacturing,
		// while "ECR-5" goes to engineering.
		if (number.toUpperCase().startsWith("MECR")) {
			temp = ManServerActionManager.getInstance().getMECRequest(number);
		} else {
			temp = EngServerActionManager.getInstance().getECRequest(number);
		}
		if (temp == null) {
			return null;
		}
		// The stored request changes only when a result was found. This method does not update the
		// fields; refresh passes the result to setVO for that.
		vo = temp;
		return vo;
	}

	public Object getLookUpPK(String text) {
		return text;
	}

	public ClientUI getUpdateUI() {
		// Needs a request loaded, because the wizard is built from its number.
		return EcrActionManager.createUpdateUI(this, vo.getEngineeringChangeRequestNumber());
	}

	public ClientUI getAddUI() {
		// The add dialog starts from a new EcrAddPane and does not depend on the request shown.
		return AddUI.createAddDialog(new EcrAddPane(), EngineeringUtil.getString("EcrHomePage.AddEcr"));
	}

	public Object[] getTemplatePrintData() {
		// The print template receives a one-element array holding the current request.
		return new Object[] { vo };
	}

	public PrintSettingPane getConcretSettingPane() {
		// Stores the new pane before returning it, so the generator built next uses these print
		// settings.
		return settingPane = new EcrPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new EcrPrintGenerator(settingPane);
	}
}
