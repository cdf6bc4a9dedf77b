package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

public class TwelveMonthCashFlowReportResult implements Serializable {

	private Set columns = new HashSet();
	private TreeMap eAccounts = new TreeMap();
	private TreeMap rAccounts = new TreeMap();

	public Set getColumns() {
		return columns;
	}

	public TreeMap getEAccounts() {
		return eAccounts;
	}

	public TreeMap getRAccounts() {
		return rAccounts;
	}
}
