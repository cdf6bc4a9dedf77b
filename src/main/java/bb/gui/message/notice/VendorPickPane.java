/*
 * Shows picked receivers in a read-only, wrapping text area next to a browse button. The button
 * calls AddressUtil.pickReceiver with the id from setID and appends the chosen entries' receiver
 * text, unless onlyEmail is set. It then appends their email text, each part joined to the
 * existing text with ";". The area cannot be typed into, so Delete or Backspace on a selection
 * calls removeSelect to cut out exactly the selected range. Other components read or replace the
 * text through getReceiver, setText and the text area accessor.
 */
package bb.gui.message.notice;

import bb.gui.IconStore;
import bb.gui.addr.AddressUtil;
import bb.gui.message.MessageUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.UnderlineBorder;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

public class VendorPickPane extends JPanel {

	/**
	 * A 1x1 size with line wrapping and no horizontal scroll bar lets the area grow downward
	 * instead of sideways.
	 */
	private JTextArea txtReceiver = new JTextArea(1, 1);
	/**
	 * Points to txtReceiver once the constructor has run, so the email branch appends into the
	 * same area as the receivers.
	 */
	private JTextComponent txtEmail = null;

	private BrowserButton btnPickUser = new BrowserButton(IconStore.PICK_PN_ICON);
	/**
	 * Passed to pickReceiver; stays null until setID is called.
	 */
	private String id = null;

	public VendorPickPane() {
		this(false);
	}

	public VendorPickPane(final boolean onlyEmail) {
		setLayout(new BorderLayout());
		txtReceiver.setEditable(false);
		txtReceiver.setBorder(UnderlineBorder.INSTANCE);

		JScrollPane sp = new JScrollPane();
		sp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		sp.getViewport().add(txtReceiver);
		txtReceiver.setWrapStyleWord(true);
		txtReceiver.setLineWrap(true);

		add(sp, BorderLayout.CENTER);
		add(btnPickUser, BorderLayout.EAST);

		txtEmail = txtReceiver;

		btnPickUser.setToolTipText(MessageUtil.getString("ReceiverPickPane.PickReceiver"));

		btnPickUser.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Collection list = AddressUtil.pickReceiver(btnPickUser,getID());

				// Cancelling or picking nothing leaves the text unchanged.
				if (list == null || list.isEmpty()) {
					return;
				}
				String receiver = AddressUtil.getReceiver(list);
				if (!onlyEmail) {

					if (receiver != null && !receiver.trim().equals("")) {
						// Join rule with trailing spaces trimmed first: "a<x>" plus "b<y>" gives
						// "a<x>;b<y>", "a<x>;" gives "a<x>;b<y>", and an empty area gives "b<y>".
						if (txtReceiver.getText().trim().length() > 0) {
							String text = txtReceiver.getText().trim();
							if (text.endsWith(";")) {
								txtReceiver.setText(txtReceiver.getText().trim() + receiver);
							} else {
								txtReceiver.setText(txtReceiver.getText().trim() + ";"	+ receiver);
							}
						} else {
							txtReceiver.setText(receiver);
						}
					}
				}

				if (txtEmail != null) {
					String id = AddressUtil.getEmail(list);

					// Blank email text is skipped; otherwise it is joined by the same rule as the
					// receiver text above.
					if (id != null && !id.trim().equals("")) {
						if (txtReceiver.getText().trim().length() > 0) {
							String idls = txtReceiver.getText().trim();
							if (idls.endsWith(";")) {
								txtReceiver.setText(txtReceiver.getText().trim() + id);
							} else {
								txtReceiver.setText(txtReceiver.getText().trim() + ";" + id);
							}
						} else {
							txtReceiver.setText(id);
						}
					}
				}
			}
		});
		
		txtReceiver.setToolTipText("");
		
		txtReceiver.addKeyListener(new KeyListener() {
			
			@Override
			public void keyTyped(KeyEvent e) {
			}
			
			@Override
			public void keyReleased(KeyEvent e) {
				// The key char is compared with the VK_DELETE and VK_BACK_SPACE codes; the
				// read-only area does not delete on its own, so removeSelect does it.
				if (e.getKeyChar() == KeyEvent.VK_DELETE ||e.getKeyChar() == KeyEvent.VK_BACK_SPACE) {
					removeSelect();
				}
			}
			
			@Override
			public void keyPressed(KeyEvent e) {
				
			}
		});
	}

	public void onClick() {
	}

	public void setID(String id) {
		this.id = id;
	}

	private String getID() {
		return id;
	}

	public BrowserButton getButton() {
		return btnPickUser;
	}

	public JTextArea getRecieverTextField() {
		return txtReceiver;
	}

	public String getReceiver() {
		return txtReceiver.getText().trim();
	}

	public void setText(String s) {
		txtReceiver.setText(s);
	}

	/**
	 * Does nothing without a selection, and the pick button's text is not touched.
	 */
	public void removeSelect() {
		String txt = txtReceiver.getText();
		String select = txtReceiver.getSelectedText();

		if (select == null || "".equals(select))
			return;
		// 按选区位置删除，避免误删前面相同的文本
		int offs = txtReceiver.getSelectionStart();
		int len = select.length();
		int length = txt.length();
		// Cuts by position, so selecting the last "a" in "a;b;a" (start 4, length 1) gives "a;b;"
		// and leaves the first "a" in place.
		txtReceiver.setText(txt.substring(0, offs) + txt.substring(offs + len, length));
	}
}
