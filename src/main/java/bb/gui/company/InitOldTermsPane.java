/*
 * Lets a user bring term codes found on order records into the term list. The first tab lists each
 * distinct non-empty terms value in the eight order tables that has no term row with an equal
 * term_v. The user can add selected values as new terms, or rewrite them on all orders to the term
 * chosen in the editable new-terms column. The second tab lists all defined terms and recomputes
 * AP and AR pay dates from a selected term's days. Adding and replacing both clear the term cache
 * and then call setVO to reload both tables.
 */
package bb.gui.company;

import bb.common.TermAgent;
import bb.common.TermVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.TermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.Element;
import twaver.ElementAttribute;

public class InitOldTermsPane extends ClientUI {

	JTabbedPane tab = new JTabbedPane();

	ButtonPane buttonPane = ButtonPaneFactory
			.createButtonPane("help|ok,addCancel");

	JPanel mainPane = new JPanel(new BorderLayout());

	/**
	 * Both tables are built in field initializers, so they exist before the constructor calls init
	 * and then setVO.
	 */
	HyperElementTable oldTermTable = createOldTermTable();

	HyperElementTable termTable = createTermTable();

	/**
	 * These are the order tables scanned by getOldTermsInOrder and rewritten by replaceTerm. Their
	 * order here sets the order of the UNION parts and of the update statements.
	 */
	private static final String[] orderTableNames = new String[] { "ap", "ar",
			"po", "so", "por", "sos", "rtv", "rma" };

	public InitOldTermsPane() {
		this.init();
		ClientUtil.setupWindow(this);
		setVO(null);
	}

	private void init() {
		setLayout(new BorderLayout());
		this.add(mainPane);
		this.add(buttonPane, BorderLayout.SOUTH);
		mainPane.add(tab);
		mainPane.setBorder(ClientUtil.createEmptyBorder());

		JPanel firstPane = new JPanel(new BorderLayout());
		JPanel secondPane = new JPanel(new BorderLayout());
		JPanel firstButtonPane = new JPanel(
				new FlowLayout(FlowLayout.RIGHT));
		JPanel secondButtonPane = new JPanel(new FlowLayout(
				FlowLayout.RIGHT));

		firstPane.add(new JScrollPane(oldTermTable));
		firstPane.add(firstButtonPane, BorderLayout.SOUTH);

		secondPane.add(new JScrollPane(termTable));
		secondPane.add(secondButtonPane, BorderLayout.SOUTH);

		AddButton btnAddTerm = new AddButton();
		btnAddTerm.setText(CompanySettingsUtil
				.getString("InitOldTermsPane.2AddIntoTerm"));

		BB2UIButton btnReplaceTerm = new BB2UIButton();
		btnReplaceTerm.setText(CompanySettingsUtil
				.getString("CompanySettingHomePage.2ReplaceTerm"));

		firstButtonPane.add(btnAddTerm);
		firstButtonPane.add(btnReplaceTerm);

		BB2UIButton btnReComputeDueDate = new BB2UIButton(CompanySettingsUtil
				.getString("InitOldTermsPane.ReComputeDueDate"));

		secondButtonPane.add(btnReComputeDueDate);

		tab.addTab(CompanySettingsUtil.getString("InitOldTermsPane.OldTerms"),
				firstPane);
		tab.addTab(CompanySettingsUtil.getString("CompanySettingHomePage.Terms"),
				secondPane);

		setTitle(CompanySettingsUtil.getString("InitOldTermsHomePagePane.InitOldTerms"));

		btnAddTerm.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				addTerm();
			}
		});

		btnReplaceTerm.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				replaceTerm();
			}
		});

		btnReComputeDueDate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reComputeDueDate();
			}
		});

	}

	/**
	 * Reloads both tables from the server; obj is not read. A failure here is shown in a dialog,
	 * not thrown. getOldTermsInOrder catches its own errors and returns null.
	 */
	public void setVO(Object obj) {
		try {
			oldTermTable.installTableData(getOldTermsInOrder());
			Collection<TermVO> c = CompanySettingServerActionManager
					.getInstance().findAllTerms(0, Integer.MAX_VALUE);
			termTable.installTableData(c);
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Creates one term per selected old-terms row, using the row's text as both value and alias,
	 * plus its stored days. For example, row "NET 30" becomes value and alias "NET 30" with 30
	 * days. Each row is a separate server call, so a failure partway leaves earlier rows added and
	 * skips the cache clear and reload.
	 */
	private void addTerm() {
		try {
			ArrayList<Element> elements = oldTermTable.getSelectedElements();
			if (elements == null || elements.isEmpty()) {
				CommonUI.showMessage(this, CompanySettingsUtil
								.getString("CompanySettingHomePage.NoSelection"));
			} else {
				Iterator<Element> it = elements.iterator();
				while (it.hasNext()) {
					Element node = it.next();
					String termV = (String) node.getClientProperty("terms");
					// The days property was stored on the node by putNodeMapUserObject through
					// getTermNumber.
					int days = (Integer) node.getClientProperty("days");
					String comments = (String) node.getClientProperty("comments");
					TermAgent agent = new TermAgent();
					agent.setDays(days);
					agent.setComments(comments);
					agent.setTermValue(termV);
					agent.setTermAlias(termV);
					CompanySettingServerActionManager.getInstance().addTerm(
							agent);
				}
				// Clears the term cache before reloading both tables.
				TermActionmanager.clearCache();
				setVO(null);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Checks every selected row first and returns before any update if one has no replacement
	 * term, so no update runs unless all rows have one. Pairs go into a map keyed by old term, so
	 * a repeated old term keeps its last replacement. Each pair then runs one UPDATE per order
	 * table.
	 */
	private void replaceTerm() {
		try {
			ArrayList<Element> elements = oldTermTable.getSelectedElements();
			if (elements == null || elements.isEmpty()) {
				CommonUI.showMessage(this, CompanySettingsUtil
								.getString("CompanySettingHomePage.NoSelection"));
			} else {
				Iterator it = elements.iterator();

				HashMap<String, String> replaceAgents = new HashMap<String, String>();

				while (it.hasNext()) {
					Element node = (Element) it.next();
					String termV = (String) node.getClientProperty("terms");
					String newTerm = (String) node.getClientProperty("newterms");
					if (newTerm == null || newTerm.isEmpty()) {
						CommonUI.showMessage(this, CompanySettingsUtil
										.getString("InitOldTermsPane.SelectReplaceTermsFor", termV));
						return;
					} else {
						replaceAgents.put(termV, newTerm);
					}
				}

				// The raw iterator is reused, now over the old-term keys of the map.
				it = replaceAgents.keySet().iterator();

				while (it.hasNext()) {
					String termV = (String) it.next();
					String newTerm = replaceAgents.get(termV);

					int length = orderTableNames.length;
					String sql = "";
					HashMap<String, String> parameters = new HashMap<String, String>();

					parameters.put("TERM", termV);
					parameters.put("NEWTERM", newTerm);

					// For TERM "NET30" and NEWTERM "NET 30", this issues "update ap set terms =
					// :NEWTERM where terms = :TERM" and the same for ar through rma. Both values
					// are bound as named parameters.
					for (int i = 0; i < length; i++) {
						sql = " update " + orderTableNames[i]
								+ " set terms = :NEWTERM where terms = :TERM ";
						CompanySettingServerActionManager.getInstance()
								.updateAppData(sql, parameters);
					}
				}

				TermActionmanager.clearCache();
				setVO(null);
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * For each selected defined term, sets paydate on ap rows to vendor_invoice_date plus the
	 * term's days, and on ar rows to date_invoiced plus those days. Only rows whose terms equals
	 * the term value change. No cache clear or reload follows.
	 */
	private void reComputeDueDate() {
		try {
			CompanySettingServerActionManager server = CompanySettingServerActionManager
					.getInstance();
			ArrayList<Element> elements = termTable.getSelectedElements();
			if (elements == null || elements.isEmpty()) {
				CommonUI.showMessage(this, CompanySettingsUtil
								.getString("CompanySettingHomePage.NoSelection"));
			} else {
				Iterator it = elements.iterator();
				String sql = "";
				while (it.hasNext()) {
					BB2Node node = (BB2Node) it.next();
					TermVO vo = (TermVO) node.getUserObject();
					int days = vo.getDays();

					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("TERM", vo.getTermValue());

					// The days value is written into the SQL text while the term is bound; days 30
					// gives adddate(vendor_invoice_date, 30).
					sql = "update ap set paydate =  adddate(vendor_invoice_date, "
							+ days + ") where terms = :TERM";
					server.updateAppData(sql, parameters);

					sql = "update ar set paydate =  adddate(date_invoiced, "
							+ days + ") where terms = :TERM";
					server.updateAppData(sql, parameters);
				}
			}
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	/**
	 * Builds the Terms-tab table for BB2Node rows, showing id, term value, days and comments.
	 * Clicking the id or the term value opens the detail view for that TermVO's ii.
	 */
	private HyperElementTable createTermTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> attributes = table
				.getSelectableAttributes(true, false);
		attributes.add(HyperElementTable.createClientProperty("bb2.ii",
				CompanySettingsUtil.getString("TermListUI.ID"), false,
				new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.termValue",
				CompanySettingsUtil.getString("TermListUI.Term"), false,
				new CenteredHyperRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.days",
				CompanySettingsUtil.getString("TermListUI.days"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.comments",
				CompanySettingsUtil.getString("TermListUI.comments"), false,
				true));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		table.setEditable(true);

		table.setHyperAction("bb2.ii", new HyperLinkAction() {

			public void hyperLinkClicked(int row, int column, Object value) {
				TermActionmanager.showDetailUI(InitOldTermsPane.this, ((TermVO) value).getIi());
			}
		});

		table.setHyperAction("bb2.termValue", new HyperLinkAction() {
			public void hyperLinkClicked(int row, int column, Object value) {
				TermActionmanager.showDetailUI(InitOldTermsPane.this, ((TermVO) value).getIi());
			}
		});

		return table;
	}

	/**
	 * Builds the Old Terms table. Its rows come from Map query results rather than value objects,
	 * so both user-object hooks route to putNodeMapUserObject.
	 */
	private HyperElementTable createOldTermTable() {
		HyperElementTable table = new HyperElementTable() {

			@Override
			protected void putNodeMapUserObject(BB2Node element, Object vo) {
				// Objects that are not a Map leave the node untouched. Each map entry becomes a
				// client property under its own key. A terms entry also gets a days property:
				// "2/10 NET 30" gives 2, and a null value gives 0.
				if (vo instanceof Map) {
					Map map = (Map) vo;
					Iterator<String> it = map.keySet().iterator();
					element.setUserObject(map);
					while (it.hasNext()) {
						String key = it.next();
						Object value = map.get(key);

						element.putClientProperty(key, value);
						if ("terms".equalsIgnoreCase(key)) {
							String terms = value == null ? "" : value
									.toString();

							int days = getTermNumber(terms);

							element.putClientProperty("days", days);
						}
					}
				}
			}

			protected void putNodeUserObject(BB2Node element, Object vo) {
				putNodeMapUserObject(element, vo);
			}
		};

		ArrayList<ElementAttribute> attributes = table
				.getSelectableAttributes(true, false);

		attributes.add(HyperElementTable.createClientProperty("terms",
				CompanySettingsUtil.getString("InitOldTermsPane.OldTerms"),
				false));
		attributes.add(HyperElementTable.createClientProperty("days",
				CompanySettingsUtil.getString("TermListUI.days"), true));
		attributes.add(HyperElementTable.createClientProperty("comments",
				CompanySettingsUtil.getString("TermListUI.comments"), true,
				true));
		// This is the editable replacement column that replaceTerm reads as newterms; the spaces
		// pad the header text.
		ElementAttribute attribute = HyperElementTable.createClientProperty(
				"newterms", "   "
						+ CompanySettingsUtil.getString("TermListUI.Term")
						+ "   ", true);
		attribute.setEditorClass(TermsEditor.class.getName());
		attributes.add(attribute);

		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		table.setEditable(true);

		return table;
	}

	/**
	 * Cell editor for the newterms column, editing through a TermComboBox.
	 */
	public static class TermsEditor extends DefaultCellEditor {

		public TermsEditor() {
			super(new TermComboBox());
		}

	}

	/**
	 * Returns the first run of digits in value, or 0 when there is none or value is null. For
	 * example, "Net 45" gives 45 and "COD" gives 0. Trimming and upper-casing do not change which
	 * digits match. A digit run beyond int range makes Integer.valueOf throw
	 * NumberFormatException.
	 */
	public static int getTermNumber(String value) {
		int term = 0;
		value = value == null ? "" : value.trim().toUpperCase();

		String regex = "\\d+";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(value);
		if (m.find()) {
			String num = m.group();
			term = Integer.valueOf(num);
		}
		return term;
	}

	/**
	 * Builds one UNION query over all order tables. Each part selects distinct non-empty terms
	 * that no term row matches by term_v, and UNION also drops repeats across tables. The first
	 * table starts the query and later ones are appended after " union ". On failure it shows the
	 * error and returns null.
	 */
	private Collection<Map> getOldTermsInOrder() {
		try {
			String sql = "";
			int length = orderTableNames.length;
			for (int i = 0; i < length; i++) {
				if (sql.isEmpty()) {
					sql = " select distinct terms from "
							+ orderTableNames[i]
							+ " orders left join term term on orders.terms = term.term_v where term.term_v is null " +
									" and ( orders.terms != '' and orders.terms is not null) ";
				} else {
					sql += " union "
							+ " select distinct terms from "
							+ orderTableNames[i]
							+ " orders left join term term on orders.terms = term.term_v where term.term_v is null " +
									"and ( orders.terms != '' and orders.terms is not null)";
				}
			}

			// The query takes no parameters, and the range 0 to Integer.MAX_VALUE returns every
			// row.
			Collection<Map> termNames = CompanySettingServerActionManager
					.getInstance().findAppDataBySql(sql, new HashMap(), 0,
							Integer.MAX_VALUE);

			return termNames;
		} catch (Exception e) {
			ClientUtil.showException(e);
			return null;
		}
	}

}
