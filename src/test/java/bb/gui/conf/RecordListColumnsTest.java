package bb.gui.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.APItemListResult;
import bb.common.AccountReceivablePaymentVO;
import bb.common.AllPartDocumentsVO;
import bb.common.CorrectiveActionRequestVO;
import bb.common.CurrencyVO;
import bb.common.CustomerFeedbackVO;
import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeRequestListResult;
import bb.common.InventoryCycleResult;
import bb.common.InventoryListResult;
import bb.common.NonConformanceReportVO;
import bb.common.PartIssuedListResult;
import bb.common.PreventiveActionRequestVO;
import bb.common.PurchaseOrderListResult;
import bb.common.PurchaseWorkSheetVO;
import bb.common.RequestForQuoteListResult;
import bb.common.ReturnToVendorListResult;
import bb.common.SalesTaxListResult;
import bb.gui.base.BaseListTable;
import bb.gui.swing.ActionRenderer;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import twaver.ElementAttribute;

/**
 * The NCR, CAR and PAR lists and the fiscal-year table show the few values that name each record,
 * not a column of every property; the AR payment and NCR-to-scrap lists head their columns by name.
 */
public class RecordListColumnsTest {

	/**
	 * Whether the class's property of that name holds other objects (a collection or a map),
	 * whose cell would show their object texts.
	 */
	private static boolean holdsObjects(Class clazz, String name) throws Exception {
		PropertyDescriptor[] properties = Introspector.getBeanInfo(clazz).getPropertyDescriptors();
		for (int i = 0; i < properties.length; i++) {
			if (properties[i].getName().equals(name)) {
				Class type = properties[i].getPropertyType();
				return Collection.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type);
			}
		}
		return false;
	}

	/**
	 * The list of the class, as its list screen builds it, shows at most the given number of
	 * columns, its number first as a link that opens the record, and no column of other objects.
	 */
	private static void assertListNamesItsRecords(Class clazz, String number, int most) throws Exception {
		BaseListTable table = new BaseListTable(clazz);
		ConfigurationItem[] items = table.getConfigurationItems();
		assertTrue(clazz.getSimpleName() + " has " + items.length + " columns", items.length > 1 && items.length <= most);
		assertEquals(number, items[0].getKey());
		assertTrue(table.getColumnByName(items[0].getName()).getRenderer() instanceof ActionRenderer);
		for (int i = 0; i < items.length; i++) {
			assertFalse(items[i].getKey(), holdsObjects(clazz, items[i].getKey()));
		}
	}

	@Test
	public void theNcrCarAndParListsShowTheirGeneralValuesWithTheNumberAsALink() throws Exception {
		assertListNamesItsRecords(NonConformanceReportVO.class, "ncrNumber", 10);
		assertListNamesItsRecords(CorrectiveActionRequestVO.class, "carNumber", 10);
		assertListNamesItsRecords(PreventiveActionRequestVO.class, "parNumber", 10);
	}

	@Test
	public void theFeedbackAndSalesTaxListsShowTheirNumberFirst() throws Exception {
		// both lists link their column 0 themselves
		ConfigurationItem[] items = new BaseListTable(CustomerFeedbackVO.class).getConfigurationItems();
		assertEquals("feedbackNumber", items[0].getKey());
		for (int i = 0; i < items.length; i++) {
			assertFalse(items[i].getKey(), holdsObjects(CustomerFeedbackVO.class, items[i].getKey()));
		}
		assertEquals("invoiceNumber", new BaseListTable(SalesTaxListResult.class).getConfigurationItems()[0].getKey());
	}

	@Test
	public void theItemChangePoRtvIssueDocumentAndInventoryListsShowTheirOwnColumns() throws Exception {
		assertListNamesItsRecords(APItemListResult.class, "apNumber", 15);
		assertListNamesItsRecords(PurchaseOrderListResult.class, "poNumber", 10);
		assertListNamesItsRecords(ReturnToVendorListResult.class, "rtvNumber", 5);
		assertListNamesItsRecords(PartIssuedListResult.class, "workOrderNumber", 10);
		assertListNamesItsRecords(InventoryCycleResult.class, "part", 5);
		assertListNamesItsRecords(RequestForQuoteListResult.class, "rfqNumber", 5);
		assertListNamesItsRecords(CurrencyVO.class, "currency", 5);
		// the ECN and ECR lists link their column 0 themselves
		assertEquals("ecnNumber", new BaseListTable(EngineeringChangeListResult.class).getConfigurationItems()[0].getKey());
		assertEquals("ecrNumber", new BaseListTable(EngineeringChangeRequestListResult.class).getConfigurationItems()[0].getKey());
		// the worksheet list links its column 0 itself
		assertEquals("pk.workSheetNumber", new BaseListTable(PurchaseWorkSheetVO.class).getConfigurationItems()[0].getKey());
		// the document list links its columns 0 and 12 to the document and 11 to its download
		ConfigurationItem[] items = new BaseListTable(AllPartDocumentsVO.class).getConfigurationItems();
		assertEquals(13, items.length);
		assertEquals("text:Download", items[11].getKey());
		assertEquals("text:Detail", items[12].getKey());
		Set<String> keys = new HashSet<String>();
		ConfigurationItem[] inventory = new BaseListTable(InventoryListResult.class).getConfigurationItems();
		for (int i = 0; i < inventory.length; i++) {
			keys.add(inventory[i].getKey());
		}
		assertTrue(keys.toString(), keys.contains("onDemand"));
	}

	@Test
	public void theArPaymentAndNcrToScrapListsHeadTheirColumnsByName() {
		ConfigurationItem[] payments = new BaseListTable(AccountReceivablePaymentVO.class).getConfigurationItems();
		ConfigurationItem[] ncrs = new BaseListTable("NcrNeedToScrapListResult.xml").getConfigurationItems();
		assertEquals("paymentNumber Payment Number NCR", payments[0].getKey() + " " + payments[0].getName() + " " + ncrs[0].getName());
	}

	@Test
	public void theFiscalYearTableShowsEachYearsOwnValuesNotItsPeriods() {
		ArrayList<ElementAttribute> attributes = ConfigurationBuilder.getElementTableAttribute(null, "/bb/gui/conf/resource/CompanyFiscalYear.xml");
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < attributes.size(); i++) {
			names.add(attributes.get(i).getName());
		}
		assertTrue(names.toString(), names.contains("bb2.fy") && names.contains("bb2.startDate") && names.contains("bb2.endDate") && names.contains("bb2.status"));
		assertFalse(names.toString(), names.contains("bb2.acctPeriod"));
		assertFalse(names.toString(), names.contains("bb2.customProperties"));
	}
}
