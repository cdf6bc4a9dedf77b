package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows the message of the selected screen over the main window, at the top right of the screen.
 * Screens give their message through ClientUI.getMessageComponennt.
 */
public class MessageGlassPane extends JPanel {

	private static MessageGlassPane instance = null;

	private ClientUI clientUI = null;

	private JComponent message = null;

	private MessageGlassPane() {
		super(new BorderLayout());
		setOpaque(false);
	}

	public static synchronized MessageGlassPane getInstance() {
		if (instance == null) {
			instance = new MessageGlassPane();
		}
		return instance;
	}

	public ClientUI getClientUI() {
		return clientUI;
	}

	/**
	 * Shows the message of the screen, or nothing when the screen is null or has no message.
	 */
	public void setClientUI(ClientUI ui) {
		this.clientUI = ui;
		if (message != null) {
			remove(message);
			message = null;
		}
		if (getParent() != null) {
			getParent().remove(this);
		}
		if (ui == null || AbstractMainUI.getInstance() == null || !ui.isShowing()) {
			return;
		}
		message = ui.getMessageComponennt();
		if (message == null) {
			return;
		}
		add(message, BorderLayout.CENTER);
		JLayeredPane layeredPane = AbstractMainUI.getInstance().getLayeredPane();
		Point point = SwingUtilities.convertPoint(ui, 0, 0, layeredPane);
		Dimension size = getPreferredSize();
		setBounds(point.x + ui.getWidth() - size.width - 20, point.y + 5, size.width, size.height);
		layeredPane.add(this, JLayeredPane.POPUP_LAYER);
		layeredPane.repaint();
	}

	/**
	 * A message about engineering sharing: its text and a button that closes it.
	 */
	public static JComponent getEngineeringSharingMessageComponent(String text, Object vo) {
		JPanel pane = new JPanel(new BorderLayout(5, 0));
		pane.setBackground(new Color(255, 255, 225));
		pane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
				BorderFactory.createEmptyBorder(4, 6, 4, 4)));
		pane.add(new JLabel(text), BorderLayout.CENTER);
		JButton btnClose = new JButton("x");
		btnClose.setMargin(new java.awt.Insets(0, 4, 0, 4));
		btnClose.setFocusable(false);
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MessageGlassPane pane = getInstance();
				if (pane.getParent() != null) {
					JComponent parent = (JComponent) pane.getParent();
					parent.remove(pane);
					parent.repaint();
				}
			}
		});
		pane.add(btnClose, BorderLayout.EAST);
		return pane;
	}

	/**
	 * The message for an order while engineering sharing imports wait to be reviewed; empty when
	 * none waits.
	 */
	public static String getEngineeringSharingMessageForOrder(Object vo, ClientUI ui) {
		if (vo == null) {
			return "";
		}
		try {
			int count = EngServerActionManager.getInstance().getEngineeringSharingImportLogsCount(null, null, null, null,
					"NOT REVIEWED", null, null, null);
			if (count > 0) {
				return GeneralUtil.getString("MessageGlassPane.EngineeringSharingImport", String.valueOf(count));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(ui, e);
		}
		return "";
	}
}
