/*
 * Read-only panel that shows the general fields of one engineering change notice in three
 * side-by-side columns. The left column holds identity and state, the middle one dates and people,
 * and the right one references, import data and the last change. Each field is placed under a
 * label looked up by its resource key, and the fields are package-visible.
 */
package bb.gui.eng.ecn;

import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.StatusPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * General information of the engineering change notice screen: number, part, status, dates,
 * people, references and the import it came from. EcnUI fills the fields.
 */
public class EcnUIGeneralPane extends JPanel {

	EcnUI ui = null;
	DisplayTextField txtEcnNumber = new DisplayTextField(true);
	PartPKPane txtPart = new PartPKPane();
	DisplayTextField txtPartDescription = new DisplayTextField();
	DisplayTextField txtOldRev = new DisplayTextField();
	BooleanTextField txtHold = new BooleanTextField();
	StatusPane txtStatus = new StatusPane();
	DisplayTextField txtEcnDate = new DisplayTextField();
	DisplayTextField txtDueDate = new DisplayTextField();
	DisplayTextField txtApprovedDate = new DisplayTextField();
	DisplayTextField txtOriginator = new DisplayTextField();
	DisplayTextField txtemployee = new DisplayTextField();
	DisplayTextField txtApproved = new DisplayTextField();
	DisplayTextField txtRefDoc1 = new DisplayTextField();
	DisplayTextField txtRefDoc2 = new DisplayTextField();
	DisplayTextField txtImportEcn = new DisplayTextField();
	DisplayTextField txtImportCompany = new DisplayTextField();
	DisplayTextField txtImportComments = new DisplayTextField();
	DisplayTextField txtLastBy = new DisplayTextField();
	DisplayTextField txtLastChangeDate = new DisplayTextField();

	/**
	 * All fields are built at field initialization, before init runs, so init only places them.
	 */
	public EcnUIGeneralPane(EcnUI ui) {
		this.ui = ui;
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		// The titled border leaves a 5-pixel gap below the panel.
		setBorder(ClientUtil.createTitleBorder(EngineeringUtil.getString("EcnUIGeneralPane.GeneralInformation"),
				new Insets(0, 0, 5, 0)));
		// Each column gets its own TableLayout instance with the same settings.
		JPanel left = new JPanel(new TableLayout(10, 5, true));
		JPanel center = new JPanel(new TableLayout(10, 5, true));
		JPanel right = new JPanel(new TableLayout(10, 5, true));
		addRow(left, "EcnUIGeneralPane.EcnNumber", txtEcnNumber);
		addRow(left, "EcnUIGeneralPane.Part", txtPart);
		addRow(left, "EcnUIGeneralPane.PartDescription", txtPartDescription);
		addRow(left, "EcnUIGeneralPane.OldRev", txtOldRev);
		addRow(left, "EcnUIGeneralPane.Hold", txtHold);
		addRow(left, "EcnUIGeneralPane.Status", txtStatus);
		addRow(center, "EcnUIGeneralPane.EcnDate", txtEcnDate);
		addRow(center, "EcnUIGeneralPane.DueDate", txtDueDate);
		addRow(center, "EcnUIGeneralPane.ApprovedDate", txtApprovedDate);
		addRow(center, "EcnUIGeneralPane.Originator", txtOriginator);
		addRow(center, "EcnUIGeneralPane.Engineer", txtemployee);
		addRow(center, "EcnUIGeneralPane.Approved", txtApproved);
		addRow(right, "EcnUIGeneralPane.RefDoc1", txtRefDoc1);
		addRow(right, "EcnUIGeneralPane.RefDoc2", txtRefDoc2);
		addRow(right, "EcnUIGeneralPane.ImportEcn", txtImportEcn);
		addRow(right, "EcnUIGeneralPane.ImportCompany", txtImportCompany);
		addRow(right, "EcnUIGeneralPane.ImportComments", txtImportComments);
		addRow(right, "EcnUIGeneralPane.LastBy", txtLastBy);
		addRow(right, "EcnUIGeneralPane.LastChangeDate", txtLastChangeDate);
		// One row of three equal-width columns with a 10-pixel gap between them; the columns are
		// added left, center, right in that order.
		JPanel columns = new JPanel(new GridLayout(1, 3, 10, 0));
		columns.add(left);
		columns.add(center);
		columns.add(right);
		add(columns, BorderLayout.CENTER);
	}

	/**
	 * Adds the localized label before its field, two components per call, so the panel holds
	 * labels and fields in the order of the calls.
	 */
	private void addRow(JPanel pane, String key, Component field) {
		pane.add(new JLabel(EngineeringUtil.getString(key)));
		pane.add(field);
	}
}
