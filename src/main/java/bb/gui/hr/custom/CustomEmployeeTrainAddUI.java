/*
 * Modal dialog that adds a training record to the table of the parent
 * UWCustomEmployeeTrainRecordPane, or edits one already in it. The constructor builds a label and
 * field form and copies the employee id from the parent's vo. It then either loads an existing
 * record from the given node or proposes the next free ii from the parent's trainTable. Pressing
 * OK runs addOrUpdate, which copies the fields into a CustomEmployeeTrainVO through setDataForVO,
 * adds the new object to trainTable or refreshes the edited node, and closes the dialog; nothing
 * here calls a server.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeTrainPK;
import bb.common.CustomEmployeeTrainVO;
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

public class CustomEmployeeTrainAddUI extends JDialog {

	/**
	 * Read-only key field; the constructor fills it with either the edited record's ii or
	 * getNextII, and setDataForVO parses it back into a short.
	 */
	private JTextField txtIi = new DisplayTextField();

	/**
	 * Read-only employee id, normally copied from the parent pane's vo so every record added here
	 * belongs to that employee.
	 */
	private JTextField txtId = new DisplayTextField();

	private JTextField txtTitle = new JTextField();

	private JDatePicker txtTrainDate = new JDatePicker();

	private JTextField txtPlace = new JTextField();

	private JTextField txtSpeaker = new JTextField();

	private JTextField txtResult = new JTextField();

	private JTextField txtCertificateName = new JTextField();

	private JTextField txtCertificationId = new JTextField();

	private JDatePicker txtExpireDate = new JDatePicker();

	private JTextField txtRecorder = new JTextField();

	private JPanel mainPane = new JPanel(new TableLayout());

	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));

	private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();

	private CancelButton btnCancel = new CancelButton();

	/**
	 * Source of both the employee id and the trainTable that new records are appended to and that
	 * getNextII scans.
	 */
	private UWCustomEmployeeTrainRecordPane parent = null;

	/**
	 * Set only in edit mode; addOrUpdate calls updateUI on it after the shared object has been
	 * changed.
	 */
	private BB2Node node = null;
	
	/**
	 * Non-null only when editing; addOrUpdate uses this to choose between updating in place and
	 * adding a new record.
	 */
	private CustomEmployeeTrainVO vo = null;

	public CustomEmployeeTrainAddUI(UWCustomEmployeeTrainRecordPane parent) {
		this(parent,null);
	}

	/**
	 * A null node means add mode; a non-null node means its user object is edited.
	 */
	public CustomEmployeeTrainAddUI(UWCustomEmployeeTrainRecordPane parent, BB2Node node) {
		super(ClientUtil.getWindowForComponent(parent));
		this.parent = parent;
		this.setModal(true);
		this.setLayout(new BorderLayout());
		this.setSize(500, 500);
		this.setTitle(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.AddTrainingRecord"));//$NON-NLS-1$

		JPanel mPane = new JPanel(new BorderLayout());
		this.add(mPane);
		mPane.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		mPane.add(mainPane);
		mainPane.setBorder(ClientUtil.createTitleBorder(""));//$NON-NLS-1$
		//add components....
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.ii")));//$NON-NLS-1$
		mainPane.add(txtIi);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Id")));//$NON-NLS-1$
		mainPane.add(txtId);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Title")));//$NON-NLS-1$
		mainPane.add(txtTitle);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.TrainDate")));//$NON-NLS-1$
		mainPane.add(txtTrainDate);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Place")));//$NON-NLS-1$
		mainPane.add(txtPlace);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Speaker")));//$NON-NLS-1$
		mainPane.add(txtSpeaker);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Result")));//$NON-NLS-1$
		mainPane.add(txtResult);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.CertificateName")));//$NON-NLS-1$
		mainPane.add(txtCertificateName);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.CertificationId")));//$NON-NLS-1$
		mainPane.add(txtCertificationId);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.ExpireDate")));//$NON-NLS-1$
		mainPane.add(txtExpireDate);
		mainPane.add(new JLabel(HumanResourceUtil.getString("CustomEmployeeTrainAddUI.Recorder")));//$NON-NLS-1$
		mainPane.add(txtRecorder);
		

		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnOK);
		buttonPane.add(btnCancel);

		btnOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addOrUpdate();
			}
		});
		// Runs before the node check so that in edit mode setVO can overwrite it with the id
		// stored in the record's own key.
		txtId.setText(parent.vo.getId());
		if(node != null){
			this.node = node;
			// The table's own object is kept, so OK later changes that same instance rather than a
			// copy.
			vo = (CustomEmployeeTrainVO)node.getUserObject();
			setVO(vo);
		}else{
			txtIi.setText(getNextII()+"");
		}
		ClientUtil.setupWindow(this);
	}

	private void setVO(CustomEmployeeTrainVO vo) {
		txtIi.setText(vo.getPk().getIi()+"");
		txtId.setText(vo.getPk().getId());
		txtTitle.setText(vo.getTitle());
		txtTrainDate.setSelectedDate(vo.getTrainDate());
		txtPlace.setText(vo.getPlace());
		txtSpeaker.setText(vo.getSpeaker());
		txtResult.setText(vo.getResult());
		txtCertificateName.setText(vo.getCertificateName());
		txtCertificationId.setText(vo.getCertificationId());
		txtExpireDate.setSelectedDate(vo.getExpireDate());
		txtRecorder.setText(vo.getRecorder());
	}

	/**
	 * Called only from the OK button listener, and at most once per dialog, because the dialog
	 * disposes itself at the end.
	 */
	private void addOrUpdate(){
		if(vo==null){
			vo = new CustomEmployeeTrainVO();
			setDataForVO(vo);
			// A new record goes only into the parent's table; persisting it is left to the parent
			// pane.
			parent.trainTable.addElement(vo);
		}else{
			setDataForVO(vo);
			// The object shown by the node was changed in place, so only a redraw is needed.
			node.updateUI();
		}
		dispose();
	}
	
	/**
	 * Returns one more than the largest ii in the table; for rows with ii 1, 4 and 2 it returns 5,
	 * and for an empty table it returns 1.
	 */
	private short getNextII() {
		short ii = 0;
		Iterator<CustomEmployeeTrainVO> it = parent.trainTable.getAllObject().iterator();
		while (it.hasNext()) {
			CustomEmployeeTrainVO vo  = it.next();
			// Starting from 0 means rows with ii of 0 or less never raise the result.
			if(ii<vo.getPk().getIi()){
				ii = vo.getPk().getIi();
			}
		}
		ii++;
		return ii;
	}

	private void setDataForVO(CustomEmployeeTrainVO vo) {
		// A fresh key object is built on each call instead of changing the record's existing key.
		CustomEmployeeTrainPK pk = new CustomEmployeeTrainPK();
		pk.setId(txtId.getText());
		// Parses the ii text set by the constructor; text that is not a number would make
		// Short.valueOf throw NumberFormatException.
		pk.setIi(Short.valueOf(txtIi.getText()));
		vo.setPk(pk);
		
		
		vo.setCertificateName(txtCertificateName.getText());
		vo.setCertificationId(txtCertificationId.getText());
		vo.setExpireDate(txtExpireDate.getSelectedDate());
		vo.setPlace(txtPlace.getText());
		vo.setRecorder(txtRecorder.getText());
		vo.setResult(txtResult.getText());
		vo.setSpeaker(txtSpeaker.getText());
		vo.setTitle(txtTitle.getText());
		vo.setTrainDate(txtTrainDate.getDate());
	}

}
