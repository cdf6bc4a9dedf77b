/*
 * A tabbed pane that shows one work-instruction sequence: tool numbers, estimated and average
 * times, work center, status labels, description text and attached pictures. setSeq fills the
 * fields from a WorkInstructionSequenceVO and looks up the work-center description on the server.
 * addPicture reads a chosen file into the shared MiscDocAgent and uploads it in a background
 * thread. On success it adds the returned picture to the pane and to the same VO's picture set, so
 * getNextItemNumber sees it when proposing the next number. The browse button opens the work
 * center of the number shown in its own tab.
 */
package bb.gui.man.wi;

import bb.common.BB2Util;
import bb.common.MiscDocAgent;
import bb.common.WorkCenterVO;
import bb.common.WorkInstructionPictureVO;
import bb.common.WorkInstructionSequenceVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.workcenter.WorkCenterUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.AddButton;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

public class WorkInstructionSeqItemPane extends JTabbedPane {
	/**
	 * One agent is reused for every upload; each addPicture call overwrites all of its fields
	 * before sending.
	 */
	MiscDocAgent agent = new MiscDocAgent();

	JTextField txtWCDescription = new DisplayTextField();
	JTextField txtWCNumber = new DisplayTextField();

	JTextField txtEstHours = new DisplayTextField();
	JTextField txtAvgSetup = new DisplayTextField();
	JTextField txtAvgHours = new DisplayTextField();
	JTextField txtEstSetUp = new DisplayTextField();

	JTextField txtToolMaster = new DisplayTextField();
	JTextField txtToolList = new DisplayTextField();
	JTextArea txtContent = new JTextArea();
	JLabel lbStatus = new JLabel();

	JLabel lbSpecialProcess = new JLabel();
	JLabel lbOutsourcing = new JLabel();
	/**
	 * Stays null until setSeq runs; getNextItemNumber and addPicture dereference it, so a picture
	 * can only be added after a sequence is set.
	 */
	WorkInstructionSequenceVO vo = null;

	AddButton btnAddPicture = new AddButton();
	/**
	 * The add button lives in this panel, and each picture label is placed beside it.
	 */
	JPanel picPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 0));

	public WorkInstructionSeqItemPane() {
		init();
		WindowUtil.setBackground(this);
	}

	private void init() {
		JPanel mainPanel = ClientUtil
				.createGeneralPane("");
		JPanel bodyPanel = new JPanel();
		// Twelve columns form six label/field pairs across, plus four rows: fields, work center
		// and status, description, and pictures. The last two arguments are the gap values.
		bodyPanel.setLayout(new TableLayoutEx(new double[] {
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0,
				-2.0, -1.0 }, new double[] {
				-2.0, -2.0,
				-2.0, -1.0 }, 15, 5));
		mainPanel.add(bodyPanel);
		this.add(mainPanel);

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.ToolMaster")), "0,0");

		bodyPanel.add(txtToolMaster, "1,0");

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.ToolList")), "2,0");
		bodyPanel.add(txtToolList, "3,0");

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.EstSetup")), "4,0");
		bodyPanel.add(txtEstSetUp, "5,0");

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.EstHours")), "6,0");
		bodyPanel.add(txtEstHours, "7,0");

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.AvgSetup")), "8,0");
		bodyPanel.add(txtAvgSetup, "9,0");

		bodyPanel.add(new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.AvgHours")), "10,0");
		bodyPanel.add(txtAvgHours, "11,0");

		JLabel btWc = new JLabel(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.WorkCenter"));

		bodyPanel.add(btWc, "0,1");

		BrowserButton btnWC = new BrowserButton();

		btnWC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnWC_actionPerformed(e);
			}
		});
		JPanel workCenterPanel = new JPanel();
		workCenterPanel.setLayout(new BorderLayout());
		workCenterPanel.add(txtWCNumber, BorderLayout.CENTER);
		workCenterPanel.add(btnWC, BorderLayout.EAST);
		// The work-center number and its browse button share one panel spanning columns 1 to 2 of
		// row 1.
		bodyPanel.add(workCenterPanel, "1,1,2,1");

		bodyPanel.add(txtWCDescription, "3,1,8,1");
		// The status label spans rows 1 and 2 at the top left, beside the description area.
		bodyPanel.add(lbStatus, "9,1,9,2,l,t");

		bodyPanel.add(lbSpecialProcess, "10,1,10,2,l,t");
		// Placeholder text shown until setSeq replaces it with the translated outsourcing value.
		lbOutsourcing.setText("lbOutsourcing");
		bodyPanel.add(lbOutsourcing, "11,1,10,2,l,t");

		bodyPanel.add(new JScrollPane(txtContent), "0,2,8,2");
		txtContent.setEditable(false);

		picPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		picPane.add(btnAddPicture);
		btnAddPicture.setText(ManufacturingUtil
				.getString("WorkInstructionSeqItemPane.AddFile"));
		btnAddPicture.setIcon(IconStore.OPEN_ICON);
		btnAddPicture.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPicture();
			}
		});
				// The picture strip takes the whole last row, columns 0 to 11.
				bodyPanel.add(picPane, "0,3,11,3");
	}

	// Next free picture number: highest numeric item number plus one, zero-padded to three digits
	private String getNextItemNumber() {
		String nextItemNumber = "001";
		// A null picture set gives "001". An empty set leaves next at 0, so the result is "1",
		// padded to "001". Numbers that do not parse are skipped, so the set {"003", "A2"} gives 3
		// + 1 = "004".
		if (vo.getWorkInstructionPictures() != null) {
			int next = 0;
			Iterator it = vo.getWorkInstructionPictures().iterator();
			while (it.hasNext()) {
				WorkInstructionPictureVO pic = (WorkInstructionPictureVO) it
						.next();
				if (pic != null) {
					try {
						int num = Integer.valueOf(pic.getItemNumber())
								.intValue();
						next = Math.max(next, num);
					} catch (NumberFormatException ee) {

					}
				}
			}
			nextItemNumber = (next + 1) + "";
		}
		// Pads only short results; a maximum of 999 yields "1000", which is left as is.
		while (nextItemNumber.length() < 3) {
			nextItemNumber = "0" + nextItemNumber;
		}
		return nextItemNumber;
	}

	private void showPictureInPane(WorkInstructionPictureVO pic) {
		if (pic == null)
			return;
		// Null entries in the picture set are skipped; each other entry gets a WiPictureLabel
		// built from the picture and picPane.
		new WiPictureLabel(pic,picPane);
	}

	private void addPicture() {
		File file = FileChooserManager.getSelectedFile(this,
				new FileFilter[] { FileChooserManager.ALL_FILTER,
						FileChooserManager.IMAGE_FILTER });
		if (file != null) {
			// The proposal comes from the pictures already in vo, including those uploaded earlier
			// in this session.
			String defaultValue = getNextItemNumber();
			String itemNumber = CommonUI.getInputText(this,
					ManufacturingUtil
							.getString("UpdateWorkInstructionSequencePane.PictureNumber"),
					defaultValue);
			// Cancelling or clearing the input ends the action before any file is read.
			if (null == itemNumber || "".equals(itemNumber))
				return;
			try {
				// Loaded even for files that are not images, because its width and height are sent
				// with the document.
				ImageIcon image = new ImageIcon(file.toURI().toURL());
				int size = 50;
				// A 50 by 50 thumbnail; it is used only when the extension is a picture type.
				ImageIcon thumbnail = ClientUtil.getThumbnail(image.getImage(),
						50, 50, null);
				if (image != null) {
					FileInputStream fin = new FileInputStream(file);
					// available() decides the buffer size, and readFully() fills it. The stored
					// length is the size of the buffer.
					byte[] arr;
					try {
						arr = new byte[fin.available()];
						new DataInputStream(fin).readFully(arr);
					} finally {
						fin.close();
					}
					agent.setDocName(file.getName());
					agent.setDocLength(arr.length);
					agent.setDocument(arr);
					agent.setPartNumber(vo.getPk().getPartNumber());
					agent.setPartType(vo.getPk().getPartType());
					agent.setPartFrom(vo.getPk().getPartFrom());
					agent.setSetId(vo.getPk().getSetId());

					// Width and height are cast to short for the agent.
					agent.setWidth((short) image.getIconWidth());
					agent.setHeight((short) image.getIconHeight());
					agent.setOrderItemNumber(itemNumber);

					String type = ClientUtil.getFileExtension(file);

					agent.setExtension(type);
					// The sequence number goes into the agent's order number, and the user's
					// picture number into the order item number.
					agent.setOrderNumber(vo.getPk().getSequenceNumber());

					// Pictures get their thumbnail, other files the system file icon
					if (ClientUtil.isPic(type)) {
						agent.setPicture(BB2Util
								.getByteArrayFromImageIcon(thumbnail));
					} else {
						// For other files, the icon that FileChooserManager gives for the file
						// replaces the thumbnail, so the stored preview is that icon.
						thumbnail = (ImageIcon) FileChooserManager
								.getIcon(file);
						agent.setPicture(BB2Util
								.getByteArrayFromImageIcon(thumbnail));
					}

					agent.setLanIp(ClientUtil.getLocalIpAddress());
					agent.setMacAdd(ClientUtil.getHardwareAddress());

					// The upload runs in the thread's queryFromServer, and the
					// WorkInstructionPictureVO it returns arrives here as vo. This parameter
					// shadows the outer field, hence the WorkInstructionSeqItemPane.this.vo
					// qualifier below.
					new AbstractDetailThread(this) {
						public void actionPerformed(Object vo) throws Exception {
							WorkInstructionPictureVO pic = (WorkInstructionPictureVO) vo;
							showPictureInPane(pic);
							// This appends to the picture list of the current vo, which is
							// created first when the vo has none.
							if (WorkInstructionSeqItemPane.this.vo
									.getWorkInstructionPictures() == null)
								WorkInstructionSeqItemPane.this.vo
										.setWorkInstructionPictures(new HashSet());
							WorkInstructionSeqItemPane.this.vo
									.getWorkInstructionPictures().add(pic);
							// Adding the button again moves it, because AWT first removes a
							// component that is already in the container, so the button stays
							// after the newest picture.
							picPane.add(btnAddPicture);
						}

						public Object queryFromServer()
								throws ServerActionException {
							return ManServerActionManager.getInstance()
									.uploadWorkInstructionPicture(agent);
						}
					}.execute();
				}
			} catch (Exception ex) {
				// Any failure, from reading the file to building the agent, is shown here, and
				// nothing is uploaded.
				ClientUtil.showException(this, ex);
			}
		}
	}

	/**
	 * A null VO is stored but changes no field, so the previous values stay on screen.
	 */
	public void setSeq(WorkInstructionSequenceVO vo) {
		this.vo = vo;
		if (vo != null) {
			txtAvgHours.setText(getTimeString(vo.getAvgHoursH(),
					vo.getAvgHoursM(), vo.getAvgHoursS()));
			txtAvgSetup.setText(getTimeString(vo.getAvgSetupH(),
					vo.getAvgSetupM(), vo.getAvgSetupS()));
			txtContent.setText(vo.getDescription());
			txtEstHours.setText(getTimeString(vo.getEstHoursH(),
					vo.getEstHoursM(), vo.getEstHoursS()));
			txtEstSetUp.setText(getTimeString(vo.getEstSetupH(),
					vo.getEstSetupM(), vo.getEstSetupS()));
			txtToolList.setText(vo.getToolNumber());
			txtToolMaster.setText(vo.getToolNumber());
			// Cleared first so a failed or empty lookup does not leave the previous sequence's
			// description.
			txtWCDescription.setText("");
			txtWCNumber.setText(vo.getWorkCenter());

			try {
				// A synchronous server call on the calling thread; on failure the error is shown
				// and the rest of the fields are still filled.
				WorkCenterVO o = ManServerActionManager.getInstance()
						.getWorkCenterById(vo.getWorkCenter());
				if (o != null)
					txtWCDescription.setText(o.getDescription());
			} catch (ServerActionException se) {
				se.printStackTrace();
				CommonUI.showException(this, se);
			}

			// Status, special process and outsourcing must be non-null, since each is trimmed.
			// Spaces are removed to form the key: a status "On Hold" looks up
			// "GeneralStatusComboBox.OnHold".
			lbStatus.setText(ManufacturingUtil
					.getString(
							"WorkInstructionSeqItemPane.Status",
							BB2Translator.getString("GeneralStatusComboBox."
									+ vo.getStatus().trim().replaceAll(" ", ""))));

			lbSpecialProcess
					.setText(ManufacturingUtil
							.getString(
									"WorkInstructionSeqItemPane.Specialprocess",
									PurchasingUtil.getString("MrpHomePage."
											+ vo.getSpecialProcess().trim()
													.replaceAll(" ", ""))));

			lbOutsourcing.setText(ManufacturingUtil
					.getString("WorkInstructionSeqItemPane.Outsourcing",
							PurchasingUtil.getString("MrpHomePage."
									+ vo.getOutSourcing().trim().replaceAll(
											" ", ""))));
			// The add button is re-appended after the pictures only when the VO has a picture set;
			// otherwise it stays where init placed it.
			if (vo.getWorkInstructionPictures() != null) {
				Iterator it = vo.getWorkInstructionPictures().iterator();
				while (it.hasNext()) {
					WorkInstructionPictureVO pic = (WorkInstructionPictureVO) it
							.next();
					showPictureInPane(pic);
				}
				picPane.add(btnAddPicture);
			}
		}
	}

	/**
	 * Uses the text currently in the number field; an empty field does nothing, and lookup or UI
	 * errors are shown in a dialog.
	 */
	void btnWC_actionPerformed(ActionEvent e) {
		try {
			String wc = txtWCNumber.getText();
			if (wc != null && !wc.equals("")) {
				WorkCenterVO vo = ManServerActionManager.getInstance()
						.getWorkCenterById(wc);
				WorkCenterUI ui = new WorkCenterUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		// Only the width is fixed, at 100; the preferred height still comes from the content.
		size.width = 100;
		return size;
	}

	/**
	 * Each positive part is written with its translated unit, with no separator. For example, (1,
	 * 30, 0) gives "1" + Hour + "30" + Minutes, and (0, 0, 45) gives "45" + Second.
	 */
	public static String getTimeString(int h, int m, int s) {
		String text = "";
		if (h > 0) {
			text += h
					+ ManufacturingUtil
							.getString("WorkInstructionSeqItemEditPane.Hour");
		}
		if (m > 0) {
			text += m
					+ ManufacturingUtil
							.getString("WorkInstructionSeqItemEditPane.Minutes");
		}
		if (s > 0) {
			text += s
					+ ManufacturingUtil
							.getString("WorkInstructionSeqItemEditPane.Second");
		}
		// When no part is positive, the hours value is used anyway: (0, 0, 0) gives "0" + Hour,
		// and (-2, 0, 0) gives "-2" + Hour.
		if ("".equals(text)) {
			text = h
					+ ManufacturingUtil
							.getString("WorkInstructionSeqItemEditPane.Hour");
		}
		return text;
	}
}
