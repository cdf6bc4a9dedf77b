/*
 * Shows a ledger-style table of journal entries built from a GLInfoByPeriodResult: an
 * opening-balance row, per-day detail and day-total rows, and month and year total rows.
 * createTable fixes the column order from the categoriesGL flag. initData fills the data box with
 * BB2Node rows whose node names mark their kind, and prepareRenderer reads those names back to
 * paint total rows green and to blank or realign some of their cells. In CategoriesGL mode,
 * initData folds each month's details into one summary row. Each initData call clears the data box
 * first, so no rows from an earlier call remain.
 */
package bb.gui.acc.gl;

import bb.common.GLInfoByPeriodResult;
import bb.common.GlBalanceInfoResult;
import bb.common.JounalEntryListResult;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DebitCreditRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.ExchangeRateRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;
import bb.gui.swing.renderer.MultiAccountsChartRenderer;

import java.awt.Color;
import java.awt.Component;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import twaver.Element;
import twaver.ElementAttribute;

public class CashEntryTable extends HyperElementTable{
	/**
	 * Chooses the column layout. createTable reads it, so it must be set before createTable runs;
	 * that is why the second constructor assigns it first.
	 */
	boolean categoriesGL = false;

	public CashEntryTable()
	{	
		createTable();
		// The original-currency amount columns start hidden; initData(vo, type) later shows or
		// hides them from vo.isShowOriginal().
		String name = "bb2.originalDebitAmount";
		getColumnByName(name).setVisible(false);
		name = "bb2.originalCreditAmount";
		getColumnByName(name).setVisible(false);
	}
	
	public CashEntryTable(boolean categoriesGL)
	{	
		this.categoriesGL = categoriesGL;
		createTable();
		String name = "bb2.originalDebitAmount";
		getColumnByName(name).setVisible(false);
		name = "bb2.originalCreditAmount";
		getColumnByName(name).setVisible(false);
	}
	
	/**
	 * JTable calls this for each cell with view row and column indexes. Rows are classified by
	 * their BB2Node name: the four total-style names get a light green background and cell tweaks
	 * and return at once, while any other name falls through, including detail rows and the
	 * unnamed CategoriesGL summary row.
	 */
	@Override
	public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
		Component component = super.prepareRenderer(renderer, row, col);
		Element element = getElementByRowIndex(row);
		// Without the relevant-account column the columns after the sequence shift one to the left
		int offset = categoriesGL ? -1 : 0; 
		
		if (element.getName().equals("startNode") || element.getName().equals("dailyTotalNode") || element.getName().equals("periodTotalNode") || element.getName().equals("yearTotalNode"))
		{
			component.setBackground(new Color(192, 255, 192));
			// With offset 0, column 2 is blanked and column 3 is centered; with categoriesGL, both
			// indexes drop by one, to 1 and 2.
			if (col == 2 + offset)
			{
				((JLabel) component).setText("");
			}
			if (col == 3 + offset)
			{
				((JLabel) component).setHorizontalAlignment(SwingConstants.CENTER);
			}
			String name = "bb2.originalDebitAmount";
			// The original-amount cells are matched by column identity rather than by a fixed
			// index, and they are blanked on total rows.
			if(this.getColumnByIndex(col) == this.getColumnByName(name))
			{
				((JLabel) component).setText("");
			}
			name = "bb2.originalCreditAmount";
			if(this.getColumnByIndex(col) == this.getColumnByName(name))
			{
				((JLabel) component).setText("");
			}
			return component;
		}
		else
		{
			// Non-total rows are set back to left alignment in that column, because a centered
			// setting made for a total row could otherwise stay on a renderer component that is
			// reused for later rows.
			if (col == 3 + offset)
			{
				((JLabel) component).setHorizontalAlignment(SwingConstants.LEFT);
			}
		}
		return super.prepareRenderer(renderer, row, col);
	}

	protected void createTable() {

		// The order in which attributes are added is the column order, and the fixed indexes in
		// prepareRenderer depend on it.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(createClientProperty("bb2.transactionDate",
				AccountingUtil.getString("GLHomePageSearchJounalEntry.transactionDate"), false, new DateRenderer()));

		attributes.add(createClientProperty("bb2.transactionNumber", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.transactionNumber"), false, new GeneralLedgerRenderer()));

		// In the categoriesGL layout, the sequence column reads the plain "Sequence" client
		// property that initData(vo, type) puts on CategoriesGL summary rows; otherwise it shows a
		// compound property drawn by GLCatAndSequenceRenderer.
		if (categoriesGL)
		{
			attributes.add(createClientProperty("Sequence", 
					AccountingUtil.getString("ApprovalGeneralLedgerUI.Sequence"), false));
		}
		else
		{
			attributes.add(createClientProperty("bb2.Object:bb.common.GLCatAndSequence:categoryId+categorySequence+transactionNumber",
					AccountingUtil.getString("ApprovalGeneralLedgerUI.Sequence"), false, new GLCatAndSequenceRenderer()));
		}

		attributes.add(createClientProperty("bb2.description", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.Summary"), false, new LeftRenderer(), true));
		
		// The relevant-account column exists only when categoriesGL is false, so the columns after
		// it differ between the two layouts.
		if (!categoriesGL)
		{
			attributes.add(createClientProperty("bb2.relevantAccount", 
					AccountingUtil.getString("GLHomePageSearchJounalEntry.relevantAccount"), false, new MultiAccountsChartRenderer()));
		}

		// Each original-amount column is registered just before the matching debit or credit
		// column; the constructors hide both of them by name.
		attributes.add(createClientProperty("bb2.originalDebitAmount", AccountingUtil
		        .getString("AccountDebit.OriginalDebit"), false, new NumberwithTwoRenderer()));

		attributes.add(createClientProperty("bb2.debitAmount", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.debitAmount"), false, new NumberwithTwoRenderer()));

		attributes.add(createClientProperty("bb2.originalCreditAmount", AccountingUtil
		        .getString("AccountCredit.OriginalCredit"), false, new NumberwithTwoRenderer()));
		
		attributes.add(createClientProperty("bb2.creditAmount", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.creditAmount"), false, new NumberwithTwoRenderer()));

		attributes.add(createClientProperty("bb2.debitOrCredit", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.debitOrCredit"), false, new DebitCreditRenderer()));

		attributes.add(createClientProperty("bb2.exchange", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.Exchange"), false, new ExchangeRateRenderer()));
		
		attributes.add(createClientProperty("bb2.balance", 
				AccountingUtil.getString("GLHomePageSearchJounalEntry.balance"), false, new NumberwithTwoRenderer()));

		registerElementClassAttributes(attributes);
		
        // Extend attribute
        initExtendColumn();
	}
	
	public static ArrayList<GLInfoByPeriodResult> initTableData(GLInfoByPeriodResult vo)
	{
		ArrayList<GLInfoByPeriodResult> list = null;
		
		return list;
	}

	@SuppressWarnings("deprecation")
	public void initData(GLInfoByPeriodResult vo)
	{
		this.getDataBox().clear();
		JounalEntryListResult startAmount = new JounalEntryListResult();
		// The opening row carries only a balance, a direction and a label, so its amount cells
		// stay empty.
		startAmount.setBalance(vo.getBeginBalance());
		startAmount.setDebitOrCredit(vo.getDebitOrCredit());
		startAmount.setDescription(AccountingUtil.getString("CashEntryTable.startbalance"));
		BB2Node startNode = new BB2Node();
		startNode.setName("startNode");
		startNode.setUserObject(startAmount);
		startNode.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
		this.getDataBox().addElement(startNode);

		Map<String, GlBalanceInfoResult> periodBalance =  vo.getPeriodBalance();
		Map<String, Map<JounalEntryListResult, Collection<JounalEntryListResult>>> dailyBalance = vo.getDailyList();

		Set<String> months = periodBalance.keySet();
		Iterator monthIt = months.iterator();

		while(monthIt.hasNext())
		{
			String month = (String)monthIt.next();
			// Every month key of the period-balance map must also be a key of the daily list,
			// because the lookup result is used without a null check.
			Map<JounalEntryListResult, Collection<JounalEntryListResult>> dailyInfo = dailyBalance.get(month);
			Set<JounalEntryListResult> dailyTotals = dailyInfo.keySet();
			Iterator dailyTot = dailyTotals.iterator();
			while(dailyTot.hasNext())
			{
				JounalEntryListResult dailyTotal = (JounalEntryListResult)dailyTot.next();
				// The day-total object taken from vo is relabelled in place, so vo itself is
				// changed by this call.
				dailyTotal.setDescription(AccountingUtil.getString("CashEntryTable.dailytotal"));
				Collection<JounalEntryListResult> dailyList = dailyInfo.get(dailyTotal);
				for (JounalEntryListResult dailyDetail : dailyList) {
					BB2Node dailyNode = new BB2Node();
					dailyNode.setName("dailyNode");
					dailyNode.setUserObject(dailyDetail);
					this.getDataBox().addElement(dailyNode);
				}
				// A day total is shown only when its debit/credit indicator is non-empty; with an
				// empty indicator its details are still listed, and a null indicator throws here.
				if(!dailyTotal.getDebitOrCredit().isEmpty())
				{
					BB2Node dailyTotalNode = new BB2Node();
					dailyTotalNode.setName("dailyTotalNode");
					dailyTotalNode.setUserObject(dailyTotal);
					this.getDataBox().addElement(dailyTotalNode);
				}
				
			}

			GlBalanceInfoResult infoResult = periodBalance.get(month);
			JounalEntryListResult monthTotal = new JounalEntryListResult();
			// Month and year figures are copied from the GlBalanceInfoResult stored under the
			// month key, not summed from the detail rows.
			monthTotal.setBalance(infoResult.getPeriodBalance());
			monthTotal.setCreditAmount(infoResult.getPeriodCreditAmount());
			monthTotal.setDebitAmount(infoResult.getPeriodDebitAmount());
			monthTotal.setDebitOrCredit(infoResult.getPeriodDC());
			monthTotal.setDescription(AccountingUtil.getString("CashEntryTable.monthtotal"));
			BB2Node periodTotalNode = new BB2Node();
			periodTotalNode.setName("periodTotalNode");
			periodTotalNode.setUserObject(monthTotal);
			this.getDataBox().addElement(periodTotalNode);

			JounalEntryListResult yearTotal = new JounalEntryListResult();
			yearTotal.setBalance(infoResult.getYearBalance());
			yearTotal.setCreditAmount(infoResult.getYearCreditAmount());
			yearTotal.setDebitAmount(infoResult.getYearDebitAmount());
			yearTotal.setDebitOrCredit(infoResult.getYearDC());
			yearTotal.setDescription(AccountingUtil.getString("CashEntryTable.yeartotal"));
			BB2Node yearTotalNode = new BB2Node();
			yearTotalNode.setName("yearTotalNode");
			yearTotalNode.setUserObject(yearTotal);
			this.getDataBox().addElement(yearTotalNode);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void initData(GLInfoByPeriodResult vo, String type)
	{
		this.getDataBox().clear();
		String name = "bb2.originalDebitAmount";
		getColumnByName(name).setVisible(vo.isShowOriginal());
		name = "bb2.originalCreditAmount";
		getColumnByName(name).setVisible(vo.isShowOriginal());
		JounalEntryListResult startAmount = new JounalEntryListResult();
		startAmount.setBalance(vo.getBeginBalance());
		startAmount.setDebitOrCredit(vo.getDebitOrCredit());
		startAmount.setDescription(AccountingUtil.getString("CashEntryTable.startbalance"));
		BB2Node startNode = new BB2Node();
		startNode.setName("startNode");
		startNode.setUserObject(startAmount);
		startNode.putClientProperty("element.tree.icon", IconStore.FOLDER_ICON);
		this.getDataBox().addElement(startNode);

		Map<String, GlBalanceInfoResult> periodBalance =  vo.getPeriodBalance();
		Map<String, Map<JounalEntryListResult, Collection<JounalEntryListResult>>> dailyBalance = vo.getDailyList();

		Set<String> months = periodBalance.keySet();
		Iterator monthIt = months.iterator();
		BigDecimal accountAmount = BigDecimal.ZERO;
		while(monthIt.hasNext())
		{
			String month = (String)monthIt.next();
			Map<JounalEntryListResult, Collection<JounalEntryListResult>> dailyInfo = dailyBalance.get(month);
			Set<JounalEntryListResult> dailyTotals = dailyInfo.keySet();
			Iterator dailyTot = dailyTotals.iterator();
			// These per-month accumulators are reset for each month and are filled only in the
			// CategoriesGL branch.
			BigDecimal peroidCreditAmount = BigDecimal.ZERO;
			BigDecimal peroidDebitAmount = BigDecimal.ZERO;
			// The sentinels survive when a month has no details; the range is then left out.
			int minSeq = Integer.MAX_VALUE;
			int maxSeq = Integer.MIN_VALUE;
			// These are overwritten by every detail, so the summary row takes its date,
			// transaction number and category from the last detail iterated in the month.
			String categoryId="";
			Date date = null;
			String transactionId = "";
			while(dailyTot.hasNext())
			{
				JounalEntryListResult dailyTotal = (JounalEntryListResult)dailyTot.next();
				dailyTotal.setDescription(AccountingUtil.getString("CashEntryTable.dailytotal"));
				Collection<JounalEntryListResult> dailyList = dailyInfo.get(dailyTotal);
				if (!type.equals(CashEntryListUI.CashEntyType.CategoriesGL))
				{
					for (JounalEntryListResult dailyDetail : dailyList) {
						BB2Node dailyNode = new BB2Node();
						// A null exchange rate is set to one on the detail object itself before it
						// becomes a row.
						if(dailyDetail.getExchange() == null)
						{
							dailyDetail.setExchange(BigDecimal.ONE);
						}
						dailyNode.setName("dailyNode");
						dailyNode.setUserObject(dailyDetail);
						this.getDataBox().addElement(dailyNode);
					}
					if(!dailyTotal.getDebitOrCredit().isEmpty())
					{
						BB2Node dailyTotalNode = new BB2Node();
						dailyTotalNode.setName("dailyTotalNode");
						dailyTotalNode.setUserObject(dailyTotal);
						this.getDataBox().addElement(dailyTotalNode);
					}
				}
				else
				{
					for (JounalEntryListResult dailyDetail : dailyList) {
						date = dailyDetail.getTransactionDate();
						transactionId = dailyDetail.getTransactionNumber();
						categoryId = dailyDetail.getCategoryId();
						// Null amounts count as zero; for example, credits of 100, null and 50 sum
						// to 150.
						peroidCreditAmount = peroidCreditAmount.add(dailyDetail.getCreditAmount() == null ? BigDecimal.ZERO : dailyDetail.getCreditAmount());
						peroidDebitAmount = peroidDebitAmount.add(dailyDetail.getDebitAmount() == null ? BigDecimal.ZERO : dailyDetail.getDebitAmount());
						accountAmount = accountAmount.add(dailyDetail.getBalance());
						// For example, sequences 4, 9 and 6 give minSeq 4 and maxSeq 9.
						minSeq = minSeq > dailyDetail.getCategorySequence() ? dailyDetail.getCategorySequence() : minSeq; 
						maxSeq = maxSeq < dailyDetail.getCategorySequence() ? dailyDetail.getCategorySequence() : maxSeq; 
					}
				}
			}

			GlBalanceInfoResult infoResult = periodBalance.get(month);
			if(type.equals(CashEntryListUI.CashEntyType.CategoriesGL))
			{
				getColumnByName("bb2.transactionNumber").setVisible(false);
				JounalEntryListResult totalResult = new JounalEntryListResult();
				if (date != null)
				{
					// The summary is dated to the last day of the month of the last detail seen;
					// with no details, its date stays unset.
					totalResult.setTransactionDate(ClientUtil.getMonthEndDay(date));
				}
				totalResult.setCreditAmount(peroidCreditAmount);
				totalResult.setDebitAmount(peroidDebitAmount);
				totalResult.setCategoryId(categoryId);
				if (minSeq <= maxSeq)
				{
					// The summary's own sequence is the highest one seen, such as 9 for the range
					// 4 to 9.
					totalResult.setCategorySequence(maxSeq);
				}
				totalResult.setTransactionNumber(transactionId);
				// Balance and direction come from the month's GlBalanceInfoResult, while the
				// credit and debit amounts are the sums of the details.
				totalResult.setBalance(infoResult.getPeriodBalance());
				totalResult.setDebitOrCredit(infoResult.getPeriodDC());
				BB2Node periodTotalNode = new BB2Node(); 
				// The empty name keeps prepareRenderer from treating this row as a total, so it
				// gets no green background or blanked cells.
				periodTotalNode.setName("");
				periodTotalNode.setUserObject(totalResult);
				// This fills the plain Sequence column: for category C with sequences 4 to 9 it
				// reads "C 4-9", and with no details it holds only the category ID, which is empty
				// when nothing was read.
				periodTotalNode.putClientProperty("Sequence", minSeq <= maxSeq ? categoryId + " " + minSeq + "-" + maxSeq : categoryId);
				this.getDataBox().addElement(periodTotalNode);
			}

			// Month and year total rows are added in both modes, after any CategoriesGL summary
			// row.
			JounalEntryListResult monthTotal = new JounalEntryListResult();
			monthTotal.setBalance(infoResult.getPeriodBalance());
			monthTotal.setCreditAmount(infoResult.getPeriodCreditAmount());
			monthTotal.setDebitAmount(infoResult.getPeriodDebitAmount());
			monthTotal.setDebitOrCredit(infoResult.getPeriodDC());
			monthTotal.setDescription(AccountingUtil.getString("CashEntryTable.monthtotal"));		
			BB2Node periodTotalNode = new BB2Node();
			periodTotalNode.setName("periodTotalNode");
			periodTotalNode.setUserObject(monthTotal);
			this.getDataBox().addElement(periodTotalNode);

			JounalEntryListResult yearTotal = new JounalEntryListResult();
			yearTotal.setBalance(infoResult.getYearBalance());
			yearTotal.setCreditAmount(infoResult.getYearCreditAmount());
			yearTotal.setDebitAmount(infoResult.getYearDebitAmount());
			yearTotal.setDebitOrCredit(infoResult.getYearDC());
			yearTotal.setDescription(AccountingUtil.getString("CashEntryTable.yeartotal"));
			BB2Node yearTotalNode = new BB2Node();
			yearTotalNode.setName("yearTotalNode");
			yearTotalNode.setUserObject(yearTotal);
			this.getDataBox().addElement(yearTotalNode);
		}
	}
}
