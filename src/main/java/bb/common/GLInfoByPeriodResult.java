/*
 * A serializable holder of beginBalance, debitOrCredit, showOriginal and two maps that start
 * empty, periodBalance and the nested dailyList, all behind getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GLInfoByPeriodResult implements Serializable {

	private BigDecimal beginBalance;
	/**
	 * The getters return these maps themselves, so callers fill them in place; the inner maps are
	 * keyed by JounalEntryListResult, so lookups rely on that class's equals and hashCode.
	 */
	private Map<String,Map<JounalEntryListResult,Collection<JounalEntryListResult>>> dailyList = new HashMap<String,Map<JounalEntryListResult,Collection<JounalEntryListResult>>>();
	private String debitOrCredit;
	private Map<String,GlBalanceInfoResult> periodBalance = new HashMap<String,GlBalanceInfoResult>();
	private boolean showOriginal;

	public BigDecimal getBeginBalance() {
		return beginBalance;
	}

	public Map<String,Map<JounalEntryListResult,Collection<JounalEntryListResult>>> getDailyList() {
		return dailyList;
	}

	public String getDebitOrCredit() {
		return debitOrCredit;
	}

	public Map<String,GlBalanceInfoResult> getPeriodBalance() {
		return periodBalance;
	}

	public boolean isShowOriginal() {
		return showOriginal;
	}
}
