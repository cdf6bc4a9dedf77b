/*
 * Holds one load of the asset depreciation report: the fiscal year shown and the depreciation
 * detail rows returned for it.
 */
package bb.gui.acc.asset;

import bb.common.AssetDepreciateDetailReport;
import bb.common.FiscalYearSettingsVO;

import java.util.Collection;

public class AssetDepreciationReportVO {
    private FiscalYearSettingsVO fiscalYear         = null;
	private Collection<AssetDepreciateDetailReport> data                 = null;
	
    public AssetDepreciationReportVO() {

    }
    
    public AssetDepreciationReportVO(FiscalYearSettingsVO fiscalYear, Collection<AssetDepreciateDetailReport> data) {
        this.fiscalYear = fiscalYear;
        this.data = data;
    }


    /**
     * Returns the rows as a raw Collection; setData likewise accepts one with no check on its item
     * type.
     */
    public Collection getData() {
		return data;
	}

	public FiscalYearSettingsVO getFiscalYear() {
		return fiscalYear;
	}

	public void setFiscalYear(FiscalYearSettingsVO fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	public void setData(Collection data) {
		this.data = data;
	}
	
}
