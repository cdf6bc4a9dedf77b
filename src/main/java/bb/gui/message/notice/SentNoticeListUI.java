/*
 * Lists the notices the current user has sent, filtered by a search bar with five inputs:
 * receiver, subject, content, from date and to date. addSearchPane registers each input under its
 * index with setInputComponent. The search button copies each value into the same index with
 * setValue, runs checkInput, goes back to the first page and reloads through initData.
 * queryFromServer and getTotalCount read those indexes back through the getters, so the order of
 * labels, components and getters must stay aligned.
 */
package bb.gui.message.notice;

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

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SentNoticeListUI extends AbstractNoticeListUI {
	public SentNoticeListUI(NoticeCenterUI parent) {
		super(parent, false, false);
		// Runs after the base constructor, whose getSearchPane and paging pane the search bar
		// uses.
		addSearchPane();
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().findAllSentMessages(
				getReceiver(), getSubject(), getContent(), getDateFrom(),
				getDateTo(), firstIndex, maxLength);
	}

	@Override
	public int getTotalCount() throws ServerActionException {		
		// dealWithOldMessage runs each time the total is requested, before the server count.
		dealWithOldMessage();
		return CompanySettingServerActionManager.getInstance().getAllSentMessagesCount(getReceiver(),
				getSubject(), getContent(), getDateFrom(), getDateTo());
	}

	@Override
	public String getHeaderTitle() {
		return MessageUtil.getString("SentNoticeListUI.ReturnText");
	}
	
	protected void addSearchPane() {
		// The trailing spaces pad the subject and content labels.
		String[] labels = new String[] { MessageUtil.getString("SendNoticeUI.To"),
				MessageUtil.getString("SendNoticeUI.Subject") + "      ",
				MessageUtil.getString("SendNoticeUI.Content") + "         ",
				GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon") };
		// Index i here matches labels[i] and the getValue(i) slot read by the getters, e.g. 3 and
		// 4 are the two dates.
		final JComponent[] components = new JComponent[] {
				new JTextField(), new JTextField(), new JTextField(),
				new JDatePicker(null), new JDatePicker(null), };
		
		JPanel searchPane = getSearchPane();
		searchPane.setLayout(new WrapLayout(FlowLayout.LEFT, 0, 0));
		final int flength = labels.length;
		for (int i = 0; i < flength; i++) {
			ColumnPane columnPane = new ColumnPane();
			JLabel label = new JLabel(labels[i]);
			setInputComponent(i, components[i]);
			columnPane.setLabel(label);
			columnPane.setComponent(components[i]);
			ClientUtil.setBgColorExeptTextField(columnPane,
					FreeUtil.ALL_UI_BACKGROUD_COLOR);
			searchPane.add(columnPane);
		}

		BB2UIButton btnSearch = new BB2UIButton(BB2Translator.getString("ListOperationPane.Search"), IconStore.SEARCH_ICON);

		ColumnPane columnPane = new ColumnPane();
		JLabel label = new JLabel(" ");
		columnPane.setLabel(label);
		columnPane.setComponent(btnSearch);
		searchPane.add(columnPane);

		btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Text fields are trimmed before their values are copied, so surrounding spaces
				// never reach the filter.
				ClientUtil.trimWindowTextFields(searchPane, true);
				for (int i = 0; i < flength; i++) {
					setValue(i, HomePageBaseSearchPane
							.getValue(components[i]));
				}
				
				// Stays false when checkInput throws, so a failed check shows the error and aborts
				// the search.
				boolean canContinue=false;
				try {
					canContinue=checkInput();
				} catch (ServerActionException e2) {
					ClientUtil.showException(SentNoticeListUI.this, e2);
				}
				
				if(!canContinue){
					return;
				}
				// The page is reset before reloading so a narrower filter does not start on a page
				// past its results.
				getPagingPane().setCurrentPage(0);
				initData();
			}
		});

		ClientUtil.setupEnterKey(searchPane, btnSearch);
		ClientUtil.setupWindow(searchPane);
		
		showAdvancedSearchPane();
	}
	
	protected String getReceiver() {
		// Appends "%" to the receiver text, so "li" becomes "li%"; with no input the filter is ""
		// instead of null, while subject and content pass on unchanged and may be null.
		return (String) getValue(0) == null ? "" : (String) getValue(0) + "%";
	}
	
	protected String getSubject() {
		return (String) getValue(1);
	}
	
	protected String getContent() {
		return (String) getValue(2);
	}

	protected Date getDateFrom() {
		return (Date) getValue(3);
	}

	protected Date getDateTo() {
		return (Date) getValue(4);
	}
}
