/*
 * Bundles a currency record with fiscal-year settings in one serializable holder; each is read and
 * replaced through its own accessor pair, with no link kept between the two.
 */
package bb.common;

import java.io.Serializable;

public class CurrencyAgent implements Serializable {

    private CurrencyVO vo;
    private FiscalYearSettingsVO fiscalYearSettingsVO;

    public CurrencyVO getVo() {
        return vo;
    }

    public void setVo(CurrencyVO vo) {
        this.vo = vo;
    }

    public FiscalYearSettingsVO getFiscalYearSettingsVO() {
        return fiscalYearSettingsVO;
    }

    public void setFiscalYearSettingsVO(FiscalYearSettingsVO fiscalYearSettingsVO) {
        this.fiscalYearSettingsVO = fiscalYearSettingsVO;
    }
}
