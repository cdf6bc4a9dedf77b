/*
 * Holds a change-order number and its comment history, showing the number, a dash and the comment,
 * with the comment also as a tooltip. The update button opens a modal EditDialog that reads the
 * pane's values through getText and getCOComment and proposes the next two-digit number. On OK the
 * dialog writes the new number back with setText and, when a new comment was typed, appends a
 * dated history line through setCOComment.
 */
package bb.gui.swing;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.WindowUtil;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.Format;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ChageOrderEditPane extends JPanel {
	DisplayTextField txtCO = new DisplayTextField();;
	DisplayTextField txtCOComment = new DisplayTextField();
	BrowserButton btn = new BrowserButton(IconStore.UPDATE_ICON);
	/**
	 * Full comment history returned by getCOComment; setCOComment keeps it equal to the comment
	 * field's text.
	 */
	private String coComments;
	public ChageOrderEditPane() {
		setLayout(new BorderLayout( 0, 0));
		JPanel spacePane =new JPanel(new BorderLayout());
		spacePane.add(txtCO, BorderLayout.CENTER);
		spacePane.add(new JLabel( " - "), BorderLayout.EAST);
		add(spacePane, BorderLayout.WEST);
		add(txtCOComment);
		add(btn, BorderLayout.EAST);
		btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new EditDialog(ChageOrderEditPane.this).setVisible(true);

			}
		});

	}

	public void setText(String text) {

		txtCO.setText(text);
		
	}
	
	public String getText() {
		
		return txtCO.getText();
		
	}

	public void setCOComment(String text) {
		txtCOComment.setText(text);
		txtCOComment.setToolTipText(text);
		coComments = text;
	}
	
	public String getCOComment() {
		
		return coComments;
	}

	/**
	 * Modal editor bound to the pane passed in; pane is assigned before init runs because init
	 * reads the current number and comment from it.
	 */
	public class EditDialog extends JDialog {

		ChageOrderEditPane pane;
		JLabel lbOld = new JLabel(
				WareHouseUtil.getString("UWReceiverOverviewPane.OldCO"));
		DisplayTextField txtOld = new DisplayTextField();
		JLabel lbNew = new JLabel(
				WareHouseUtil.getString("UWReceiverOverviewPane.NewCO"));
		JTextField txtNew = new JTextField();
		JLabel lbOldComment = new JLabel(
				WareHouseUtil.getString("UWReceiverOverviewPane.OldCOComment"));
		JTextArea txtOldComment = new JTextArea();
		JLabel lbNewComment = new JLabel(
				WareHouseUtil.getString("UWReceiverOverviewPane.NewCOComment"));
		JTextArea txtNewComment = new JTextArea();
		JPanel mainPane = new JPanel(new BorderLayout());
		ButtonPane buttonPane = ButtonPaneFactory
				.createButtonPane("|ok,cancel");

		public EditDialog(ChageOrderEditPane parentPane) {
			super(
					ClientUtil
							.getWindowForComponent(parentPane),
					WareHouseUtil
							.getString("UWReceiverOverviewPane.EditChangeOrder"));
			setModal(true);
			pane = parentPane;
			init();
			pack();
			ClientUtil.setupWindow(this);
		}

		void init() {
			txtOldComment.setRows(6);
			txtNewComment.setRows(6);
			txtNewComment.setLineWrap(true);
			txtNewComment.setWrapStyleWord(true);
			txtNew.setColumns(30);
			// Warns when focus leaves the new-number field unless it holds exactly two digits;
			// temporary focus losses, such as switching to another window, are ignored.
			txtNew.addFocusListener(new FocusListener() {

				@Override
				public void focusGained(FocusEvent e) {
				}

				@Override
				public void focusLost(FocusEvent e) {
					if (!e.isTemporary()
							&& !txtNew.getText().matches("^[0-9]{2}$")) {
						CommonUI.showMessage(EditDialog.this, WareHouseUtil.getString("UWReceiverOverviewPane.newCOmustbetwodigits"));
					}

				}
			});
			txtOld.setText(pane.getText());
			txtOldComment.setText(pane.getCOComment());
			// A current number that is not an integer falls back to value 0 and is shown as "00";
			// at value 0 the old comment is made read-only.
			int value = 0;
			try {
				value = Integer.valueOf(pane.getText());

			} catch (NumberFormatException e) {
				txtOld.setText("00");
				
			}
			if (value == 0) {
				txtOldComment.setEditable(false);
			}
			// The format pads and truncates to two digits: value 4 proposes "05", while value 99
			// formats 100 as "00".
			NumberFormat format = NumberFormat.getIntegerInstance();
			format.setMinimumIntegerDigits(2);
			format.setMaximumIntegerDigits(2);
			txtNew.setText(format.format(value + 1));

			mainPane.setLayout(new TableLayout());
			mainPane.add(lbOld);
			mainPane.add(txtOld);
			mainPane.add(lbNew);
			mainPane.add(txtNew);
			mainPane.add(lbOldComment);
			mainPane.add(new JScrollPane(txtOldComment));
			mainPane.add(lbNewComment);
			mainPane.add(new JScrollPane(txtNewComment));
			mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
			add(mainPane);
			add(buttonPane, BorderLayout.SOUTH);
			buttonPane.getOkButton().addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Re-parses the pane's current number, keeping 0 when it is not an integer.
					int value = 0;
					try {
						value = Integer.valueOf(pane.getText());

					} catch (NumberFormatException ex) {
						
					}
					
					// With no new comment the new number is reset to the current one, replacing
					// whatever was typed, so current "03" stays "03" and only the edited old
					// comment can change.
					if (txtNewComment.getText() == null || txtNewComment.getText().equals(""))
					{
						txtNew.setText(format.format(value));
					}
					// Validation runs after that reset; on failure nothing is written back to the
					// pane.
					if (!txtNew.getText().matches("^[0-9]{2}$")) {
						CommonUI.showMessage(EditDialog.this, WareHouseUtil.getString("UWReceiverOverviewPane.newCOmustbetwodigits"));
						return;
					}
					pane.setText(txtNew.getText());
					String comments = txtOldComment.getText() == null ? "" : txtOldComment
							.getText().trim();;
					String newComments = txtNewComment.getText().trim();
					// For a non-zero current number the edited old comment replaces the history;
					// at 0 the old comment was read-only, so it is left as it was.
					if (value != 0) {
						coComments = comments;
						pane.setCOComment(comments);
					}
					// Appends a line "<old> ---> <new> by <user> : <comment> <yyyy-MM-dd>", on a
					// new line unless the history is empty; because the date is the last word,
					// ChageOrderDisplayPane.setDateText can read it back.
					if (!"".equals(newComments)) {
						if (!"".equals(comments))
							comments += "\n";
						Date now = new Date();
						Format dateFormat = new SimpleDateFormat("yyyy-MM-dd");
						String dateValue = dateFormat.format (now);
						comments += txtOld.getText() + " ---> "
								+ txtNew.getText() + " by "
								+ ClientContext.getUserName() + " : "
								+ newComments + " " + dateValue;
						pane.setCOComment(comments);
						coComments = comments;
					}
					
				}
			});
			// Puts initial focus in the new-comment area.
			WindowUtil.setRequestFocus(txtNewComment);
		}
	}
}
