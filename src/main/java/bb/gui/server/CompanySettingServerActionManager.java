/*
 * Client-side gateway for company settings, reference data, messaging, accounting reports and
 * staged data imports, reached through one lazily created shared instance. Every request method
 * either packs its parameters into an Object array with a parallel Class array for the inherited
 * invoke and casts what comes back, or passes paging values to findAllObjects or nothing to
 * getAllCount. Two replies, the company settings and the accounting configuration, are kept in
 * static fields after the first fetch. CacheManager can reset them through clearCache, which the
 * static initializer registers by name. Staged import data follows a visible cycle: rows go up as
 * an ArrayList through an importTemp call, are read back in pages with matching counts, and for
 * many kinds are corrected through an ImportDataVO or removed by an int key. Each staging kind
 * also has an import call that takes no list.
 */
package bb.gui.server;

import bb.common.AccountingConfigurationVO;
import bb.common.AccountingSettingsVO;
import bb.common.AccountingTotalMoneyResult;
import bb.common.AppColumnVO;
import bb.common.BB2BugNotice;
import bb.common.BB2DoubleString;
import bb.common.BB2Notice;
import bb.common.BB2Task;
import bb.common.BuyerCodeVO;
import bb.common.CompanyUnitAccountPK;
import bb.common.CompanyUnitAccountVO;
import bb.common.CompanyUnitVO;
import bb.common.CompanyVO;
import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceItemVO;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.CustomSearchVO;
import bb.common.CustomTranslationVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.DataFilterVO;
import bb.common.DocumentServerVO;
import bb.common.DwfUploadSettingsVO;
import bb.common.DwgUploadSettingsVO;
import bb.common.GroupUserVO;
import bb.common.HelpServerVO;
import bb.common.ImportContractPriceData;
import bb.common.ImportDataVO;
import bb.common.LogMiscDocumentVO;
import bb.common.LogTaskVO;
import bb.common.MessageAgent;
import bb.common.MessageVO;
import bb.common.MiscDocAgent;
import bb.common.MiscDocumentSettingVO;
import bb.common.NoticeUserEmployeeListResult;
import bb.common.OpCodeShortcutVO;
import bb.common.OrderDocumentVO;
import bb.common.PartPK;
import bb.common.PartTypeVO;
import bb.common.PasswordPolicyAgent;
import bb.common.PrintLogoVO;
import bb.common.PrintTemplateVO;
import bb.common.RunningAccountOrderItemResult;
import bb.common.SmtpServerVO;
import bb.common.SubcompanyVO;
import bb.common.TaskFileResult;
import bb.common.TaskVO;
import bb.common.TaxAccountVO;
import bb.common.TermAgent;
import bb.common.TermVO;
import bb.common.TermsConditionVO;
import bb.common.UserGroupVO;
import bb.common.WeightUnitVO;
import bb.common.WorkFlowVO;
import bb.common.ZipCodeTaxVO;
import bb.common.ZipCodeVO;
import bb.gui.CacheManager;
import bb.gui.ServerActionException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Client-side facade for the company-setting operations: each method hands its arguments to a helper
 * inherited from AbstractServerActionManager, which names the server action after the calling
 * method, and returns that helper's result.
 */
public class CompanySettingServerActionManager extends AbstractServerActionManager {

	/**
	 * Initialization-on-demand holder: the JVM initializes this nested class, and so builds the
	 * instance, only when getInstance first reads the field. Class initialization runs exactly
	 * once even under concurrent first calls, so no lock is needed.
	 */
	static class CompanySettingServerActionManagerHolder {
		static CompanySettingServerActionManager instance = new CompanySettingServerActionManager();
	}

	/**
	 * Every call returns the one holder instance. The only state this class adds is the two static
	 * caches, which are shared by all callers whichever instance they hold.
	 */
	public static CompanySettingServerActionManager getInstance() {
		return CompanySettingServerActionManagerHolder.instance;
	}

	/**
	 * Constant override: whatever the superclass reads through this hook, it gets the same string
	 * for every request made by this manager.
	 */
	@Override
	protected String getModuleName() {
		return "CompanySettingAccess";
	}

	/**
	 * Company settings and accounting configuration read once from the server and kept for
	 * later reads; clearCache and clearAcctConfigCash drop them so the next read fetches them
	 * again.
	 */
	private static CompanyVO companySettingsCache = null;

	/**
	 * A null value means not fetched yet or cleared. It is set only in getAccountingConfiguration
	 * and reset only by clearCache and clearAcctConfigCash.
	 */
	private static AccountingConfigurationVO accountingConfigurationCache = null;

	static {
		// Runs once during class initialization, before any instance method can fill a cache. The
		// method is named by a string, so the compiler does not check it: renaming clearCache or
		// adding parameters would leave this string no longer matching it.
		CacheManager.registerCache(CompanySettingServerActionManager.class, "clearCache");
	}

	/**
	 * Full reset: after it, the next getCompanySettings and the next getAccountingConfiguration
	 * each issue a fresh request. This is the method registered with CacheManager above.
	 */
	public static void clearCache() {
		companySettingsCache = null;
		accountingConfigurationCache = null;
	}

	/**
	 * Narrower reset: drops only the accounting configuration and keeps companySettingsCache.
	 * After it, getCompanySettings still returns the earlier CompanyVO without a request, while
	 * getAccountingConfiguration fetches again.
	 */
	public static void clearAcctConfigCash() {
		accountingConfigurationCache = null;
	}

	/**
	 * Returns the reply cast to BuyerCodeVO, not the vo passed in. A reply of another type fails
	 * here with ClassCastException, and a null reply comes back as null.
	 */
	public BuyerCodeVO addBuyerCode(BuyerCodeVO vo) throws ServerActionException {
		return (BuyerCodeVO) invoke(new Object[] {vo}, new Class[] {BuyerCodeVO.class});
	}

	public CompanyUnitVO addCompanyUnit(CompanyUnitVO vo) throws ServerActionException {
		return (CompanyUnitVO) invoke(new Object[] {vo}, new Class[] {CompanyUnitVO.class});
	}

	/**
	 * The reply of invoke is ignored, so the caller learns of a failure only through the thrown
	 * exception. The same account is later addressed by its CompanyUnitAccountPK in
	 * deleteCompanyUnitAccount and isCompanyUnitAccountExistent.
	 */
	public void addCompanyUnitAccount(CompanyUnitAccountVO accountVO) throws ServerActionException {
		invoke(new Object[] {accountVO}, new Class[] {CompanyUnitAccountVO.class});
	}

	public CurrencyVO addCurrency(CurrencyVO vo) throws ServerActionException {
		return (CurrencyVO) invoke(new Object[] {vo}, new Class[] {CurrencyVO.class});
	}

	/**
	 * Returns nothing, unlike addCurrency or addPartType. A caller that needs the stored search
	 * reads it back through getCustomSearch, which takes a String id.
	 */
	public void addCustomSearch(CustomSearchVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {CustomSearchVO.class});
	}

	/**
	 * The only other data-filter call in this class is getDataFilter(String id). It has no paged
	 * list or count.
	 */
	public void addDataFilter(DataFilterVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DataFilterVO.class});
	}

	public DocumentServerVO addDocumentServerSettings(DocumentServerVO vo) throws ServerActionException {
		return (DocumentServerVO) invoke(new Object[] {vo}, new Class[] {DocumentServerVO.class});
	}

	public DwfUploadSettingsVO addDwfUploadSettings(DwfUploadSettingsVO vo) throws ServerActionException {
		return (DwfUploadSettingsVO) invoke(new Object[] {vo}, new Class[] {DwfUploadSettingsVO.class});
	}

	public DwgUploadSettingsVO addDwgUploadSettings(DwgUploadSettingsVO vo) throws ServerActionException {
		return (DwgUploadSettingsVO) invoke(new Object[] {vo}, new Class[] {DwgUploadSettingsVO.class});
	}

	public void addGroupUser(GroupUserVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {GroupUserVO.class});
	}

	public HelpServerVO addHelpServer(HelpServerVO vo) throws ServerActionException {
		return (HelpServerVO) invoke(new Object[] {vo}, new Class[] {HelpServerVO.class});
	}

	/**
	 * Sends a MessageAgent under MessageAgent.class, while the message searches return MessageVO.
	 * readMessage and removeMessage address a single message by String id.
	 */
	public void addMessage(MessageAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MessageAgent.class});
	}

	public void addMiscDocSetting(MiscDocumentSettingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {MiscDocumentSettingVO.class});
	}

	public PartTypeVO addPartType(PartTypeVO vo) throws ServerActionException {
		return (PartTypeVO) invoke(new Object[] {vo}, new Class[] {PartTypeVO.class});
	}

	public void addPrintLogo(PrintLogoVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PrintLogoVO.class});
	}

	public PrintTemplateVO addPrintTemplate(PrintTemplateVO vo) throws ServerActionException {
		return (PrintTemplateVO) invoke(new Object[] {vo}, new Class[] {PrintTemplateVO.class});
	}

	public void addSubcompany(SubcompanyVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {SubcompanyVO.class});
	}

	/**
	 * The task is sent under TaskVO.class. Later calls address it by Long id: getTask, deleteTask,
	 * isTaskExist, getAllFileByTaskId and downTaskFileByTaskId.
	 */
	public void addTask(TaskVO vO) throws ServerActionException {
		invoke(new Object[] {vO}, new Class[] {TaskVO.class});
	}

	public TaxAccountVO addTaxAccount(TaxAccountVO vo) throws ServerActionException {
		return (TaxAccountVO) invoke(new Object[] {vo}, new Class[] {TaxAccountVO.class});
	}

	/**
	 * The argument type and the reply type differ: a TermAgent goes in, described by
	 * TermAgent.class, and the reply is cast to TermVO.
	 */
	public TermVO addTerm(TermAgent agent) throws ServerActionException {
		return (TermVO) invoke(new Object[] {agent}, new Class[] {TermAgent.class});
	}

	public void addTermsConditions(TermsConditionVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TermsConditionVO.class});
	}

	public UserGroupVO addUserGroup(UserGroupVO vo) throws ServerActionException {
		return (UserGroupVO) invoke(new Object[] {vo}, new Class[] {UserGroupVO.class});
	}

	public WeightUnitVO addWeightUnit(WeightUnitVO vo) throws ServerActionException {
		return (WeightUnitVO) invoke(new Object[] {vo}, new Class[] {WeightUnitVO.class});
	}

	public void addWorkFlow(WorkFlowVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkFlowVO.class});
	}

	/**
	 * Returns the reply cast to ZipCodeVO. isZipCodeExist(String) can be asked first with the zip
	 * code text.
	 */
	public ZipCodeVO addZipCode(ZipCodeVO vo2) throws ServerActionException {
		return (ZipCodeVO) invoke(new Object[] {vo2}, new Class[] {ZipCodeVO.class});
	}

	public ZipCodeTaxVO addZipCodeTax(ZipCodeTaxVO vo2) throws ServerActionException {
		return (ZipCodeTaxVO) invoke(new Object[] {vo2}, new Class[] {ZipCodeTaxVO.class});
	}

	/**
	 * Date is an object type, so a null date is placed into the array unchanged; nothing in this
	 * method checks it before the request.
	 */
	public void changeServerSystemTime(Date date) throws ServerActionException {
		invoke(new Object[] {date}, new Class[] {Date.class});
	}

	/**
	 * The Long wrapper goes in as is with Long.class, so a null value is forwarded. The int-keyed
	 * deleteTemp methods below box through Integer.valueOf and cannot receive null.
	 */
	public void dealOldMessage(Long longValue) throws ServerActionException {
		invoke(new Object[] {longValue}, new Class[] {Long.class});
	}

	/**
	 * No-argument removal of staged BOM rows, as the name reads. deleteTempBOM(int) is the per-row
	 * form for a single staged row.
	 */
	public void deleteAllTempBOM() throws ServerActionException {
		invoke();
	}

	public void deleteBuyerCode(String buyerCode) throws ServerActionException {
		invoke(new Object[] {buyerCode}, new Class[] {String.class});
	}

	public void deleteCompanyUnit(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Addressed by the composite CompanyUnitAccountPK, the same type isCompanyUnitAccountExistent
	 * takes. Adding uses the full CompanyUnitAccountVO instead.
	 */
	public void deleteCompanyUnitAccount(CompanyUnitAccountPK pk) throws ServerActionException {
		invoke(new Object[] {pk}, new Class[] {CompanyUnitAccountPK.class});
	}

	public void deleteCurrency(String currency) throws ServerActionException {
		invoke(new Object[] {currency}, new Class[] {String.class});
	}

	public void deleteDocumentServerByPk(String documentType) throws ServerActionException {
		invoke(new Object[] {documentType}, new Class[] {String.class});
	}

	/**
	 * deleteFTPOrderDoc, downloadFTPOrderDoc, isFileExistent and uploadOrUpdateFTPOrderDoc all
	 * take a MiscDocAgent. Here it is the only argument and the reply is ignored.
	 */
	public void deleteFTPOrderDoc(MiscDocAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * Removes by the full GroupUserVO. deleteGroupUserByUserGroup instead takes a single String
	 * id.
	 */
	public void deleteGroupUser(GroupUserVO groupUserVO) throws ServerActionException {
		invoke(new Object[] {groupUserVO}, new Class[] {GroupUserVO.class});
	}

	public void deleteGroupUserByUserGroup(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Long id forwarded with Long.class. The same id form is used by getHelpServerByPk, while the
	 * add and update calls take a HelpServerVO.
	 */
	public void deleteHelpServer(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	public void deleteMiscDocSetting(MiscDocumentSettingVO miscDocumentSettingVO) throws ServerActionException {
		invoke(new Object[] {miscDocumentSettingVO}, new Class[] {MiscDocumentSettingVO.class});
	}

	public void deletePartType(String partType) throws ServerActionException {
		invoke(new Object[] {partType}, new Class[] {String.class});
	}

	public void deletePrintLogo(String logoName) throws ServerActionException {
		invoke(new Object[] {logoName}, new Class[] {String.class});
	}

	public void deleteSubcompanyById(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	public void deleteTask(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Takes the whole TaxAccountVO, while most deletes in this class take a String or int key. The
	 * purchase and sales tax-account lists both return this VO type.
	 */
	public void deleteTaxAccount(TaxAccountVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TaxAccountVO.class});
	}

	/**
	 * deleteTempAddress(7) builds Object[]{Integer 7} with Class[]{int.class}. The value must be
	 * boxed to fit an Object array, while the type entry keeps the primitive int so the declared
	 * parameter type is passed along. The eleven deleteTemp methods that follow repeat this
	 * pattern exactly.
	 */
	public void deleteTempAddress(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempBOM(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempEmployee(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempInventory(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempMPN(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempManufacture(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempMaterial(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempNccode(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempPart(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempTool(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempToolInventory(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTempWorkOrderItemTimeDetail(int ii) throws ServerActionException {
		invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	public void deleteTerm(String termValue) throws ServerActionException {
		invoke(new Object[] {termValue}, new Class[] {String.class});
	}

	/**
	 * Keyed by order type, the same String key that getTermsConditionsByOrderType and
	 * getTermsConditionsInfoByOrderType take.
	 */
	public void deleteTermsCondition(String orderType) throws ServerActionException {
		invoke(new Object[] {orderType}, new Class[] {String.class});
	}

	/**
	 * Removes by the full UserGroupVO, while getUserGroupByPk and deleteGroupUserByUserGroup take
	 * a String id.
	 */
	public void deleteUserGroup(UserGroupVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {UserGroupVO.class});
	}

	public void deleteWeightUnit(String weightUnitName) throws ServerActionException {
		invoke(new Object[] {weightUnitName}, new Class[] {String.class});
	}

	public void deleteWorkFlow(String workFlowName) throws ServerActionException {
		invoke(new Object[] {workFlowName}, new Class[] {String.class});
	}

	public void deleteZipCode(String zipId) throws ServerActionException {
		invoke(new Object[] {zipId}, new Class[] {String.class});
	}

	/**
	 * Removes by the whole ZipCodeTaxVO, although single reads use an int key in
	 * getZipCodeTaxByPK.
	 */
	public void deleteZipCodeTax(ZipCodeTaxVO zipCodeTaxVO) throws ServerActionException {
		invoke(new Object[] {zipCodeTaxVO}, new Class[] {ZipCodeTaxVO.class});
	}

	/**
	 * Two arguments in this order in both arrays: the Long task id, then the file name. The same
	 * Long id lists the files through getAllFileByTaskId. A null reply is returned as null, not as
	 * an empty array.
	 */
	public byte[] downTaskFileByTaskId(Long ii, String fileName) throws ServerActionException {
		return (byte[]) invoke(new Object[] {ii, fileName}, new Class[] {Long.class, String.class});
	}

	/**
	 * The reply is cast straight to byte[]; a reply of another type fails here with
	 * ClassCastException.
	 */
	public byte[] downloadFTPOrderDoc(MiscDocAgent agent) throws ServerActionException {
		return (byte[]) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}

	/**
	 * The SQL text is forwarded unchanged as the only argument, and any reply is dropped.
	 * queryBySql is the form that hands the reply back as a plain Object.
	 */
	public void executeSql(String sql) throws ServerActionException {
		invoke(new Object[] {sql}, new Class[] {String.class});
	}

	public void exportEngSharingPart(Long ii) throws ServerActionException {
		invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * Unchecked cast: only the outer HashMap type is checked at runtime. A map with other key or
	 * value types passes here and fails later, where its entries are read.
	 */
	public HashMap<String,ArrayList<AppColumnVO>> findAllAppColumns() throws ServerActionException {
		return (HashMap<String,ArrayList<AppColumnVO>>) invoke();
	}

	/**
	 * Uses the inherited findAllObjects with the two paging values only. getAllBuyerCodeCount
	 * gives the matching unfiltered total. findBuyerCodeByBuyerCodeLike and
	 * getBuyerCodeCountByBuyerCodeLike form the filtered pair.
	 */
	public Collection<BuyerCodeVO> findAllBuyerCode(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<CompanyUnitVO> findAllCompanyUnit(int fromRow, int pageSize) throws ServerActionException {
		return findAllObjects(fromRow, pageSize);
	}

	public Collection<CurrencyVO> findAllCurrency(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Same shape as findAllCurrency: both pass their two ints to findAllObjects and return
	 * Collection<CurrencyVO>, and only the method names differ.
	 */
	public Collection<CurrencyVO> findAllCurrentCurrency(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Unpaged list fetched with no arguments. getAllCustomSearchCount still exists for a total
	 * through getAllCount.
	 */
	public Collection<CustomSearchVO> findAllCustomSearch() throws ServerActionException {
		return (Collection<CustomSearchVO>) invoke();
	}

	public Collection<CustomTranslationVO> findAllCustomTranslation() throws ServerActionException {
		return (Collection<CustomTranslationVO>) invoke();
	}

	/**
	 * Paged through findAllObjects. The count counterpart is getAllDocumentServerSettings, which
	 * returns an int from invoke rather than from getAllCount.
	 */
	public Collection<DocumentServerVO> findAllDocumentServerSettings(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Cast to the raw Collection, then returned as Collection<PartTypeVO>. The element type is
	 * never checked here, so a wrong element shows up only where a caller reads it as PartTypeVO.
	 */
	public Collection<PartTypeVO> findAllDocumentType() throws ServerActionException {
		return (Collection) invoke();
	}

	public Collection<HelpServerVO> findAllHelpServers(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<MiscDocumentSettingVO> findAllMiscDocSetting(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<PartTypeVO> findAllPartType(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Unpaged list, although getAllPrintLogoCount offers a separate total.
	 */
	public Collection<PrintLogoVO> findAllPrintLogo() throws ServerActionException {
		return (Collection<PrintLogoVO>) invoke();
	}

	public Collection<PrintTemplateVO> findAllPrintTemplate(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Paged through findAllObjects, like findAllSalesTaxAccount; the two differ only in name and
	 * return the same TaxAccountVO type.
	 */
	public Collection<TaxAccountVO> findAllPurchaseTaxAccount(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Eight arguments in fixed order: four String filters, the from and to dates, then the two
	 * paging ints boxed with int.class entries. getAllReceivedMessagesCount takes the same first
	 * six, so a page and its total match only when both get identical filter values.
	 */
	public Collection<MessageVO> findAllReceivedMessages(String sendUsername, String sendFrom, String subject, String context, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<MessageVO>) invoke(new Object[] {sendUsername, sendFrom, subject, context, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	public Collection<TaxAccountVO> findAllSalesTaxAccount(int firstResult, int maxResults) throws ServerActionException {
		return findAllObjects(firstResult, maxResults);
	}

	/**
	 * Same layout as the received search, but with one receiver filter in place of the sender name
	 * and sender. That gives seven arguments, the last two being paging ints;
	 * getAllSentMessagesCount takes the first five.
	 */
	public Collection<MessageVO> findAllSentMessages(String allReceiver, String subject, String context, Date dateFrom, Date dateTo, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<MessageVO>) invoke(new Object[] {allReceiver, subject, context, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Three arguments: the String id, then two paging ints boxed as Integer with int.class
	 * entries.
	 */
	public Collection<SubcompanyVO> findAllSubcompanysById(String id, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<SubcompanyVO>) invoke(new Object[] {id, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Paged through findAllObjects, with getAllTasksCount as the total. getAllTasksList returns
	 * tasks as a map keyed by String instead.
	 */
	public Collection<TaskVO> findAllTasks(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<TermVO> findAllTerms(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<TermsConditionVO> findAllTermsConditions() throws ServerActionException {
		return (Collection<TermsConditionVO>) invoke();
	}

	/**
	 * Unfiltered paging through findAllObjects. The overload below adds searchText and goes
	 * through invoke.
	 */
	public Collection<WeightUnitVO> findAllWeightUnit(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Filtered overload: searchText, then the two paging ints. getAllWeightUnitCount(String) is
	 * its matching total.
	 */
	public Collection<WeightUnitVO> findAllWeightUnit(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<WeightUnitVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<WorkFlowVO> findAllWorkFlow(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The filter text comes first, then the paging ints. getAllZipCodeCount takes the same input
	 * for the total.
	 */
	public Collection<ZipCodeVO> findAllZipCode(String input, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ZipCodeVO>) invoke(new Object[] {input, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Filtered by tax type. Its total comes from getAllZipCodeTaxByTaxType, which returns an int
	 * despite lacking Count in its name.
	 */
	public Collection<ZipCodeTaxVO> findAllZipCodeTaxByTaxType(String taxType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ZipCodeTaxVO>) invoke(new Object[] {taxType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * The parameter map is declared as Map.class, while getAppDataCountBySql declares
	 * HashMap.class for its map. The two type arrays therefore differ in that slot even when the
	 * same map object is passed.
	 */
	public Collection<Map> findAppDataBySql(String sql, Map parameters, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {sql, parameters, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Map.class, int.class, int.class});
	}

	public Collection<ImportDataVO> findBOMNotPart() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<BuyerCodeVO> findBuyerCodeByBuyerCodeLike(String searchText, int firstIndex, int length) throws ServerActionException {
		return (Collection<BuyerCodeVO>) invoke(new Object[] {searchText, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Same argument layout as findAppDataBySql: SQL text, a Map declared as Map.class, then two
	 * paging ints. The reply is cast unchecked to a collection of raw maps.
	 */
	public Collection<Map> findBySql(String sql, Map params, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {sql, params, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, Map.class, int.class, int.class});
	}

	/**
	 * Three String filters, then two paging ints. getCompanyUnitListCount takes the same three
	 * filters for the total.
	 */
	public Collection<CompanyUnitVO> findCompanyUnitList(String unitID, String unitName, String unitType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<CompanyUnitVO>) invoke(new Object[] {unitID, unitName, unitType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * The id set travels with HashSet.class. The reply map is typed as keyed by String, but the
	 * unchecked cast does not verify the keys or the ContractPriceCustomerVO values.
	 */
	public HashMap<String,ContractPriceCustomerVO> findContractPriceCustomerByCustomList(String contractNumber, HashSet<String> ids) throws ServerActionException {
		return (HashMap<String,ContractPriceCustomerVO>) invoke(new Object[] {contractNumber, ids}, new Class[] {String.class, HashSet.class});
	}

	/**
	 * Same shape as the customer lookup, but the set and the reply map are keyed by PartPK. The
	 * cast verifies only that the reply is a HashMap.
	 */
	public HashMap<PartPK,ContractPriceItemVO> findContractPriceItemByPartNumberList(String contractNumber, HashSet<PartPK> pks) throws ServerActionException {
		return (HashMap<PartPK,ContractPriceItemVO>) invoke(new Object[] {contractNumber, pks}, new Class[] {String.class, HashSet.class});
	}

	/**
	 * monthYear is passed as an unparsed String; no format is checked before the request.
	 */
	public Collection<CurrencyExchangeVO> findCurrencyExchangeByMonth(String monthYear) throws ServerActionException {
		return (Collection<CurrencyExchangeVO>) invoke(new Object[] {monthYear}, new Class[] {String.class});
	}

	/**
	 * Raw Collection result, so the element type depends only on the reply. clazz is passed as a
	 * String beside the SQL list and value map. getCustomSearchResultCount takes countSqls, and
	 * findCustomSearchTotalResult takes totalSqls, with the same kind of value map.
	 */
	public Collection findCustomSearchResult(ArrayList<String> resultSqls, HashMap<String,Object> valueMap, String clazz, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection) invoke(new Object[] {resultSqls, valueMap, clazz, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {ArrayList.class, HashMap.class, String.class, int.class, int.class});
	}

	/**
	 * The reply is returned as a plain Object without any cast, so the caller decides its type.
	 */
	public Object findCustomSearchTotalResult(ArrayList<String> totalSqls, HashMap<String,Object> valueMap, String clazz) throws ServerActionException {
		return invoke(new Object[] {totalSqls, valueMap, clazz}, new Class[] {ArrayList.class, HashMap.class, String.class});
	}

	/**
	 * Paged through findAllObjects with no type argument, unlike findTempAddress, which takes a
	 * type string. getDuplicateTempAddressCount is its total.
	 */
	public Collection<ImportDataVO> findDuplicateTempAddress(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempBOM(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Named start and length here, but the two ints reach findAllObjects in the same order as
	 * firstIndex and maxLength elsewhere.
	 */
	public Collection<ImportDataVO> findDuplicateTempEmployee(int start, int length) throws ServerActionException {
		return findAllObjects(start, length);
	}

	public Collection<ImportDataVO> findDuplicateTempInventory(int start, int length) throws ServerActionException {
		return findAllObjects(start, length);
	}

	public Collection<ImportDataVO> findDuplicateTempManufacture(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempMaterial(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempNccode(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempPart(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempTool(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findDuplicateTempToolInventory(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Currency comes first, then the fiscal-year number, both as Strings.
	 * updateExchangeByfiscalYear writes through a CurrencyAgent instead.
	 */
	public Collection<CurrencyExchangeVO> findExchangeByfiscalYear(String currency, String fyNumber) throws ServerActionException {
		return (Collection<CurrencyExchangeVO>) invoke(new Object[] {currency, fyNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * The only findExist method with an argument, the address type string. The other findExist
	 * methods send no arguments.
	 */
	public Collection<ImportDataVO> findExistAddress(String type) throws ServerActionException {
		return (Collection<ImportDataVO>) invoke(new Object[] {type}, new Class[] {String.class});
	}

	public Collection<ImportDataVO> findExistBOM() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistEmployee() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistInventory() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistManufacture() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistMaterial() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistNccode() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistPart() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistTool() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findExistToolInventory() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	/**
	 * User name, then the String id, then paging. getGroupUserCount takes its text filter and id
	 * in the same order.
	 */
	public Collection<GroupUserVO> findGroupUserList(String userName, String id, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<GroupUserVO>) invoke(new Object[] {userName, id, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String.class, int.class, int.class});
	}

	/**
	 * Paged through findAllObjects. The total comes from getGroupCountBySelf, which unboxes an int
	 * reply from invoke rather than using getAllCount.
	 */
	public Collection<UserGroupVO> findGroupsBySelf(int firstIndex, int pageSize) throws ServerActionException {
		return findAllObjects(firstIndex, pageSize);
	}

	/**
	 * Task name, a date range, then paging. getLogTasksCount takes the first three for the total.
	 */
	public Collection<LogTaskVO> findLogTasks(String taskName, Date fromDate, Date toDate, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<LogTaskVO>) invoke(new Object[] {taskName, fromDate, toDate, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, Date.class, Date.class, int.class, int.class});
	}

	/**
	 * Fourteen arguments in fixed order: ten Strings from docType to orderNumber, two Dates, two
	 * paging ints. For example, operater is fourth and wanIP fifth; swapping any two String
	 * arguments would still compile and send them in the wrong slots. getMiscDocLogCount takes the
	 * first twelve.
	 */
	public Collection<LogMiscDocumentVO> findMiscDocLog(String docType, String fileName, String action, String operater, String wanIP, String lanIp, String macAddress, String description, String extension, String orderNumber, Date dateFrom, Date dateTo, int firstIndex, int length) throws ServerActionException {
		return (Collection<LogMiscDocumentVO>) invoke(new Object[] {docType, fileName, action, operater, wanIP, lanIp, macAddress, description, extension, orderNumber, dateFrom, dateTo, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class, int.class, int.class});
	}

	public MiscDocumentSettingVO findMiscDocSettingByType(String documentType) throws ServerActionException {
		return (MiscDocumentSettingVO) invoke(new Object[] {documentType}, new Class[] {String.class});
	}

	public Collection<ImportDataVO> findNotPartInventory() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findNotPartTempMaterial() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	public Collection<ImportDataVO> findNotToolInventory() throws ServerActionException {
		return (Collection<ImportDataVO>) invoke();
	}

	/**
	 * Three String filters, then paging. getNoticeUserEmployeeCount takes the same filters.
	 */
	public Collection<NoticeUserEmployeeListResult> findNoticeUserEmployee(String userName, String systemUserName, String userGroup, int index, int pageSize) throws ServerActionException {
		return (Collection<NoticeUserEmployeeListResult>) invoke(new Object[] {userName, systemUserName, userGroup, Integer.valueOf(index), Integer.valueOf(pageSize)}, new Class[] {String.class, String.class, String.class, int.class, int.class});
	}

	public Collection<OrderDocumentVO> findOrderDocListByOrderNumber(String orderNumber) throws ServerActionException {
		return (Collection<OrderDocumentVO>) invoke(new Object[] {orderNumber}, new Class[] {String.class});
	}

	public Collection<PartTypeVO> findPartTypeByTypeLike(String partType, int firstIndex, int length) throws ServerActionException {
		return (Collection<PartTypeVO>) invoke(new Object[] {partType, Integer.valueOf(firstIndex), Integer.valueOf(length)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * clazz is a String filter followed by two paging ints; getAllPrintTemplateCount counts
	 * without that filter.
	 */
	public Collection<PrintTemplateVO> findPrintTemplatebyClazz(String clazz, int firstResult, int maxResults) throws ServerActionException {
		return (Collection<PrintTemplateVO>) invoke(new Object[] {clazz, Integer.valueOf(firstResult), Integer.valueOf(maxResults)}, new Class[] {String.class, int.class, int.class});
	}

	/**
	 * Eleven arguments in this order. The two booleans sit at positions 8 (includeClosed) and 11
	 * (groupByPart), each boxed through Boolean.valueOf with a boolean.class entry. The two
	 * customer filters are String arrays, described by String[].class.
	 */
	public AccountingTotalMoneyResult findRaoTotal(String raoNumber, String[] includeCustomer, String[] excludeCustomer, String payableMethod, Date fromDate, Date toDate, String orderType, boolean includeClosed, String partNumber, String partType, boolean groupByPart) throws ServerActionException {
		return (AccountingTotalMoneyResult) invoke(new Object[] {raoNumber, includeCustomer, excludeCustomer, payableMethod, fromDate, toDate, orderType, Boolean.valueOf(includeClosed), partNumber, partType, Boolean.valueOf(groupByPart)}, new Class[] {String.class, String[].class, String[].class, String.class, Date.class, Date.class, String.class, boolean.class, String.class, String.class, boolean.class});
	}

	/**
	 * Shares findRaoTotal's first ten arguments, then takes the paging ints at positions 11 and 12
	 * in place of groupByPart.
	 */
	public Collection<RunningAccountOrderItemResult> findReceiptItemsByNegativeOnhand(String raoNumber, String[] includeCustomer, String[] excludeCustomer, String payableMethod, Date fromDate, Date toDate, String orderType, boolean includeClosed, String partNumber, String partType, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RunningAccountOrderItemResult>) invoke(new Object[] {raoNumber, includeCustomer, excludeCustomer, payableMethod, fromDate, toDate, orderType, Boolean.valueOf(includeClosed), partNumber, partType, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String[].class, String[].class, String.class, Date.class, Date.class, String.class, boolean.class, String.class, String.class, int.class, int.class});
	}

	/**
	 * Seventeen arguments. The first ten match findRaoTotal, then come description, productCode,
	 * commodityCode and salesman at 11 to 14, groupByPart at 15, and the paging ints at 16 and 17.
	 * getRunningAccountOrderItemCount takes positions 1 to 14, without groupByPart.
	 */
	public Collection<RunningAccountOrderItemResult> findRunningAccountOrderItems(String raoNumber, String[] includeCustomer, String[] excludeCustomer, String payableMethod, Date fromDate, Date toDate, String orderType, boolean includeClosed, String partNumber, String partType, String description, String productCode, String commodityCode, String salesman, boolean groupByPart, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<RunningAccountOrderItemResult>) invoke(new Object[] {raoNumber, includeCustomer, excludeCustomer, payableMethod, fromDate, toDate, orderType, Boolean.valueOf(includeClosed), partNumber, partType, description, productCode, commodityCode, salesman, Boolean.valueOf(groupByPart), Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, String[].class, String[].class, String.class, Date.class, Date.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, boolean.class, int.class, int.class});
	}

	public Collection<UserGroupVO> findSystemUserGroup(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The reply is cast unchecked to a collection of raw Maps, so the map keys and values are not
	 * typed here.
	 */
	public Collection<Map> findTableColumnsByName(String tableName, String columnName) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {tableName, columnName}, new Class[] {String.class, String.class});
	}

	public Collection<Map> findTablesByName(String tableName) throws ServerActionException {
		return (Collection<Map>) invoke(new Object[] {tableName}, new Class[] {String.class});
	}

	/**
	 * The type string comes first, then paging. getTempAddressCount takes the same type, unlike
	 * getDuplicateTempAddressCount, which takes none.
	 */
	public Collection<ImportDataVO> findTempAddress(String type, int firstIndex, int maxLength) throws ServerActionException {
		return (Collection<ImportDataVO>) invoke(new Object[] {type, Integer.valueOf(firstIndex), Integer.valueOf(maxLength)}, new Class[] {String.class, int.class, int.class});
	}

	public Collection<ImportDataVO> findTempBOM(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempEmployee(int start, int length) throws ServerActionException {
		return findAllObjects(start, length);
	}

	public Collection<ImportDataVO> findTempInventory(int start, int length) throws ServerActionException {
		return findAllObjects(start, length);
	}

	public Collection<ImportDataVO> findTempMPN(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * Unchecked cast: the Integer keys and String values are not verified until read.
	 */
	public HashMap<Integer,String> findTempMPNDataProblem() throws ServerActionException {
		return (HashMap<Integer,String>) invoke();
	}

	public Collection<ImportDataVO> findTempManufacture(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempMaterial(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempNccode(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempPart(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempTool(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempToolInventory(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	public Collection<ImportDataVO> findTempWorkOrderItemTimeDetail(int firstIndex, int maxLength) throws ServerActionException {
		return findAllObjects(firstIndex, maxLength);
	}

	/**
	 * The currency is a String and isAR is boxed with a boolean.class entry. updateCurrencyById
	 * takes the same currency and flag around an account string.
	 */
	public String getAccountByCurrency(String currency, boolean isAR) throws ServerActionException {
		return (String) invoke(new Object[] {currency, Boolean.valueOf(isAR)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Fetches once and then returns the held object. If the reply is null, the field stays null
	 * and the next call asks again. If invoke throws, the assignment is skipped and the field
	 * keeps its previous value. Callers share the one returned object.
	 */
	public AccountingConfigurationVO getAccountingConfiguration() throws ServerActionException {
		if (accountingConfigurationCache == null) {
			accountingConfigurationCache = (AccountingConfigurationVO) invoke();
		}
		return accountingConfigurationCache;
	}

	/**
	 * Not cached, unlike getAccountingConfiguration, so each call issues a new request.
	 */
	public AccountingSettingsVO getAccountingSettings() throws ServerActionException {
		return (AccountingSettingsVO) invoke();
	}

	public HelpServerVO getActiveHelpServer() throws ServerActionException {
		return (HelpServerVO) invoke();
	}

	/**
	 * Raw Collection reply, so its element type is not declared or checked here.
	 */
	public Collection getAllAccountsByCurrency(boolean isAR) throws ServerActionException {
		return (Collection) invoke(new Object[] {Boolean.valueOf(isAR)}, new Class[] {boolean.class});
	}

	public int getAllBuyerCodeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllCompanyUnitCount() throws ServerActionException {
		return getAllCount();
	}

	public Map<String,Set<BB2DoubleString>> getAllCompanyUnitsByAccountNumber() throws ServerActionException {
		return (Map<String,Set<BB2DoubleString>>) invoke();
	}

	public int getAllCurrencyCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllCustomSearchCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Unboxes an Integer reply, so a null reply throws NullPointerException here. Unlike the
	 * neighbouring counts, it does not use getAllCount.
	 */
	public int getAllDocumentServerSettings() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	/**
	 * The Long id is forwarded as is. Names from the returned TaskFileResult list can then go to
	 * downTaskFileByTaskId with the same id.
	 */
	public Collection<TaskFileResult> getAllFileByTaskId(Long ii) throws ServerActionException {
		return (Collection<TaskFileResult>) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	public int getAllHelpServerCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllMiscDocSettingCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPartTypeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPrintLogoCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllPrintTemplateCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Takes the first six arguments of findAllReceivedMessages. The reply is cast to Integer and
	 * unboxed, so a null reply throws NullPointerException.
	 */
	public int getAllReceivedMessagesCount(String sendUsername, String sendFrom, String subject, String context, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {sendUsername, sendFrom, subject, context, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	public int getAllSentMessagesCount(String allReceiver, String subject, String context, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {allReceiver, subject, context, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	public int getAllTasksCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Tasks come back as a map keyed by String, cast unchecked.
	 */
	public Map<String,BB2Task> getAllTasksList() throws ServerActionException {
		return (Map<String,BB2Task>) invoke();
	}

	public Collection<BB2DoubleString> getAllTerms() throws ServerActionException {
		return (Collection<BB2DoubleString>) invoke();
	}

	public int getAllTermsConditionsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllTermsCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllWeightUnitCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * Filtered overload answered through invoke. The no-argument overload above uses getAllCount.
	 */
	public int getAllWeightUnitCount(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	public int getAllWorkFlowCount() throws ServerActionException {
		return getAllCount();
	}

	public int getAllZipCodeCount(String input) throws ServerActionException {
		return ((Integer) invoke(new Object[] {input}, new Class[] {String.class})).intValue();
	}

	/**
	 * Despite its name, this returns the total for findAllZipCodeTaxByTaxType, unboxed from an
	 * Integer reply.
	 */
	public int getAllZipCodeTaxByTaxType(String taxType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {taxType}, new Class[] {String.class})).intValue();
	}

	/**
	 * Takes only the SQL and parameters, without paging, and the map is declared as HashMap.class.
	 */
	public int getAppDataCountBySql(String sql, HashMap<String,Object> parameters) throws ServerActionException {
		return ((Integer) invoke(new Object[] {sql, parameters}, new Class[] {String.class, HashMap.class})).intValue();
	}

	public BuyerCodeVO getBuyerCodeByBuyerCode(String buyerCode) throws ServerActionException {
		return (BuyerCodeVO) invoke(new Object[] {buyerCode}, new Class[] {String.class});
	}

	public int getBuyerCodeCountByBuyerCodeLike(String searchText) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText}, new Class[] {String.class})).intValue();
	}

	/**
	 * Uncached: this and the other company strings below each send a new request, unlike
	 * getCompanySettings.
	 */
	public String getCompanyCurrency() throws ServerActionException {
		return (String) invoke();
	}

	/**
	 * Raw bytes cast from the reply. updateCompanyHome sends a byte array back in the same form.
	 */
	public byte[] getCompanyHome() throws ServerActionException {
		return (byte[]) invoke();
	}

	public String getCompanyId() throws ServerActionException {
		return (String) invoke();
	}

	public String getCompanyName() throws ServerActionException {
		return (String) invoke();
	}

	/**
	 * Same caching rule as getAccountingConfiguration. updateCompanySettings and updateCompanyId
	 * leave this field as it is, so this method keeps returning the held CompanyVO until
	 * clearCache runs.
	 */
	public CompanyVO getCompanySettings() throws ServerActionException {
		if (companySettingsCache == null) {
			companySettingsCache = (CompanyVO) invoke();
		}
		return companySettingsCache;
	}

	public String getCompanySystemLanguage() throws ServerActionException {
		return (String) invoke();
	}

	public Collection<CompanyUnitAccountVO> getCompanyUnitAccountByCompanyUnit(String id) throws ServerActionException {
		return (Collection<CompanyUnitAccountVO>) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public Collection<String> getCompanyUnitAccountWithChild(String id) throws ServerActionException {
		return (Collection<String>) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public CompanyUnitVO getCompanyUnitByPk(String id) throws ServerActionException {
		return (CompanyUnitVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public int getCompanyUnitListCount(String unitID, String unitName, String unitType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {unitID, unitName, unitType}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	/**
	 * Currency first, then the fiscal-year string. getCurrencyByPk takes the currency alone.
	 */
	public CurrencyVO getCurrency(String currency, String fy) throws ServerActionException {
		return (CurrencyVO) invoke(new Object[] {currency, fy}, new Class[] {String.class, String.class});
	}

	public CurrencyVO getCurrencyByPk(String currency) throws ServerActionException {
		return (CurrencyVO) invoke(new Object[] {currency}, new Class[] {String.class});
	}

	/**
	 * The date comes before the currency here, the reverse of getCurrency, and the reply is cast
	 * to BigDecimal.
	 */
	public BigDecimal getCurrencyExchangeRate(Date date, String currency) throws ServerActionException {
		return (BigDecimal) invoke(new Object[] {date, currency}, new Class[] {Date.class, String.class});
	}

	public CustomSearchVO getCustomSearch(String id) throws ServerActionException {
		return (CustomSearchVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * Takes the count SQL list and the value map without clazz or paging. The reply is unboxed, so
	 * null throws NullPointerException.
	 */
	public int getCustomSearchResultCount(ArrayList<String> countSqls, HashMap<String,Object> valueMap) throws ServerActionException {
		return ((Integer) invoke(new Object[] {countSqls, valueMap}, new Class[] {ArrayList.class, HashMap.class})).intValue();
	}

	public DataFilterVO getDataFilter(String id) throws ServerActionException {
		return (DataFilterVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public DocumentServerVO getDocumentServerSettingsByDocType(String documentType) throws ServerActionException {
		return (DocumentServerVO) invoke(new Object[] {documentType}, new Class[] {String.class});
	}

	/**
	 * Uses getAllCount with no type argument, unlike getTempAddressCount.
	 */
	public int getDuplicateTempAddressCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempBOMCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempEmployeeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempInventoryCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempManufactureCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempMaterialCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempNccodeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempPartCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempToolCount() throws ServerActionException {
		return getAllCount();
	}

	public int getDuplicateTempToolInventoryCount() throws ServerActionException {
		return getAllCount();
	}

	public DwfUploadSettingsVO getDwfUploadSettingsVO(String drawingType) throws ServerActionException {
		return (DwfUploadSettingsVO) invoke(new Object[] {drawingType}, new Class[] {String.class});
	}

	public DwgUploadSettingsVO getDwgUploadSettingsVO(String drawingType) throws ServerActionException {
		return (DwgUploadSettingsVO) invoke(new Object[] {drawingType}, new Class[] {String.class});
	}

	public String getEmailForUserSelf() throws ServerActionException {
		return (String) invoke();
	}

	/**
	 * Total for findGroupsBySelf, unboxed from an Integer reply rather than taken from
	 * getAllCount.
	 */
	public int getGroupCountBySelf() throws ServerActionException {
		return ((Integer) invoke()).intValue();
	}

	public int getGroupUserCount(String searchText, String id) throws ServerActionException {
		return ((Integer) invoke(new Object[] {searchText, id}, new Class[] {String.class, String.class})).intValue();
	}

	public HelpServerVO getHelpServerByPk(Long ii) throws ServerActionException {
		return (HelpServerVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	/**
	 * The reply is cast to a byte array. updateLicense sends one back in the same form.
	 */
	public byte[] getLicense() throws ServerActionException {
		return (byte[]) invoke();
	}

	public int getLogTasksCount(String taskName, Date fromDate, Date toDate) throws ServerActionException {
		return ((Integer) invoke(new Object[] {taskName, fromDate, toDate}, new Class[] {String.class, Date.class, Date.class})).intValue();
	}

	/**
	 * Takes the first twelve arguments of findMiscDocLog, in the same order.
	 */
	public int getMiscDocLogCount(String docType, String fileName, String action, String operater, String wanIP, String lanIp, String macAddress, String description, String extension, String orderNumber, Date dateFrom, Date dateTo) throws ServerActionException {
		return ((Integer) invoke(new Object[] {docType, fileName, action, operater, wanIP, lanIp, macAddress, description, extension, orderNumber, dateFrom, dateTo}, new Class[] {String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Date.class, Date.class})).intValue();
	}

	public int getNoticeUserEmployeeCount(String userName, String systemUserName, String userGroup) throws ServerActionException {
		return ((Integer) invoke(new Object[] {userName, systemUserName, userGroup}, new Class[] {String.class, String.class, String.class})).intValue();
	}

	public Collection<OpCodeShortcutVO> getOpCodeShortcutByUserName(String userName) throws ServerActionException {
		return (Collection<OpCodeShortcutVO>) invoke(new Object[] {userName}, new Class[] {String.class});
	}

	public PartTypeVO getPartTypeByID(String partType) throws ServerActionException {
		return (PartTypeVO) invoke(new Object[] {partType}, new Class[] {String.class});
	}

	public int getPartTypeCountByTypeLike(String partType) throws ServerActionException {
		return ((Integer) invoke(new Object[] {partType}, new Class[] {String.class})).intValue();
	}

	public PrintLogoVO getPrintLogoByName(String logoName) throws ServerActionException {
		return (PrintLogoVO) invoke(new Object[] {logoName}, new Class[] {String.class});
	}

	/**
	 * Same argument and reply types as getPrintLogoByName; only the method name separates the two.
	 */
	public PrintLogoVO getPrintLogoInfoByName(String printLogoName) throws ServerActionException {
		return (PrintLogoVO) invoke(new Object[] {printLogoName}, new Class[] {String.class});
	}

	/**
	 * The int id is boxed to Integer and paired with an int.class entry.
	 */
	public PrintTemplateVO getPrintTemplate(int id) throws ServerActionException {
		return (PrintTemplateVO) invoke(new Object[] {Integer.valueOf(id)}, new Class[] {int.class});
	}

	/**
	 * Fourteen arguments, matching positions 1 to 14 of findRunningAccountOrderItems.
	 * includeClosed is boxed at position 8.
	 */
	public int getRunningAccountOrderItemCount(String raoNumber, String[] includeCustomer, String[] excludeCustomer, String payableMethod, Date fromDate, Date toDate, String orderType, boolean includeClosed, String partNumber, String partType, String description, String productCode, String commodityCode, String salesman) throws ServerActionException {
		return ((Integer) invoke(new Object[] {raoNumber, includeCustomer, excludeCustomer, payableMethod, fromDate, toDate, orderType, Boolean.valueOf(includeClosed), partNumber, partType, description, productCode, commodityCode, salesman}, new Class[] {String.class, String[].class, String[].class, String.class, Date.class, Date.class, String.class, boolean.class, String.class, String.class, String.class, String.class, String.class, String.class})).intValue();
	}

	/**
	 * Read side of the SMTP setting. updateSmtpServer writes it and returns the reply, and
	 * testSmtpConnect checks a connection from separate values.
	 */
	public SmtpServerVO getSmtpServer() throws ServerActionException {
		return (SmtpServerVO) invoke();
	}

	/**
	 * The parameter is named addressID but is sent as the single String key.
	 */
	public SubcompanyVO getSubcompanyById(String addressID) throws ServerActionException {
		return (SubcompanyVO) invoke(new Object[] {addressID}, new Class[] {String.class});
	}

	public int getSystemUserGroupCount() throws ServerActionException {
		return getAllCount();
	}

	public TaskVO getTask(Long ii) throws ServerActionException {
		return (TaskVO) invoke(new Object[] {ii}, new Class[] {Long.class});
	}

	public int getTempAddressCount(String type) throws ServerActionException {
		return ((Integer) invoke(new Object[] {type}, new Class[] {String.class})).intValue();
	}

	public int getTempBOMCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempEmployeeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempInventoryCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempMPNCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempManufactureCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempMaterialCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempNccodeCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempPartCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempToolCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempToolInventoryCount() throws ServerActionException {
		return getAllCount();
	}

	public int getTempWorkOrderItemTimeDetailCount() throws ServerActionException {
		return getAllCount();
	}

	/**
	 * String overload. It and getTerm(int) send arrays that differ only in the type entry,
	 * String.class versus int.class.
	 */
	public TermVO getTerm(String termValue) throws ServerActionException {
		return (TermVO) invoke(new Object[] {termValue}, new Class[] {String.class});
	}

	/**
	 * int overload: the value is boxed to Integer while the type entry stays int.class.
	 */
	public TermVO getTerm(int ii) throws ServerActionException {
		return (TermVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * Returns a String from the reply for the given term value; a null reply stays null.
	 */
	public String getTermUsed(String termValue) throws ServerActionException {
		return (String) invoke(new Object[] {termValue}, new Class[] {String.class});
	}

	public TermsConditionVO getTermsConditionsByOrderType(String term) throws ServerActionException {
		return (TermsConditionVO) invoke(new Object[] {term}, new Class[] {String.class});
	}

	public TermsConditionVO getTermsConditionsInfoByOrderType(String termName) throws ServerActionException {
		return (TermsConditionVO) invoke(new Object[] {termName}, new Class[] {String.class});
	}

	/**
	 * Uses getAllCount with no arguments, so no sender or date filters apply.
	 */
	public int getUnreadReceivedMessagesCount() throws ServerActionException {
		return getAllCount();
	}

	public UserGroupVO getUserGroupByPk(String id) throws ServerActionException {
		return (UserGroupVO) invoke(new Object[] {id}, new Class[] {String.class});
	}

	public WeightUnitVO getWeightUnitByPk(String weightUnitName) throws ServerActionException {
		return (WeightUnitVO) invoke(new Object[] {weightUnitName}, new Class[] {String.class});
	}

	public WorkFlowVO getWorkFlowByName(String workFlowName) throws ServerActionException {
		return (WorkFlowVO) invoke(new Object[] {workFlowName}, new Class[] {String.class});
	}

	public ZipCodeVO getZipCodeByPk(String zipId) throws ServerActionException {
		return (ZipCodeVO) invoke(new Object[] {zipId}, new Class[] {String.class});
	}

	/**
	 * The int key is boxed to Integer with an int.class entry.
	 */
	public ZipCodeTaxVO getZipCodeTaxByPK(int ii) throws ServerActionException {
		return (ZipCodeTaxVO) invoke(new Object[] {Integer.valueOf(ii)}, new Class[] {int.class});
	}

	/**
	 * No-argument import. importTempAddress stages rows as a list, and findTempAddress reads them
	 * back by type.
	 */
	public void importAddress() throws ServerActionException {
		invoke();
	}

	public void importBOM() throws ServerActionException {
		invoke();
	}

	/**
	 * Sends the contract price rows directly as one ArrayList; no staged temp stage appears for
	 * them in this class.
	 */
	public void importContractPrice(ArrayList<ImportContractPriceData> datas) throws ServerActionException {
		invoke(new Object[] {datas}, new Class[] {ArrayList.class});
	}

	public void importCustomer() throws ServerActionException {
		invoke();
	}

	public void importDepartment() throws ServerActionException {
		invoke();
	}

	public void importEmployee() throws ServerActionException {
		invoke();
	}

	public void importInventory() throws ServerActionException {
		invoke();
	}

	public void importMPN() throws ServerActionException {
		invoke();
	}

	public void importManufacture() throws ServerActionException {
		invoke();
	}

	public void importMaterial() throws ServerActionException {
		invoke();
	}

	public void importNccode() throws ServerActionException {
		invoke();
	}

	public void importPart() throws ServerActionException {
		invoke();
	}

	/**
	 * The list is described as ArrayList.class whatever its element type, since generic element
	 * types are erased at runtime.
	 */
	public void importTempAddress(ArrayList<CustomerVendorAddressVO> objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	/**
	 * Raw ArrayList, so any element type compiles. Only the list itself is described by
	 * ArrayList.class.
	 */
	public void importTempBOM(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempCustomer(ArrayList<CustomerVendorAddressVO> objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempDepartment(ArrayList<CustomerVendorAddressVO> objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempEmployee(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempInventory(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempMPN(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempManufacture(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempMaterial(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempNccode(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempPart(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempTool(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempToolInventory(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempVendor(ArrayList<CustomerVendorAddressVO> objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	public void importTempWorkOrderItemTimeDetail(ArrayList objs) throws ServerActionException {
		invoke(new Object[] {objs}, new Class[] {ArrayList.class});
	}

	/**
	 * The flag is boxed through Boolean.valueOf with a boolean.class entry. importTool and
	 * importToolInventory are the only import calls with an argument.
	 */
	public void importTool(boolean selected) throws ServerActionException {
		invoke(new Object[] {Boolean.valueOf(selected)}, new Class[] {boolean.class});
	}

	public void importToolInventory(boolean selected) throws ServerActionException {
		invoke(new Object[] {Boolean.valueOf(selected)}, new Class[] {boolean.class});
	}

	public void importVendor() throws ServerActionException {
		invoke();
	}

	public void importWorkOrderItemTimeDetail() throws ServerActionException {
		invoke();
	}

	/**
	 * Unboxes a Boolean reply, so a null reply throws NullPointerException. getActiveHelpServer
	 * returns the server itself.
	 */
	public boolean isActiveHelpServerExist() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	public boolean isCompanyUnitAccountExistent(CompanyUnitAccountPK pk) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {pk}, new Class[] {CompanyUnitAccountPK.class})).booleanValue();
	}

	public boolean isCompanyUnitExistent(String parentID) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {parentID}, new Class[] {String.class})).booleanValue();
	}

	public boolean isDocumentServerExist(String type) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {type}, new Class[] {String.class})).booleanValue();
	}

	public boolean isEnableTracking() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	/**
	 * The agent comes first, then the file type string.
	 */
	public boolean isFileExistent(MiscDocAgent agent, String fileType) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {agent, fileType}, new Class[] {MiscDocAgent.class, String.class})).booleanValue();
	}

	public boolean isMiscDocExist(String docType) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {docType}, new Class[] {String.class})).booleanValue();
	}

	public boolean isPartTypeExist(String partType) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {partType}, new Class[] {String.class})).booleanValue();
	}

	public boolean isSeparateCostBetweenWarehouse() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	public boolean isSubcompanyExists(String id) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {id}, new Class[] {String.class})).booleanValue();
	}

	public boolean isTaskExist(Long ii) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {ii}, new Class[] {Long.class})).booleanValue();
	}

	/**
	 * Tax type first, then the destination zip string, and the Boolean reply is unboxed.
	 */
	public boolean isTaxRateExist(String taxType, String zipTo) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {taxType, zipTo}, new Class[] {String.class, String.class})).booleanValue();
	}

	public boolean isUseBranchWarehouse() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	public boolean isUseOrderChangeApproval() throws ServerActionException {
		return ((Boolean) invoke()).booleanValue();
	}

	public boolean isUserGroupExist(String userGroup) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {userGroup}, new Class[] {String.class})).booleanValue();
	}

	public boolean isWorkFlowExist(String name) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {name}, new Class[] {String.class})).booleanValue();
	}

	public boolean isZipCodeExist(String zipCode) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {zipCode}, new Class[] {String.class})).booleanValue();
	}

	/**
	 * Returns the reply uncast as an Object; executeSql sends the same single SQL argument but
	 * drops the reply.
	 */
	public Object queryBySql(String sql) throws ServerActionException {
		return invoke(new Object[] {sql}, new Class[] {String.class});
	}

	public void readMessage(String id) throws ServerActionException {
		invoke(new Object[] {id}, new Class[] {String.class});
	}

	/**
	 * The String id comes first, then isReceiver boxed through Boolean.valueOf.
	 */
	public void removeMessage(String id, boolean isReceiver) throws ServerActionException {
		invoke(new Object[] {id, Boolean.valueOf(isReceiver)}, new Class[] {String.class, boolean.class});
	}

	/**
	 * Order matters: the old code first, the new code second, both Strings.
	 */
	public void replaceBuyerCode(String oldBuyerCode, String newBuyerCode) throws ServerActionException {
		invoke(new Object[] {oldBuyerCode, newBuyerCode}, new Class[] {String.class, String.class});
	}

	/**
	 * Takes the same BB2Notice type as sendNotice, sendPoNotice and sendRfqNotice. sendBugNotice
	 * takes a BB2BugNotice instead.
	 */
	public void sendARStatement(BB2Notice notice) throws ServerActionException {
		invoke(new Object[] {notice}, new Class[] {BB2Notice.class});
	}

	public void sendBugNotice(BB2BugNotice notice) throws ServerActionException {
		invoke(new Object[] {notice}, new Class[] {BB2BugNotice.class});
	}

	public void sendNotice(BB2Notice notice) throws ServerActionException {
		invoke(new Object[] {notice}, new Class[] {BB2Notice.class});
	}

	public void sendPoNotice(BB2Notice notice) throws ServerActionException {
		invoke(new Object[] {notice}, new Class[] {BB2Notice.class});
	}

	public void sendRfqNotice(BB2Notice notice) throws ServerActionException {
		invoke(new Object[] {notice}, new Class[] {BB2Notice.class});
	}

	/**
	 * For example, port 25 becomes Integer 25 with an int.class entry, and requireAuth is boxed
	 * the same way. The Boolean reply is unboxed, so a null reply throws NullPointerException.
	 */
	public boolean testSmtpConnect(String host, int port, boolean requireAuth, String userName, String password) throws ServerActionException {
		return ((Boolean) invoke(new Object[] {host, Integer.valueOf(port), Boolean.valueOf(requireAuth), userName, password}, new Class[] {String.class, int.class, boolean.class, String.class, String.class})).booleanValue();
	}

	/**
	 * Old account number first, new one second.
	 */
	public void updateAccountNumber(String oldAccountNumber, String newAccountNumber) throws ServerActionException {
		invoke(new Object[] {oldAccountNumber, newAccountNumber}, new Class[] {String.class, String.class});
	}

	/**
	 * Leaves accountingConfigurationCache untouched. getAccountingConfiguration keeps returning
	 * the held object until clearCache or clearAcctConfigCash runs.
	 */
	public void updateAccountingConfiguration(AccountingConfigurationVO configurationVO) throws ServerActionException {
		invoke(new Object[] {configurationVO}, new Class[] {AccountingConfigurationVO.class});
	}

	public void updateAccoutingSettings(AccountingSettingsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {AccountingSettingsVO.class});
	}

	public void updateAppData(String sql, HashMap<String,String> parameters) throws ServerActionException {
		invoke(new Object[] {sql, parameters}, new Class[] {String.class, HashMap.class});
	}

	public BuyerCodeVO updateBuyerCode(BuyerCodeVO vo) throws ServerActionException {
		return (BuyerCodeVO) invoke(new Object[] {vo}, new Class[] {BuyerCodeVO.class});
	}

	/**
	 * The byte array goes in with byte[].class, the same form getCompanyHome returns.
	 */
	public void updateCompanyHome(byte[] data) throws ServerActionException {
		invoke(new Object[] {data}, new Class[] {byte[].class});
	}

	/**
	 * Returns the reply cast to CompanyVO, but does not store it in companySettingsCache.
	 */
	public CompanyVO updateCompanyId(String companyId) throws ServerActionException {
		return (CompanyVO) invoke(new Object[] {companyId}, new Class[] {String.class});
	}

	/**
	 * Returns the reply, and companySettingsCache is not touched here.
	 */
	public CompanyVO updateCompanySettings(CompanyVO vo) throws ServerActionException {
		return (CompanyVO) invoke(new Object[] {vo}, new Class[] {CompanyVO.class});
	}

	public CompanyUnitVO updateCompanyUnit(CompanyUnitVO unitVO) throws ServerActionException {
		return (CompanyUnitVO) invoke(new Object[] {unitVO}, new Class[] {CompanyUnitVO.class});
	}

	/**
	 * Same two String arguments as updateCurrencyBySql; only the method names differ.
	 */
	public void updateCurrency(String currency, String symbol) throws ServerActionException {
		invoke(new Object[] {currency, symbol}, new Class[] {String.class, String.class});
	}

	/**
	 * Currency, account string, then isAR boxed with boolean.class, mirroring
	 * getAccountByCurrency.
	 */
	public void updateCurrencyById(String currency, String acc, boolean isAR) throws ServerActionException {
		invoke(new Object[] {currency, acc, Boolean.valueOf(isAR)}, new Class[] {String.class, String.class, boolean.class});
	}

	public void updateCurrencyBySql(String currency, String symbol) throws ServerActionException {
		invoke(new Object[] {currency, symbol}, new Class[] {String.class, String.class});
	}

	public void updateCustomSearch(CustomSearchVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {CustomSearchVO.class});
	}

	public void updateDocumentServerSettings(DocumentServerVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DocumentServerVO.class});
	}

	public void updateDwfUploadSettings(DwfUploadSettingsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DwfUploadSettingsVO.class});
	}

	public void updateDwgUploadSettings(DwgUploadSettingsVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {DwgUploadSettingsVO.class});
	}

	/**
	 * Writes through a CurrencyAgent, while findExchangeByfiscalYear reads with two Strings.
	 */
	public void updateExchangeByfiscalYear(CurrencyAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {CurrencyAgent.class});
	}

	public void updateGroupUser(GroupUserVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {GroupUserVO.class});
	}

	public void updateHelpServer(HelpServerVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {HelpServerVO.class});
	}

	public void updateLicense(byte[] license) throws ServerActionException {
		invoke(new Object[] {license}, new Class[] {byte[].class});
	}

	public void updateMiscDocSetting(MiscDocumentSettingVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {MiscDocumentSettingVO.class});
	}

	/**
	 * The list comes before the user name here, while getOpCodeShortcutByUserName takes the user
	 * name alone.
	 */
	public void updateOpCodeShortcut(ArrayList<OpCodeShortcutVO> opCodeShortcuts, String userName) throws ServerActionException {
		invoke(new Object[] {opCodeShortcuts, userName}, new Class[] {ArrayList.class, String.class});
	}

	public void updatePartType(PartTypeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PartTypeVO.class});
	}

	/**
	 * The single agent is described by PasswordPolicyAgent.class, and the reply is ignored.
	 */
	public void updatePasswordPolicy(PasswordPolicyAgent agent) throws ServerActionException {
		invoke(new Object[] {agent}, new Class[] {PasswordPolicyAgent.class});
	}

	public void updatePrintLogo(PrintLogoVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PrintLogoVO.class});
	}

	public void updatePrintTemplate(PrintTemplateVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {PrintTemplateVO.class});
	}

	/**
	 * Returns the reply cast to SmtpServerVO rather than the vo argument.
	 */
	public SmtpServerVO updateSmtpServer(SmtpServerVO vo) throws ServerActionException {
		return (SmtpServerVO) invoke(new Object[] {vo}, new Class[] {SmtpServerVO.class});
	}

	public void updateSubcompany(SubcompanyVO subcompanyVO) throws ServerActionException {
		invoke(new Object[] {subcompanyVO}, new Class[] {SubcompanyVO.class});
	}

	public void updateTask(TaskVO vO) throws ServerActionException {
		invoke(new Object[] {vO}, new Class[] {TaskVO.class});
	}

	public void updateTaxAccount(TaxAccountVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TaxAccountVO.class});
	}

	/**
	 * Row updates take an ImportDataVO, even though importTempAddress staged
	 * CustomerVendorAddressVO elements.
	 */
	public void updateTempAddress(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempBOM(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempEmployee(ImportDataVO importDataVO) throws ServerActionException {
		invoke(new Object[] {importDataVO}, new Class[] {ImportDataVO.class});
	}

	public void updateTempInventory(ImportDataVO importDataVO) throws ServerActionException {
		invoke(new Object[] {importDataVO}, new Class[] {ImportDataVO.class});
	}

	public void updateTempMPN(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempManufacture(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempMaterial(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempNccode(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempPart(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempTool(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	public void updateTempToolInventory(ImportDataVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ImportDataVO.class});
	}

	/**
	 * Same ImportDataVO form as the other updateTemp calls, with the row passed as the only
	 * argument.
	 */
	public void updateTempWorkOrderItemTimeDetail(ImportDataVO data) throws ServerActionException {
		invoke(new Object[] {data}, new Class[] {ImportDataVO.class});
	}

	public void updateTerm(TermVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TermVO.class});
	}

	public void updateTermsCondition(TermsConditionVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {TermsConditionVO.class});
	}

	public void updateUserGroup(UserGroupVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {UserGroupVO.class});
	}

	/**
	 * Returns the reply cast to WeightUnitVO, unlike most update methods here, which are void.
	 */
	public WeightUnitVO updateWeightUnit(WeightUnitVO vo) throws ServerActionException {
		return (WeightUnitVO) invoke(new Object[] {vo}, new Class[] {WeightUnitVO.class});
	}

	public void updateWorkFlow(WorkFlowVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {WorkFlowVO.class});
	}

	public void updateZipCode(ZipCodeVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ZipCodeVO.class});
	}

	public void updateZipCodeTax(ZipCodeTaxVO vo) throws ServerActionException {
		invoke(new Object[] {vo}, new Class[] {ZipCodeTaxVO.class});
	}

	/**
	 * Returns the reply as OrderDocumentVO elements, the same element type as
	 * findOrderDocListByOrderNumber. The cast is unchecked for those elements.
	 */
	public Collection<OrderDocumentVO> uploadOrUpdateFTPOrderDoc(MiscDocAgent agent) throws ServerActionException {
		return (Collection<OrderDocumentVO>) invoke(new Object[] {agent}, new Class[] {MiscDocAgent.class});
	}
}
