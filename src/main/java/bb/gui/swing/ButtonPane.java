package bb.gui.swing;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.i18n.BB2Translator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The button bar at the foot of a window, built by ButtonPaneFactory from a spec such as
 * "help,refresh,edit|close": the names before the bar go to the left pane, the others to the right
 * pane. Callers add their own buttons to the left pane or to the right-left pane, which stands
 * just before the standard right buttons.
 */
public class ButtonPane extends JPanel {

	private JPanel leftButtonPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 0));

	private JPanel rightPane = new JPanel(new BorderLayout());

	private JPanel rightLeftButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

	private JPanel rightButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

	private JButton helpButton = null;

	private JButton printButton = null;

	private JButton refreshButton = null;

	private JButton updateButton = null;

	private JButton addButton = null;

	private JButton deleteButton = null;

	private JButton copyButton = null;

	private JButton noticeButton = null;

	private JButton gotoButton = null;

	private JButton okButton = null;

	private JButton cancelButton = null;

	private JButton closeButton = null;

	// Always made, so windows can reach it; only the "lookup" spec name puts it on the bar.
	private GeneralLookUpPane lookUpPane = new GeneralLookUpPane() {
		protected void lookup() {
			lookupDetail();
		}
	};

	private JButton defaultButton = null;

	public ButtonPane() {
		super(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		leftButtonPane.setOpaque(false);
		rightPane.setOpaque(false);
		rightLeftButtonPane.setOpaque(false);
		rightButtonPane.setOpaque(false);
		rightPane.add(rightLeftButtonPane, BorderLayout.CENTER);
		rightPane.add(rightButtonPane, BorderLayout.EAST);
		add(leftButtonPane, BorderLayout.WEST);
		add(rightPane, BorderLayout.EAST);
	}

	/**
	 * Creates the button or pane that a spec name stands for and adds it to the left or the right
	 * pane. "refresh@false" is a refresh button that does not call the refresh() of a window that is
	 * no detail window. Names are matched ignoring case; unknown names are skipped.
	 */
	void addItem(String name, boolean left) {
		JPanel pane = left ? leftButtonPane : rightButtonPane;
		String key = name.trim().toLowerCase();
		if (key.equals("")) {
			return;
		}
		if (key.equals("help")) {
			helpButton = new HelpButton();
			pane.add(helpButton);
		} else if (key.equals("print")) {
			printButton = new PrintButton();
			pane.add(printButton);
		} else if (key.startsWith("refresh")) {
			refreshButton = new RefreshButton(!key.equals("refresh@false"));
			pane.add(refreshButton);
		} else if (key.equals("edit")) {
			updateButton = new UpdateButton();
			pane.add(updateButton);
		} else if (key.equals("editwithoutclose")) {
			updateButton = new EditWithoutCloseButton();
			pane.add(updateButton);
		} else if (key.equals("add")) {
			addButton = new AddButton();
			pane.add(addButton);
		} else if (key.equals("delete")) {
			deleteButton = new DeleteButton();
			pane.add(deleteButton);
		} else if (key.equals("copy")) {
			copyButton = new CopyButton();
			pane.add(copyButton);
		} else if (key.equals("notice")) {
			// sends a notice about the record of the window that holds the bar
			noticeButton = new NoticeButton();
			noticeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					AbstractMainUI.getInstance().showTab(new NoticeAndEmailSendUI(ClientUtil.getClientUIForComponent(ButtonPane.this)));
				}
			});
			pane.add(noticeButton);
		} else if (key.equals("gotodetail")) {
			// its window hangs its own listener on it
			gotoButton = new BB2UIButton(BB2Translator.getString("ButtonPane.Goto"));
			pane.add(gotoButton);
		} else if (key.equals("lookup")) {
			pane.add(lookUpPane);
		} else if (key.equals("ok")) {
			okButton = new OKButton();
			pane.add(okButton);
		} else if (key.equals("okwithoutclose")) {
			okButton = new OKWithoutCloseButton();
			pane.add(okButton);
		} else if (key.equals("cancel")) {
			cancelButton = new CancelButton();
			pane.add(cancelButton);
		} else if (key.equals("addcancel")) {
			cancelButton = new AddUICancelButton();
			pane.add(cancelButton);
		} else if (key.equals("close")) {
			closeButton = new CloseButton();
			pane.add(closeButton);
		} else if (key.equals("open") || key.equals("save")) {
			// the file download window's Open and Save, which it labels and listens to itself
			pane.add(new BB2UIButton(name.trim()));
		}
	}

	/**
	 * Loads the record whose code is typed in the look-up pane into the detail window that holds
	 * this pane: the window turns the text into a key and reads the record, which its setVO shows.
	 * Where no record comes back, the no-data message says so and the window keeps its record.
	 */
	private void lookupDetail() {
		ClientUI ui = ClientUtil.getClientUIForComponent(this);
		if (!(ui instanceof DetailUI)) {
			return;
		}
		String text = lookUpPane.getTextField().getText().trim();
		if (text.equals("")) {
			return;
		}
		try {
			DetailUI detailUI = (DetailUI) ui;
			Object pk = detailUI.getLookUpPK(text);
			if (pk == null) {
				return;
			}
			Object vo = detailUI.retrieveVO(pk);
			if (vo == null) {
				CommonUI.showNoData(ui);
				return;
			}
			Method[] methods = ui.getClass().getMethods();
			for (int i = 0; i < methods.length; i++) {
				if (methods[i].getName().equals("setVO") && methods[i].getParameterTypes().length == 1
						&& methods[i].getParameterTypes()[0].isInstance(vo)) {
					methods[i].invoke(ui, new Object[] { vo });
					break;
				}
			}
		} catch (Exception ex) {
			CommonUI.showException(ui, ex);
		}
	}

	/**
	 * The button that Enter presses in the window holding this pane.
	 */
	public void setDefaultButton(JButton button) {
		defaultButton = button;
		if (getRootPane() != null) {
			getRootPane().setDefaultButton(button);
		}
	}

	public void addNotify() {
		super.addNotify();
		if (defaultButton != null && getRootPane() != null) {
			getRootPane().setDefaultButton(defaultButton);
		}
	}

	public JPanel getLeftButtonPane() {
		return leftButtonPane;
	}

	public JPanel getRightPane() {
		return rightPane;
	}

	public JPanel getRightLeftButtonPane() {
		return rightLeftButtonPane;
	}

	public JPanel getRightButtonPane() {
		return rightButtonPane;
	}

	/**
	 * The index-th button of the left pane, or null when the component there is no button.
	 */
	public JButton getLeftPaneButton(int index) {
		Component component = leftButtonPane.getComponent(index);
		return component instanceof JButton ? (JButton) component : null;
	}

	public JButton getHelpButton() {
		return helpButton;
	}

	public JButton getPrintButton() {
		return printButton;
	}

	public JButton getRefreshButton() {
		return refreshButton;
	}

	public JButton getUpdateButton() {
		return updateButton;
	}

	public JButton getAddButton() {
		return addButton;
	}

	public JButton getDeleteButton() {
		return deleteButton;
	}

	public JButton getNoticeButton() {
		return noticeButton;
	}

	public JButton getGotoButton() {
		return gotoButton;
	}

	public JButton getCopyButton() {
		return copyButton;
	}

	public JButton getOkButton() {
		return okButton;
	}

	public JButton getCancelButton() {
		return cancelButton;
	}

	public JButton getCloseButton() {
		return closeButton;
	}

	public GeneralLookUpPane getLookUpPane() {
		return lookUpPane;
	}

	/**
	 * Paints the bar in the given colour, as windows that add or update records do.
	 */
	public void setHighlightColor(Color color) {
		setOpaque(true);
		setBackground(color);
	}

	public void setUpdateBackground() {
		setHighlightColor(ColorStore.BACKGROUND_UPDATE_UI);
	}
}
