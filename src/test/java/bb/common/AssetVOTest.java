package bb.common;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Collections;

import org.junit.Test;

public class AssetVOTest {

	@Test
	public void theDepreciableRestIsSpreadOverTheMonthsLeft() {
		AssetVO asset = new AssetVO();
		asset.setAcquisitionCost(new BigDecimal("12000"));
		asset.setNetSalvage(new BigDecimal("600"));
		asset.setDepreciatedAccm(new BigDecimal("2000"));
		asset.setUsingLife(12);
		// two months before the records were kept and one month recorded leave nine
		asset.setDepreciatedAccmMonths(2);
		asset.setDepreciations(Collections.singleton(new AssetDepreciateVO()));
		assertEquals(new BigDecimal("1044.4444"), asset.getMonthDepreciation());

		// no month left: nothing more to depreciate
		asset.setUsingLife(3);
		assertEquals(BigDecimal.ZERO, asset.getMonthDepreciation());
	}
}
