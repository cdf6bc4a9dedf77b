/*
 * Shows the received-notice list with a search bar that filters by sender, sender user, subject,
 * content and a date range. The six search inputs are stored by index in inherited value slots,
 * and each getter reads its slot back. Clicking Search copies the inputs into those slots,
 * validates them, resets paging to the first page and reloads. Reloading calls getTotalCount and
 * queryFromServer, which pass the same filters to the server, so the count and the fetched pages
 * agree.
 */
package bb.gui.message.notice;

import bb.common.MessageVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.WrapLayout;
import bb.gui.swing.homepage.ColumnPane;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import free.FreeUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class ReceivedNoticeListUI extends AbstractNoticeListUI {

	public ReceivedNoticeListUI(NoticeCenterUI parent) {
		// The search pane is built only after the superclass constructor has run, because
		// addSearchPane fills the pane that getSearchPane returns.
		super(parent, true, true);
		addSearchPane();
	}

	@SuppressWarnings("unchecked")
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		// firstIndex and maxLength select one page, while the filters match the ones used in
		// getTotalCount.
		Collection<MessageVO> list = CompanySettingServerActionManager.getInstance().findAllReceivedMessages(getSendFromUser(), getSendFrom(), getSubject(), getContent(),
				getDateFrom(), getDateTo(), firstIndex, maxLength);
		return list;
	}

	private void saveDataToLocal(Collection<MessageVO> list) {
		if (list == null || list.isEmpty()) {
			return;
		}
		for (MessageVO message : list) {
			String mail = "";
			mail += "sendFrom:" + message.getSendFrom();
			mail += "sendUserName:" + message.getSendUsername();
			mail += "receiver:" + message.getReceiver();
			mail += "subject:" + message.getSubject();
			mail += "sendDate:" + message.getSendDate();
			mail += "context:" + message.getContext();
		}
	}

	public int getTotalCount() throws ServerActionException {
		// dealWithOldMessage runs before the count query on every total-count request.
		dealWithOldMessage();
		return CompanySettingServerActionManager.getInstance().getAllReceivedMessagesCount(getSendFromUser(), getSendFrom(), getSubject(), getContent(), getDateFrom(), getDateTo());
	}

	public String getHeaderTitle() {
		return MessageUtil.getString("ReceivedNoticeListUI.ReturnText");
	}

	protected void addSearchPane() {
		// Position i in labels and components is the same slot index the getters read: 0 sender, 1
		// sender user, 2 subject, 3 content, 4 from date, 5 to date. The two arrays must stay the
		// same length and order. The trailing spaces pad the subject and content label text.
		final String[] labels = { MessageUtil.getString("SendNoticeUI.SendFrom"),
				MessageUtil.getString("SendNoticeUI.SendFromUser"),
				MessageUtil.getString("SendNoticeUI.Subject") + "      ",
				MessageUtil.getString("SendNoticeUI.Content") + "            ",
				GeneralUtil.getString("General.FromDateSemicolon"),
				GeneralUtil.getString("General.ToDateSemicolon"),
		};
		final JComponent[] components = { new JTextField(), new JTextField(), new JTextField(), new JTextField(), new JDatePicker(null), new JDatePicker(null) };
		final JPanel searchPane = getSearchPane();
		searchPane.setLayout(new WrapLayout(0, 0, 0));
		int length = labels.length;
		for (int i = 0; i < length; i++) {
			ColumnPane columnPane = new ColumnPane();
			JLabel label = new JLabel(labels[i]);

			// Each component is registered under its index here so that later value reads line up
			// with the getters.
			setInputComponent(i, components[i]);
			columnPane.setLabel(label);
			columnPane.setComponent(components[i]);
			ClientUtil.setBgColorExeptTextField(columnPane, FreeUtil.ALL_UI_BACKGROUD_COLOR);
			searchPane.add(columnPane);
		}

		final BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);
		ColumnPane columnPane = new ColumnPane();
		// The single-space label gives the button column a label row like the field columns.
		JLabel label = new JLabel(" ");
		columnPane.setLabel(label);
		columnPane.setComponent(btnSearch);
		searchPane.add(columnPane);

		final int flength = length;
		btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Text fields are trimmed before their values are copied, so the stored filters
				// never carry surrounding blanks.
				ClientUtil.trimWindowTextFields(searchPane, true);
				for (int i = 0; i < flength; i++) {
					setValue(i, HomePageBaseSearchPane.getValue(components[i]));
				}
				boolean canContinue = false;
				try {
					// If checkInput throws, the error is shown and canContinue stays false, so no
					// search runs.
					canContinue = checkInput();
				} catch (ServerActionException e2) {
					ClientUtil.showException(ReceivedNoticeListUI.this, e2);
				}
				if (!canContinue) {
					return;
				}
				// Paging restarts at page 0 before initData, so a narrower result is not read from
				// a page past its end.
				getPagingPane().setCurrentPage(0);
				initData();
			}
		});
		ClientUtil.setupEnterKey(searchPane, btnSearch);
		ClientUtil.setupWindow(searchPane);

		showAdvancedSearchPane();
	}

	protected String getSendFrom() {
		return (String) getValue(0);
	}

	// the sender user is matched as a prefix
	protected String getSendFromUser() {
		// A null slot becomes "" rather than null. For example, "ann" becomes "ann%".
		return (String) getValue(1) == null ? "" : (String) getValue(1) + "%";
	}

	protected String getSubject() {
		return (String) getValue(2);
	}

	protected String getContent() {
		return (String) getValue(3);
	}

	protected Date getDateFrom() {
		return (Date) getValue(4);
	}

	protected Date getDateTo() {
		return (Date) getValue(5);
	}

}
