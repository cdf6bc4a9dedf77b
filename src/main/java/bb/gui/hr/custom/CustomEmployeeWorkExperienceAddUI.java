/*
 * Modal dialog that adds a work-experience record to the table of the parent
 * UWCustomEmployeeWorkExperiencePane, or edits one already in it. The constructor builds the form,
 * copies the employee id from the parent's vo, and either loads the node's record or proposes the
 * next free ii from parent.table. OK runs addOrUpdate, which writes the fields into the record
 * through setDataForVO, then appends a new record or redraws the edited node, and disposes the
 * dialog. The record's key is a CustomEmployeeTrainPK holding the employee id and ii.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeTrainPK;
import bb.common.CustomEmployeeWorkExperienceVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CustomEmployeeWorkExperienceAddUI extends JDialog {
	
	/**
	 * Read-only key number; it is either the edited record's ii or the value from getNextII, and
	 * setDataForVO parses it as a short.
	 */
	private JTextField txtIi = new DisplayTextField();
	
	private JTextField txtId = new DisplayTextField();

	private JDatePicker txtFromDate = new JDatePicker();

	private JTextField txtJobTitle = new JTextField();

	private JTextField txtCompanyName = new JTextField();

	private JTextField txtAuthenticator = new JTextField();

	private JPanel mainPane = new JPanel(new TableLayout());

	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();

	private CancelButton btnCancel = new CancelButton();

	/**
	 * Set only in edit mode and redrawn by addOrUpdate after the record is changed.
	 */
	private BB2Node node = null;
	
	/**
	 * Assigned only inside setVO; a non-null value switches addOrUpdate from adding to updating.
	 */
	private CustomEmployeeWorkExperienceVO vo = null;
	
	private UWCustomEmployeeWorkExperiencePane parent = null;

	public CustomEmployeeWorkExperienceAddUI(UWCustomEmployeeWorkExperiencePane parent) {
		this(parent,null);
	}

	/**
	 * A null node opens the dialog in add mode.
	 */
	public CustomEmployeeWorkExperienceAddUI(UWCustomEmployeeWorkExperiencePane parent, BB2Node node) {
		super(ClientUtil.getWindowForComponent(parent));
		this.setModal(true);
		this.setSize(400, 400);
		this.parent = parent;
		this.setLayout(new BorderLayout());
		this.setTitle(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.AddWorkExperience"));//$NON-NLS-1$

		JPanel mPane = new JPanel(new BorderLayout());
		this.add(mPane);
		mPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		mPane.add(mainPane);
		mainPane.setBorder(ClientUtil.createTitleBorder(""));//$NON-NLS-1$
		mainPane.setLayout(new TableLayout());
		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.ii")), null);//$NON-NLS-1$
		mainPane.add(txtIi, null);

		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.Id")), null);//$NON-NLS-1$
		mainPane.add(txtId, null);

		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.FromDate")), null);//$NON-NLS-1$
		mainPane.add(txtFromDate, null);

		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.JobTitle")), null);//$NON-NLS-1$
		mainPane.add(txtJobTitle, null);

		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.CompanyName")), null);//$NON-NLS-1$
		mainPane.add(txtCompanyName, null);

		mainPane.add(new JLabel(HumanResourceUtil
				.getString("CustomEmployeeWorkExperienceAddUI.Authenticator")), null);//$NON-NLS-1$
		mainPane.add(txtAuthenticator, null);

		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnOK);
		buttonPane.add(btnCancel);

		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addOrUpdate();
			}
		});
		// Set before the node check so that an edited record's own key id replaces it in setVO.
		txtId.setText(parent.vo.getId());
		if (node != null) {
			this.node = node;
			// This local variable shadows the field; the field is set only when setVO stores it.
			CustomEmployeeWorkExperienceVO vo = (CustomEmployeeWorkExperienceVO) node
					.getUserObject();
			setVO(vo);
		} else {
			txtIi.setText(getNextII() + "");
		}

		ClientUtil.setupWindow(this);
	}

	private void setVO(CustomEmployeeWorkExperienceVO vo) {
		// Storing the record here is what puts the dialog into update mode for addOrUpdate.
		this.vo = vo;
		txtIi.setText(vo.getPk().getIi() + "");
		txtId.setText(vo.getPk().getId());
		txtFromDate.setSelectedDate(vo.getFromDate());
		txtJobTitle.setText(vo.getJobTitle());
		txtCompanyName.setText(vo.getCompanyName());
		txtAuthenticator.setText(vo.getAuthenticator());
	}
	
	/**
	 * Returns the largest ii in parent.table plus one; for existing ii values 3 and 7 it returns
	 * 8, and for an empty table it returns 1.
	 */
	private short getNextII() {
		short ii = 0;
		Iterator<CustomEmployeeWorkExperienceVO> it = parent.table.getAllObject().iterator();
		while (it.hasNext()) {
			CustomEmployeeWorkExperienceVO vo  = it.next();
			// Because the maximum starts at 0, rows with ii of 0 or less do not change the result.
			if(ii<vo.getPk().getIi()){
				ii = vo.getPk().getIi();
			}
		}
		ii++;
		return ii;
	}

	private void addOrUpdate() {
		// Edit path: the object shown in the table is changed in place, so only a redraw is
		// needed.
		if (vo != null) {
			setDataForVO(vo);
			node.updateUI();
		} else {
			vo = new CustomEmployeeWorkExperienceVO();
			setDataForVO(vo);
			// New records are only appended to the parent's table here; they are not sent to a
			// server.
			parent.table.addElement(vo);
		}
		dispose();
	}

	private void setDataForVO(CustomEmployeeWorkExperienceVO vo) {
		// A new key is built from the two read-only fields on each call, so editing also replaces
		// the record's key object.
		CustomEmployeeTrainPK pk = new CustomEmployeeTrainPK();
		pk.setId(txtId.getText());
		// Throws NumberFormatException if the ii text is not a valid short.
		pk.setIi(Short.valueOf(txtIi.getText()));
		vo.setPk(pk);
		vo.setJobTitle(txtJobTitle.getText());
		vo.setAuthenticator(txtAuthenticator.getText());
		vo.setCompanyName(txtCompanyName.getText());
		vo.setFromDate(txtFromDate.getSelectedDate());
	}
}
