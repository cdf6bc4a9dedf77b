package bb.gui.acc.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditVO;
import bb.common.AssetAddOrDisposalsReport;
import bb.common.AssetDepreciateDetailReport;
import bb.common.AssetDepreciateVO;
import bb.common.AssetVO;
import bb.common.BB2Login;
import bb.common.ScrapAssetAgent;
import bb.common.YearMonthManager;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * A month's depreciation preview lists the assets in use with the month's depreciation that the
 * asset shows, and once posted no more, the posting and a scrap making GL entries that open; the additions report shows the depreciation posted; the report sums total their rows; the disposal report
 * lists the asset scrapped, with its description, closed status and accumulated depreciation; the fiscal-year report shows each asset's depreciation by month, and
 * its months have their first dates.
 */
public class DepreciationPreviewAndReportsTest {

	@Test(timeout = 60000)
	public void previewPostAndReports() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (int i = 0; i < 2; i++) {
				a.addAsset("A" + i, "Asset " + i);
				AssetVO asset = a.findAssetByPk("A" + i);
				asset.setAcquisitionCost(new BigDecimal("3600"));
				asset.setUsingLife(36);
				asset.setAmortizationExpenseAccount("6100");
				a.updateAsset(asset);
			}
			Collection<AssetDepreciateVO> preview = a.initAssetDepreciate("DEC26", "", "", "", "", "", "", false, 0, 30);
			assertEquals(2, a.initAssetDepreciateCount("DEC26", "", "", "", "", "", "", false));
			assertEquals(0, new BigDecimal("100").compareTo(preview.iterator().next().getCurrentMonthDepreciate()));
			assertEquals(0, new BigDecimal("3600").compareTo(preview.iterator().next().getAcquisitionCost()));
			// posted: one GL entry crediting each asset's month, which the posted rows and the assets take
			String posted = a.updateAssetDepreciate(new ArrayList<AssetDepreciateVO>(preview), "0");
			assertEquals(2, a.getGeneralLedgerByPk(posted).getAccountCredit().size());
			AssetDepreciateVO row = a.findAssetDepreciates("", "DEC26", "", "", "", "", "", "", 0, 30).iterator().next();
			assertEquals(posted, row.getTransactionNumber());
			assertEquals("DEC26", row.getPk().getMonth());
			assertEquals("6100", row.getDeprAmortizationExpenseAccounts());
			assertEquals("IN_DEPRECIATE", a.findAssetByPk("A1").getDepreciateStatus());
			assertEquals(0, a.initAssetDepreciate("DEC26", "", "", "", "", "", "", false, 0, 30).size());
			// the asset keeps the month posted, so the next month's depreciation is the same
			assertEquals(1, a.findAssetByPk("A0").getDepreciations().size());
			assertEquals(0, new BigDecimal("100").compareTo(a.initAssetDepreciate("JAN27", "", "", "", "", "", "", false, 0, 30).iterator().next().getCurrentMonthDepreciate()));
			// an asset whose depreciation starts in March is offered from March on
			a.addAsset("A2", "Asset 2");
			AssetVO later = a.findAssetByPk("A2");
			later.setDepreciateStartDate(YearMonthManager.getMonthFirstDate("MAR27"));
			a.updateAsset(later);
			assertEquals(2, a.initAssetDepreciateCount("FEB27", "", "", "", "", "", "", false));
			assertEquals(3, a.initAssetDepreciateCount("MAR27", "", "", "", "", "", "", false));
			// the additions report: each asset's depreciation posted
			assertEquals(0, new BigDecimal("100").compareTo(a.findAssetAdditions("", "", "", "", null, null, 0, 30).iterator().next().getAccmDepreciateCost()));
			assertEquals(0, new BigDecimal("200").compareTo(a.getAssetDepreciatesSum("", "DEC26", "", "", "", "", "", "").getCurrentMonthDepreciate()));
			AssetDepreciateDetailReport year = a.findAssetDepreciateDetails("2026", "", "", "", "", "", "ALL").iterator().next();
			// the report of an asset number that fits none lists none
			assertEquals(0, a.findAssetDepreciateDetails("2026", "Z9", "", "", "", "", "ALL").size());
			assertEquals(0, new BigDecimal("100").compareTo(year.getDepreciate().get(YearMonthManager.getYearMonth(YearMonthManager.getMonthFirstDate("DEC26")))));
			assertEquals(0, new BigDecimal("7200").compareTo(a.getAssetAdditionsSum("", "", "", "", null, null).getAcquisitionCost()));
			// scrapped: its cost credited to its asset account, 100 of it depreciated
			ScrapAssetAgent scrap = new ScrapAssetAgent();
			scrap.setAssetAccount("1500");
			scrap.setDepricateAccount("1590");
			AccountCreditVO credit = (AccountCreditVO) a.getGeneralLedgerByPk(a.scrapAsset(a.findAssetByPk("A1"), scrap)).getAccountCredit().iterator().next();
			assertEquals("1500", credit.getAccountNumber());
			assertEquals(0, new BigDecimal("3600").compareTo(credit.getCredit()));
			AssetAddOrDisposalsReport disposal = a.findAssetDisposals("", "", "", "", null, null, 0, 30).iterator().next();
			assertEquals("A1", disposal.getAssetNumber());
			assertEquals("Asset 1", disposal.getDescription());
			assertEquals("CLOSED_DEPRECIATE", disposal.getDepreciateStatus());
			assertEquals(0, new BigDecimal("100").compareTo(disposal.getAccmDepreciateCost()));
			assertEquals(YearMonthManager.getMonthFirstDate("JAN26"), a.getMonthFirstDate("JAN26"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
