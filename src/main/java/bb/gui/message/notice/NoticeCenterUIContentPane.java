/*
 * Shows one notice (subject, send time, sender, recipients and an HTML body) in a read-only pane,
 * with reply, reply-all, forward and print actions. setMessage fills or clears the fields and
 * records the message and its list UI, which the action methods later pass on. Reply, reply-all
 * and forward each open a SendNoticeUI tab in the main UI, then dispose the enclosing window
 * unless that window is the main UI itself. Print takes the text of the body's document and hands
 * it, with the message, to NoticePrintGenerator. Clicks on links in the body go to
 * NoticeHyperlinkListener.
 */
package bb.gui.message.notice;

import bb.common.MessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.base.ListUIOperationButton;
import bb.gui.message.MessageUtil;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PrintButton;
import bb.gui.swing.TableLayoutEx;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class NoticeCenterUIContentPane extends JPanel {
	/**
	 * Body viewer; being non-editable and HTML-typed is what lets JEditorPane fire hyperlink
	 * activation events to the listener added below.
	 */
	private JEditorPane txtContent = new JEditorPane();
	private JScrollPane scroll = new JScrollPane(txtContent);

	private DisplayTextField txtSubject = new DisplayTextField();
	private DisplayTextField txtTime = new DisplayTextField();
	private DisplayTextField txtFrom = new DisplayTextField();
	private DisplayTextField txtTo = new DisplayTextField();

	private JPanel headerPane = new JPanel();

	/**
	 * Both fields are set only by setMessage and stay null until a message is shown; the reply,
	 * forward and print handlers read whatever was stored last.
	 */
	private AbstractNoticeListUI listUI = null;
	private MessageVO vo = null;

	public NoticeCenterUIContentPane() {
		this(false);
	}

	/**
	 * closeWindow goes to the hyperlink listener, so activating a link disposes the window holding
	 * this pane; the no-argument constructor passes false.
	 */
	public NoticeCenterUIContentPane(boolean closeWindow) {
		this.setLayout(new BorderLayout());

		txtContent.setEditable(false);
		txtContent.setContentType("text/html");
		txtContent.addHyperlinkListener(new NoticeHyperlinkListener(closeWindow));
		txtContent.setMargin(new Insets(10, 10, 10, 10));

		scroll.setBorder(null);

		headerPane.setOpaque(true);
		headerPane.setBackground(Color.white);

		txtFrom.setOpaque(false);
		txtTo.setOpaque(false);
		txtSubject.setOpaque(false);
		txtTime.setOpaque(false);

		txtSubject.setFont(FontStyle.getInstance().getLargeFont());

		// -2.0: preferred size, -1.0: fill remaining space
		double[] rows = { -2.0, -2.0, -2.0, -2.0 };
		double[] columns = { -2.0, -1.0, -2.0 };
		TableLayoutEx headerPaneLayout = new TableLayoutEx(columns, rows, 10, 2);
		headerPane.setLayout(headerPaneLayout);
		// The subject spans columns 0 to 1 of row 0, which leaves column 2 of that row for the
		// action buttons.
		headerPane.add(txtSubject, "0,0,1,0");

		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		JPanel layoutPane = new JPanel(new BorderLayout());
		layoutPane.setOpaque(false);
		layoutPane.setBackground(Color.white);
		buttonPane.setOpaque(false);
		// The buttons sit at the south of a border-layout wrapper, so they line up with the bottom
		// of the subject row rather than its top.
		layoutPane.add(buttonPane, BorderLayout.SOUTH);
		headerPane.add(layoutPane, "2,0");

		JButton btnReply = new ListUIOperationButton(
				MessageUtil.getString("NoticeCenterUIContentPane.ReplyButtonText"));
		btnReply.setToolTipText(MessageUtil.getString("NoticeCenterUIContentPane.ReplyButtonTooltip"));
		btnReply.setIcon(FreeIconStore.NOTICE_RE_ICON);
		buttonPane.add(btnReply);
		btnReply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				reply();
				// The compose tab is opened first; only then is a separate notice window closed,
				// while a pane docked in the main UI stays open.
				closeFrameIfNotInMainUI();
			}
		});

		// The separator is an empty label with a 5 px left border, used only as spacing between
		// buttons.
		buttonPane.add(createSeparator());

		JButton btnReplyAll = new ListUIOperationButton(
				MessageUtil.getString("NoticeCenterUIContentPane.ReplyAllButtonText"));
		btnReplyAll.setToolTipText(MessageUtil.getString("NoticeCenterUIContentPane.ReplyAllButtonTooltip"));
		btnReplyAll.setIcon(FreeIconStore.NOTICE_RE_ICON);
		buttonPane.add(btnReplyAll);
		btnReplyAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				replyAll();
				closeFrameIfNotInMainUI();
			}
		});

		buttonPane.add(createSeparator());

		JButton btnForward = new ListUIOperationButton(
				MessageUtil.getString("NoticeCenterUIContentPane.ForwardButtonText"));
		btnForward.setToolTipText(MessageUtil.getString("NoticeCenterUIContentPane.ForwardButtonTooltip"));
		btnForward.setIcon(FreeIconStore.NOTICE_FW_ICON);
		buttonPane.add(btnForward);
		btnForward.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				forward();
				closeFrameIfNotInMainUI();
			}
		});

		PrintButton btnPrint = new PrintButton();
		buttonPane.add(btnPrint);
		// Unlike the other buttons, printing leaves the window open.
		btnPrint.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				print();
			}
		});

		headerPane.add(new JLabel(MessageUtil.getString("NoticeCenterUIContentPane.Time")), "0,1");
		// The time, sender and recipient values span columns 1 to 2, so they run underneath the
		// button area.
		headerPane.add(txtTime, "1,1,2,1");

		headerPane.add(new JLabel(MessageUtil.getString("SendNoticeUI.From")), "0,2");
		headerPane.add(txtFrom, "1,2,2,2");

		headerPane.add(new JLabel(MessageUtil.getString("SendNoticeUI.To")), "0,3");
		headerPane.add(txtTo, "1,3,2,3");

		headerPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 10, 10));

		add(scroll, BorderLayout.CENTER);
		add(headerPane, BorderLayout.NORTH);
		// Starts in the empty state: header hidden, body blank and given the panel background.
		this.setMessage(null, null);
	}

	/**
	 * true gives the body the panel's own background so an empty pane looks unfilled; false gives
	 * it the white reading background.
	 */
	public void updateContentBackground(boolean blank) {
		if (blank) {
			txtContent.setBackground(this.getBackground());
		} else {
			txtContent.setBackground(Color.white);
		}
	}

	public void setMessage(MessageVO vo, AbstractNoticeListUI listUI) {
		this.listUI = listUI;
		this.vo = vo;
		if (vo != null) {
			txtSubject.setText(vo.getSubject());
			txtTime.setText(ClientUtil.getTimeLocalString(vo.getSendDate()));
			// Sender is shown as display name followed by the username in angle brackets, e.g.
			// "Sales<sales01>".
			txtFrom.setTextWithoutCheck(vo.getSendFrom() + "<" + vo.getSendUsername() + ">");
			txtTo.setText(vo.getAllReceiver());
			txtContent.setText(vo.getContext());
		} else {
			txtSubject.setText("");
			txtTime.setText("");
			txtFrom.setText("");
			txtTo.setText("");
			txtContent.setText("");
		}
		// Scrolls back to the top so a newly shown notice is not opened at the previous notice's
		// scroll offset.
		ClientUtil.scrollOnTop(scroll);
		updateContentBackground(vo == null);
		// With no message the whole header, buttons included, is hidden.
		headerPane.setVisible(vo != null);
		this.repaint();
	}

	private void closeFrameIfNotInMainUI() {
		// When the pane is a tab inside the main UI, the main window is kept; any other window
		// containing it is disposed.
		Window parent = ClientUtil.getWindowForComponent(this);
		if (!(parent instanceof AbstractMainUI)) {
			parent.dispose();
		}
	}

	private void reply() {
		// The mode string is passed as is to SendNoticeUI, together with the message and list UI
		// stored by the last setMessage.
		SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_REPLY");
		AbstractMainUI.getInstance().showTab(ui);
	}

	private void replyAll() {
		SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_REPLAY_ALL");
		AbstractMainUI.getInstance().showTab(ui);
	}

	private void forward() {
		SendNoticeUI ui = new SendNoticeUI(listUI, vo, "TYPE_FORWARD");
		AbstractMainUI.getInstance().showTab(ui);
	}

	private void print() {
		// Nothing to print until a message has been set.
		if (vo == null) {
			return;
		}

		String context = "";
		try {
			Document doc = txtContent.getDocument();
			// Reads the document from offset 0 to its full length, i.e. the body's text content
			// rather than its HTML markup.
			context = doc.getText(0, doc.getLength());
		} catch (BadLocationException e) {
			ClientUtil.showException(e);
			return;
		}

		PrintDetailSettingUI.generatePdf(this, new NoticePrintGenerator(vo, context), null);
	}

	private JComponent createSeparator() {
		JLabel separator = new JLabel();
		separator.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
		return separator;
	}

	public AbstractNoticeListUI getListUI() {
		return listUI;
	}
}
