/*
 * Exposes the accounting operations as typed Java methods on one lazily created shared instance
 * that declares no instance fields of its own. Each wrapper packs its parameters into a value
 * array and a parallel array of declared types, boxing primitives with valueOf while listing
 * int.class or boolean.class, then casts or unboxes what comes back. No method catches anything,
 * so a ServerActionException reaches the caller unchanged. Many filtered lookups come in sets: a
 * find method ending in an int pair, plus a count and sometimes a total method taking the same
 * leading filters, a few of which drop an argument. Parameterless listings and counts go through
 * findAllObjects and getAllCount, which receive only that int pair or nothing at all.
 */
package bb.gui.server;

import bb.common.APAgingItemListResult;
import bb.common.APAuditListResult;
import bb.common.APItemListResult;
import bb.common.APPrepayInfoResult;
import bb.common.APTaxForZipcodeListResult;
import bb.common.ARAuditListResult;
import bb.common.ARBoilerplateVO;
import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunListResult;
import bb.common.ARPaymentRunVO;
import bb.common.ARPrepayInfoResult;
import bb.common.ARPrepaymentWireTransferAgent;
import bb.common.ARTaxForZipcodeListResult;
import bb.common.AccountAgingTotalResult;
import bb.common.AccountAuditAgent;
import bb.common.AccountBalanceAgent;
import bb.common.AccountBalanceListResult;
import bb.common.AccountBalanceResult;
import bb.common.AccountMonthPK;
import bb.common.AccountPayableCheckRunVO;
import bb.common.AccountPayableCheckVO;
import bb.common.AccountPayableInfoWithPrepayResult;
import bb.common.AccountReceivableInfoWithPrepayResult;
import bb.common.AccountReceivablePaymentVO;
import bb.common.AccountingInfoDocumentVO;
import bb.common.AccountingTotalMoneyResult;
import bb.common.AccountingTransactionTypeVO;
import bb.common.AccountsChartAdvanceCategoryVO;
import bb.common.AccountsChartCategoryListResult;
import bb.common.AccountsChartCategoryVO;
import bb.common.AccountsChartMappingPK;
import bb.common.AccountsChartMappingVO;
import bb.common.AccountsChartVO;
import bb.common.AccountsPayableInfoVO;
import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableInfoVO;
import bb.common.AccountsReceivableItemResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.AddressAccountInfo;
import bb.common.AllBudgetResult;
import bb.common.AllStatementsListResult;
import bb.common.AmountsStatementResult;
import bb.common.ApCheckRunItemAgent;
import bb.common.ApCheckRunListResult;
import bb.common.ApPrepayVO;
import bb.common.ApPrepaymentCheckRunItemAgent;
import bb.common.ApprovedGLResult;
import bb.common.ArCommissionListResult;
import bb.common.ArCommissionTotalResult;
import bb.common.ArPaymentRunItemAgent;
import bb.common.ArPrepayVO;
import bb.common.ArPrepaymentRunItemAgent;
import bb.common.ArSalesCodeTotalListResult;
import bb.common.AssetAddOrDisposalsReport;
import bb.common.AssetDepreciateDetailReport;
import bb.common.AssetDepreciateVO;
import bb.common.AssetReportSumResult;
import bb.common.AssetTypeVO;
import bb.common.AssetUsagePK;
import bb.common.AssetUsageVO;
import bb.common.AssetVO;
import bb.common.BB2Part;
import bb.common.BalanceSheetSideBySideResult;
import bb.common.BankReconciliationReportVO;
import bb.common.BizboxUserVO;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.ChangeStdCostWorkSheetItemPK;
import bb.common.ChangeStdCostWorkSheetItemVO;
import bb.common.ChangeStdCostWorkSheetVO;
import bb.common.CheckRunItemTotalResult;
import bb.common.ClosingStatementResult;
import bb.common.CurrencyVO;
import bb.common.CurrentBalanceResult;
import bb.common.CustomerPrepayStatementListResult;
import bb.common.CustomerStatementListResult;
import bb.common.CustomerStatementResult;
import bb.common.CustomerStatementTotalResult;
import bb.common.DebitsCreditsResult;
import bb.common.DuePATotalByVendorResult;
import bb.common.ExchangeAuditResult;
import bb.common.ExpenseAccountVO;
import bb.common.ExpenseListResult;
import bb.common.ExpenseVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.GLApprovalListResult;
import bb.common.GLAutoApproveVO;
import bb.common.GLByDateTotalResult;
import bb.common.GLCheckRegisterResult;
import bb.common.GLDebitCreditListResult;
import bb.common.GLInfoByPeriodResult;
import bb.common.GeneralLedgerApprovalVO;
import bb.common.GeneralLedgerByDateListResult;
import bb.common.GeneralLedgerCategoryVO;
import bb.common.GeneralLedgerListResult;
import bb.common.GeneralLedgerSettingsVO;
import bb.common.GeneralLedgerVO;
import bb.common.GlCashFlowBudgetVO;
import bb.common.GlFiscalYearBudgetVO;
import bb.common.GlMonthBudgetVO;
import bb.common.GlMonthVO;
import bb.common.InvoiceAgingItemListResult;
import bb.common.InvoiceItemListResult;
import bb.common.MakeAccountPayableAgent;
import bb.common.MakeCheckAgent;
import bb.common.MakeCreditMemoAgent;
import bb.common.MakeDebitMemoAgent;
import bb.common.MakeInvoiceAgent;
import bb.common.MakePrepaymentCheckAgent;
import bb.common.MiscDocAgent;
import bb.common.MonthBalanceResult;
import bb.common.MonthSoOrArByCustomerResult;
import bb.common.MyPrintListVO;
import bb.common.NonproductivePickingItemIssuedListResult;
import bb.common.PaymentAgent;
import bb.common.PaymentHistoryVO;
import bb.common.PrepayAgent;
import bb.common.PrepayPaymentAgent;
import bb.common.PrepaymentWireTransferAgent;
import bb.common.ProfitAndLossAccountsResult;
import bb.common.ProfitLossStatementResult;
import bb.common.ReceiverInfoVO;
import bb.common.ReceiverVO;
import bb.common.RollUpBomStdCostWorkSheetItemVO;
import bb.common.RollUpBomStdCostWorkSheetVO;
import bb.common.RtvShipperInfoVO;
import bb.common.RtvShipperVO;
import bb.common.SalesMarginListResult;
import bb.common.SalesTaxListResult;
import bb.common.ScrapAssetAgent;
import bb.common.ShipperInfoVO;
import bb.common.ShipperVO;
import bb.common.TempArApAgingVO;
import bb.common.TempReceiverWithoutAPInfo;
import bb.common.TotalByDateResult;
import bb.common.TwelveMonthCashFlowReportResult;
import bb.common.VendorPrepayStatementListResult;
import bb.common.VendorStatementListResult;
import bb.common.WireTransferAgent;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Client-side facade for the accounting operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class AccountingServerActionManager extends AbstractServerActionManager {

	/**
	 * Holds the single manager. The JVM initializes a nested class only on its first use, so the
	 * instance is built on the first getInstance call rather than when the outer class loads.
	 * Class initialization also runs exactly once even when several threads reach getInstance at
	 * the same moment.
	 */
	static class AccountingServerActionManagerHolder {
		/**
		 * The one shared instance. Because this class keeps no per-call fields, every caller
		 * sharing it adds no state that one call could leave behind for another.
		 */
		static AccountingServerActionManager instance = new AccountingServerActionManager();
	}

	/**
	 * Returns the holder's field, so every call yields the same object and reference comparisons
	 * between managers obtained here are always true.
	 */
	public static AccountingServerActionManager getInstance() {
		return AccountingServerActionManagerHolder.instance;
	}

	/**
	 * Supplies the fixed module name to the inherited base through this override. Being a
	 * constant, it is the same for every method of this manager, so editing it affects all of them
	 * together rather than one operation.
	 */
	@Override
	protected String getModuleName() {
		return "AccountingAccess";
	}

	/**
	 * Passes the agent with ARPrepaymentWireTransferAgent.class as its declared type and casts the
	 * reply to String. A reply of another type throws ClassCastException here, while a null reply
	 * passes the cast and is returned as null. The capital first letter is part of the method's
	 * name and sets it apart from setupAPPrepayWireTransfer, which takes
	 * PrepaymentWireTransferAgent instead.
	 */
	public String SetUpARPrepaymentWireTransferExecuter(ARPrepaymentWireTransferAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ARPrepaymentWireTransferAgent.class});
	}

	/**
	 * Sends a single PaymentAgent typed as PaymentAgent.class and discards any reply, so the
	 * caller learns of a failure only through an exception. The five methods that follow this one
	 * through addArPayment build exactly the same value and type arrays, so nothing in the
	 * arguments tells these payment operations apart.
	 */
	public void addAPPayment(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Identical arrays to addAPPayment. Calling this variant instead of the plain one still
	 * compiles and sends the same data, so the choice of method is the only thing that marks the
	 * multiple-prepay case.
	 */
	public void addAPPaymentWithMultiplePrepay(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Same single-PaymentAgent call shape as its neighbours. Any prepay details have to travel
	 * inside the agent, because the method adds no other argument.
	 */
	public void addAPPaymentWithPrepay(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Mirrors addAPPaymentWithMultiplePrepay with the same PaymentAgent argument and type; only
	 * the method differs between the two.
	 */
	public void addARPaymentWithMultiplePrepay(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Same call shape as addAPPaymentWithPrepay. The caller gets no value back, only a thrown
	 * exception on failure.
	 */
	public void addARPaymentWithPrepay(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Sends a MakeInvoiceAgent and casts the reply to String. addARWithShipperItems,
	 * makeBillAndHoldInvoiceWithSOItems and makeUnbilledWithShipperItems send identical arrays, so
	 * the agent's contents plus the chosen method are all that vary.
	 */
	public String addARWithShipper(MakeInvoiceAgent vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {MakeInvoiceAgent.class});
	}

	/**
	 * Same MakeInvoiceAgent argument and String cast as addARWithShipper. The two differ only in
	 * which method is called.
	 */
	public String addARWithShipperItems(MakeInvoiceAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {MakeInvoiceAgent.class});
	}

	/**
	 * Typed with AccountsReceivableVO.class and cast to String. addCreditMemoWithoutInvoice has
	 * the same arrays, while updateAR and updateCreditMemo send the same type but return nothing.
	 */
	public String addARWithoutShipper(AccountsReceivableVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {AccountsReceivableVO.class});
	}

	/**
	 * Single AccountBalanceAgent argument. The reply is cast to String, and a null reply comes
	 * back as null without error.
	 */
	public String addAccountBalanceGL(AccountBalanceAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {AccountBalanceAgent.class});
	}

	/**
	 * Adds one chart entry and returns nothing. updateAccountsChart sends the identical
	 * AccountsChartVO array, so swapping the two calls would not be caught by the compiler.
	 */
	public void addAccountsChart(AccountsChartVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsChartVO.class});
	}

	/**
	 * Returns the reply cast to AccountsChartCategoryVO rather than echoing the argument. Callers
	 * should use the returned object, since any values the reply carries are only on it.
	 */
	public AccountsChartCategoryVO addAccountsChartCategoryForBalanceSheet(AccountsChartCategoryVO result) throws ServerActionException {
		return (AccountsChartCategoryVO) invoke(new Object[] {result}, new Class[] {AccountsChartCategoryVO.class});
	}

	/**
	 * Same arrays as addAccountsChartCategoryForBalanceSheet; the method alone selects profit and
	 * loss over balance sheet.
	 */
	public AccountsChartCategoryVO addAccountsChartCategoryForProfitLoss(AccountsChartCategoryVO result) throws ServerActionException {
		return (AccountsChartCategoryVO) invoke(new Object[] {result}, new Class[] {AccountsChartCategoryVO.class});
	}

	/**
	 * Sends the mapping object; deleteAccountsChartMapping later takes only an
	 * AccountsChartMappingPK, and updateAccountsChartMapping takes the same full object as this
	 * method.
	 */
	public void addAccountsChartMapping(AccountsChartMappingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsChartMappingVO.class});
	}

	/**
	 * Typed as PrepayPaymentAgent.class. addArPrepayPayment sends the identical array, so the two
	 * differ only by the method called.
	 */
	public void addApPrepayPayment(PrepayPaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PrepayPaymentAgent.class});
	}

	/**
	 * Sends the boilerplate object and casts the reply to ARBoilerplateVO. Returning the reply
	 * lets the caller pick up whatever the stored form holds instead of keeping its own copy.
	 */
	public ARBoilerplateVO addArBP(ARBoilerplateVO temVo) throws ServerActionException {
		return (ARBoilerplateVO) invoke(new Object[] {temVo}, new Class[] {ARBoilerplateVO.class});
	}

	/**
	 * Same single PaymentAgent argument as addAPPayment and the other payment adders; nothing in
	 * the arrays distinguishes this call from them.
	 */
	public void addArPayment(PaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PaymentAgent.class});
	}

	/**
	 * Mirrors addApPrepayPayment with the identical PrepayPaymentAgent argument and type.
	 */
	public void addArPrepayPayment(PrepayPaymentAgent payment) throws ServerActionException {
		invoke(new Object[] {payment}, new Class[] {PrepayPaymentAgent.class});
	}

	/**
	 * Both parameters are declared String, so the type array is String.class twice and cannot
	 * catch swapped arguments. For example, addAsset("A-1", "Desk") sends the values A-1 then Desk
	 * in that order, and reversing them still compiles and sends.
	 */
	public void addAsset(String assetNumber, String description) throws ServerActionException {
		invoke(new Object[] {assetNumber, description}, new Class[] {String.class, String.class});
	}

	/**
	 * Sends an AssetTypeVO; updateAssetType uses the same array, while deleteAssetType and
	 * getAssetType take a String instead.
	 */
	public void addAssetType(AssetTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AssetTypeVO.class});
	}

	/**
	 * Casts the reply to Collection<AssetUsageVO>. Generics are erased at runtime, so only the
	 * Collection part of the cast is checked here; a wrong element type surfaces as
	 * ClassCastException later, when an element is read.
	 */
	public Collection<AssetUsageVO> addAssetUsage(AssetUsageVO vo) throws ServerActionException {
		return (Collection<AssetUsageVO>) invoke(new Object[] {vo}, new Class[] {AssetUsageVO.class});
	}

	/**
	 * Returns the reply cast to BankReconciliationReportVO. deleteBankReconciliationReport takes
	 * the same type, while isBankReconciliationReportExistent takes an AccountMonthPK.
	 */
	public BankReconciliationReportVO addBankReconciliationReport(BankReconciliationReportVO vo) throws ServerActionException {
		return (BankReconciliationReportVO) invoke(new Object[] {vo}, new Class[] {BankReconciliationReportVO.class});
	}

	/**
	 * The type array lists Vector.class, not Vector<AccountsChartVO>. Because of erasure, the
	 * element type is carried by nothing in the call, and an empty Vector is sent as is.
	 */
	public void addBatchAccountsChart(Vector<AccountsChartVO> accounts) throws ServerActionException {
		invoke(new Object[] {accounts}, new Class[] {Vector.class});
	}

	/**
	 * Cast to Long, which is the type that getChangeStdCostWorkSheet,
	 * commitChangeStdCostWorkSheet, overCarryingChangeStdCostWorkSheet and
	 * findChangeStdCostWorkSheetItem take. A null reply returns null and would be passed on
	 * unchanged to those calls.
	 */
	public Long addChangeStdCostWorkSheet(ChangeStdCostWorkSheetVO result) throws ServerActionException {
		return (Long) invoke(new Object[] {result}, new Class[] {ChangeStdCostWorkSheetVO.class});
	}

	/**
	 * Sends one item object with no reply. deleteChangeStdCostWorkSheetItem and
	 * isChangeStdCostWorkSheetItemExistent take only its ChangeStdCostWorkSheetItemPK.
	 */
	public void addChangeStdCostWorkSheetItem(ChangeStdCostWorkSheetItemVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ChangeStdCostWorkSheetItemVO.class});
	}

	/**
	 * The flag is boxed with Boolean.valueOf while the type array lists boolean.class, so the
	 * types mirror the declared signature rather than the runtime class of each value. For
	 * example, selected = true sends Boolean.TRUE alongside boolean.class.
	 */
	public void addChecksFromCheckRunNumber(String checkRunNumber, boolean selected) throws ServerActionException {
		invoke(new Object[] {checkRunNumber, Boolean.valueOf(selected)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Two String parameters, so order matters and the type array cannot catch a swap. The reply is
	 * cast to AccountsReceivableVO, not to the String that the other credit memo adders return.
	 */
	public AccountsReceivableVO addCreditMemo(String reldoc, String summary) throws ServerActionException {
		return (AccountsReceivableVO) invoke(new Object[] {reldoc, summary}, new Class[] {String.class, String.class});
	}

	/**
	 * Same AccountsReceivableVO argument as addARWithoutShipper, with a String reply.
	 */
	public String addCreditMemoWithoutInvoice(AccountsReceivableVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {AccountsReceivableVO.class});
	}

	/**
	 * Sends a MakeDebitMemoAgent; makeDebitMemoWithRtvShipper builds the identical value and type
	 * arrays.
	 */
	public String addDMWithRTVShipperItems(MakeDebitMemoAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {MakeDebitMemoAgent.class});
	}

	/**
	 * Sends a MakeAccountPayableAgent and casts the reply to String. addPayableWithReceiver uses
	 * the same arrays, and writeOffEstimatedPayable puts a String ahead of the same agent type.
	 */
	public String addEstimatedPayableWithReceiverItems(MakeAccountPayableAgent vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {MakeAccountPayableAgent.class});
	}

	/**
	 * Calls the no-argument invoke, so nothing from the client shapes the result; the reply is
	 * cast to ExpenseVO and may come back null without error.
	 */
	public ExpenseVO addExpense() throws ServerActionException {
		return (ExpenseVO) invoke();
	}

	/**
	 * Returns the reply cast to ExpenseAccountVO rather than the argument. updateExpenseAccount
	 * has the same signature shape.
	 */
	public ExpenseAccountVO addExpenseAccount(ExpenseAccountVO tempvo) throws ServerActionException {
		return (ExpenseAccountVO) invoke(new Object[] {tempvo}, new Class[] {ExpenseAccountVO.class});
	}

	/**
	 * No reply is read. addFiscalYearSettings and updateFiscalYearSettings send the identical
	 * FiscalYearSettingsVO array.
	 */
	public void addFiscalYearSettings(FiscalYearSettingsVO result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {FiscalYearSettingsVO.class});
	}

	/**
	 * Returns the reply as GLAutoApproveVO, whereas updateGLAutoApprove with the same argument
	 * type returns nothing.
	 */
	public GLAutoApproveVO addGLAutoApprove(GLAutoApproveVO vo2) throws ServerActionException {
		return (GLAutoApproveVO) invoke(new Object[] {vo2}, new Class[] {GLAutoApproveVO.class});
	}

	/**
	 * Returns the reply as GeneralLedgerCategoryVO, whereas updateGLCategory with the same
	 * argument type returns nothing.
	 */
	public GeneralLedgerCategoryVO addGLCategory(GeneralLedgerCategoryVO vo2) throws ServerActionException {
		return (GeneralLedgerCategoryVO) invoke(new Object[] {vo2}, new Class[] {GeneralLedgerCategoryVO.class});
	}

	/**
	 * Takes a single String and returns a GeneralLedgerApprovalVO. deleteGeneralLedgerApproval and
	 * getGeneralLedgerApprovalByPk also take a single String.
	 */
	public GeneralLedgerApprovalVO addGeneralLedgerApproval(String empId) throws ServerActionException {
		return (GeneralLedgerApprovalVO) invoke(new Object[] {empId}, new Class[] {String.class});
	}

	/**
	 * Returns a MyPrintListVO for one invoice number. deleteMyPrintList takes a whole list, and
	 * isARInMyPrintList tests a single number.
	 */
	public MyPrintListVO addMyPrintList(String invoiceNumber) throws ServerActionException {
		return (MyPrintListVO) invoke(new Object[] {invoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Cast to String. updateGeneralLedger has the same argument type and cast.
	 */
	public String addNewGeneralLedger(GeneralLedgerVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {GeneralLedgerVO.class});
	}

	/**
	 * Identical arrays to addEstimatedPayableWithReceiverItems, so only the method chosen
	 * separates the two.
	 */
	public String addPayableWithReceiver(MakeAccountPayableAgent vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {MakeAccountPayableAgent.class});
	}

	/**
	 * Uses its own agent type, AddPayableWithoutReceiverAgent, which keeps its type array distinct
	 * from the with-receiver adders.
	 */
	public String addPayableWithoutReceiver(AddPayableWithoutReceiverAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {AddPayableWithoutReceiverAgent.class});
	}

	/**
	 * Cast to Long, which is the type that commitRollUpBomStdCostWorkSheet,
	 * getRollUpBomStdCostWorkSheet, overCarryingRollUpBomStdCostWorkSheet and
	 * findRollUpBomStdCostWorkSheetItem take.
	 */
	public Long addRollUpBomStdCostWorkSheet(RollUpBomStdCostWorkSheetVO vo) throws ServerActionException {
		return (Long) invoke(new Object[] {vo}, new Class[] {RollUpBomStdCostWorkSheetVO.class});
	}

	/**
	 * The argument is a MakeCheckAgent, but the reply is cast to AccountPayableCheckVO; the two
	 * types differ, so the caller receives a new object rather than its input.
	 */
	public AccountPayableCheckVO addSingleCheck(MakeCheckAgent checkVO) throws ServerActionException {
		return (AccountPayableCheckVO) invoke(new Object[] {checkVO}, new Class[] {MakeCheckAgent.class});
	}

	/**
	 * Same reply type as addSingleCheck, but it sends a MakePrepaymentCheckAgent, so the two type
	 * arrays differ.
	 */
	public AccountPayableCheckVO addSinglePrepaymentCheck(MakePrepaymentCheckAgent checkVO) throws ServerActionException {
		return (AccountPayableCheckVO) invoke(new Object[] {checkVO}, new Class[] {MakePrepaymentCheckAgent.class});
	}

	/**
	 * Two String arguments, the check run number first and the check number second; the type array
	 * cannot catch a swap. The reply is cast to String.
	 */
	public String addWireTransferFromCheckRun(String checkRunNum, String checkNo) throws ServerActionException {
		return (String) invoke(new Object[] {checkRunNum, checkNo}, new Class[] {String.class, String.class});
	}

	/**
	 * Takes one String and returns the reply cast to GeneralLedgerVO; cancelGeneralLedger takes
	 * the same String but returns nothing.
	 */
	public GeneralLedgerVO approveGeneralLedger(String transactionNumber) throws ServerActionException {
		return (GeneralLedgerVO) invoke(new Object[] {transactionNumber}, new Class[] {String.class});
	}

	/**
	 * Same single-String arrays as closingEntryMonthly; the method name is used as written.
	 */
	public void autiClosingEntryMonthly(String monthYear) throws ServerActionException {
		invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * The list is typed as List.class, so any List implementation is accepted.
	 * batchCancelApprovalGL sends the identical arrays, and both cast the reply to
	 * ApprovedGLResult.
	 */
	public ApprovedGLResult batchApprovalGL(List<String> glNumbers) throws ServerActionException {
		return (ApprovedGLResult) invoke(new Object[] {glNumbers}, new Class[] {List.class});
	}

	/**
	 * Identical call shape to batchApprovalGL; only the method differs.
	 */
	public ApprovedGLResult batchCancelApprovalGL(List<String> glNumbers) throws ServerActionException {
		return (ApprovedGLResult) invoke(new Object[] {glNumbers}, new Class[] {List.class});
	}

	/**
	 * Sends a Vector typed as Vector.class with no reply. The two methods that follow build
	 * exactly the same arrays, so the three batch updates differ only by which method runs.
	 */
	public void batchUpdateAccountsChartCategorysForBalanceSheet(Vector<AccountsChartCategoryVO> vos) throws ServerActionException {
		invoke(new Object[] {vos}, new Class[] {Vector.class});
	}

	/**
	 * Same Vector argument as the balance-sheet batch update.
	 */
	public void batchUpdateAccountsChartCategorysForProfitLoss(Vector<AccountsChartCategoryVO> vos) throws ServerActionException {
		invoke(new Object[] {vos}, new Class[] {Vector.class});
	}

	/**
	 * Same Vector argument as the other two batch category updates.
	 */
	public void batchUpdateAccountsChartCategorysForTaxDetail(Vector<AccountsChartCategoryVO> vos) throws ServerActionException {
		invoke(new Object[] {vos}, new Class[] {Vector.class});
	}

	/**
	 * One String, no reply. errorGeneralLedger takes the same String plus a boolean.
	 */
	public void cancelGeneralLedger(String transactionNumber) throws ServerActionException {
		invoke(new Object[] {transactionNumber}, new Class[] {String.class});
	}

	/**
	 * Three arguments: two month-year Strings and a List typed as List.class. postGeneralLedger
	 * sends the identical arrays, so reversing which one is called would still compile and send
	 * the same data.
	 */
	public void cancelPostGeneralLedger(String fromMonthYear, String toMonthYear, List<String> glNumbers) throws ServerActionException {
		invoke(new Object[] {fromMonthYear, toMonthYear, glNumbers}, new Class[] {String.class, String.class, List.class});
	}

	/**
	 * No arguments and no reply; only an exception reports failure.
	 */
	public void closeGeneralLedger() throws ServerActionException {
		invoke();
	}

	/**
	 * One String; autiClosingEntryMonthly sends the identical array.
	 */
	public void closingEntryMonthly(String monthYear) throws ServerActionException {
		invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * Takes the Long that addChangeStdCostWorkSheet returns; a null Long is still listed as
	 * Long.class in the type array.
	 */
	public void commitChangeStdCostWorkSheet(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Takes the Long type returned by addRollUpBomStdCostWorkSheet.
	 */
	public void commitRollUpBomStdCostWorkSheet(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Sends a String then a BigDecimal, typed String.class and BigDecimal.class; the reply is cast
	 * to String.
	 */
	public String dealWithDirectMaterialVariance(String gLMonth, BigDecimal variance) throws ServerActionException {
		return (String) invoke(new Object[] {gLMonth, variance}, new Class[] {String.class, BigDecimal.class});
	}

	/**
	 * Same (String, BigDecimal) arrays as dealWithDirectMaterialVariance; the method name is used
	 * as written.
	 */
	public String dealWithEstimatedPayalbeMaterialVariance(String gLMonth, BigDecimal variance) throws ServerActionException {
		return (String) invoke(new Object[] {gLMonth, variance}, new Class[] {String.class, BigDecimal.class});
	}

	/**
	 * Takes a single String, whereas the add and update methods for the chart take a whole
	 * AccountsChartVO.
	 */
	public void deleteAccountChart(String accountNumber) throws ServerActionException {
		invoke(new Object[] {accountNumber}, new Class[] {String.class});
	}

	/**
	 * Takes a Long typed as Long.class. The two category deletes that follow send identical
	 * arrays.
	 */
	public void deleteAccountsChartCategoryForBalanceSheet(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Same single-Long call shape as the balance-sheet delete.
	 */
	public void deleteAccountsChartCategoryForProfitLoss(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Same single-Long call shape as the other category deletes.
	 */
	public void deleteAccountsChartCategoryForTaxDetail(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Sends only an AccountsChartMappingPK rather than the full mapping object.
	 */
	public void deleteAccountsChartMapping(AccountsChartMappingPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {AccountsChartMappingPK.class});
	}

	/**
	 * No arguments, so the call carries no filter of any kind.
	 */
	public void deleteAllGeneralLedger() throws ServerActionException {
		invoke();
	}

	/**
	 * Takes a full AssetVO, unlike deleteAssetType, which takes a String.
	 */
	public void deleteAsset(AssetVO assetVO) throws ServerActionException {
		invoke(new Object[] {assetVO}, new Class[] {AssetVO.class});
	}

	/**
	 * One String, typed String.class.
	 */
	public void deleteAssetType(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Takes an AssetUsagePK rather than the full AssetUsageVO that addAssetUsage and
	 * updateAssetUsage use.
	 */
	public void deleteAssetUsage(AssetUsagePK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {AssetUsagePK.class});
	}

	/**
	 * Sends the full report object; no reply is read.
	 */
	public void deleteBankReconciliationReport(BankReconciliationReportVO result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {BankReconciliationReportVO.class});
	}

	/**
	 * Same ChangeStdCostWorkSheetItemPK type as isChangeStdCostWorkSheetItemExistent.
	 */
	public void deleteChangeStdCostWorkSheetItem(ChangeStdCostWorkSheetItemPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {ChangeStdCostWorkSheetItemPK.class});
	}

	/**
	 * The boolean is boxed into a Boolean and listed as boolean.class. For example, init = false
	 * sends Boolean.FALSE next to the settings object.
	 */
	public void deleteFiscalYearSetting(FiscalYearSettingsVO vo, boolean init) throws ServerActionException {
		invoke(new Object[] {vo, Boolean.valueOf(init)}, new Class[] {FiscalYearSettingsVO.class, boolean.class});
	}

	/**
	 * Takes a Long, while isGLAutoApproveExist takes a String.
	 */
	public void deleteGLAutoApproveById(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * One String argument.
	 */
	public void deleteGLCategoryById(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Same single-String shape as addGeneralLedgerApproval and getGeneralLedgerApprovalByPk.
	 */
	public void deleteGeneralLedgerApproval(String employeeId) throws ServerActionException {
		invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * The raw ArrayList is typed as ArrayList.class, so a LinkedList would not fit this signature,
	 * and the element type is unchecked on the client side.
	 */
	public void deleteMyPrintList(ArrayList invoiceNumbers) throws ServerActionException {
		invoke(new Object[] {invoiceNumbers}, new Class[] {ArrayList.class});
	}

	/**
	 * Takes one Date, listed as Date.class; getReceiverWithoutAPSaveRecordDetailsCount and
	 * findReceiverWithoutAPSaveRecordDetails also take a single Date as their first argument.
	 */
	public void deleteReceiverWithoutAPSaveRecords(Date time) throws ServerActionException {
		invoke(new Object[] {time}, new Class[] {Date.class});
	}

	/**
	 * Casts the reply to byte[], so a null reply yields null. uploadOrUpdateAccInfoDocument sends
	 * the same MiscDocAgent type.
	 */
	public byte[] downloadAccInfoDocument(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * The flag follows the String and is boxed with Boolean.valueOf under boolean.class.
	 */
	public void errorGeneralLedger(String transactionNumber, boolean isCancelError) throws ServerActionException {
		invoke(new Object[] {transactionNumber, Boolean.valueOf(isCancelError)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Eleven arguments in a fixed order: six Strings, two Dates, a raw Map, then the int pair.
	 * getAPCount and getAPTotal take the same first nine in the same order, so the count and this
	 * list can be asked with one set of filters.
	 */
	public Collection<AccountsPayableInfoVO> findAP(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo, Map clientMap, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo, clientMap, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Map.class, int.class, int.class});
	}

	/**
	 * The reply is cast to a raw Map, so neither key nor value types are checked here.
	 */
	public Map findAPAR(String key) throws ServerActionException {
		return (Map) invoke(new Object[] {key}, new Class[] {String.class});
	}

	/**
	 * A String plus an int pair, boxed as Integer and listed as int.class each. For example,
	 * (apNumber, 0, 50) sends Integer 0 and Integer 50.
	 */
	public Collection<GeneralLedgerVO> findAPAccountInfo(String apNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {apNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Takes the same four arguments as getAPCountByAddressIdSet and the same leading four as
	 * findAPbyAddressIdSet. The String arrays are typed String[].class and may be null, since the
	 * declared type is listed regardless of value.
	 */
	public Collection<AccountAgingTotalResult> findAPAgingTotalResult(String[] includeIds, String[] excludeIds, boolean selected, Date asOf) throws ServerActionException {
		return (Collection<AccountAgingTotalResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf}, new Class[] {String[].class, String[].class, boolean.class, Date.class});
	}

	/**
	 * One String, and the reply is cast to AccountsPayableVO. findDMByPk and findEPByPk cast to
	 * the same type.
	 */
	public AccountsPayableVO findAPByPk(String apNumber) throws ServerActionException {
		return (AccountsPayableVO) invoke(new Object[] {apNumber}, new Class[] {String.class});
	}

	/**
	 * getAPCheckRunsCountByCheckRunNumberLike takes the same search String without the int pair.
	 */
	public Collection<AccountPayableCheckRunVO> findAPCheckRunsByCheckRunNumberLike(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountPayableCheckRunVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Five arguments with no currency; findAPToBatchPaymentbyAddressIdSet adds a currency String
	 * right after companyUnitId.
	 */
	public Collection<APPrepayInfoResult> findAPPrepayToBatchPaymentbyAddressIdSet(String[] inIds, String[] exIds, String companyUnitId, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<APPrepayInfoResult>) invoke(new Object[] {inIds, exIds, companyUnitId, fromDate, toDate}, new Class[] {String[].class, String[].class, String.class, Date.class, Date.class});
	}

	/**
	 * Like the prepay lookup above but with a currency String inserted fourth, which changes both
	 * the value and type arrays.
	 */
	public Collection<AccountPayableInfoWithPrepayResult> findAPToBatchPaymentbyAddressIdSet(String[] inIds, String[] exIds, String companyUnitId, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<AccountPayableInfoWithPrepayResult>) invoke(new Object[] {inIds, exIds, companyUnitId, currency, fromDate, toDate}, new Class[] {String[].class, String[].class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Starts with docType, then the twelve filters of findApByDate and getApByDateCount in the
	 * same order, ending with the raw Map.
	 */
	public Collection<AccountingTotalMoneyResult> findAPTotalMoneyByDate(String docType, String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, Map clientMap) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {docType, partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, clientMap}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class});
	}

	/**
	 * The int pair follows the same four arguments that getAPCountByAddressIdSet takes.
	 */
	public Collection<TempArApAgingVO> findAPbyAddressIdSet(String[] includeIds, String[] excludeIds, boolean selected, Date asOf, int firstIndex, int length) throws ServerActionException {
		return (Collection<TempArApAgingVO>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * The AR counterpart, findARbyZipcodeTaxList, has the same six-slot shape; only the reply's
	 * element type differs.
	 */
	public Collection<APTaxForZipcodeListResult> findAPbyZipcodeTaxList(String aPNumber, String addressID, String zipCode, String status, Date startDate, Date toDate) throws ServerActionException {
		return (Collection<APTaxForZipcodeListResult>) invoke(new Object[] {aPNumber, addressID, zipCode, status, startDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Four Strings and no int pair, unlike findAP.
	 */
	public Collection<AccountsPayableInfoVO> findAPs(String apNumber, String vendorId, String buyer, String status) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {apNumber, vendorId, buyer, status}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * Its count partner, getAPsByVendorIdCount, takes just the String.
	 */
	public Collection<AccountsPayableInfoVO> findAPsByVendorId(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Its count partner, getAPsCountByVendorInvoice, takes just the String.
	 */
	public Collection<AccountsPayableInfoVO> findAPsByVendorInvoice(String vendorInvoice, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {vendorInvoice, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Overloaded with a four-argument form. Each form sends its own type array, three entries here
	 * and four there, and that array is what separates them in the call.
	 */
	public Collection<GeneralLedgerVO> findARAccountInfo(String invoiceNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {invoiceNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The boolean comes last here, after the int pair, while findTransactionByARNumber puts
	 * showVoid before its ints; mixing up the order would not compile, because the types differ.
	 */
	public Collection<GeneralLedgerVO> findARAccountInfo(String invoiceNumber, int firstResult, int maxResults, boolean showVoid) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {invoiceNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults), Boolean.valueOf(showVoid)}, new Class[] {String.class, int.class, int.class, boolean.class});
	}

	/**
	 * Same single-String arrays and AccountsReceivableVO cast as getCMByPk.
	 */
	public AccountsReceivableVO findARByPk(String invoiceNumber) throws ServerActionException {
		return (AccountsReceivableVO) invoke(new Object[] {invoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Sends two Dates, a BB2Part, then the int pair. getARItemCountByPartAndDate takes the first
	 * three.
	 */
	public Collection<AccountsReceivableItemResult> findARItemByPartAndDate(Date fromDate, Date toDate, BB2Part partFrom, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AccountsReceivableItemResult>) invoke(new Object[] {fromDate, toDate, partFrom, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, BB2Part.class, int.class, int.class});
	}

	/**
	 * Its count partner is getARPaymentRunsCountByPaymentNumberLike, which takes the same String
	 * alone.
	 */
	public Collection<ARPaymentRunVO> findARPaymentRunsByPaymentNumberLike(String cont, int begin, int maxCount) throws ServerActionException {
		return (Collection<ARPaymentRunVO>) invoke(new Object[] {cont, Integer.valueOf(begin), Integer.valueOf(maxCount)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Its count partner is getARPaymentsCountByPaymentNumberLike, which takes the same String
	 * alone.
	 */
	public Collection<AccountReceivablePaymentVO> findARPaymentsByPaymentNumberLike(String searchText, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AccountReceivablePaymentVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Casting to ArrayList checks the concrete class at runtime, so a reply that is some other
	 * Collection throws ClassCastException here, not later.
	 */
	public ArrayList<AccountReceivablePaymentVO> findARPaymentsByPaymentRunNumber(String paymentRunNumber, int firstResult, int maxResults) throws ServerActionException {
		return (ArrayList<AccountReceivablePaymentVO>) invoke(new Object[] {paymentRunNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Five arguments with no currency; the receive variant below adds one.
	 */
	public Collection<ARPrepayInfoResult> findARPrepayToBatchReceivebyAddressIdSet(String[] includeVendorId, String[] excludeVendorId, String companyUnitId, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<ARPrepayInfoResult>) invoke(new Object[] {includeVendorId, excludeVendorId, companyUnitId, fromDate, toDate}, new Class[] {String[].class, String[].class, String.class, Date.class, Date.class});
	}

	/**
	 * Same as the prepay lookup above with a currency String inserted fourth.
	 */
	public Collection<AccountReceivableInfoWithPrepayResult> findARToBatchReceivebyAddressIdSet(String[] includeVendorId, String[] excludeVendorId, String companyUnitId, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<AccountReceivableInfoWithPrepayResult>) invoke(new Object[] {includeVendorId, excludeVendorId, companyUnitId, currency, fromDate, toDate}, new Class[] {String[].class, String[].class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Starts with docType and lacks partFrom; the margins are BigDecimal, where the matching
	 * findInvoiceByDate overload and getInvoiceByDateCount take them as String. Both overloads are
	 * called findARTotalMoneyByDate, so their sixteen- and nineteen-entry type arrays are what
	 * separate them.
	 */
	public Collection<AccountingTotalMoneyResult> findARTotalMoneyByDate(String docType, String partNumber, boolean partNumberlike, String partType, String customerId, boolean customerLike, String currency, String status, String dateTypeName, String accountNumber, String companyUnit, boolean isShowMar, Date from, Date to, BigDecimal marginLessThan, BigDecimal marginHigherThan) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {docType, partNumber, Boolean.valueOf(partNumberlike), partType, customerId, Boolean.valueOf(customerLike), currency, status, dateTypeName, accountNumber, companyUnit, Boolean.valueOf(isShowMar), from, to, marginLessThan, marginHigherThan}, new Class[] {String.class, String.class, boolean.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, BigDecimal.class, BigDecimal.class});
	}

	/**
	 * Nineteen arguments: the twenty-one-argument findInvoiceByDate list without its int pair,
	 * with partFrom dropped and docType added in front.
	 */
	public Collection<AccountingTotalMoneyResult> findARTotalMoneyByDate(String docType, String partNumber, boolean partNumberlike, String partType, String productCode, String customerID, boolean customerLike, String currency, String status, String dateType, String accountNumber, String companyUnit, boolean includeCm, Date fromDate, Date toDate, BigDecimal marginLessThan, BigDecimal marginHigherThan, boolean billandHold, Map moreParemeters) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {docType, partNumber, Boolean.valueOf(partNumberlike), partType, productCode, customerID, Boolean.valueOf(customerLike), currency, status, dateType, accountNumber, companyUnit, Boolean.valueOf(includeCm), fromDate, toDate, marginLessThan, marginHigherThan, Boolean.valueOf(billandHold), moreParemeters}, new Class[] {String.class, String.class, boolean.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, BigDecimal.class, BigDecimal.class, boolean.class, Map.class});
	}

	/**
	 * The int pair follows the five arguments that getARCountByAddressIdSet takes; both booleans
	 * are boxed separately.
	 */
	public Collection<TempArApAgingVO> findARbyAddressIdSet(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean useAsOf, Date asOfDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<TempArApAgingVO>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(useAsOf), asOfDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * Mirrors findAPbyZipcodeTaxList slot for slot.
	 */
	public Collection<ARTaxForZipcodeListResult> findARbyZipcodeTaxList(String aRNumber, String addressID, String zipCode, String status, Date startDate, Date toDate) throws ServerActionException {
		return (Collection<ARTaxForZipcodeListResult>) invoke(new Object[] {aRNumber, addressID, zipCode, status, startDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Its count partner getARsByCustomerIdCount takes only the String.
	 */
	public Collection<AccountsReceivableInfoVO> findARsByCustomerId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getARsCountByDate and findARsTotalMoneyByDate take the same first six arguments in the same
	 * order, so one filter set drives the list, the count and the totals.
	 */
	public Collection<AccountsReceivableInfoVO> findARsByDate(String customerId, boolean customerLike, boolean includeCM, Date fromDate, Date toDate, String status, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {customerId, Boolean.valueOf(customerLike), Boolean.valueOf(includeCM), fromDate, toDate, status, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, boolean.class, boolean.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * getARsCountByInvoiceNumber takes the same two Strings.
	 */
	public Collection<AccountsReceivableInfoVO> findARsByInvoiceNumber(String searchText, String status, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {searchText, status, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * One String and no int pair; the reply is cast to a collection of totals.
	 */
	public Collection<AccountingTotalMoneyResult> findARsTotalMoneyByCustomerId(String input) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {input}, new Class[] {String.class});
	}

	/**
	 * Same six arguments as findARsByDate without the int pair.
	 */
	public Collection<AccountingTotalMoneyResult> findARsTotalMoneyByDate(String customerId, boolean customerLike, boolean includeCM, Date fromDate, Date toDate, String status) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {customerId, Boolean.valueOf(customerLike), Boolean.valueOf(includeCM), fromDate, toDate, status}, new Class[] {String.class, boolean.class, boolean.class, Date.class, Date.class, String.class});
	}

	/**
	 * The same five arguments that getAgingARsCount takes and that lead findAgingARs.
	 */
	public Collection<AccountAgingTotalResult> findAccountAgingTotalResult(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date bB2Time) throws ServerActionException {
		return (Collection<AccountAgingTotalResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), bB2Time}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class});
	}

	/**
	 * getAccountBalanceCountById takes the same arguments without languageCode and without the int
	 * pair, so the count is not asked per language.
	 */
	public Collection<AccountBalanceListResult> findAccountBalanceById(String companyUnit, String chartofAccount, String languageCode, Date fromDate, Date toDate, String iD, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountBalanceListResult>) invoke(new Object[] {companyUnit, chartofAccount, languageCode, fromDate, toDate, iD, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * Its count partner, getAccountPayableChecksCountByCheckNumber, takes the String alone.
	 */
	public Collection<AccountPayableCheckVO> findAccountPayableChecksByCheckNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountPayableCheckVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Cast to ArrayList, so the concrete class is checked at runtime; the element type is not.
	 */
	public ArrayList<AccountPayableCheckVO> findAccountPayableChecksByCheckRunNumber(String checkRunNumber, int firstResult, int maxResults) throws ServerActionException {
		return (ArrayList<AccountPayableCheckVO>) invoke(new Object[] {checkRunNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getAccountingInfoDocument takes the same three Strings and returns an int.
	 */
	public Collection<AccountingInfoDocumentVO> findAccountingInfoDocument(String yearCode, String companyUnitId, String accountingReportType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AccountingInfoDocumentVO>) invoke(new Object[] {yearCode, companyUnitId, accountingReportType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Four category finders in a row send identical String-plus-int-pair arrays, so only the
	 * method separates balance sheet, profit loss, tax detail and predefined tax detail.
	 */
	public Collection<AccountsChartCategoryVO> findAccountsChartCategoryForBalanceSheetByCategoryName(String categoryName, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartCategoryVO>) invoke(new Object[] {categoryName, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the balance-sheet category finder.
	 */
	public Collection<AccountsChartCategoryVO> findAccountsChartCategoryForProfitLossByCategoryName(String categoryName, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartCategoryVO>) invoke(new Object[] {categoryName, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the other category finders.
	 */
	public Collection<AccountsChartCategoryVO> findAccountsChartCategoryForTaxDetailByCategoryName(String categoryName, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartCategoryVO>) invoke(new Object[] {categoryName, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the other category finders.
	 */
	public Collection<AccountsChartCategoryVO> findAccountsChartCategoryForTaxDetailPredefineByCategoryName(String categoryName, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartCategoryVO>) invoke(new Object[] {categoryName, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * A String plus the int pair.
	 */
	public Collection<AccountsChartMappingVO> findAccountsChartMappingBySubcompanyId(String subcompanyID, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartMappingVO>) invoke(new Object[] {subcompanyID, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getAccountsChartsCountByCompanyUnit takes the same four Strings.
	 */
	public Collection<AccountsChartVO> findAccountsChartsByCompanyUnit(String input, String languageCode, String accountType, String id, int index, int pageSize) throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke(new Object[] {input, languageCode, accountType, id, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getAccountsChartsBySubTypeCount takes the same four Strings in the same order.
	 */
	public Collection<AccountsChartVO> findAccountsChartsBySubType(String input, String languageCode, String id, String subType, int index, int pageSize) throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke(new Object[] {input, languageCode, id, subType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Overloaded with a form that adds categoryReportType; the type arrays hold five and six
	 * entries, which keeps them apart.
	 */
	public Collection<AccountsChartVO> findAccountsChartsByType(String input, String languageCode, String accountType, int index, int pageSize) throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke(new Object[] {input, languageCode, accountType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Its count partner is the four-String getAccountsChartsByTypeCount.
	 */
	public Collection<AccountsChartVO> findAccountsChartsByType(String input, String languageCode, String accountType, String categoryReportType, int index, int pageSize) throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke(new Object[] {input, languageCode, accountType, categoryReportType, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getAddressAccountInfoCount takes the same four leading arguments.
	 */
	public Collection<AddressAccountInfo> findAddressAccountInfo(String iD, Date fromDate, Date toDate, boolean includeUnPost, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AddressAccountInfo>) invoke(new Object[] {iD, fromDate, toDate, Boolean.valueOf(includeUnPost), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, boolean.class, int.class, int.class});
	}

	/**
	 * getAgingAPItemsCount takes the same four leading arguments.
	 */
	public Collection<APAgingItemListResult> findAgingAPItems(String[] includeIds, String[] excludeIds, boolean selected, Date asOf, int firstIndex, int length) throws ServerActionException {
		return (Collection<APAgingItemListResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * getAgingARItemsCount takes the same five leading arguments.
	 */
	public Collection<InvoiceAgingItemListResult> findAgingARItems(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date selectedDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<InvoiceAgingItemListResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), selectedDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * The reply type is CustomerStatementTotalResult, the same as findAgingAps, even though the
	 * arguments differ by one boolean.
	 */
	public Collection<CustomerStatementTotalResult> findAgingARs(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date bB2Time, int firstIndex, int length) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), bB2Time, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * Casts to CustomerStatementTotalResult like findAgingARs; getAgingApsCount takes the four
	 * leading arguments.
	 */
	public Collection<CustomerStatementTotalResult> findAgingAps(String[] includeIds, String[] excludeIds, boolean selected, Date asOf, int firstIndex, int length) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String[].class, String[].class, boolean.class, Date.class, int.class, int.class});
	}

	/**
	 * Hands only the int pair to findAllObjects. Many findAll-style wrappers here make this exact
	 * call, so whatever picks the entity type is not in these arguments;
	 * getAllAccountsReceivablesCount calls getAllCount with no arguments at all.
	 */
	public Collection<AccountsReceivableInfoVO> findAllARInvoicces(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Same findAllObjects call as its neighbours; getAllARPaymentRunsCount is the matching
	 * no-argument count.
	 */
	public Collection<ARPaymentRunVO> findAllARPaymentRuns(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Same findAllObjects call; getAllARWithoutTrackingCount is the matching count.
	 */
	public Collection<AccountsReceivableInfoVO> findAllARWithoutTracking(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Same findAllObjects call; getAllAccountPayableCheckRunsCount is the matching count.
	 */
	public Collection<AccountPayableCheckRunVO> findAllAccountPayableCheckRuns(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Unlike the findAllObjects wrappers, this one sends a boolean ahead of the int pair, so it
	 * goes through invoke.
	 */
	public Collection<AccountingTransactionTypeVO> findAllAccountingTransactionTypes(boolean showJType, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountingTransactionTypeVO>) invoke(new Object[] {Boolean.valueOf(showJType), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * getAllAccountsChartsCount takes the same boolean alone.
	 */
	public Collection<AccountsChartVO> findAllAccountsCharts(boolean includeInactive, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke(new Object[] {Boolean.valueOf(includeInactive), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {boolean.class, int.class, int.class});
	}

	/**
	 * Same findAllObjects call; getAllArBPCount is the matching count.
	 */
	public Collection<ARBoilerplateVO> findAllArBP(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same findAllObjects call with differently named ints; getAllAssetTypesCount is the count.
	 */
	public Collection<AssetTypeVO> findAllAssetTypes(int first, int maxlength) throws ServerActionException {
		return findAllObjects(first, maxlength);
	}

	/**
	 * Same findAllObjects call; getAllAssetsCount is the count.
	 */
	public Collection<AssetVO> findAllAssets(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * The dates here are Strings, not Dates, so the type array lists String.class four times; two
	 * booleans then the int pair follow.
	 */
	public GLInfoByPeriodResult findAllBankOrCashGLByDate(String accountNumber, String companyUnit, String fromDate, String toDate, boolean includeUnPost, boolean showOriginal, int firstResult, int maxResults) throws ServerActionException {
		return (GLInfoByPeriodResult) invoke(new Object[] {accountNumber, companyUnit, fromDate, toDate, Boolean.valueOf(includeUnPost), Boolean.valueOf(showOriginal), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class, boolean.class, int.class, int.class});
	}

	/**
	 * Eight arguments with no int pair, and customerId comes between the two boolean groups.
	 */
	public GLInfoByPeriodResult findAllDetailAccountTransaction(String accountNumber, String companyUnit, String fromDate, String toDate, boolean includeUnPost, boolean showOpposeAcct, String customerId, boolean showOriginal) throws ServerActionException {
		return (GLInfoByPeriodResult) invoke(new Object[] {accountNumber, companyUnit, fromDate, toDate, Boolean.valueOf(includeUnPost), Boolean.valueOf(showOpposeAcct), customerId, Boolean.valueOf(showOriginal)}, new Class[] {String.class, String.class, String.class, String.class, boolean.class, boolean.class, String.class, boolean.class});
	}

	/**
	 * Same findAllObjects call; getAllExpenseAccountCount is the count.
	 */
	public Collection<ExpenseAccountVO> findAllExpenseAccount(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Same findAllObjects call, with no matching getAllCount wrapper in this class.
	 */
	public Collection<FiscalYearSettingsVO> findAllFiscalYearSettings(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Same findAllObjects call; getAllGLAutoApproves returns an int through invoke() rather than
	 * getAllCount.
	 */
	public Collection<GLAutoApproveVO> findAllGLAutoApproves(int firstRecord, int maxCount) throws ServerActionException {
		return findAllObjects(firstRecord, maxCount);
	}

	/**
	 * Same findAllObjects call; getAllGlCategories returns an int through invoke().
	 */
	public Collection<GeneralLedgerCategoryVO> findAllGLCategories(int firstRecord, int maxCount) throws ServerActionException {
		return findAllObjects(firstRecord, maxCount);
	}

	/**
	 * Same findAllObjects call; getAllGeneralLedgerApprovalCount is the count.
	 */
	public Collection<GeneralLedgerApprovalVO> findAllGeneralLedgerApproval(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * getAllGeneralLedgersCount takes the same seven leading arguments.
	 */
	public Collection<GeneralLedgerVO> findAllGeneralLedgers(String gLCategory, String sequenceFrom, String sequenceTo, String iD, String accounts, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {gLCategory, sequenceFrom, sequenceTo, iD, accounts, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Body identical to findLatestOpenFYGlMonth, so the two calls send the same int pair to
	 * findAllObjects.
	 */
	public Collection<GlMonthVO> findAllGlMonth(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * No arguments; the reply is cast to a collection.
	 */
	public Collection<AllStatementsListResult> findAllStatements() throws ServerActionException {
		return (Collection<AllStatementsListResult>) invoke();
	}

	/**
	 * getApByDateCount takes the same twelve leading arguments, including the raw Map.
	 */
	public Collection<APItemListResult> findApByDate(String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, Map clientMap, int firstIndex, int length) throws ServerActionException {
		return (Collection<APItemListResult>) invoke(new Object[] {partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, clientMap, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * The reply is cast to raw Collection and returned as Collection<ApCheckRunListResult> through
	 * an unchecked conversion; getApCheckRunCountByDate takes the first seven arguments.
	 */
	public Collection<ApCheckRunListResult> findApCheckRunByDate(Date fromDate, Date toDate, String checkNumber, String vendorID, String debitAccount, String creditAccount, String dateType, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {fromDate, toDate, checkNumber, vendorID, debitAccount, creditAccount, dateType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getApPrepayCount takes the first six arguments, and findApPrepayTotal takes all eight in the
	 * same order.
	 */
	public Collection<ApPrepayVO> findApPrepay(String apPrepayNumber, String vendorId, String requester, String status, Date dateFrom, Date dateTo, int fromIndex, int howMany) throws ServerActionException {
		return (Collection<ApPrepayVO>) invoke(new Object[] {apPrepayNumber, vendorId, requester, status, dateFrom, dateTo, Integer.valueOf(fromIndex), Integer.valueOf(howMany)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Same eight-argument shape as findApPrepay, including the int pair.
	 */
	public Collection<ApPrepayVO> findApPrepayTotal(String apPrepayNumber, String vendorId, String requester, String status, Date dateFrom, Date dateTo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ApPrepayVO>) invoke(new Object[] {apPrepayNumber, vendorId, requester, status, dateFrom, dateTo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getArBPCountByBPId takes the String alone.
	 */
	public Collection<ARBoilerplateVO> findArBPByBPId(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<ARBoilerplateVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getArCommissionCountByDate and getArCommissionTotalAmountByDate take the same five leading
	 * arguments.
	 */
	public Collection<ArCommissionListResult> findArCommissionByDate(String dateType, String status, String salesCode, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ArCommissionListResult>) invoke(new Object[] {dateType, status, salesCode, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getArPaymentCountByDate and getArPaymentByDateTotal take the same six leading arguments.
	 */
	public Collection<ARPaymentRunListResult> findArPaymentByDate(Date fromDate, Date toDate, String payment, String customerID, String debitAccount, String creditAccount, int firstIndex, int length) throws ServerActionException {
		return (Collection<ARPaymentRunListResult>) invoke(new Object[] {fromDate, toDate, payment, customerID, debitAccount, creditAccount, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * getArPrepayCount takes the first five arguments, and findArPrepayTotal takes all seven.
	 */
	public Collection<ArPrepayVO> findArPrepay(String arPrepayNumber, String customerId, String status, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<ArPrepayVO>) invoke(new Object[] {arPrepayNumber, customerId, status, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Same seven-argument shape as findArPrepay.
	 */
	public Collection<ArPrepayVO> findArPrepayTotal(String arPrepayNumber, String customerId, String status, Date dateFrom, Date dateTo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ArPrepayVO>) invoke(new Object[] {arPrepayNumber, customerId, status, dateFrom, dateTo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getArSalesCodeTotalCountByDate takes the same five leading arguments.
	 */
	public Collection<ArSalesCodeTotalListResult> findArSalesCodeTotalByDate(String dateType, String status, String salesCode, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ArSalesCodeTotalListResult>) invoke(new Object[] {dateType, status, salesCode, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getAssetAdditionsCount and getAssetAdditionsSum take the same six leading arguments;
	 * findAssetDisposals shares the whole shape.
	 */
	public Collection<AssetAddOrDisposalsReport> findAssetAdditions(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AssetAddOrDisposalsReport>) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * One String, cast to AssetVO.
	 */
	public AssetVO findAssetByPk(String assetNumber) throws ServerActionException {
		return (AssetVO) invoke(new Object[] {assetNumber}, new Class[] {String.class});
	}

	/**
	 * Seven Strings with no int pair; the order of the type array offers no protection against
	 * swapped filters.
	 */
	public Collection<AssetDepreciateDetailReport> findAssetDepreciateDetails(String fy, String assetNumber, String assetType, String department, String location, String accountNumber, String status) throws ServerActionException {
		return (Collection<AssetDepreciateDetailReport>) invoke(new Object[] {fy, assetNumber, assetType, department, location, accountNumber, status}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * getAssetDepreciatesCount and getAssetDepreciatesSum take the same eight leading Strings.
	 */
	public Collection<AssetDepreciateVO> findAssetDepreciates(String assetNumber, String monthYear, String departmentID, String locate, String usingStatus, String assetType, String amortizationExpenseAccount, String transactionNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AssetDepreciateVO>) invoke(new Object[] {assetNumber, monthYear, departmentID, locate, usingStatus, assetType, amortizationExpenseAccount, transactionNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Same shape as findAssetAdditions; getAssetDisposalsCount and getAssetDisposalsSum take the
	 * first six arguments.
	 */
	public Collection<AssetAddOrDisposalsReport> findAssetDisposals(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AssetAddOrDisposalsReport>) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getAssetsCountByAssetNumber takes the String alone.
	 */
	public Collection<AssetVO> findAssetsByAssetNumber(String input, int firstIndex, int length) throws ServerActionException {
		return (Collection<AssetVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getAssetsCount takes the same nine leading Strings.
	 */
	public Collection<AssetVO> findAssetsList(String assetNumber, String assetType, String depreciationType, String depreciationStatus, String assetLocation, String departmentID, String amortizationExpenseAccount, String usingStatus, String status, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AssetVO>) invoke(new Object[] {assetNumber, assetType, depreciationType, depreciationStatus, assetLocation, departmentID, amortizationExpenseAccount, usingStatus, status, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Six Strings, with month-years given as Strings; the reply is cast to GLCheckRegisterResult.
	 */
	public GLCheckRegisterResult findBackOrCashCheckRegister(String fMonthYear, String tMonthYear, String companyUnit, String accountNumber, String id, String checkType) throws ServerActionException {
		return (GLCheckRegisterResult) invoke(new Object[] {fMonthYear, tMonthYear, companyUnit, accountNumber, id, checkType}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Seven Strings; the first four match findBackOrCashCheckRegister.
	 */
	public Collection<GeneralLedgerByDateListResult> findBackOrCashCheckRegisterDetail(String fMonthYear, String tMonthYear, String companyUnit, String accountNumber, String addressId, String checkNumber, String checkType) throws ServerActionException {
		return (Collection<GeneralLedgerByDateListResult>) invoke(new Object[] {fMonthYear, tMonthYear, companyUnit, accountNumber, addressId, checkNumber, checkType}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * One String. findProfitLossOfCategory and getTaxOfCategory send identical arrays.
	 */
	public Collection<AccountsChartCategoryListResult> findBalanceSheetOfCategory(String lastMonth) throws ServerActionException {
		return (Collection<AccountsChartCategoryListResult>) invoke(new Object[] {lastMonth}, new Class[] {String.class});
	}

	/**
	 * One String, cast to BalanceSheetSideBySideResult.
	 */
	public BalanceSheetSideBySideResult findBalanceSheetSBS(String monthYear) throws ServerActionException {
		return (BalanceSheetSideBySideResult) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * getBankReconciliationReportCount takes the same three Strings.
	 */
	public Collection<BankReconciliationReportVO> findBankReconciliationReport(String month, String accountNumber, String companyUnitId, int firstIndex, int length) throws ServerActionException {
		return (Collection<BankReconciliationReportVO>) invoke(new Object[] {month, accountNumber, companyUnitId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * dateType is a boolean here, boxed with Boolean.valueOf; getCMByDateCount takes the same nine
	 * leading arguments.
	 */
	public Collection<AccountsReceivableInfoVO> findCMByDate(String invoiceNumber, String customerID, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate, Map clientMap, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {invoiceNumber, customerID, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate, clientMap, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, Map.class, int.class, int.class});
	}

	/**
	 * getCMItemByDateCount takes the same nine leading arguments, including the boolean dateType.
	 */
	public Collection<InvoiceItemListResult> findCMItemByDate(String partNumber, String partType, String customerID, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<InvoiceItemListResult>) invoke(new Object[] {partNumber, partType, customerID, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getCMsCountByCMNumber takes the String alone.
	 */
	public Collection<AccountsReceivableInfoVO> findCMsByCMNumber(String invoiceNumber, int firstResult, int maxLength) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {invoiceNumber, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getCMsByCustomerIdCount takes the String alone.
	 */
	public Collection<AccountsReceivableInfoVO> findCMsByCustomerId(String customerId, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {customerId, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Three Strings then a boolean; the reply is cast to AllBudgetResult, as in
	 * findFiscalYearBudget.
	 */
	public AllBudgetResult findCashFlowBudget(String id, String startMonth, String thruMonth, boolean includeInactive) throws ServerActionException {
		return (AllBudgetResult) invoke(new Object[] {id, startMonth, thruMonth, Boolean.valueOf(includeInactive)}, new Class[] {String.class, String.class, String.class, boolean.class});
	}

	/**
	 * Three Strings, with dates passed as Strings.
	 */
	public CashFlowByMonthReportResult findCashFlowByMonthReport(String id, String fromDate, String toDate) throws ServerActionException {
		return (CashFlowByMonthReportResult) invoke(new Object[] {id, fromDate, toDate}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * Same three-String arrays as findCashFlowByMonthReport, but the reply is cast to a
	 * collection.
	 */
	public Collection<CashFlowMonthTotalResult> findCashFlowMonthTotalBudget(String id, String fromDate, String toDate) throws ServerActionException {
		return (Collection<CashFlowMonthTotalResult>) invoke(new Object[] {id, fromDate, toDate}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * Same findAllObjects call as the other findAll wrappers; getChangeStdCostWorkSheetCount is
	 * the matching count.
	 */
	public Collection<ChangeStdCostWorkSheetVO> findChangeStdCostWorkSheet(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * A Long then the int pair; getChangeStdCostWorkSheetItemCount takes the Long alone.
	 */
	public Collection<ChangeStdCostWorkSheetItemVO> findChangeStdCostWorkSheetItem(Long workSheetNumber, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ChangeStdCostWorkSheetItemVO>) invoke(new Object[] {workSheetNumber, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Long.class, int.class, int.class});
	}

	/**
	 * The reply is cast to raw Collection, so element types are not checked anywhere in this call.
	 */
	public Collection findCheckNumberByPOWithApp(String poNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {poNumber}, new Class[] {String.class});
	}

	/**
	 * Same raw Collection cast as the PO variant.
	 */
	public Collection findCheckNumberBySOWithArp(String soNumber) throws ServerActionException {
		return (Collection) invoke(new Object[] {soNumber}, new Class[] {String.class});
	}

	/**
	 * Three Strings in order: the run number, then the check number, then the vendor id. The reply
	 * is a raw ArrayList.
	 */
	public ArrayList findCheckRunItemByCheckNo(String checkRunNumber, String checkNumber, String vendorId) throws ServerActionException {
		return (ArrayList) invoke(new Object[] {checkRunNumber, checkNumber, vendorId}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * Two Strings, cast to ClosingStatementResult.
	 */
	public ClosingStatementResult findClosingStatement(String monthYear, String companyUnitId) throws ServerActionException {
		return (ClosingStatementResult) invoke(new Object[] {monthYear, companyUnitId}, new Class[] {String.class, String.class});
	}

	/**
	 * String, language String, then the int pair, returned as a raw Collection. The three debit
	 * and credit list methods that follow send identical arrays.
	 */
	public Collection findCreditListByApNumber(String apNum, String languageCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {apNum, languageCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Same arrays as findCreditListByApNumber.
	 */
	public Collection findCreditListByArNumber(String input, String languageCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, languageCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * getCurrentBalanceCount takes the same arguments without languageCode.
	 */
	public Collection<GeneralLedgerByDateListResult> findCurrentBalanceResult(String companyUnitID, String accountNumber, String languageCode, String gLMonth, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<GeneralLedgerByDateListResult>) invoke(new Object[] {companyUnitID, accountNumber, languageCode, gLMonth, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Three overloads share this name, with four, five and six entries; the type arrays keep them
	 * apart, and asOf is a Date placed after currency.
	 */
	public Collection<CustomerPrepayStatementListResult> findCustomerPrepayStatementById(String id, String curr, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerPrepayStatementListResult>) invoke(new Object[] {id, curr, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The middle overload: a Date asOf is inserted before the int pair.
	 */
	public Collection<CustomerPrepayStatementListResult> findCustomerPrepayStatementById(String id, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerPrepayStatementListResult>) invoke(new Object[] {id, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * The widest overload: idType sits between id and currency.
	 */
	public Collection<CustomerPrepayStatementListResult> findCustomerPrepayStatementById(String id, String idType, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerPrepayStatementListResult>) invoke(new Object[] {id, idType, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * Overloaded with a four-argument form that adds idType; the Date sits between id and the
	 * currency String here.
	 */
	public Collection<CustomerStatementTotalResult> findCustomerPrepayStatementsTotal(String id, Date asOf, String curr) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, asOf, curr}, new Class[] {String.class, Date.class, String.class});
	}

	/**
	 * The Date comes after idType, and currency is last.
	 */
	public Collection<CustomerStatementTotalResult> findCustomerPrepayStatementsTotal(String id, String idType, Date asOf, String currency) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, idType, asOf, currency}, new Class[] {String.class, String.class, Date.class, String.class});
	}

	/**
	 * Cast to List, so only the List class is checked at runtime.
	 */
	public List<CustomerStatementResult> findCustomerStatementTotalByDate(String customerId, Date startDate, Date endDate, String currency) throws ServerActionException {
		return (List<CustomerStatementResult>) invoke(new Object[] {customerId, startDate, endDate, currency}, new Class[] {String.class, Date.class, Date.class, String.class});
	}

	/**
	 * Same argument order as findCustomerPrepayStatementsTotal, but it returns the statement
	 * totals.
	 */
	public Collection<CustomerStatementTotalResult> findCustomerStatementsTotal(String id, Date asOf, String curr) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, asOf, curr}, new Class[] {String.class, Date.class, String.class});
	}

	/**
	 * Four-argument overload with idType second.
	 */
	public Collection<CustomerStatementTotalResult> findCustomerStatementsTotal(String id, String idType, Date asOf, String currency) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, idType, asOf, currency}, new Class[] {String.class, String.class, Date.class, String.class});
	}

	/**
	 * Like findAP without the raw Map; getDMCount and getDMTotal take the same eight leading
	 * arguments.
	 */
	public Collection<AccountsPayableInfoVO> findDM(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * A String plus the int pair, returning GeneralLedgerVO items.
	 */
	public Collection<GeneralLedgerVO> findDMAccountInfo(String apNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {apNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getDMByDateCount and findDMTotalMoneyByDate take the same eleven leading arguments.
	 */
	public Collection<APItemListResult> findDMByDate(String docType, String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<APItemListResult>) invoke(new Object[] {docType, partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * One String, cast to AccountsPayableVO.
	 */
	public AccountsPayableVO findDMByPk(String dmNumber) throws ServerActionException {
		return (AccountsPayableVO) invoke(new Object[] {dmNumber}, new Class[] {String.class});
	}

	/**
	 * Eleven arguments, matching getDMByDateCount slot for slot.
	 */
	public Collection<AccountingTotalMoneyResult> findDMTotalMoneyByDate(String docType, String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {docType, partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Same arrays as findCreditListByApNumber.
	 */
	public Collection findDebitListByApNumber(String apNum, String languageCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {apNum, languageCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Same arrays as findCreditListByArNumber.
	 */
	public Collection findDebitListByArNumber(String input, String languageCode, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {input, languageCode, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * getEPCount and getEPTotal take the same eight leading arguments.
	 */
	public Collection<AccountsPayableInfoVO> findEP(String apNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {apNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getEPByDateCount takes the same twelve leading arguments, ending with productCode and
	 * receiverNumber.
	 */
	public Collection<APItemListResult> findEPByDate(String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, String receiverNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<APItemListResult>) invoke(new Object[] {partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, receiverNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * One String, cast to AccountsPayableVO.
	 */
	public AccountsPayableVO findEPByPk(String input) throws ServerActionException {
		return (AccountsPayableVO) invoke(new Object[] {input}, new Class[] {String.class});
	}

	/**
	 * docType in front, followed by the twelve filters of findEPByDate.
	 */
	public Collection<AccountingTotalMoneyResult> findEPTotalMoneyByDate(String docType, String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, String receiverNumber) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {docType, partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, receiverNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class});
	}

	/**
	 * getExpensesCountByExpenseNumber takes the String alone.
	 */
	public Collection<ExpenseListResult> findExpensesByExpenseNumber(String expenseStatement, int firstIndex, int length) throws ServerActionException {
		return (Collection<ExpenseListResult>) invoke(new Object[] {expenseStatement, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Two Strings and a boolean, cast to AllBudgetResult.
	 */
	public AllBudgetResult findFiscalYearBudget(String fy, String id, boolean includeInactive) throws ServerActionException {
		return (AllBudgetResult) invoke(new Object[] {fy, id, Boolean.valueOf(includeInactive)}, new Class[] {String.class, String.class, boolean.class});
	}

	/**
	 * Puts a Date pair between the fiscal year String and the next String, which sets it apart
	 * from findFiscalYearBudget's type array.
	 */
	public AllBudgetResult findFiscalYearBudgetByMonth(String fiscalYear, Date startDate, Date endDate, String id, boolean includeInactive) throws ServerActionException {
		return (AllBudgetResult) invoke(new Object[] {fiscalYear, startDate, endDate, id, Boolean.valueOf(includeInactive)}, new Class[] {String.class, Date.class, Date.class, String.class, boolean.class});
	}

	/**
	 * One Date, cast to FiscalYearSettingsVO; a null reply comes back as null.
	 */
	public FiscalYearSettingsVO findFiscalYearSettingsByDate(Date startDate) throws ServerActionException {
		return (FiscalYearSettingsVO) invoke(new Object[] {startDate}, new Class[] {Date.class});
	}

	/**
	 * One String, cast to FiscalYearSettingsVO.
	 */
	public FiscalYearSettingsVO findFiscalYearSettingsByPk(String fy) throws ServerActionException {
		return (FiscalYearSettingsVO) invoke(new Object[] {fy}, new Class[] {String.class});
	}

	/**
	 * getGLCountByConditions takes the same ten leading arguments, ending with a BigDecimal.
	 */
	public Collection<GeneralLedgerListResult> findGLByConditions(String customerId, String accountsPayableNumber, String invoiceNumber, String salesOrderNumber, String shipperNumber, String receiverNumber, String purchaseOrderNumber, Date fromDate, Date toDate, BigDecimal fbAmount, int firstIndex, int length) throws ServerActionException {
		return (Collection<GeneralLedgerListResult>) invoke(new Object[] {customerId, accountsPayableNumber, invoiceNumber, salesOrderNumber, shipperNumber, receiverNumber, purchaseOrderNumber, fromDate, toDate, fbAmount, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, BigDecimal.class, int.class, int.class});
	}

	/**
	 * getGLCountById takes the String alone.
	 */
	public Collection<GeneralLedgerListResult> findGLById(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<GeneralLedgerListResult>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getGLCreditDebitCountByConditions and getGLCreditDebitByConditionsTotal take the same nine
	 * leading arguments.
	 */
	public Collection<GLDebitCreditListResult> findGLCreditDebitByConditions(String addressID, String aP, String aR, String correctNCR, String shipper, String receiver, String ourPOWO, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<GLDebitCreditListResult>) invoke(new Object[] {addressID, aP, aR, correctNCR, shipper, receiver, ourPOWO, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getGeneralLedgerApprovalByIdCount takes the String alone.
	 */
	public Collection<GeneralLedgerApprovalVO> findGeneralLedgerApprovalById(String input, int index, int pageSize) throws ServerActionException {
		return (Collection<GeneralLedgerApprovalVO>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same shape as the by-id lookup; getGeneralLedgerApprovalByNameCount is its count.
	 */
	public Collection<GeneralLedgerApprovalVO> findGeneralLedgerApprovalByName(String input, int index, int pageSize) throws ServerActionException {
		return (Collection<GeneralLedgerApprovalVO>) invoke(new Object[] {input, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * getGeneralLedgerCountByDate and getGeneralLedgerTotalByDate take the same arguments without
	 * languageCode, orderBy and the int pair. orderBy is boxed as Integer under int.class.
	 */
	public Collection<GeneralLedgerByDateListResult> findGeneralLedgerByDate(String companyUnit, String accountNumber, String languageCode, Date fromDate, Date toDate, String[] accountType, String[] includeIDs, String[] excludeIDs, int orderBy, String checkNumber, int firstIndex, int length) throws ServerActionException {
		return (Collection<GeneralLedgerByDateListResult>) invoke(new Object[] {companyUnit, accountNumber, languageCode, fromDate, toDate, accountType, includeIDs, excludeIDs, Integer.valueOf(orderBy), checkNumber, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String[].class, String[].class, String[].class, int.class, String.class, int.class, int.class});
	}

	/**
	 * One String, returned as a raw ArrayList.
	 */
	public ArrayList findGlMonthsByFyNumber(String fy) throws ServerActionException {
		return (ArrayList) invoke(new Object[] {fy}, new Class[] {String.class});
	}

	/**
	 * Raw Collection cast returned as Collection<SalesMarginListResult>; getGrossMarginCountByID
	 * takes the two Dates alone.
	 */
	public Collection<SalesMarginListResult> findGrossMarginByID(Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection) invoke(new Object[] {fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Same two Dates as the paged lookup, without the int pair.
	 */
	public Collection<SalesMarginListResult> findGrossMarginTotalByID(Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<SalesMarginListResult>) invoke(new Object[] {fromDate, toDate}, new Class[] {Date.class, Date.class});
	}

	/**
	 * Cast to Collection<String>; the element type is not checked at runtime.
	 */
	public Collection<String> findGrossMarginUsedCurrencyByDate(Date from, Date to) throws ServerActionException {
		return (Collection<String>) invoke(new Object[] {from, to}, new Class[] {Date.class, Date.class});
	}

	/**
	 * Sixteen arguments plus the int pair, with margins as Strings; the sixteen-argument
	 * getInvoiceByDateCount takes the same leading list.
	 */
	public Collection<InvoiceItemListResult> findInvoiceByDate(String partNumber, boolean partNumberlike, String partTpye, String partFrom, String customerId, boolean customerLike, String currency, String status, String dateType, String accountNumber, String companyUnit, boolean isShowMar, Date from, Date to, String marginLessThan, String marginHigherThan, int firstIndex, int length) throws ServerActionException {
		return (Collection<InvoiceItemListResult>) invoke(new Object[] {partNumber, Boolean.valueOf(partNumberlike), partTpye, partFrom, customerId, Boolean.valueOf(customerLike), currency, status, dateType, accountNumber, companyUnit, Boolean.valueOf(isShowMar), from, to, marginLessThan, marginHigherThan, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, boolean.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Nineteen filters then the int pair, with margins as BigDecimal; the nineteen-argument
	 * getInvoiceByDateCount matches its leading list.
	 */
	public Collection<InvoiceItemListResult> findInvoiceByDate(String partNumber, boolean partNumberlike, String partType, String partFrom, String productCode, String customerID, boolean customerLike, String currency, String status, String dateType, String accountNumber, String companyUnit, boolean includeCm, Date fromDate, Date toDate, BigDecimal marginLessThan, BigDecimal marginHigherThan, boolean billandHold, Map moreParemeters, int firstIndex, int length) throws ServerActionException {
		return (Collection<InvoiceItemListResult>) invoke(new Object[] {partNumber, Boolean.valueOf(partNumberlike), partType, partFrom, productCode, customerID, Boolean.valueOf(customerLike), currency, status, dateType, accountNumber, companyUnit, Boolean.valueOf(includeCm), fromDate, toDate, marginLessThan, marginHigherThan, Boolean.valueOf(billandHold), moreParemeters, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, boolean.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, BigDecimal.class, BigDecimal.class, boolean.class, Map.class, int.class, int.class});
	}

	/**
	 * Body identical to findAllGlMonth, so the two send the same int pair to findAllObjects.
	 */
	public Collection<GlMonthVO> findLatestOpenFYGlMonth(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * getMonthARByCustomerCount and getMonthARByCustomerSum take the same five leading arguments.
	 */
	public Collection<MonthSoOrArByCustomerResult> findMonthARByCustomer(Date fromDate, Date toDate, String arStatus, String customerId, boolean includeCM, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<MonthSoOrArByCustomerResult>) invoke(new Object[] {fromDate, toDate, arStatus, customerId, Boolean.valueOf(includeCM), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * getMonthCMByCustomerSum takes the same five leading arguments, while
	 * getMonthCMByCustomerCount takes only the first four, without the Map.
	 */
	public Collection<MonthSoOrArByCustomerResult> findMonthCMByCustomer(Date fromDate, Date toDate, String arStatus, String customerId, Map clientParameter, int firstResult, int maxLength) throws ServerActionException {
		return (Collection<MonthSoOrArByCustomerResult>) invoke(new Object[] {fromDate, toDate, arStatus, customerId, clientParameter, Integer.valueOf(firstResult), Integer.valueOf(maxLength)}, new Class[] {Date.class, Date.class, String.class, String.class, Map.class, int.class, int.class});
	}

	/**
	 * Two Strings, returned as a raw Collection.
	 */
	public Collection findMonthList(String fromDate, String toDate) throws ServerActionException {
		return (Collection) invoke(new Object[] {fromDate, toDate}, new Class[] {String.class, String.class});
	}

	/**
	 * No arguments; cast to ArrayList, which checks the concrete class at runtime.
	 */
	public ArrayList<AccountsReceivableInfoVO> findMyARPrintList() throws ServerActionException {
		return (ArrayList<AccountsReceivableInfoVO>) invoke();
	}

	/**
	 * Same findAllObjects call; getOpenAPsCount is the matching no-argument count.
	 */
	public Collection<AccountsPayableInfoVO> findOpenAPs(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * getOpenAPsCountByApNumber takes the String alone.
	 */
	public Collection<AccountsPayableInfoVO> findOpenAPsByApNumber(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The int pair comes first and the String last, the reverse of most lookups here;
	 * getOpenAPsByVendorIdCount takes the String alone.
	 */
	public Collection<AccountsPayableInfoVO> findOpenAPsByVendorId(int firstIndex, int length, String inputValue) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {Integer.valueOf(firstIndex), Integer.valueOf(length), inputValue}, new Class[] {int.class, int.class, String.class});
	}

	/**
	 * Same findAllObjects call; getOpenARsCount is the matching count.
	 */
	public Collection<AccountsReceivableInfoVO> findOpenARs(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * The int pair comes first; getOpenARsByVendorIdCount takes the String and boolean.
	 */
	public Collection<AccountsReceivableInfoVO> findOpenARsByVendorId(int firstIndex, int length, String customerId, boolean includeCM) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {Integer.valueOf(firstIndex), Integer.valueOf(length), customerId, Boolean.valueOf(includeCM)}, new Class[] {int.class, int.class, String.class, boolean.class});
	}

	/**
	 * Same findAllObjects call; getPastDueARsCount is the matching count.
	 */
	public Collection<AccountsReceivableInfoVO> findPastDueARs(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * getPastDueARsCountByVendor and getPastDueARsTotalMoneyByVendor take the same String and
	 * boolean.
	 */
	public Collection<AccountsReceivableInfoVO> findPastDueARsByVendor(String customerId, boolean includeCM, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsReceivableInfoVO>) invoke(new Object[] {customerId, Boolean.valueOf(includeCM), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, boolean.class, int.class, int.class});
	}

	/**
	 * getPastDueAPsCountByVendorId takes the String alone.
	 */
	public Collection<AccountsPayableInfoVO> findPastdueAPsByVendorId(String inputValue, int firstIndex, int length) throws ServerActionException {
		return (Collection<AccountsPayableInfoVO>) invoke(new Object[] {inputValue, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same findAllObjects call; getPaymentHistoryCount is the matching count.
	 */
	public Collection<PaymentHistoryVO> findPaymentHistory(int firstIndex, int length) throws ServerActionException {
		return findAllObjects(firstIndex, length);
	}

	/**
	 * Three Strings, cast to ArrayList; this parallels findCheckRunItemByCheckNo.
	 */
	public ArrayList<ARPaymentRunItemVO> findPaymentRunItemByPaymentNo(String paymentRunNumber, String paymentNumber, String customerId) throws ServerActionException {
		return (ArrayList<ARPaymentRunItemVO>) invoke(new Object[] {paymentRunNumber, paymentNumber, customerId}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * Same arrays as findBalanceSheetOfCategory.
	 */
	public Collection<AccountsChartCategoryListResult> findProfitLossOfCategory(String lastMonth) throws ServerActionException {
		return (Collection<AccountsChartCategoryListResult>) invoke(new Object[] {lastMonth}, new Class[] {String.class});
	}

	/**
	 * Overloaded: this form sends no arguments through invoke(), while the other sends five.
	 */
	public ProfitLossStatementResult findProfitLossStatement() throws ServerActionException {
		return (ProfitLossStatementResult) invoke();
	}

	/**
	 * A String then four Dates, all typed Date.class, so the order of the four dates is not
	 * checked.
	 */
	public ProfitLossStatementResult findProfitLossStatement(String id, Date selectedDate, Date selectedDate2, Date selectedDate3, Date selectedDate4) throws ServerActionException {
		return (ProfitLossStatementResult) invoke(new Object[] {id, selectedDate, selectedDate2, selectedDate3, selectedDate4}, new Class[] {String.class, Date.class, Date.class, Date.class, Date.class});
	}

	/**
	 * getRTVShipperWithOutDebitMemoCount takes the same four leading arguments.
	 */
	public Collection<RtvShipperInfoVO> findRTVShipperWithOutDebitMemo(String vendorID, String currency, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<RtvShipperInfoVO>) invoke(new Object[] {vendorID, currency, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Eight arguments, including shippedBy and buyer, which the four-filter count does not take.
	 */
	public Collection<RtvShipperVO> findRTVShipperWithOutDebitMemoByBuyer(String vendorId, String shippedBy, String buyer, String currency, Date dateFrom, Date dateTo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<RtvShipperVO>) invoke(new Object[] {vendorId, shippedBy, buyer, currency, dateFrom, dateTo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Eight arguments, with companyUnit after the dates.
	 */
	public Collection<ReceiverVO> findReceiverItemsWithOutAP(String vendorId, String currency, String buyerCode, Date dateFrom, Date dateTo, String companyUnit, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ReceiverVO>) invoke(new Object[] {vendorId, currency, buyerCode, dateFrom, dateTo, companyUnit, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * getReceiverWithOutApCount, getReceiverWithOutApTotals and saveReceiverWithOutAP take the
	 * same five leading arguments.
	 */
	public Collection<ReceiverInfoVO> findReceiverWithOutAP(String vendorID, String buyer, String currency, Date fromDate, Date toDate, int firstIndex, int length) throws ServerActionException {
		return (Collection<ReceiverInfoVO>) invoke(new Object[] {vendorID, buyer, currency, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getReceiverWithoutAPSaveRecordDetailsCount takes the Date alone.
	 */
	public Collection<TempReceiverWithoutAPInfo> findReceiverWithoutAPSaveRecordDetails(Date saveDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<TempReceiverWithoutAPInfo>) invoke(new Object[] {saveDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {Date.class, int.class, int.class});
	}

	/**
	 * Same findAllObjects call; getReceiverWithoutAPSaveRecordsCount is the matching count.
	 */
	public Collection<TempReceiverWithoutAPInfo> findReceiverWithoutAPSaveRecords(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Same findAllObjects call; getRollUpBomStdCostWorkSheetCount is the matching count.
	 */
	public Collection<RollUpBomStdCostWorkSheetVO> findRollUpBomStdCostWorkSheet(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * A Long then the int pair; getRollUpBomStdCostWorkSheetItemCount takes the Long alone.
	 */
	public Collection<RollUpBomStdCostWorkSheetItemVO> findRollUpBomStdCostWorkSheetItem(Long ii, int index, int pageSize) throws ServerActionException {
		return (Collection<RollUpBomStdCostWorkSheetItemVO>) invoke(new Object[] {ii, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {Long.class, int.class, int.class});
	}

	/**
	 * getSalesTaxByDateCount and findSalesTaxTotalMoneyByDate take these arguments without
	 * customerID and without the int pair.
	 */
	public Collection<SalesTaxListResult> findSalesTaxByDate(String dateType, Date fromDate, Date toDate, String customerID, String reportType, boolean includeCM, int firstIndex, int length) throws ServerActionException {
		return (Collection<SalesTaxListResult>) invoke(new Object[] {dateType, fromDate, toDate, customerID, reportType, Boolean.valueOf(includeCM), Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, Date.class, Date.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Five arguments with no customerID.
	 */
	public Collection<AccountingTotalMoneyResult> findSalesTaxTotalMoneyByDate(String dateType, Date fromDate, Date toDate, String reportType, boolean includeCM) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {dateType, fromDate, toDate, reportType, Boolean.valueOf(includeCM)}, new Class[] {String.class, Date.class, Date.class, String.class, boolean.class});
	}

	/**
	 * Nine arguments, including companyUnit, which findShipperWithOutInvoice does not take.
	 */
	public Collection<ShipperVO> findShipperWithItemsWithOutInvoice(String customerId, String shippedBy, String salesMan, String currency, Date dateFrom, Date dateTo, String companyUnit, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ShipperVO>) invoke(new Object[] {customerId, shippedBy, salesMan, currency, dateFrom, dateTo, companyUnit, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, int.class, int.class});
	}

	/**
	 * Same as the shipper lookup above without companyUnit.
	 */
	public Collection<ShipperVO> findShipperWithItemsWithOutUnbilled(String customerId, String shippedBy, String salesMan, String currency, Date dateFrom, Date dateTo, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<ShipperVO>) invoke(new Object[] {customerId, shippedBy, salesMan, currency, dateFrom, dateTo, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * getShipperWithOutInvoiceCount and getShipperWithOutArTotals take the same six leading
	 * arguments.
	 */
	public Collection<ShipperInfoVO> findShipperWithOutInvoice(String customerID, String shippedBy, String salesMan, String currency, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ShipperInfoVO>) invoke(new Object[] {customerID, shippedBy, salesMan, currency, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Three overloads of four, five and six arguments; the type arrays separate them.
	 */
	public Collection<CustomerStatementListResult> findStatementById(String id, String curr, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerStatementListResult>) invoke(new Object[] {id, curr, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The overload with a Date asOf before the int pair.
	 */
	public Collection<CustomerStatementListResult> findStatementById(String id, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerStatementListResult>) invoke(new Object[] {id, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * The overload with idType between id and currency.
	 */
	public Collection<CustomerStatementListResult> findStatementById(String id, String idType, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<CustomerStatementListResult>) invoke(new Object[] {id, idType, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * A String plus the int pair.
	 */
	public Collection<GeneralLedgerVO> findTransactionByAPNumber(String input, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Overloaded with a form that inserts a boolean second; the type arrays hold three and four
	 * entries.
	 */
	public Collection<GeneralLedgerVO> findTransactionByARNumber(String input, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {input, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * showVoid is boxed and sits before the int pair.
	 */
	public Collection<GeneralLedgerVO> findTransactionByARNumber(String invoiceNumber, boolean showVoid, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {invoiceNumber, Boolean.valueOf(showVoid), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Returned as a raw Collection, unlike the typed overload with showVoid.
	 */
	public Collection findTransactionByAppNumber(String apPrepayNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {apPrepayNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The typed overload; the boolean sits second.
	 */
	public Collection<GeneralLedgerVO> findTransactionByAppNumber(String apPrepayNumber, boolean showVoid, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {apPrepayNumber, Boolean.valueOf(showVoid), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Raw Collection overload, paired with the showVoid form below.
	 */
	public Collection findTransactionByArpNumber(String arPrepayNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {arPrepayNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Typed overload with showVoid second.
	 */
	public Collection<GeneralLedgerVO> findTransactionByArpNumber(String arPrepayNumber, boolean showVoid, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {arPrepayNumber, Boolean.valueOf(showVoid), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Same four-slot shape as the showVoid transaction lookups.
	 */
	public Collection<GeneralLedgerVO> findTransactionByDMNumber(String apNumber, boolean showVoid, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {apNumber, Boolean.valueOf(showVoid), Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, boolean.class, int.class, int.class});
	}

	/**
	 * A String plus the int pair, returned as a raw Collection.
	 */
	public Collection findTransactionByMPONumber(String poNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {poNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same arrays as findTransactionByMPONumber.
	 */
	public Collection findTransactionByPONumber(String poNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection) invoke(new Object[] {poNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * A String plus the int pair, with GeneralLedgerVO items.
	 */
	public Collection<GeneralLedgerVO> findTransactionBySONumber(String soNumber, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {soNumber, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The int is boxed as an Integer under int.class. For example, grace = 3 sends Integer 3 after
	 * the two Strings.
	 */
	public TwelveMonthCashFlowReportResult findTwelveMonthCashFlowReport(String accountNumber, String companyUnit, int grace) throws ServerActionException {
		return (TwelveMonthCashFlowReportResult) invoke(new Object[] {accountNumber, companyUnit, Integer.valueOf(grace)}, new Class[] {String.class, String.class, int.class});
	}

	/**
	 * Overloaded with a form that adds a Date asOf before the int pair.
	 */
	public Collection<VendorPrepayStatementListResult> findVendorPrepayStatementById(String id, String currency, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorPrepayStatementListResult>) invoke(new Object[] {id, currency, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The Date sits third, before the int pair.
	 */
	public Collection<VendorPrepayStatementListResult> findVendorPrepayStatementById(String id, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorPrepayStatementListResult>) invoke(new Object[] {id, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * Overloaded with a form that adds a Date asOf; replies are cast to
	 * CustomerStatementTotalResult.
	 */
	public Collection<CustomerStatementTotalResult> findVendorPrepayStatementsTotal(String id, String currency) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, currency}, new Class[] {String.class, String.class});
	}

	/**
	 * The Date comes last.
	 */
	public Collection<CustomerStatementTotalResult> findVendorPrepayStatementsTotal(String id, String currency, Date asOf) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, currency, asOf}, new Class[] {String.class, String.class, Date.class});
	}

	/**
	 * Overloaded with a form that adds a Date asOf.
	 */
	public Collection<VendorStatementListResult> findVendorStatementById(String id, String currency, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorStatementListResult>) invoke(new Object[] {id, currency, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * The Date sits before the int pair.
	 */
	public Collection<VendorStatementListResult> findVendorStatementById(String id, String currency, Date asOf, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<VendorStatementListResult>) invoke(new Object[] {id, currency, asOf, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, String.class, Date.class, int.class, int.class});
	}

	/**
	 * Two Strings, cast to CustomerStatementTotalResult.
	 */
	public Collection<CustomerStatementTotalResult> findVendorStatementsTotal(String id, String currency) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, currency}, new Class[] {String.class, String.class});
	}

	/**
	 * The three-argument overload with the Date last.
	 */
	public Collection<CustomerStatementTotalResult> findVendorStatementsTotal(String id, String currency, Date asOf) throws ServerActionException {
		return (Collection<CustomerStatementTotalResult>) invoke(new Object[] {id, currency, asOf}, new Class[] {String.class, String.class, Date.class});
	}

	/**
	 * The list is typed ArrayList.class, the same type that getAPNumbers returns, so its result
	 * can be passed straight in.
	 */
	public ArrayList<APAuditListResult> getAPAuditListResults(ArrayList<String> subNumberList, String currency) throws ServerActionException {
		return (ArrayList<APAuditListResult>) invoke(new Object[] {subNumberList, currency}, new Class[] {ArrayList.class, String.class});
	}

	/**
	 * Casts the reply to Integer and unboxes it, so a null reply throws NullPointerException and a
	 * non-Integer throws ClassCastException.
	 */
	public int getAPCheckRunsCountByCheckRunNumberLike(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same nine arguments as getAPTotal and as the leading part of findAP; the Integer reply is
	 * unboxed.
	 */
	public int getAPCount(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo, Map clientMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo, clientMap}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Map.class})).intValue();
	}

	/**
	 * Same four arguments as findAPAgingTotalResult.
	 */
	public int getAPCountByAddressIdSet(String[] includeIds, String[] excludeIds, boolean selected, Date asOf) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf}, new Class[] {String[].class, String[].class, boolean.class, Date.class})).intValue();
	}

	/**
	 * One String, cast to a collection of due totals.
	 */
	public Collection<DuePATotalByVendorResult> getAPDueTotal(String inputValue) throws ServerActionException {
		return (Collection<DuePATotalByVendorResult>) invoke(new Object[] {inputValue}, new Class[] {String.class});
	}

	/**
	 * Sends an AccountAuditAgent and returns the ArrayList<String> type that getAPAuditListResults
	 * takes.
	 */
	public ArrayList<String> getAPNumbers(AccountAuditAgent agent) throws ServerActionException {
		return (ArrayList<String>) invoke(new Object[] {agent}, new Class[] {AccountAuditAgent.class});
	}

	/**
	 * Same single-String arrays as getAPDueTotal.
	 */
	public Collection<DuePATotalByVendorResult> getAPOpenByVendorIdTotal(String inputValue) throws ServerActionException {
		return (Collection<DuePATotalByVendorResult>) invoke(new Object[] {inputValue}, new Class[] {String.class});
	}

	/**
	 * The same nine arguments as getAPCount.
	 */
	public Collection<TotalByDateResult> getAPTotal(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo, Map clientMap) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo, clientMap}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, Map.class});
	}

	/**
	 * Integer reply unboxed; a null reply throws NullPointerException.
	 */
	public int getAPsByVendorIdCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getAPsCountByVendorInvoice(String vendorInvoice) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorInvoice}, new Class[] {String.class})).intValue();
	}

	/**
	 * Takes the ArrayList<String> type that getARNumbers returns.
	 */
	public ArrayList<ARAuditListResult> getARAuditListResults(ArrayList<String> subNumberList, String currency) throws ServerActionException {
		return (ArrayList<ARAuditListResult>) invoke(new Object[] {subNumberList, currency}, new Class[] {ArrayList.class, String.class});
	}

	/**
	 * Five arguments, with both booleans boxed separately.
	 */
	public int getARCountByAddressIdSet(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date selectedDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), selectedDate}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class})).intValue();
	}

	/**
	 * Two Dates then a BB2Part.
	 */
	public int getARItemCountByPartAndDate(Date fromDate, Date toDate, BB2Part partFrom) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, partFrom}, new Class[] {Date.class, Date.class, BB2Part.class})).intValue();
	}

	/**
	 * Returns the type that getARAuditListResults takes.
	 */
	public ArrayList<String> getARNumbers(AccountAuditAgent agent) throws ServerActionException {
		return (ArrayList<String>) invoke(new Object[] {agent}, new Class[] {AccountAuditAgent.class});
	}

	/**
	 * One String, cast to ARPaymentRunVO.
	 */
	public ARPaymentRunVO getARPaymentRunByPk(String paymentRunNumber) throws ServerActionException {
		return (ARPaymentRunVO) invoke(new Object[] {paymentRunNumber}, new Class[] {String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getARPaymentRunsCountByPaymentNumberLike(String cont) throws ServerActionException {
		return ((Integer) invoke(new Object[] {cont}, new Class[] {String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getARPaymentsCountByPaymentNumberLike(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getARsByCustomerIdCount(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Six arguments, matching findARsTotalMoneyByDate.
	 */
	public int getARsCountByDate(String customerId, boolean customerLike, boolean includeCM, Date fromDate, Date toDate, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, Boolean.valueOf(customerLike), Boolean.valueOf(includeCM), fromDate, toDate, status}, new Class[] {String.class, boolean.class, boolean.class, Date.class, Date.class, String.class})).intValue();
	}

	/**
	 * Two Strings, in the order search text then status.
	 */
	public int getARsCountByInvoiceNumber(String searchText, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, status}, new Class[] {String.class, String.class})).intValue();
	}

	/**
	 * Three Strings then a boolean; the month-years are Strings.
	 */
	public Collection<AccountBalanceResult> getAccountBalance(String fMonthYear, String tMonthYear, String companyUnit, boolean usePost) throws ServerActionException {
		return (Collection<AccountBalanceResult>) invoke(new Object[] {fMonthYear, tMonthYear, companyUnit, Boolean.valueOf(usePost)}, new Class[] {String.class, String.class, String.class, boolean.class});
	}

	/**
	 * Takes no languageCode, unlike findAccountBalanceById.
	 */
	public int getAccountBalanceCountById(String companyUnit, String chartofAccount, Date fromDate, Date toDate, String iD) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyUnit, chartofAccount, fromDate, toDate, iD}, new Class[] {String.class, String.class, Date.class, Date.class, String.class})).intValue();
	}

	/**
	 * No arguments; getAccountChartBalanceSheetAdvanceCategoryReportByPk is the form that takes a
	 * month String.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartBalanceSheetAdvanceCategoryByPk() throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke();
	}

	/**
	 * One String, cast to AccountsChartAdvanceCategoryVO.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartBalanceSheetAdvanceCategoryReportByPk(String monthYear) throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * No arguments; the profit and loss counterpart of the balance-sheet getter.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartProfitLossAdvanceCategoryByPk() throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke();
	}

	/**
	 * Takes a month-year String.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartProfitLossAdvanceCategoryReportByPk(String monthYear) throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * No arguments; the tax payable counterpart.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartTaxPayableAdvanceCategoryByPk() throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke();
	}

	/**
	 * Takes a month-year String.
	 */
	public AccountsChartAdvanceCategoryVO getAccountChartTaxPayableAdvanceCategoryReportByPk(String monthYear) throws ServerActionException {
		return (AccountsChartAdvanceCategoryVO) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * One String, cast to AccountPayableCheckVO.
	 */
	public AccountPayableCheckVO getAccountPayableCheckByCheckNo(String checkNumber) throws ServerActionException {
		return (AccountPayableCheckVO) invoke(new Object[] {checkNumber}, new Class[] {String.class});
	}

	/**
	 * One String, cast to AccountPayableCheckRunVO.
	 */
	public AccountPayableCheckRunVO getAccountPayableCheckRunByPk(String checkRunNumber) throws ServerActionException {
		return (AccountPayableCheckRunVO) invoke(new Object[] {checkRunNumber}, new Class[] {String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getAccountPayableChecksCountByCheckNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Despite the get prefix, it returns an int from the same three Strings that
	 * findAccountingInfoDocument takes.
	 */
	public int getAccountingInfoDocument(String yearCode, String companyUnitId, String accountingReportType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {yearCode, companyUnitId, accountingReportType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * One String, cast to AccountsChartVO.
	 */
	public AccountsChartVO getAccountsChartByPk(String accountNumber) throws ServerActionException {
		return (AccountsChartVO) invoke(new Object[] {accountNumber}, new Class[] {String.class});
	}

	/**
	 * Takes a Long, cast to AccountsChartCategoryVO.
	 */
	public AccountsChartCategoryVO getAccountsChartCategoryForBalanceSheetByPk(Long categoryId) throws ServerActionException {
		return (AccountsChartCategoryVO) invoke(new Object[] {categoryId}, new Class[] {Long.class});
	}

	/**
	 * Same Long argument as the balance-sheet getter.
	 */
	public AccountsChartCategoryVO getAccountsChartCategoryForProfitLossByPk(Long categoryId) throws ServerActionException {
		return (AccountsChartCategoryVO) invoke(new Object[] {categoryId}, new Class[] {Long.class});
	}

	/**
	 * Four Strings in the same order as findAccountsChartsBySubType.
	 */
	public int getAccountsChartsBySubTypeCount(String input, String languageCode, String id, String subType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, languageCode, id, subType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Three Strings; overloaded with a four-String form, and the type arrays separate them.
	 */
	public int getAccountsChartsByTypeCount(String input, String languageCode, String accountType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, languageCode, accountType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Adds categoryReportType as the fourth String.
	 */
	public int getAccountsChartsByTypeCount(String input, String languageCode, String accountType, String categoryReportType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, languageCode, accountType, categoryReportType}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Four Strings, matching findAccountsChartsByCompanyUnit.
	 */
	public int getAccountsChartsCountByCompanyUnit(String input, String languageCode, String accountType, String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input, languageCode, accountType, id}, new Class[] {String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * The boolean is boxed last.
	 */
	public int getAddressAccountInfoCount(String iD, Date fromDate, Date toDate, boolean includeUnPost) throws ServerActionException {
		return ((Integer) invoke(new Object[] {iD, fromDate, toDate, Boolean.valueOf(includeUnPost)}, new Class[] {String.class, Date.class, Date.class, boolean.class})).intValue();
	}

	/**
	 * Same four arguments as findAgingAPItems without the int pair.
	 */
	public int getAgingAPItemsCount(String[] includeIds, String[] excludeIds, boolean selected, Date asOf) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf}, new Class[] {String[].class, String[].class, boolean.class, Date.class})).intValue();
	}

	/**
	 * Five arguments, with both booleans boxed.
	 */
	public int getAgingARItemsCount(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date selectedDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), selectedDate}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class})).intValue();
	}

	/**
	 * Same five arguments as findAccountAgingTotalResult.
	 */
	public int getAgingARsCount(String[] includeIds, String[] excludeIds, boolean showSubaddress, boolean selected, Date bB2Time) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(showSubaddress), Boolean.valueOf(selected), bB2Time}, new Class[] {String[].class, String[].class, boolean.class, boolean.class, Date.class})).intValue();
	}

	/**
	 * Four arguments, matching findAgingAps.
	 */
	public int getAgingApsCount(String[] includeIds, String[] excludeIds, boolean selected, Date asOf) throws ServerActionException {
		return ((Integer) invoke(new Object[] {includeIds, excludeIds, Boolean.valueOf(selected), asOf}, new Class[] {String[].class, String[].class, boolean.class, Date.class})).intValue();
	}

	/**
	 * Calls getAllCount with no arguments. Many getAll count wrappers make this exact call, so
	 * nothing passed here picks the entity being counted.
	 */
	public int getAllARPaymentRunsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call as its neighbours.
	 */
	public int getAllARWithoutTrackingCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllAccountPayableCheckRunsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * One String, cast to a collection of month balances.
	 */
	public Collection<MonthBalanceResult> getAllAccountsChartBalanceByMonth(String month) throws ServerActionException {
		return (Collection<MonthBalanceResult>) invoke(new Object[] {month}, new Class[] {String.class});
	}

	/**
	 * Goes through invoke rather than getAllCount because it sends a boolean.
	 */
	public int getAllAccountsChartsCount(boolean includeInactive) throws ServerActionException {
		return ((Integer) invoke(new Object[] {Boolean.valueOf(includeInactive)}, new Class[] {boolean.class})).intValue();
	}

	/**
	 * Same getAllCount call; findAllARInvoicces is the matching list.
	 */
	public int getAllAccountsReceivablesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllArBPCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllAssetTypesCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllAssetsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllExpenseAccountCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * One String, cast to a collection of statement amounts.
	 */
	public Collection<AmountsStatementResult> getAllFirstLevelAccountBalanceByMonth(String selectedMonth) throws ServerActionException {
		return (Collection<AmountsStatementResult>) invoke(new Object[] {selectedMonth}, new Class[] {String.class});
	}

	/**
	 * No arguments, cast to a collection of chart entries.
	 */
	public Collection<AccountsChartVO> getAllFirstLevelAccountCharts() throws ServerActionException {
		return (Collection<AccountsChartVO>) invoke();
	}

	/**
	 * Returns an int from the no-argument invoke rather than getAllCount; a null reply throws
	 * NullPointerException on unboxing.
	 */
	public int getAllGLAutoApproves() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getAllGeneralLedgerApprovalCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Seven arguments, matching findAllGeneralLedgers.
	 */
	public int getAllGeneralLedgersCount(String gLCategory, String sequenceFrom, String sequenceTo, String iD, String accounts, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {gLCategory, sequenceFrom, sequenceTo, iD, accounts, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Returns an int from the no-argument invoke.
	 */
	public int getAllGlCategories() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * No arguments, cast to a collection.
	 */
	public Collection<ProfitAndLossAccountsResult> getAllProfitAndLossAccounts() throws ServerActionException {
		return (Collection<ProfitAndLossAccountsResult>) invoke();
	}

	/**
	 * Twelve arguments, ending with the raw Map.
	 */
	public int getApByDateCount(String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, Map clientMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, clientMap}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, Map.class})).intValue();
	}

	/**
	 * Seven arguments, matching findApCheckRunByDate.
	 */
	public int getApCheckRunCountByDate(Date fromDate, Date toDate, String checkNumber, String vendorID, String debitAccount, String creditAccount, String dateType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, checkNumber, vendorID, debitAccount, creditAccount, dateType}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * One String, cast to ApPrepayVO.
	 */
	public ApPrepayVO getApPrepayByPK(String appNumber) throws ServerActionException {
		return (ApPrepayVO) invoke(new Object[] {appNumber}, new Class[] {String.class});
	}

	/**
	 * Six arguments, matching findApPrepay.
	 */
	public int getApPrepayCount(String apPrepayNumber, String vendorId, String requester, String status, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {apPrepayNumber, vendorId, requester, status, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * One String, cast to ARBoilerplateVO.
	 */
	public ARBoilerplateVO getArBPByPk(String boilerplateId) throws ServerActionException {
		return (ARBoilerplateVO) invoke(new Object[] {boilerplateId}, new Class[] {String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getArBPCountByBPId(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Five arguments, shared with the commission list and total.
	 */
	public int getArCommissionCountByDate(String dateType, String status, String salesCode, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, status, salesCode, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Five arguments, cast to a collection of totals.
	 */
	public Collection<ArCommissionTotalResult> getArCommissionTotalAmountByDate(String dateType, String status, String salesCode, Date fromDate, Date toDate) throws ServerActionException {
		return (Collection<ArCommissionTotalResult>) invoke(new Object[] {dateType, status, salesCode, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Six arguments, matching getArPaymentCountByDate.
	 */
	public Collection<ARPaymentRunListResult> getArPaymentByDateTotal(Date fromDate, Date toDate, String payment, String customerID, String debitAccount, String creditAccount) throws ServerActionException {
		return (Collection<ARPaymentRunListResult>) invoke(new Object[] {fromDate, toDate, payment, customerID, debitAccount, creditAccount}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getArPaymentCountByDate(Date fromDate, Date toDate, String payment, String customerID, String debitAccount, String creditAccount) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, payment, customerID, debitAccount, creditAccount}, new Class[] {Date.class, Date.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * One String, cast to ArPrepayVO.
	 */
	public ArPrepayVO getArPrepayByPK(String input) throws ServerActionException {
		return (ArPrepayVO) invoke(new Object[] {input}, new Class[] {String.class});
	}

	/**
	 * Five arguments, matching findArPrepay.
	 */
	public int getArPrepayCount(String arPrepayNumber, String customerId, String status, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {arPrepayNumber, customerId, status, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getArSalesCodeTotalCountByDate(String dateType, String status, String salesCode, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, status, salesCode, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Six arguments, shared with getAssetAdditionsSum.
	 */
	public int getAssetAdditionsCount(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Six arguments, cast to AssetReportSumResult.
	 */
	public AssetReportSumResult getAssetAdditionsSum(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate) throws ServerActionException {
		return (AssetReportSumResult) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Eight Strings, shared with getAssetDepreciatesSum.
	 */
	public int getAssetDepreciatesCount(String assetNumber, String monthYear, String departmentID, String locate, String usingStatus, String assetType, String amortizationExpenseAccount, String transactionNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {assetNumber, monthYear, departmentID, locate, usingStatus, assetType, amortizationExpenseAccount, transactionNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Eight Strings, cast to AssetReportSumResult.
	 */
	public AssetReportSumResult getAssetDepreciatesSum(String assetNumber, String monthYear, String departmentID, String locate, String usingStatus, String assetType, String amortizationExpenseAccount, String transactionNumber) throws ServerActionException {
		return (AssetReportSumResult) invoke(new Object[] {assetNumber, monthYear, departmentID, locate, usingStatus, assetType, amortizationExpenseAccount, transactionNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Six arguments, shared with getAssetDisposalsSum.
	 */
	public int getAssetDisposalsCount(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Six arguments, cast to AssetReportSumResult.
	 */
	public AssetReportSumResult getAssetDisposalsSum(String assetNumber, String assetType, String department, String locate, Date fromDate, Date toDate) throws ServerActionException {
		return (AssetReportSumResult) invoke(new Object[] {assetNumber, assetType, department, locate, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * One String, cast to AssetTypeVO.
	 */
	public AssetTypeVO getAssetType(String id) throws ServerActionException {
		return (AssetTypeVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * One String, cast to Collection<AssetUsageVO>; the element type is not checked.
	 */
	public Collection<AssetUsageVO> getAssetUsageById(String assetNumber) throws ServerActionException {
		return (Collection<AssetUsageVO>) invoke(new Object[] {assetNumber}, new Class[] {String.class});
	}

	/**
	 * Nine Strings, matching findAssetsList.
	 */
	public int getAssetsCount(String assetNumber, String assetType, String depreciationType, String depreciationStatus, String assetLocation, String departmentID, String amortizationExpenseAccount, String usingStatus, String status) throws ServerActionException {
		return ((Integer) invoke(new Object[] {assetNumber, assetType, depreciationType, depreciationStatus, assetLocation, departmentID, amortizationExpenseAccount, usingStatus, status}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getAssetsCountByAssetNumber(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Three Strings, matching findBankReconciliationReport.
	 */
	public int getBankReconciliationReportCount(String month, String accountNumber, String companyUnitId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {month, accountNumber, companyUnitId}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Nine arguments, including the boolean dateType and the raw Map.
	 */
	public int getCMByDateCount(String invoiceNumber, String customerID, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate, Map clientMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {invoiceNumber, customerID, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate, clientMap}, new Class[] {String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, Map.class})).intValue();
	}

	/**
	 * Same arrays as findARByPk.
	 */
	public AccountsReceivableVO getCMByPk(String invoiceNumber) throws ServerActionException {
		return (AccountsReceivableVO) invoke(new Object[] {invoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Nine arguments, including the boolean dateType.
	 */
	public int getCMItemByDateCount(String partNumber, String partType, String customerID, String status, String accountNumber, String companyUnit, boolean dateType, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, customerID, status, accountNumber, companyUnit, Boolean.valueOf(dateType), fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getCMsByCustomerIdCount(String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId}, new Class[] {String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getCMsCountByCMNumber(String invoiceNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {invoiceNumber}, new Class[] {String.class})).intValue();
	}

	/**
	 * Takes a Long, cast to ChangeStdCostWorkSheetVO.
	 */
	public ChangeStdCostWorkSheetVO getChangeStdCostWorkSheet(Long ii) throws ServerActionException {
		return (ChangeStdCostWorkSheetVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Same getAllCount call as the other all-count wrappers.
	 */
	public int getChangeStdCostWorkSheetCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes a Long.
	 */
	public int getChangeStdCostWorkSheetItemCount(Long workSheetNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {workSheetNumber}, new Class[] {Long.class})).intValue();
	}

	/**
	 * One String, cast to CheckRunItemTotalResult.
	 */
	public CheckRunItemTotalResult getCheckRunItemTotal(String checkRunNumber) throws ServerActionException {
		return (CheckRunItemTotalResult) invoke(new Object[] {checkRunNumber}, new Class[] {String.class});
	}

	/**
	 * Three Strings, without the languageCode that findCurrentBalanceResult takes.
	 */
	public int getCurrentBalanceCount(String companyUnitID, String accountNumber, String gLMonth) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyUnitID, accountNumber, gLMonth}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Same three Strings as getCurrentBalanceCount.
	 */
	public CurrentBalanceResult getCurrentBalanceResult(String companyUnitID, String accountNumber, String gLMonth) throws ServerActionException {
		return (CurrentBalanceResult) invoke(new Object[] {companyUnitID, accountNumber, gLMonth}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * No arguments, cast to FiscalYearSettingsVO.
	 */
	public FiscalYearSettingsVO getCurrentFiscalYearSettings() throws ServerActionException {
		return (FiscalYearSettingsVO) invoke();
	}

	/**
	 * No arguments, cast to GlMonthBudgetVO, the same type getMonthYearAfter12Month returns.
	 */
	public GlMonthBudgetVO getCurrentMonthYear() throws ServerActionException {
		return (GlMonthBudgetVO) invoke();
	}

	/**
	 * No arguments, cast to GeneralLedgerApprovalVO.
	 */
	public GeneralLedgerApprovalVO getCurrentUserApprovalInfo() throws ServerActionException {
		return (GeneralLedgerApprovalVO) invoke();
	}

	/**
	 * Same four arguments as findCustomerStatementTotalByDate, but it returns a single result.
	 */
	public CustomerStatementResult getCustomerStatementByDate(String customerId, Date startDate, Date endDate, String currency) throws ServerActionException {
		return (CustomerStatementResult) invoke(new Object[] {customerId, startDate, endDate, currency}, new Class[] {String.class, Date.class, Date.class, String.class});
	}

	/**
	 * Eleven arguments, shared with findDMTotalMoneyByDate.
	 */
	public int getDMByDateCount(String docType, String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {docType, partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Eight arguments, shared with getDMTotal.
	 */
	public int getDMCount(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Eight arguments, cast to a collection of totals.
	 */
	public Collection<TotalByDateResult> getDMTotal(String aPNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {aPNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Two Strings, in the order number then language.
	 */
	public DebitsCreditsResult getDebitsCreditsResultForAP(String apNumber, String languageCode) throws ServerActionException {
		return (DebitsCreditsResult) invoke(new Object[] {apNumber, languageCode}, new Class[] {String.class, String.class});
	}

	/**
	 * Two Strings, in the order number then language.
	 */
	public DebitsCreditsResult getDebitsCreditsResultForAR(String invoiceNumber, String languageCode) throws ServerActionException {
		return (DebitsCreditsResult) invoke(new Object[] {invoiceNumber, languageCode}, new Class[] {String.class, String.class});
	}

	/**
	 * One String, with no language argument.
	 */
	public DebitsCreditsResult getDebitsCreditsResultForApp(String apPrepayNumber) throws ServerActionException {
		return (DebitsCreditsResult) invoke(new Object[] {apPrepayNumber}, new Class[] {String.class});
	}

	/**
	 * One String, with no language argument.
	 */
	public DebitsCreditsResult getDebitsCreditsResultForArp(String arPrepayNumber) throws ServerActionException {
		return (DebitsCreditsResult) invoke(new Object[] {arPrepayNumber}, new Class[] {String.class});
	}

	/**
	 * Two Strings, like the AP variant.
	 */
	public DebitsCreditsResult getDebitsCreditsResultForDM(String apNumber, String languageCode) throws ServerActionException {
		return (DebitsCreditsResult) invoke(new Object[] {apNumber, languageCode}, new Class[] {String.class, String.class});
	}

	/**
	 * Twelve arguments, matching findEPByDate.
	 */
	public int getEPByDateCount(String partNumber, String partType, String accountNumber, String companyUnit, String vendorID, String vendorInvoiceNumber, String status, String dateType, Date fromDate, Date toDate, String productCode, String receiverNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, partType, accountNumber, companyUnit, vendorID, vendorInvoiceNumber, status, dateType, fromDate, toDate, productCode, receiverNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Eight arguments, matching findEP.
	 */
	public int getEPCount(String apNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {apNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Eight arguments, cast to a collection of totals.
	 */
	public Collection<TotalByDateResult> getEPTotal(String apNumber, String vendorId, String buyer, String status, String accountNumber, String companyUnit, Date dateFrom, Date dateTo) throws ServerActionException {
		return (Collection<TotalByDateResult>) invoke(new Object[] {apNumber, vendorId, buyer, status, accountNumber, companyUnit, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * The map is typed HashMap.class, so other Map implementations do not fit this signature. The
	 * reply type is the one that makeExchangeRateAudit takes.
	 */
	public ExchangeAuditResult getExchangeRatePreview(String monthYear, HashMap<String,BigDecimal> map) throws ServerActionException {
		return (ExchangeAuditResult) invoke(new Object[] {monthYear, map}, new Class[] {String.class, HashMap.class});
	}

	/**
	 * One String, cast to ExpenseAccountVO.
	 */
	public ExpenseAccountVO getExpenseAccountByPk(String type) throws ServerActionException {
		return (ExpenseAccountVO) invoke(new Object[] {type}, new Class[] {String.class});
	}

	/**
	 * One String, cast to ExpenseVO.
	 */
	public ExpenseVO getExpenseByPk(String expenseStatement) throws ServerActionException {
		return (ExpenseVO) invoke(new Object[] {expenseStatement}, new Class[] {String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getExpensesCountByExpenseNumber(String expenseStatement) throws ServerActionException {
		return ((Integer) invoke(new Object[] {expenseStatement}, new Class[] {String.class})).intValue();
	}

	/**
	 * Two Dates, returning a String; getLastMonthYearByDate sends identical arrays.
	 */
	public String getFirstMonthYearByDate(Date fromDate, Date toDate) throws ServerActionException {
		return (String) invoke(new Object[] {fromDate, toDate}, new Class[] {Date.class, Date.class});
	}

	/**
	 * Takes a Long, cast to GLAutoApproveVO.
	 */
	public GLAutoApproveVO getGLAutoApproveById(Long ii) throws ServerActionException {
		return (GLAutoApproveVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * One String, cast to GeneralLedgerCategoryVO.
	 */
	public GeneralLedgerCategoryVO getGLCategoryById(String id) throws ServerActionException {
		return (GeneralLedgerCategoryVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Ten arguments, matching findGLByConditions.
	 */
	public int getGLCountByConditions(String customerId, String accountsPayableNumber, String invoiceNumber, String salesOrderNumber, String shipperNumber, String receiverNumber, String purchaseOrderNumber, Date fromDate, Date toDate, BigDecimal fbAmount) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, accountsPayableNumber, invoiceNumber, salesOrderNumber, shipperNumber, receiverNumber, purchaseOrderNumber, fromDate, toDate, fbAmount}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, BigDecimal.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getGLCountById(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Cast to Map<String, BigDecimal>; neither key nor value types are checked at runtime.
	 */
	public Map<String, BigDecimal> getGLCreditDebitByConditionsTotal(String addressID, String aP, String aR, String correctNCR, String shipper, String receiver, String ourPOWO, Date fromDate, Date toDate) throws ServerActionException {
		return (Map<String, BigDecimal>) invoke(new Object[] {addressID, aP, aR, correctNCR, shipper, receiver, ourPOWO, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Nine arguments, matching findGLCreditDebitByConditions.
	 */
	public int getGLCreditDebitCountByConditions(String addressID, String aP, String aR, String correctNCR, String shipper, String receiver, String ourPOWO, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {addressID, aP, aR, correctNCR, shipper, receiver, ourPOWO, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * No arguments, cast to GeneralLedgerSettingsVO.
	 */
	public GeneralLedgerSettingsVO getGS() throws ServerActionException {
		return (GeneralLedgerSettingsVO) invoke();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getGeneralLedgerApprovalByIdCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getGeneralLedgerApprovalByNameCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * One String, cast to GeneralLedgerApprovalVO.
	 */
	public GeneralLedgerApprovalVO getGeneralLedgerApprovalByPk(String employeeId) throws ServerActionException {
		return (GeneralLedgerApprovalVO) invoke(new Object[] {employeeId}, new Class[] {String.class});
	}

	/**
	 * One String, cast to GeneralLedgerVO.
	 */
	public GeneralLedgerVO getGeneralLedgerByPk(String glNumber) throws ServerActionException {
		return (GeneralLedgerVO) invoke(new Object[] {glNumber}, new Class[] {String.class});
	}

	/**
	 * Eight arguments, without languageCode and orderBy; getGeneralLedgerTotalByDate takes the
	 * same eight.
	 */
	public int getGeneralLedgerCountByDate(String companyUnit, String accountNumber, Date fromDate, Date toDate, String[] accountType, String[] includeIDs, String[] excludeIDs, String checkNumber) throws ServerActionException {
		return ((Integer) invoke(new Object[] {companyUnit, accountNumber, fromDate, toDate, accountType, includeIDs, excludeIDs, checkNumber}, new Class[] {String.class, String.class, Date.class, Date.class, String[].class, String[].class, String[].class, String.class})).intValue();
	}

	/**
	 * Eight arguments, cast to GLByDateTotalResult.
	 */
	public GLByDateTotalResult getGeneralLedgerTotalByDate(String companyUnit, String accountNumber, Date fromDate, Date toDate, String[] accountType, String[] includeIDs, String[] excludeIDs, String checkNumber) throws ServerActionException {
		return (GLByDateTotalResult) invoke(new Object[] {companyUnit, accountNumber, fromDate, toDate, accountType, includeIDs, excludeIDs, checkNumber}, new Class[] {String.class, String.class, Date.class, Date.class, String[].class, String[].class, String[].class, String.class});
	}

	/**
	 * Two Dates, matching findGrossMarginTotalByID.
	 */
	public int getGrossMarginCountByID(Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate}, new Class[] {Date.class, Date.class})).intValue();
	}

	/**
	 * Sixteen arguments with String margins; overloaded with a nineteen-argument form.
	 */
	public int getInvoiceByDateCount(String partNumber, boolean partNumberlike, String partTpye, String partFrom, String customerId, boolean customerLike, String currency, String status, String dateType, String accountNumber, String companyUnit, boolean isShowMar, Date from, Date to, String marginLessThan, String marginHigherThan) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, Boolean.valueOf(partNumberlike), partTpye, partFrom, customerId, Boolean.valueOf(customerLike), currency, status, dateType, accountNumber, companyUnit, Boolean.valueOf(isShowMar), from, to, marginLessThan, marginHigherThan}, new Class[] {String.class, boolean.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Nineteen arguments with BigDecimal margins and the raw Map last.
	 */
	public int getInvoiceByDateCount(String partNumber, boolean partNumberlike, String partType, String partFrom, String productCode, String customerID, boolean customerLike, String currency, String status, String dateType, String accountNumber, String companyUnit, boolean includeCm, Date fromDate, Date toDate, BigDecimal marginLessThan, BigDecimal marginHigherThan, boolean billandHold, Map moreParemeters) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partNumber, Boolean.valueOf(partNumberlike), partType, partFrom, productCode, customerID, Boolean.valueOf(customerLike), currency, status, dateType, accountNumber, companyUnit, Boolean.valueOf(includeCm), fromDate, toDate, marginLessThan, marginHigherThan, Boolean.valueOf(billandHold), moreParemeters}, new Class[] {String.class, boolean.class, String.class, String.class, String.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, boolean.class, Date.class, Date.class, BigDecimal.class, BigDecimal.class, boolean.class, Map.class})).intValue();
	}

	/**
	 * Same arrays as getFirstMonthYearByDate.
	 */
	public String getLastMonthYearByDate(Date fromDate, Date toDate) throws ServerActionException {
		return (String) invoke(new Object[] {fromDate, toDate}, new Class[] {Date.class, Date.class});
	}

	/**
	 * A String then a Date; the Integer reply is unboxed.
	 */
	public int getMaxSeqByCategoryId(String categoryId, Date transactionDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {categoryId, transactionDate}, new Class[] {String.class, Date.class})).intValue();
	}

	/**
	 * Five arguments, shared with getMonthARByCustomerSum.
	 */
	public int getMonthARByCustomerCount(Date fromDate, Date toDate, String arStatus, String customerId, boolean includeCM) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, arStatus, customerId, Boolean.valueOf(includeCM)}, new Class[] {Date.class, Date.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Cast to Map<String, BigDecimal> without element checks.
	 */
	public Map<String,BigDecimal> getMonthARByCustomerSum(Date fromDate, Date toDate, String arStatus, String customerId, boolean includeCM) throws ServerActionException {
		return (Map<String,BigDecimal>) invoke(new Object[] {fromDate, toDate, arStatus, customerId, Boolean.valueOf(includeCM)}, new Class[] {Date.class, Date.class, String.class, String.class, boolean.class});
	}

	/**
	 * Four arguments, with no Map.
	 */
	public int getMonthCMByCustomerCount(Date fromDate, Date toDate, String arStatus, String customerId) throws ServerActionException {
		return ((Integer) invoke(new Object[] {fromDate, toDate, arStatus, customerId}, new Class[] {Date.class, Date.class, String.class, String.class})).intValue();
	}

	/**
	 * Five arguments, including the raw Map.
	 */
	public Map<String,BigDecimal> getMonthCMByCustomerSum(Date fromDate, Date toDate, String arStatus, String customerId, Map clientParameter) throws ServerActionException {
		return (Map<String,BigDecimal>) invoke(new Object[] {fromDate, toDate, arStatus, customerId, clientParameter}, new Class[] {Date.class, Date.class, String.class, String.class, Map.class});
	}

	/**
	 * One String, cast to Date.
	 */
	public Date getMonthEndDate(String selectedItem) throws ServerActionException {
		return (Date) invoke(new Object[] {selectedItem}, new Class[] {String.class});
	}

	/**
	 * One String, cast to Date.
	 */
	public Date getMonthFirstDate(String month) throws ServerActionException {
		return (Date) invoke(new Object[] {month}, new Class[] {String.class});
	}

	/**
	 * No arguments, cast to GlMonthBudgetVO.
	 */
	public GlMonthBudgetVO getMonthYearAfter12Month() throws ServerActionException {
		return (GlMonthBudgetVO) invoke();
	}

	/**
	 * Two Strings; getNeedtoCancelApprovedGL sends identical arrays.
	 */
	public Collection<GLApprovalListResult> getNeedtoApproveGL(String monthYear, String original) throws ServerActionException {
		return (Collection<GLApprovalListResult>) invoke(new Object[] {monthYear, original}, new Class[] {String.class, String.class});
	}

	/**
	 * Same arrays as getNeedtoApproveGL.
	 */
	public Collection<GLApprovalListResult> getNeedtoCancelApprovedGL(String monthYear, String original) throws ServerActionException {
		return (Collection<GLApprovalListResult>) invoke(new Object[] {monthYear, original}, new Class[] {String.class, String.class});
	}

	/**
	 * Four Strings; getNeedtoPostGL sends identical arrays.
	 */
	public Collection<GLApprovalListResult> getNeedtoCancelPostGL(String fromMonthYear, String toMonthYear, String original, String approvedBy) throws ServerActionException {
		return (Collection<GLApprovalListResult>) invoke(new Object[] {fromMonthYear, toMonthYear, original, approvedBy}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * Same four Strings as getNeedtoCancelPostGL.
	 */
	public Collection<GLApprovalListResult> getNeedtoPostGL(String fromPeriod, String toPeriod, String original, String approvedBy) throws ServerActionException {
		return (Collection<GLApprovalListResult>) invoke(new Object[] {fromPeriod, toPeriod, original, approvedBy}, new Class[] {String.class, String.class, String.class, String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getOpenAPsByVendorIdCount(String inputValue) throws ServerActionException {
		return ((Integer) invoke(new Object[] {inputValue}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getOpenAPsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getOpenAPsCountByApNumber(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * A String then a boolean.
	 */
	public int getOpenARsByVendorIdCount(String customerId, boolean includeCM) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, Boolean.valueOf(includeCM)}, new Class[] {String.class, boolean.class})).intValue();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getOpenARsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * A String then a boolean, cast to a collection of totals.
	 */
	public Collection<AccountingTotalMoneyResult> getOpenARsTotalMoneyByVendor(String inputValue, boolean includeCM) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {inputValue, Boolean.valueOf(includeCM)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * One String, cast to BigDecimal; a null reply comes back as null.
	 */
	public BigDecimal getPOTotalByAPPNumber(String appNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {appNumber}, new Class[] {String.class});
	}

	/**
	 * Integer reply unboxed.
	 */
	public int getPastDueAPsCountByVendorId(String inputValue) throws ServerActionException {
		return ((Integer) invoke(new Object[] {inputValue}, new Class[] {String.class})).intValue();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getPastDueARsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * A String then a boolean.
	 */
	public int getPastDueARsCountByVendor(String customerId, boolean includeCM) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerId, Boolean.valueOf(includeCM)}, new Class[] {String.class, boolean.class})).intValue();
	}

	/**
	 * No arguments, cast to a collection of totals.
	 */
	public Collection<AccountingTotalMoneyResult> getPastDueARsTotalMoney() throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke();
	}

	/**
	 * A String then a boolean.
	 */
	public Collection<AccountingTotalMoneyResult> getPastDueARsTotalMoneyByVendor(String inputValue, boolean includeCM) throws ServerActionException {
		return (Collection<AccountingTotalMoneyResult>) invoke(new Object[] {inputValue, Boolean.valueOf(includeCM)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Same getAllCount call.
	 */
	public int getPaymentHistoryCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Four arguments, matching findRTVShipperWithOutDebitMemo.
	 */
	public int getRTVShipperWithOutDebitMemoCount(String vendorID, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorID, currency, fromDate, toDate}, new Class[] {String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Five arguments, shared with getReceiverWithOutApTotals.
	 */
	public int getReceiverWithOutApCount(String vendorID, String buyer, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {vendorID, buyer, currency, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Cast to Map<CurrencyVO, BigDecimal>; neither key nor value types are checked.
	 */
	public Map<CurrencyVO,BigDecimal> getReceiverWithOutApTotals(String vendorID, String buyer, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return (Map<CurrencyVO,BigDecimal>) invoke(new Object[] {vendorID, buyer, currency, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * One Date.
	 */
	public int getReceiverWithoutAPSaveRecordDetailsCount(Date saveDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {saveDate}, new Class[] {Date.class})).intValue();
	}

	/**
	 * Same getAllCount call.
	 */
	public int getReceiverWithoutAPSaveRecordsCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Seven Strings in a fixed order; the type array cannot catch a swap between them.
	 */
	public Collection<GeneralLedgerVO> getRelatedGL(String transactionNumber, String accountsPayableNumber, String purchaseOrderNumber, String receiverNumber, String invoiceNumber, String salesOrderNumber, String shipperNumber) throws ServerActionException {
		return (Collection<GeneralLedgerVO>) invoke(new Object[] {transactionNumber, accountsPayableNumber, purchaseOrderNumber, receiverNumber, invoiceNumber, salesOrderNumber, shipperNumber}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class});
	}

	/**
	 * Takes a Long, cast to RollUpBomStdCostWorkSheetVO.
	 */
	public RollUpBomStdCostWorkSheetVO getRollUpBomStdCostWorkSheet(Long ii) throws ServerActionException {
		return (RollUpBomStdCostWorkSheetVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Same getAllCount call.
	 */
	public int getRollUpBomStdCostWorkSheetCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes a Long.
	 */
	public int getRollUpBomStdCostWorkSheetItemCount(Long ii) throws ServerActionException {
		return ((Integer) invoke(new Object[] {ii}, new Class[] {Long.class})).intValue();
	}

	/**
	 * One String, cast to BigDecimal.
	 */
	public BigDecimal getSOTotalByARPNumber(String arpNumber) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {arpNumber}, new Class[] {String.class});
	}

	/**
	 * Five arguments, with no customerID.
	 */
	public int getSalesTaxByDateCount(String dateType, Date fromDate, Date toDate, String reportType, boolean includeCM) throws ServerActionException {
		return ((Integer) invoke(new Object[] {dateType, fromDate, toDate, reportType, Boolean.valueOf(includeCM)}, new Class[] {String.class, Date.class, Date.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Cast to Map<CurrencyVO, BigDecimal>.
	 */
	public Map<CurrencyVO,BigDecimal> getShipperWithOutArTotals(String customerID, String shippedBy, String salesMan, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return (Map<CurrencyVO,BigDecimal>) invoke(new Object[] {customerID, shippedBy, salesMan, currency, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * Six arguments, matching findShipperWithOutInvoice.
	 */
	public int getShipperWithOutInvoiceCount(String customerID, String shippedBy, String salesMan, String currency, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {customerID, shippedBy, salesMan, currency, fromDate, toDate}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Same arrays as findBalanceSheetOfCategory.
	 */
	public Collection<AccountsChartCategoryListResult> getTaxOfCategory(String lastMonth) throws ServerActionException {
		return (Collection<AccountsChartCategoryListResult>) invoke(new Object[] {lastMonth}, new Class[] {String.class});
	}

	/**
	 * One Date, cast to String.
	 */
	public String getYearMonth(Date date) throws ServerActionException {
		return (String) invoke(new Object[] {date}, new Class[] {Date.class});
	}

	/**
	 * Two Dates, cast to Set<String>; the element type is not checked.
	 */
	public Set<String> getYearMonths(Date startDate, Date endDate) throws ServerActionException {
		return (Set<String>) invoke(new Object[] {startDate, endDate}, new Class[] {Date.class, Date.class});
	}

	/**
	 * No arguments and no reply.
	 */
	public void importTaxDetailCategoryFromPredefine() throws ServerActionException {
		invoke();
	}

	/**
	 * Three arguments: the receivable, a BB2Part, and a BigDecimal.
	 */
	public AccountsReceivableItemVO initAccountsReceivableItemVO(AccountsReceivableVO vo, BB2Part part, BigDecimal qty) throws ServerActionException {
		return (AccountsReceivableItemVO) invoke(new Object[] {vo, part, qty}, new Class[] {AccountsReceivableVO.class, BB2Part.class, BigDecimal.class});
	}

	/**
	 * Ten arguments; initAssetDepreciateCount takes the first eight.
	 */
	public Collection<AssetDepreciateVO> initAssetDepreciate(String monthYear, String assetNumber, String assetType, String locate, String departmentID, String amortizationExpenseAccount, String usingStatus, boolean showAll, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<AssetDepreciateVO>) invoke(new Object[] {monthYear, assetNumber, assetType, locate, departmentID, amortizationExpenseAccount, usingStatus, Boolean.valueOf(showAll), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	/**
	 * Eight arguments, with the boolean last.
	 */
	public int initAssetDepreciateCount(String monthYear, String assetNumber, String assetType, String locate, String departmentID, String amortizationExpenseAccount, String usingStatus, boolean showAll) throws ServerActionException {
		return ((Integer) invoke(new Object[] {monthYear, assetNumber, assetType, locate, departmentID, amortizationExpenseAccount, usingStatus, Boolean.valueOf(showAll)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class})).intValue();
	}

	/**
	 * Casts the reply to Boolean and unboxes it; a null reply throws NullPointerException.
	 */
	public boolean isAPExist(String input) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {input}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isARInMyPrintList(String invoiceNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {invoiceNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Two Strings; the Boolean reply is unboxed.
	 */
	public boolean isAccountNumberHasChild(String acct, String companyUnit) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {acct, companyUnit}, new Class[] {String.class, String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isAccountsExist(String accountNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {accountNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isArBoilerplateExist(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Two Strings; the Boolean reply is unboxed.
	 */
	public boolean isBalanceSheetDocumentExist(String monthYear, String docType) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {monthYear, docType}, new Class[] {String.class, String.class})).booleanValue();
	}

	/**
	 * Takes an AccountMonthPK.
	 */
	public boolean isBankReconciliationReportExistent(AccountMonthPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {AccountMonthPK.class})).booleanValue();
	}

	/**
	 * Takes a ChangeStdCostWorkSheetItemPK.
	 */
	public boolean isChangeStdCostWorkSheetItemExistent(ChangeStdCostWorkSheetItemPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {ChangeStdCostWorkSheetItemPK.class})).booleanValue();
	}

	/**
	 * Two Strings; the Boolean reply is unboxed.
	 */
	public boolean isClosingStatementDocumentExist(String monthYear, String companyUnitId) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {monthYear, companyUnitId}, new Class[] {String.class, String.class})).booleanValue();
	}

	/**
	 * No arguments; the Boolean reply is unboxed.
	 */
	public boolean isCurrentFYUseAccountingPeriod() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	/**
	 * No arguments; the Boolean reply is unboxed.
	 */
	public boolean isCurrentUserHasApproveGLPermission() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isFiscalYearSettingsExist(String year) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {year}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isFiscalYearUsed(String fy) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {fy}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isGLApprovedExsitByUserName(String ncrUserName) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {ncrUserName}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isGLAutoApproveExist(String selectedItem) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {selectedItem}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isGLCategoryExist(String categoryId) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {categoryId}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isGLCategoryUsed(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * One String; the Boolean reply is unboxed.
	 */
	public boolean isInvoiceExist(String invoiceNumber) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {invoiceNumber}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * A String then four Dates, all typed Date.class.
	 */
	public boolean isProfitLossDocumentExist(String companyUnitId, Date currentPeriodFrom, Date currentPeriodTo, Date priorPeriodFrom, Date priorPeriodTo) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {companyUnitId, currentPeriodFrom, currentPeriodTo, priorPeriodFrom, priorPeriodTo}, new Class[] {String.class, Date.class, Date.class, Date.class, Date.class})).booleanValue();
	}

	/**
	 * Same MakeInvoiceAgent arrays as addARWithShipper.
	 */
	public String makeBillAndHoldInvoiceWithSOItems(MakeInvoiceAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {MakeInvoiceAgent.class});
	}

	/**
	 * Takes a MakeCreditMemoAgent.
	 */
	public String makeCreditMemoWithRMAReceiver(MakeCreditMemoAgent vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {MakeCreditMemoAgent.class});
	}

	/**
	 * Same MakeDebitMemoAgent arrays as addDMWithRTVShipperItems.
	 */
	public String makeDebitMemoWithRtvShipper(MakeDebitMemoAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {MakeDebitMemoAgent.class});
	}

	/**
	 * Takes and returns ExchangeAuditResult.
	 */
	public ExchangeAuditResult makeExchangeRateAudit(ExchangeAuditResult result) throws ServerActionException {
		return (ExchangeAuditResult) invoke(new Object[] {result}, new Class[] {ExchangeAuditResult.class});
	}

	/**
	 * Four arguments, with the list typed ArrayList.class.
	 */
	public String makeNonproductivePickingGl(String chartOfAccount, String monthYear, ArrayList<NonproductivePickingItemIssuedListResult> result, String selectedItem) throws ServerActionException {
		return (String) invoke(new Object[] {chartOfAccount, monthYear, result, selectedItem}, new Class[] {String.class, String.class, ArrayList.class, String.class});
	}

	/**
	 * Takes a PrepayAgent; makeSalesOrderPrepayNumber sends identical arrays.
	 */
	public String makePurchaseOrderPrepayNumber(PrepayAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {PrepayAgent.class});
	}

	/**
	 * Same arrays as makePurchaseOrderPrepayNumber.
	 */
	public String makeSalesOrderPrepayNumber(PrepayAgent pa) throws ServerActionException {
		return (String) invoke(new Object[] {pa}, new Class[] {PrepayAgent.class});
	}

	/**
	 * Same MakeInvoiceAgent arrays as addARWithShipper.
	 */
	public String makeUnbilledWithShipperItems(MakeInvoiceAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {MakeInvoiceAgent.class});
	}

	/**
	 * One String, cast to String.
	 */
	public String makeWorkOrderInWipGlByMonth(String monthYear) throws ServerActionException {
		return (String) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * Four arguments, with a Date third.
	 */
	public GeneralLedgerVO overCarryProfitAndLoss(String selectedItem, String description, Date selectedDate, String selectedItem2) throws ServerActionException {
		return (GeneralLedgerVO) invoke(new Object[] {selectedItem, description, selectedDate, selectedItem2}, new Class[] {String.class, String.class, Date.class, String.class});
	}

	/**
	 * Takes a Long, cast to String.
	 */
	public String overCarryingChangeStdCostWorkSheet(Long ii) throws ServerActionException {
		return (String) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Takes a Long, cast to String.
	 */
	public String overCarryingRollUpBomStdCostWorkSheet(Long ii) throws ServerActionException {
		return (String) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Same arrays as cancelPostGeneralLedger.
	 */
	public void postGeneralLedger(String fromMonthYear, String toMonthYear, List<String> glNumbers) throws ServerActionException {
		invoke(new Object[] {fromMonthYear, toMonthYear, glNumbers}, new Class[] {String.class, String.class, List.class});
	}

	/**
	 * One String, with no reply.
	 */
	public void receivePaymentFromPaymentRunExecuter(String paymentRunNum) throws ServerActionException {
		invoke(new Object[] {paymentRunNum}, new Class[] {String.class});
	}

	/**
	 * Three Strings in order.
	 */
	public void rollUpCashFlowBudget(String startMonth, String thruMonth, String id) throws ServerActionException {
		invoke(new Object[] {startMonth, thruMonth, id}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * Two Strings.
	 */
	public void rollUpFiscalYearBudget(String fiscalYear, String id) throws ServerActionException {
		invoke(new Object[] {fiscalYear, id}, new Class[] {String.class, String.class});
	}

	/**
	 * Five arguments, matching findReceiverWithOutAP.
	 */
	public void saveReceiverWithOutAP(String vendorID, String buyer, String currency, Date fromDate, Date toDate) throws ServerActionException {
		invoke(new Object[] {vendorID, buyer, currency, fromDate, toDate}, new Class[] {String.class, String.class, String.class, Date.class, Date.class});
	}

	/**
	 * An AssetVO then a ScrapAssetAgent.
	 */
	public String scrapAsset(AssetVO vo, ScrapAssetAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {vo, agent}, new Class[] {AssetVO.class, ScrapAssetAgent.class});
	}

	/**
	 * Takes a PrepaymentWireTransferAgent.
	 */
	public String setupAPPrepayWireTransfer(PrepaymentWireTransferAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {PrepaymentWireTransferAgent.class});
	}

	/**
	 * Takes a WireTransferAgent; setupARWireTransfer sends identical arrays.
	 */
	public String setupAPWireTransfer(WireTransferAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {WireTransferAgent.class});
	}

	/**
	 * Same arrays as setupAPWireTransfer.
	 */
	public String setupARWireTransfer(WireTransferAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {WireTransferAgent.class});
	}

	/**
	 * Takes an ApCheckRunItemAgent.
	 */
	public String setupCheckRunPayment(ApCheckRunItemAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ApCheckRunItemAgent.class});
	}

	/**
	 * Takes an ApPrepaymentCheckRunItemAgent.
	 */
	public String setupCheckRunPrepayment(ApPrepaymentCheckRunItemAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ApPrepaymentCheckRunItemAgent.class});
	}

	/**
	 * Takes an ArPaymentRunItemAgent.
	 */
	public String setupReceivablePayment(ArPaymentRunItemAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ArPaymentRunItemAgent.class});
	}

	/**
	 * Takes an ArPrepaymentRunItemAgent.
	 */
	public String setupReceivablePrepayment(ArPrepaymentRunItemAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {agent}, new Class[] {ArPrepaymentRunItemAgent.class});
	}

	/**
	 * One String, with no reply.
	 */
	public void shipSOOfBillAndHoldInvoice(String invoiceNumber) throws ServerActionException {
		invoke(new Object[] {invoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Same AccountsReceivableVO arrays as updateCreditMemo.
	 */
	public void updateAR(AccountsReceivableVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsReceivableVO.class});
	}

	/**
	 * Same AccountsPayableVO arrays as updateDebitMemo.
	 */
	public void updateAP(AccountsPayableVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsPayableVO.class});
	}

	/**
	 * Takes an AccountsChartAdvanceCategoryVO.
	 */
	public void updateAccountChartAdvanceCategory(AccountsChartAdvanceCategoryVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsChartAdvanceCategoryVO.class});
	}

	/**
	 * Same arrays as addAccountsChart.
	 */
	public void updateAccountsChart(AccountsChartVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsChartVO.class});
	}

	/**
	 * Takes an AccountsChartCategoryVO.
	 */
	public void updateAccountsChartCategoryForBalanceSheet(AccountsChartCategoryVO result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {AccountsChartCategoryVO.class});
	}

	/**
	 * Same arrays as the balance-sheet update.
	 */
	public void updateAccountsChartCategoryForProfitLoss(AccountsChartCategoryVO result) throws ServerActionException {
		invoke(new Object[] {result}, new Class[] {AccountsChartCategoryVO.class});
	}

	/**
	 * Same arrays as addAccountsChartMapping.
	 */
	public void updateAccountsChartMapping(AccountsChartMappingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsChartMappingVO.class});
	}

	/**
	 * Takes an AccountPayableCheckRunVO, cast to String.
	 */
	public String updateApCheckRun(AccountPayableCheckRunVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {AccountPayableCheckRunVO.class});
	}

	/**
	 * An ApPrepayVO then a BizboxUserVO.
	 */
	public String updateApPrepay(ApPrepayVO vo, BizboxUserVO user) throws ServerActionException {
		return (String) invoke(new Object[] {vo, user}, new Class[] {ApPrepayVO.class, BizboxUserVO.class});
	}

	/**
	 * Takes an ARBoilerplateVO.
	 */
	public void updateArBP(ARBoilerplateVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ARBoilerplateVO.class});
	}

	/**
	 * Takes an ArPrepayVO, cast to String.
	 */
	public String updateArPrepay(ArPrepayVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {ArPrepayVO.class});
	}

	/**
	 * Takes an AssetVO.
	 */
	public void updateAsset(AssetVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AssetVO.class});
	}

	/**
	 * A list typed ArrayList.class then a String.
	 */
	public String updateAssetDepreciate(ArrayList<AssetDepreciateVO> submitVOs, String summary) throws ServerActionException {
		return (String) invoke(new Object[] {submitVOs, summary}, new Class[] {ArrayList.class, String.class});
	}

	/**
	 * Takes an AssetTypeVO.
	 */
	public void updateAssetType(AssetTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AssetTypeVO.class});
	}

	/**
	 * Takes an AssetUsageVO.
	 */
	public void updateAssetUsage(AssetUsageVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AssetUsageVO.class});
	}

	/**
	 * One String.
	 */
	public void updateCashFlowFromFiscalYearBudget(String fy) throws ServerActionException {
		invoke(new Object[] {fy}, new Class[] {String.class});
	}

	/**
	 * Takes a ChangeStdCostWorkSheetVO.
	 */
	public void updateChangeStdCostWorkSheet(ChangeStdCostWorkSheetVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ChangeStdCostWorkSheetVO.class});
	}

	/**
	 * Takes a ChangeStdCostWorkSheetItemVO.
	 */
	public void updateChangeStdCostWorkSheetItem(ChangeStdCostWorkSheetItemVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ChangeStdCostWorkSheetItemVO.class});
	}

	/**
	 * Same arrays as updateAR.
	 */
	public void updateCreditMemo(AccountsReceivableVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsReceivableVO.class});
	}

	/**
	 * Same arrays as updateAP.
	 */
	public void updateDebitMemo(AccountsPayableVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountsPayableVO.class});
	}

	/**
	 * Takes an ExpenseVO and returns the reply.
	 */
	public ExpenseVO updateExpense(ExpenseVO vo) throws ServerActionException {
		return (ExpenseVO) invoke(new Object[] {vo}, new Class[] {ExpenseVO.class});
	}

	/**
	 * Takes an ExpenseAccountVO and returns the reply.
	 */
	public ExpenseAccountVO updateExpenseAccount(ExpenseAccountVO vo) throws ServerActionException {
		return (ExpenseAccountVO) invoke(new Object[] {vo}, new Class[] {ExpenseAccountVO.class});
	}

	/**
	 * Same arrays as addFiscalYearSettings.
	 */
	public void updateFiscalYearSettings(FiscalYearSettingsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {FiscalYearSettingsVO.class});
	}

	/**
	 * Takes a GLAutoApproveVO.
	 */
	public void updateGLAutoApprove(GLAutoApproveVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {GLAutoApproveVO.class});
	}

	/**
	 * Takes a GeneralLedgerCategoryVO.
	 */
	public void updateGLCategory(GeneralLedgerCategoryVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {GeneralLedgerCategoryVO.class});
	}

	/**
	 * Takes a GeneralLedgerVO, cast to String.
	 */
	public String updateGeneralLedger(GeneralLedgerVO vo) throws ServerActionException {
		return (String) invoke(new Object[] {vo}, new Class[] {GeneralLedgerVO.class});
	}

	/**
	 * Takes a GeneralLedgerApprovalVO.
	 */
	public void updateGeneralLedgerApproval(GeneralLedgerApprovalVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {GeneralLedgerApprovalVO.class});
	}

	/**
	 * A String then a list typed ArrayList.class.
	 */
	public void updateGlCashFlowBudget(String id, ArrayList<GlCashFlowBudgetVO> result) throws ServerActionException {
		invoke(new Object[] {id, result}, new Class[] {String.class, ArrayList.class});
	}

	/**
	 * A String then a list typed ArrayList.class.
	 */
	public void updateGlfiscalYearBudget(String id, ArrayList<GlFiscalYearBudgetVO> arrayList) throws ServerActionException {
		invoke(new Object[] {id, arrayList}, new Class[] {String.class, ArrayList.class});
	}

	/**
	 * Takes an ARPaymentRunVO, cast to String.
	 */
	public String updatePaymentRun(ARPaymentRunVO paymentRun) throws ServerActionException {
		return (String) invoke(new Object[] {paymentRun}, new Class[] {ARPaymentRunVO.class});
	}

	/**
	 * Takes a RollUpBomStdCostWorkSheetVO.
	 */
	public void updateRollUpBomStdCostWorkSheet(RollUpBomStdCostWorkSheetVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {RollUpBomStdCostWorkSheetVO.class});
	}

	/**
	 * One Date.
	 */
	public void updateTransactionLockDate(Date date) throws ServerActionException {
		invoke(new Object[] {date}, new Class[] {Date.class});
	}

	/**
	 * Same MiscDocAgent type as downloadAccInfoDocument.
	 */
	public void uploadOrUpdateAccInfoDocument(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * One String.
	 */
	public void voidAP(String apNumber) throws ServerActionException {
		invoke(new Object[] {apNumber}, new Class[] {String.class});
	}

	/**
	 * Two Strings; voidAPPaymentWithMultiplePrepay sends identical arrays.
	 */
	public void voidAPPayment(String apNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {apNumber, glNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Same arrays as voidAPPayment.
	 */
	public void voidAPPaymentWithMultiplePrepay(String apNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {apNumber, glNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Three Strings in order.
	 */
	public void voidAPPaymentWithPrepay(String apNumber, String appNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {apNumber, appNumber, glNumber}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * One String.
	 */
	public void voidAPPrepay(String apPrepayNumber) throws ServerActionException {
		invoke(new Object[] {apPrepayNumber}, new Class[] {String.class});
	}

	/**
	 * Three Strings in order.
	 */
	public void voidAPPrepayPayment(String appNumber, String appItemNumber, String transactionNumber) throws ServerActionException {
		invoke(new Object[] {appNumber, appItemNumber, transactionNumber}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * One String.
	 */
	public void voidAR(String invoiceNumber) throws ServerActionException {
		invoke(new Object[] {invoiceNumber}, new Class[] {String.class});
	}

	/**
	 * Two Strings; voidARPaymentWithMultiplePrepay sends identical arrays.
	 */
	public void voidARPayment(String arNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {arNumber, glNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Same arrays as voidARPayment.
	 */
	public void voidARPaymentWithMultiplePrepay(String arNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {arNumber, glNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Three Strings in order.
	 */
	public void voidARPaymentWithPrepay(String arNumber, String arpNumber, String glNumber) throws ServerActionException {
		invoke(new Object[] {arNumber, arpNumber, glNumber}, new Class[] {String.class, String.class, String.class});
	}

	/**
	 * One String.
	 */
	public void voidARPrepay(String arPrepayNumber) throws ServerActionException {
		invoke(new Object[] {arPrepayNumber}, new Class[] {String.class});
	}

	/**
	 * A String followed by the same MakeAccountPayableAgent type that addPayableWithReceiver
	 * takes.
	 */
	public String writeOffEstimatedPayable(String epNumber, MakeAccountPayableAgent agent) throws ServerActionException {
		return (String) invoke(new Object[] {epNumber, agent}, new Class[] {String.class, MakeAccountPayableAgent.class});
	}
}
