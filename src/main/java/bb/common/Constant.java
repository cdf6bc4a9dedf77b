package bb.common;

import java.math.BigDecimal;

/**
 * Shared constants of the client and its server. Each nested class groups the values of one kind;
 * the String values are the ones stored and compared, so every value in a group is distinct.
 */
public class Constant {

    /**
     * Amounts whose difference compares above this are treated as not balanced.
     */
    public static final BigDecimal BB2_ZERO = new BigDecimal("0.005");

    /**
     * Type of a customer/vendor address record.
     */
    public static class CVAddressType {
        public static final String ALL = "ALL";
        public static final String CUSTOMER = "CUSTOMER";
        public static final String VENDOR = "VENDOR";
        public static final String DEPARTMENT = "DEPARTMENT";
    }

    /**
     * Operation that a tracking-number log entry records; compared with ==, so these are ints.
     */
    public static class TrackingNumberType {
        public static final int RECEIVING_PO = 1;
        public static final int ISSUING_WO = 2;
        public static final int RECEIVING_WO = 3;
        public static final int SHIPPING_SO = 4;
        public static final int SHIPPING_SWAP_ORDER = 5;
        public static final int SHIPPING_TRANSFER_ORDER = 6;
        public static final int SHIPPING_RTV = 7;
        public static final int SHIPPING_ONLOAN = 8;
        public static final int RECEIVING_ONLOAN = 9;
        public static final int RECEIVING_SWAP_ORDER = 10;
        public static final int RECEIVING_RMA = 11;
        public static final int ISSUING_NCR = 12;
        public static final int RECEIVING_NCR = 13;
        public static final int ISSUING_DWO = 14;
        public static final int RECEIVING_DWO = 15;
    }

    /**
     * Sales group user type.
     */
    public static class SGType {
        public static final String C = "C";
        public static final String D = "D";
    }

    /**
     * Incoming inspection type of a part; the label key is the value without spaces.
     */
    public static class IRType {
        public static final String AllExamines = "All Examines";
        public static final String Spotcheck = "Spot Check";
        public static final String ExemptingFromInspection = "Exempting From Inspection";
    }

    /**
     * Name of the print template of each printable document.
     */
    public static class PrintTemplateType {
        public static final String BOM = "BOM";
        public static final String BOM_Cost = "BOM_Cost";
        public static final String DC = "DC";
        public static final String DWO = "DWO";
        public static final String ECN = "ECN";
        public static final String GL = "GL";
        public static final String ONLOAN = "ONLOAN";
        public static final String ONLOANRECEIVER = "ONLOANRECEIVER";
        public static final String ONLOANSHIPPER = "ONLOANSHIPPER";
        public static final String PR = "PR";
        public static final String PR_Packing_BOX = "PR_Packing_BOX";
        public static final String PickList_For_BOM = "PickList_For_BOM";
        public static final String PickList_For_SO = "PickList_For_SO";
        public static final String RECEIVER = "RECEIVER";
        public static final String RFQ = "RFQ";
        public static final String RMARECEIVER = "RMARECEIVER";
        public static final String RTVSHIPPER = "RTVSHIPPER";
        public static final String SHIPPER = "SHIPPER";
    }

    /**
     * How new part numbers are made.
     */
    public static class PartNumberGenerateType {
        public static final String MANUAL = "MANUAL";
        public static final String SEQNO = "SEQNO";
        public static final String CATAGORY = "CATAGORY";
    }

    public static class PayableMethod {
        public static final String ALL = "ALL";
        public static final String CASH = "CASH";
        public static final String CHECK = "CHECK";
        public static final String CREDIT_CARD = "CREDIT CARD";
        public static final String INVOICE = "INVOICE";
    }

    /**
     * Approval steps of a non-conformance report.
     */
    public static class NcrApprovableType {
        public static final String ApproveQA = "ApproveQA";
        public static final String ApproveEng = "ApproveEng";
        public static final String ApproveMFG = "ApproveMFG";
    }

    /**
     * How many serial numbers an operating instructions type takes.
     */
    public static class OITypeSerialNumberType {
        public static final String ZERO = "ZERO";
        public static final String SINGLE = "SINGLE";
        public static final String MULTIPLE = "MULTIPLE";
    }

    public static class GLStyle {
        public static final String CNSTYLE = "CNSTYLE";
        public static final String ENSTYLE = "ENSTYLE";
    }

    public static class StatementType {
        public static final String SummaryStatement = "SummaryStatement";
        public static final String DetailStatement = "DetailStatement";
    }

    public static class TransferType {
        public static final String Inner = "Inner";
        public static final String Outer = "Outer";
    }

    public static class EmployeeSecurityLevel {
        public static final String LEVEL0 = "LEVEL0";
        public static final String LEVEL1 = "LEVEL1";
        public static final String LEVEL2 = "LEVEL2";
        public static final String LEVEL3 = "LEVEL3";
        public static final String LEVEL4 = "LEVEL4";
        public static final String LEVEL5 = "LEVEL5";
        public static final String TERMINATED = "TERMINATED";
    }

    /**
     * Which work centers a work center search offers.
     */
    public static class WorkCenterSearchType {
        public static final String All = "All";
        public static final String WithoutParentAndNotGroup = "WithoutParentAndNotGroup";
    }

    public static class ReceiveCondition {
        public static final String NOT_CHECKED = "NOT CHECKED";
        public static final String NO_DAMAGE_NOTICE = "NO DAMAGE NOTICE";
        public static final String OUTSIDE_DAMAGE_NOTICE = "OUTSIDE DAMAGE NOTICE";
        public static final String SENT_TO_QC = "SENT TO QC";
    }

    public static class EquipmentStatus {
        public static final String OK = "OK";
        public static final String IDLE = "IDLE";
        public static final String MAINTENANCE = "MAINTENANCE";
        public static final String SCRAPPED = "SCRAPPED";
    }

    /**
     * Actions that a notice can be sent for, by module.
     */
    public static class NoticeAction {
        public static final String[] SO_ACTION = new String[] { "ADD", "UPDATE", "APPROVE", "SHIP", "CLOSE" };
        public static final String[] PO_ACTION = new String[] { "ADD", "UPDATE", "APPROVE", "RECEIVE", "CLOSE" };
        public static final String[] GENERAL_ACTION = new String[] { "ADD", "UPDATE", "APPROVE", "CLOSE" };
    }

    /**
     * Chart of account types. Balance-sheet types start with A (assets), L (liabilities) or Q
     * (equity); R is revenue and E expense. The two-letter types are those that the account setup
     * pages and the balance sheet ask for: AC current, AL other and AF fixed assets, LC current
     * liabilities, QR retained earnings, QN current-year profit, RN business income, RO financing
     * expenses, EG cost of goods sold, EN bank fees and exchange gain or loss.
     */
    public static class ChartOfAccountType {
        public static final String ASSET = "A";
        public static final String CURRENT_ASSET = "AC";
        public static final String OTHER_ASSET = "AL";
        public static final String FIXED_ASSET = "AF";
        public static final String LIABILITY = "L";
        public static final String CURRENT_LIABILITY = "LC";
        public static final String EQUITY = "Q";
        public static final String RETAINED_EARNINGS = "QR";
        public static final String NET_INCOME = "QN";
        public static final String REVENUE = "R";
        public static final String BUSINESS_INCOME = "RN";
        public static final String FINANCING = "RO";
        public static final String EXPENSE = "E";
        public static final String COST_OF_GOODS = "EG";
        public static final String NON_OPERATING_EXPENSE = "EN";

        public static String[] getAllBSValues() {
            return new String[] { ASSET, CURRENT_ASSET, OTHER_ASSET, FIXED_ASSET, LIABILITY, CURRENT_LIABILITY, EQUITY,
                    RETAINED_EARNINGS, NET_INCOME };
        }

        public static String[] getAllValues() {
            return new String[] { ASSET, CURRENT_ASSET, OTHER_ASSET, FIXED_ASSET, LIABILITY, CURRENT_LIABILITY, EQUITY,
                    RETAINED_EARNINGS, NET_INCOME, REVENUE, BUSINESS_INCOME, FINANCING, EXPENSE, COST_OF_GOODS, NON_OPERATING_EXPENSE };
        }
    }

    public static class PosOrderType {
        public static final String ALL = "ALL";
        public static final String RECEIPT_ORDER = "RECEIPT ORDER";
        public static final String REJECT_ORDER = "REJECT ORDER";
    }

    public static class IrDateType {
        public static final String IcrDate = "IcrDate";
        public static final String CloseOutDate = "CloseOutDate";
    }

    public static class DebitOrCredit {
        public static final String DEBIT = "DEBIT";
        public static final String CREDIT = "CREDIT";
    }

    public static class SalesTaxReportType {
        public static final String ALL_SALES = "ALL_SALES";
        public static final String TAXABLE_SALES = "TAXABLE_SALES";
    }

    public static class PAOffsetType {
        public static final String NEGATIVE = "NEGATIVE";
    }

    /**
     * Period units of a cycle count.
     */
    public static class CycleCountPeriodUnit {
        public static final String DAY = "Day";
        public static final String WEEK = "Week";
        public static final String MONTH = "Month";
        public static final String YEAR = "Year";

        public static String[] getUnits() {
            return new String[] { DAY, WEEK, MONTH, YEAR };
        }
    }

    /**
     * Document types of the miscellaneous documents; read by reflection, so every public static
     * field here is a String type.
     */
    public static class MiscDocType {
        public static final String BALANCE_SHEET = "BALANCE_SHEET";
        public static final String BALANCE_SHEET_SIDE_BY_SIDE = "BALANCE_SHEET_SIDE_BY_SIDE";
        public static final String CLOSING_STATEMENT = "CLOSING_STATEMENT";
        public static final String ECN_DOC = "ECN_DOC";
        public static final String ONLOAN_DOC = "ONLOAN_DOC";
        public static final String PROFIT_LOSS = "PROFIT_LOSS";
    }

    /**
     * System user groups; read by reflection, the field name is the value.
     */
    public static class SystemUserGroup {
        public static final String ADMINISTRATOR = "ADMINISTRATOR";
        public static final String USER = "USER";
    }
}
