/*
 * Container for a twelve-month cash flow report: a set of column labels and eleven sorted maps,
 * one per report line such as receipts, payouts and cash positions. Each map is created empty and
 * handed out live by its getter, so callers fill the maps in place.
 */
package bb.common;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

public class TwelveMonthCashFlowReportResult implements Serializable {

	/**
	 * A HashSet keeps no order, so anyone listing the columns must sort them. The TreeMaps below
	 * sort by key.
	 */
	private Set columns = new HashSet();
	/**
	 * A raw TreeMap orders entries by the natural order of their keys. All keys put into one map
	 * must therefore be mutually Comparable, and a null key throws.
	 */
	private TreeMap eAccounts = new TreeMap();
	private TreeMap rAccounts = new TreeMap();
	private TreeMap cashPosition = new TreeMap();
	private TreeMap ar = new TreeMap();
	private TreeMap openSo = new TreeMap();
	private TreeMap totalReceipts = new TreeMap();
	private TreeMap totalCashAvailiable = new TreeMap();
	private TreeMap ap = new TreeMap();
	private TreeMap openPos = new TreeMap();
	private TreeMap totalPayOut = new TreeMap();
	private TreeMap cashEndPosition = new TreeMap();

	public Set getColumns() {
		return columns;
	}

	public TreeMap getEAccounts() {
		return eAccounts;
	}

	public TreeMap getRAccounts() {
		return rAccounts;
	}

	public TreeMap getCashPosition() {
		return cashPosition;
	}

	public TreeMap getAr() {
		return ar;
	}

	public TreeMap getOpenSo() {
		return openSo;
	}

	public TreeMap getTotalReceipts() {
		return totalReceipts;
	}

	public TreeMap getTotalCashAvailiable() {
		return totalCashAvailiable;
	}

	public TreeMap getAp() {
		return ap;
	}

	public TreeMap getOpenPos() {
		return openPos;
	}

	public TreeMap getTotalPayOut() {
		return totalPayOut;
	}

	public TreeMap getCashEndPosition() {
		return cashEndPosition;
	}
}
