/*
 * Shows the credit and debit lines of a general-ledger entry as rows of an editable table. The
 * chinaAccount flag is set in the constructor and never changes, and it picks the path. When set,
 * the class defines its own columns with credit and debit amounts side by side, fills rows from a
 * GeneralLedgerVO, and stores a GLItemVO list on that VO. When not set, loading is left to the
 * base class. getAllCreditObject and getAllDebitObject rebuild value objects from the current rows
 * and renumber their items, while isCellEditable and setCurrenyVisible lock amount cells by row
 * side and column layout.
 */
package bb.gui.acc.gl;

import bb.common.AccountCreditDebitPK;
import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.GLItemVO;
import bb.common.GeneralLedgerVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2Node;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.editor.ExchangeRateEditor;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class CreditDebitTable extends BaseCreditDebitTable {
	/**
	 * Selects the layout and loading path in setData, setCurrenyVisible and prepareRenderer; only
	 * the boolean constructor can set it to true.
	 */
	private boolean chinaAccount = false;

	/**
	 * Leaves chinaAccount false, so column layout and data loading both come from the base class
	 * and the given configuration.
	 */
	public CreditDebitTable(String configFile) {
		super(configFile);
	}

	/**
	 * Registers eleven columns for BB2Node rows in this order: pk, description, company unit,
	 * account, account description, currency, exchange, original debit, debit, original credit,
	 * credit.
	 */
	public CreditDebitTable(boolean chinaAccount) {
		this.chinaAccount = chinaAccount;

		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
		attribute.add(HyperElementTable.createClientProperty("bb2.pk",
		        AccountingUtil.getString("AccountsCreditDebitListResult.Summary"), false));
		attribute.add(HyperElementTable.createClientProperty("bb2.description", AccountingUtil
		        .getString("AccountsCreditDebitListResult.Summary"), true));
		attribute.add(HyperElementTable.createClientProperty("bb2.companyUnitId",
		        AccountingUtil.getString("AccountCredit.CompanyUnitID"), true, new CompanyUnitRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.accountNumber",
		        AccountingUtil.getString("AccountCredit.Account"), true, new ChartOfAccountRenderer()));
		attribute.add(HyperElementTable.createClientProperty("accountDescription", AccountingUtil
		        .getString("AccountsCreditDebitListResult.Description"), false));
		attribute.add(HyperElementTable.createClientProperty("bb2.currency", AccountingUtil
		        .getString("AccountCredit.Currency"), true, new CurrencyRenderer()));
		attribute.add(HyperElementTable.createClientProperty("bb2.exchange", AccountingUtil
		        .getString("AccountCredit.ExchangeRate"), true, null, ExchangeRateRenderer.class
		        .getName(), ExchangeRateEditor.class.getName()));

		// The four amount columns have no name prefix and share one editor class and argument
		// suffix; setData and resetAllCreditAndDebitObject read and write these same unprefixed
		// keys.
		attribute.add(HyperElementTable.createClientProperty("originalDebit", AccountingUtil
		        .getString("AccountDebit.OriginalDebit"), true, null, "", BB2BigDecimalEditor.class
		        .getName()
		        + "@true|2"));
		attribute.add(HyperElementTable.createClientProperty("debit", AccountingUtil
		        .getString("AccountDebit.AccountDebit"), true, null, "", BB2BigDecimalEditor.class
		        .getName()
		        + "@true|2"));

		attribute.add(HyperElementTable.createClientProperty("originalCredit", AccountingUtil
		        .getString("AccountCredit.OriginalCredit"), true, null, "", BB2BigDecimalEditor.class
		        .getName()
		        + "@true|2"));
		attribute.add(HyperElementTable.createClientProperty("credit", AccountingUtil
		        .getString("AccountCredit.AccountCredit"), true, null, "", BB2BigDecimalEditor.class
		        .getName()
		        + "@true|2"));

		// Binds the attributes to BB2Node, the only element class that setData creates in this
		// mode.
		registerElementClassAttributes(BB2Node.class, attribute);

		initExtendColumn();
		setRowHeight(30);
	}

	/**
	 * Gives the GLItemVO its own new pk object holding the credit line's transaction and item
	 * numbers, so the item keeps the pk values that existed at load time.
	 */
	private GLItemVO getGLItem(AccountCreditVO creditVo) {
		GLItemVO glItem = new GLItemVO();

		AccountCreditDebitPK pk = new AccountCreditDebitPK();
		pk.setTransactionNumber(creditVo.getPk().getTransactionNumber());
		pk.setItemNumber(creditVo.getPk().getItemNumber());

		glItem.setPk(pk);
		glItem.setTransactionDate(creditVo.getTransactionDate());
		glItem.setTransactionType(creditVo.getTransactionType());
		glItem.setAddressId(creditVo.getAddressId());
		glItem.setAccountNumber(creditVo.getAccountNumber());
		glItem.setCredit(creditVo.getCredit());
		glItem.setCurrency(creditVo.getCurrency());
		glItem.setOriginalCredit(creditVo.getOriginalCredit());
		glItem.setDescription(creditVo.getDescription());
		glItem.setExchange(creditVo.getExchange());
		glItem.setCompanyUnitId(creditVo.getCompanyUnitId());
		glItem.setAccountsChart(creditVo.getAccountsChart());

		return glItem;
	}
	
	/**
	 * Debit counterpart of the credit overload above; it sets the debit amount and leaves the
	 * credit amount unset.
	 */
	private GLItemVO getGLItem(AccountDebitVO debitVo) {
		GLItemVO glItem = new GLItemVO();

		AccountCreditDebitPK pk = new AccountCreditDebitPK();
		pk.setTransactionNumber(debitVo.getPk().getTransactionNumber());
		pk.setItemNumber(debitVo.getPk().getItemNumber());

		glItem.setPk(pk);
		glItem.setTransactionDate(debitVo.getTransactionDate());
		glItem.setTransactionType(debitVo.getTransactionType());
		glItem.setAddressId(debitVo.getAddressId());
		glItem.setAccountNumber(debitVo.getAccountNumber());
		glItem.setDebit(debitVo.getDebit());
		glItem.setCurrency(debitVo.getCurrency());
		glItem.setOriginalCredit(debitVo.getOriginalDebit());
		glItem.setDescription(debitVo.getDescription());
		glItem.setExchange(debitVo.getExchange());
		glItem.setCompanyUnitId(debitVo.getCompanyUnitId());
		glItem.setAccountsChart(debitVo.getAccountsChart());

		return glItem;
	}

	/**
	 * In china mode, adds all rows inside one data-box batch and registers an empty "glItems" list
	 * on the VO first. That list then fills in the same order as the rows, one GLItemVO per row.
	 */
	@Override
	protected void setData(Object data) {
		if (chinaAccount) {
			getDataBox().startBatch();

			GeneralLedgerVO vo = (GeneralLedgerVO) data;
			List<GLItemVO> glItems = new ArrayList<GLItemVO>();
			// Creates the property map when it is absent, so the put below does not fail on null.
			if(vo.getClientProperties() == null){
				vo.setClientProperties(new HashMap<String, Object>());
			}
			vo.getClientProperties().put("glItems", glItems);
			
			// Because of short-circuiting, isComparable runs only when both sets are non-null. If
			// no item number is shared, lines are merged into a TreeMap and come out in ascending
			// item order across both sides; for example, credits 1 and 3 with debit 2 give rows
			// credit 1, debit 2, credit 3. A shared number would let the debit replace the credit
			// under one key, so in that case the else branch adds each side separately.
			if (vo.getAccountCredit() == null || vo.getAccountDebit() == null || isComparable(vo)) {
				TreeMap<Integer, Object> map = new TreeMap<Integer, Object>();
				if (vo.getAccountCredit() != null) {
					// The cast requires the VO to hold a HashSet; any other Set type throws
					// ClassCastException.
					HashSet set = (HashSet) vo.getAccountCredit();
					Iterator iter = set.iterator();
					AccountCreditVO creditVo = null;
					while (iter.hasNext()) {
						creditVo = (AccountCreditVO) iter.next();
						map.put(creditVo.getPk().getItemNumber(), creditVo);

					}
				}

				// Debits are put after credits, so they win on any key clash; the check above has
				// already ruled that case out.
				if (vo.getAccountDebit() != null) {
					HashSet set = (HashSet) vo.getAccountDebit();
					Iterator iter = set.iterator();
					AccountDebitVO debitVO = null;
					while (iter.hasNext()) {
						debitVO = (AccountDebitVO) iter.next();
						map.put(debitVO.getPk().getItemNumber(), debitVO);
					}
				}

				if (map != null) {
					Set keys = map.keySet();
					Iterator iter = keys.iterator();
					while (iter.hasNext()) {
						Integer key = (Integer) iter.next();
						Object obj = map.get(key);
						// Each map value is exactly one of the two types, so only one of these two
						// blocks runs for any key.
						if (obj instanceof AccountCreditVO) {
							AccountCreditVO creditVo = (AccountCreditVO) obj;
							BB2Node element = new BB2Node();
							element.setUserObject(creditVo);
							// A credit row gets only credit amounts and a debit row only debit
							// amounts, so the other side's properties stay null.
							// resetAllCreditAndDebitObject uses that null to tell which side a row
							// holds.
							element.putClientProperty("accountDescription",
							        AccountPickPane.getDescriptionForAccount(creditVo
							                .getAccountNumber()));
							element.putClientProperty("originalCredit", creditVo
							        .getOriginalCredit());
							element.putClientProperty("credit", creditVo.getCredit());

							// Lets the base class adjust each row before it enters the data box.
							beforeRowAdded(element);
							getDataBox().addElement(element);
							glItems.add(getGLItem(creditVo));
						}
						
						if (obj instanceof AccountDebitVO) {
							AccountDebitVO debitVO = (AccountDebitVO) obj;
							BB2Node element = new BB2Node();
							element.setUserObject(debitVO);
							element.putClientProperty("accountDescription", AccountPickPane
							        .getDescriptionForAccount(debitVO.getAccountNumber()));
							element.putClientProperty("originalDebit", debitVO.getOriginalDebit());
							element.putClientProperty("debit", debitVO.getDebit());

							beforeRowAdded(element);
							getDataBox().addElement(element);
							glItems.add(getGLItem(debitVO));
						}

					}
				}
			} else {
				// Rows for shared item numbers are added here: all credits first, then all debits,
				// each side in HashSet iteration order rather than item order.
				if (vo.getAccountCredit() != null) {
					HashSet set = (HashSet) vo.getAccountCredit();
					Iterator iter = set.iterator();
					AccountCreditVO creditVo = null;
					while (iter.hasNext()) {
						BB2Node element = new BB2Node();
						creditVo = (AccountCreditVO) iter.next();
						element.setUserObject(creditVo);
						element.putClientProperty("accountDescription", AccountPickPane
						        .getDescriptionForAccount(creditVo.getAccountNumber()));
						element.putClientProperty("originalCredit", creditVo.getOriginalCredit());
						element.putClientProperty("credit", creditVo.getCredit());

						beforeRowAdded(element);
						getDataBox().addElement(element);
						glItems.add(getGLItem(creditVo));
					}
				}

				if (vo.getAccountDebit() != null) {
					HashSet set = (HashSet) vo.getAccountDebit();
					Iterator iter = set.iterator();
					AccountDebitVO debitVO = null;
					while (iter.hasNext()) {
						BB2Node element = new BB2Node();
						debitVO = (AccountDebitVO) iter.next();
						element.setUserObject(debitVO);
						element.putClientProperty("accountDescription", AccountPickPane
						        .getDescriptionForAccount(debitVO.getAccountNumber()));
						element.putClientProperty("originalDebit", debitVO.getOriginalDebit());
						element.putClientProperty("debit", debitVO.getDebit());

						beforeRowAdded(element);
						getDataBox().addElement(element);
						glItems.add(getGLItem(debitVO));
					}
				}
			}
			// Ends the batch opened at the start of this branch, after every row has been added.
			getDataBox().endBatch();
		} else {
			super.setData(data);
		}
	}

	/**
	 * Shows or hides the currency columns and toggles editing of the amount columns.
	 */
	public void setCurrenyVisible(boolean credit, boolean format) {

		// The currency and exchange columns follow the format flag in every mode.
		getTableModel().getColumnByName("bb2.currency").setVisible(format);
		getTableModel().getColumnByName("bb2.exchange").setVisible(format);

		// In china mode both sides change together and the credit argument is ignored. With format
		// true, the original-amount columns show and credit and debit are locked; with false, the
		// originals hide and both become editable. Other modes change only the side chosen by
		// credit, using "bb2."-prefixed names from the configuration.
		if (chinaAccount) {
			getTableModel().getColumnByName("originalCredit").setVisible(format);
			getTableModel().getColumnByName("credit").setEditable(!format);
			getTableModel().getColumnByName("originalDebit").setVisible(format);
			getTableModel().getColumnByName("debit").setEditable(!format);
		} else if (credit) {
			getTableModel().getColumnByName("bb2.originalCredit").setVisible(format);
			getTableModel().getColumnByName("bb2.credit").setEditable(!format);
		} else {
			getTableModel().getColumnByName("bb2.originalDebit").setVisible(format);
			getTableModel().getColumnByName("bb2.debit").setEditable(!format);
		}
	}

	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component component = super.prepareRenderer(renderer, row, col);
		// Applies only outside china mode and at view column 8, and it casts the row's user object
		// to AccountCreditVO. Without an alarm the cell is made white and the renderer is prepared
		// again through super. With an alarm it turns red and shows the cause as its tooltip.
		if (!chinaAccount && col == 8) {
			AccountCreditVO result = (AccountCreditVO) getElementByRowIndex(row).getUserObject();
			if (!result.getAlarmValue()) {
				component.setBackground(Color.white);
				return super.prepareRenderer(renderer, row, col);
			}
			component.setBackground(Color.red);
			((JComponent) component).setToolTipText(result.getCause());
		}
		return component;
	}

	/**
	 * Both sets are cleared and refilled on every getter call, and the getters return these same
	 * instances, so a set a caller still holds changes on the next call.
	 */
	private HashSet<AccountCreditVO> setCredit = new HashSet<AccountCreditVO>();

	private HashSet<AccountDebitVO> setDebit = new HashSet<AccountDebitVO>();

	/**
	 * Rebuilds both sets from the current rows. Item numbers are renumbered from 1 in row order
	 * across credits and debits together. For example, rows credit, debit, credit get 1, 2, 3. A
	 * row with both amounts gets two consecutive numbers. The pk object is taken from the row and
	 * its item number is changed in place; a debit on a row that also has a credit gets a copy.
	 */
	private void resetAllCreditAndDebitObject() {
		setCredit.clear();
		setDebit.clear();
		// Root elements are walked in row order, which fixes the new item numbering.
		Iterator it = getDataBox().getRootElements().iterator();
		// NOCHECKSTYLE MAGICNUMBER
		int i = 1;
		while (it.hasNext()) {
			BB2Node element = (BB2Node) it.next();
			// Rows with neither amount are skipped and use up no item number.
			BigDecimal credit = (BigDecimal) element.getClientProperty("credit");
			BigDecimal debit = (BigDecimal) element.getClientProperty("debit");

			if (credit != null) {
				AccountCreditVO creditVo = new AccountCreditVO();

				creditVo.setCredit((BigDecimal) element.getClientProperty("credit"));
				creditVo.setPk((AccountCreditDebitPK) element.getClientProperty("bb2.pk"));
				creditVo.setDescription((String) element.getClientProperty("bb2.description"));
				creditVo.setAccountNumber((String) element.getClientProperty("bb2.accountNumber"));
				creditVo.setCompanyUnitId((String) element.getClientProperty("bb2.companyUnitId"));
				creditVo.setCurrency((String) element.getClientProperty("bb2.currency"));
				creditVo.setExchange((BigDecimal) element.getClientProperty("bb2.exchange"));
				creditVo
				        .setOriginalCredit((BigDecimal) element.getClientProperty("originalCredit"));
				creditVo.getPk().setItemNumber(i);
				i++;
				setCredit.add(creditVo);
			}

			if (debit != null) {
				AccountDebitVO debitVo = new AccountDebitVO();

				debitVo.setDebit((BigDecimal) element.getClientProperty("debit"));
				AccountCreditDebitPK debitPk = (AccountCreditDebitPK) element.getClientProperty("bb2.pk");
				// Without this copy, the credit and debit would share one pk object, and setting i
				// + 1 on the debit would overwrite the credit's number. The copy keeps only the
				// transaction number, and its item number is set below.
				if (credit != null) {
					AccountCreditDebitPK copy = new AccountCreditDebitPK();
					copy.setTransactionNumber(debitPk.getTransactionNumber());
					debitPk = copy;
				}
				debitVo.setPk(debitPk);
				debitVo.setDescription((String) element.getClientProperty("bb2.description"));
				debitVo.setAccountNumber((String) element.getClientProperty("bb2.accountNumber"));
				debitVo.setCompanyUnitId((String) element.getClientProperty("bb2.companyUnitId"));
				debitVo.setCurrency((String) element.getClientProperty("bb2.currency"));
				debitVo.setExchange((BigDecimal) element.getClientProperty("bb2.exchange"));
				debitVo.setOriginalDebit((BigDecimal) element.getClientProperty("originalDebit"));
				debitVo.getPk().setItemNumber(i);
				i++;
				setDebit.add(debitVo);
			}
		}
	}

	/**
	 * Each getter rebuilds both sets from the same rows, so calling both in a row gives matching
	 * item numbers.
	 */
	public HashSet getAllCreditObject() {
		resetAllCreditAndDebitObject();
		return setCredit;
	}

	public HashSet getAllDebitObject() {
		resetAllCreditAndDebitObject();
		return setDebit;
	}

	/**
	 * Locks the other side's amount cells by view column index. With 6 columns, debit rows lock
	 * column 5 and credit rows lock column 4. Otherwise debit rows lock 8 and 9 and credit rows
	 * lock 6 and 7. Every other cell, and rows holding other types, fall through to the base
	 * class.
	 */
	@Override
	public boolean isCellEditable(int row, int column) {

		BB2Node element = (BB2Node) getElementByRowIndex(row);
		Integer counts = getColumnCount();
		Object obj = element.getUserObject();
		if (obj instanceof AccountDebitVO) {
			if (counts.intValue() == 6) {
				if (column == 5) {
					return false;
				}
			} else {
				if (column == 8 || column == 9) {
					return false;
				}
			}

		} else if (obj instanceof AccountCreditVO) {
			if (counts.intValue() == 6) {
				if (column == 4) {
					return false;
				}
			} else {
				if (column == 6 || column == 7) {
					return false;
				}
			}

		}
		return super.isCellEditable(row, column);
	}

	/**
	 * Returns false as soon as any credit and debit share an item number, compared with Integer
	 * equals, and returns true otherwise, including when either set is empty. For example, credits
	 * {1, 3} and debits {2} give true, while debits {3} give false. The nested loops compare every
	 * credit with every debit.
	 */
	private boolean isComparable(GeneralLedgerVO vo) {
		Set credits = vo.getAccountCredit();
		Set debits = vo.getAccountDebit();
		AccountCreditVO credit = null;
		AccountDebitVO debit = null;
		Iterator creditIter = credits.iterator();
		while (creditIter.hasNext()) {
			credit = (AccountCreditVO) creditIter.next();
			Iterator debitIter = debits.iterator();
			while (debitIter.hasNext()) {
				debit = (AccountDebitVO) debitIter.next();
				if (debit.getPk().getItemNumber().equals(credit.getPk().getItemNumber())) {
					return false;
				}
			}
		}

		return true;
	}
}
