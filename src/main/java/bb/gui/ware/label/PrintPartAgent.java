/*
 * Mutable holder for the options of one part-label print job, with no logic beyond getters and
 * setters. It carries the job kind (printType, with the five constants defined here), the source
 * of the parts (a single part, a from/to range, a collection with its count, or a sales, work or
 * purchase order item key), and flags for which fields to print. It also holds the texts to print
 * and several label-count numbers. Strings default to empty, keys and collections to null, counts
 * to zero and onHand to BigDecimal.ZERO, and no setter validates or links its value to another
 * field.
 */
package bb.gui.ware.label;

import bb.common.BB2Part;
import bb.common.PartBasicInfo;
import bb.common.PurchaseOrderItemPK;
import bb.common.SalesOrderItemPK;
import bb.common.WorkOrderItemPK;

import java.math.BigDecimal;
import java.util.Collection;

public class PrintPartAgent {
    public static final String PART = "PART";

    public static final String SO = "SO";

    public static final String WO = "WO";

    public static final String PO = "PO";

    public static final String OEM = "OEM";

    /**
     * The default empty string matches none of the five constants, and setPrintType accepts any
     * string.
     */
    private String printType = "";

    private BB2Part part = null;

    /**
     * partFrom and partTo are stored as plain strings with no check that either is set or that
     * they are ordered.
     */
    private String partFrom = "";

    private String partTo = "";

    private Collection<PartBasicInfo> parts = null;

    /**
     * Not derived from parts; setParts leaves this count unchanged, so callers must keep the two
     * in step.
     */
    private int partsCount = 0;

    /**
     * Each order item key is null until set, and nothing stops more than one of them from being
     * set at once.
     */
    private SalesOrderItemPK soItemPk = null;

    private WorkOrderItemPK woItemPk = null;

    private PurchaseOrderItemPK poItemPk = null;

    private String vendorSo = "";

    private boolean printQty = false;

    private boolean printMpn = false;

    private boolean printSo = false;

    private boolean printPo = false;

    private boolean printVendorSO = false;

    private boolean printPartRev = false;

    private String mpn = "";

    private String po = "";

    /**
     * eachTime, times, multiple, startAt and labelQty all default to zero, and their setters
     * accept any int, including negatives.
     */
    private int eachTime = 0;

    private String description = "";

    /**
     * Starts at ZERO rather than null, but setOnHand accepts null.
     */
    private BigDecimal onHand = BigDecimal.ZERO;

    private String location = "";

    private int times = 0;

    private int multiple = 0;

    private int startAt = 0;

    private int labelQty = 0; // labels count

    // used to save Work Order Print Type value
    private String woPrintType = "";

    private String partRev = "";

    private String partType = "";

    public int getLabelQty() {
        return labelQty;
    }

    public void setLabelQty(int labelQty) {
        this.labelQty = labelQty;
    }

    public int getStartAt() {
        return startAt;
    }

    public void setStartAt(int startAt) {
        this.startAt = startAt;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public PrintPartAgent() {

    }

    /**
     * Sets only these four flags; printVendorSO and printPartRev stay false and every other field
     * keeps its default.
     */
    public PrintPartAgent(boolean printQty, boolean printMpn, boolean printSo, boolean printPo) {
        this.printQty = printQty;
        this.printMpn = printMpn;
        this.printSo = printSo;
        this.printPo = printPo;
    }

    public BB2Part getPart() {
        return part;
    }

    /**
     * The parameter is named pk but holds the whole BB2Part object.
     */
    public void setPart(BB2Part pk) {
        this.part = pk;
    }

    public boolean isPrintMpn() {
        return printMpn;
    }

    public void setPrintMpn(boolean printMpn) {
        this.printMpn = printMpn;
    }

    public boolean isPrintPo() {
        return printPo;
    }

    public void setPrintPo(boolean printPo) {
        this.printPo = printPo;
    }

    public boolean isPrintQty() {
        return printQty;
    }

    public void setPrintQty(boolean printQty) {
        this.printQty = printQty;
    }

    public boolean isPrintSo() {
        return printSo;
    }

    public void setPrintSo(boolean printSo) {
        this.printSo = printSo;
    }

    public int getEachTime() {
        return eachTime;
    }

    public void setEachTime(int eachTime) {
        this.eachTime = eachTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public SalesOrderItemPK getSoItemPk() {
        return soItemPk;
    }

    public void setSoItemPk(SalesOrderItemPK soItemPk) {
        this.soItemPk = soItemPk;
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public String getPo() {
        return po;
    }

    public void setPo(String po) {
        this.po = po;
    }

    public WorkOrderItemPK getWoItemPk() {
        return woItemPk;
    }

    public void setWoItemPk(WorkOrderItemPK woItemPk) {
        this.woItemPk = woItemPk;
    }

    /**
     * Returns the same collection instance given to setParts, with no copy, so changes made by
     * either side are shared.
     */
    public Collection<PartBasicInfo> getParts() {
        return parts;
    }

    public void setParts(Collection<PartBasicInfo> parts) {
        this.parts = parts;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getPartTo() {
        return partTo;
    }

    public void setPartTo(String partTo) {
        this.partTo = partTo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public BigDecimal getOnHand() {
        return onHand;
    }

    public void setOnHand(BigDecimal onHand) {
        this.onHand = onHand;
    }

    public PurchaseOrderItemPK getPoItemPk() {
        return poItemPk;
    }

    public void setPoItemPk(PurchaseOrderItemPK poItemPk) {
        this.poItemPk = poItemPk;
    }

    public String getVendorSo() {
        return vendorSo;
    }

    public void setVendorSo(String vendorSo) {
        this.vendorSo = vendorSo;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public int getPartsCount() {
        return partsCount;
    }

    public void setPartsCount(int partsCount) {
        this.partsCount = partsCount;
    }

    public boolean isPrintVendorSO() {
        return printVendorSO;
    }

    public void setPrintVendorSO(boolean printVendorSO) {
        this.printVendorSO = printVendorSO;
    }

    public String getWoPrintType() {
        return woPrintType;
    }

    public void setWoPrintType(String woPrintType) {
        this.woPrintType = woPrintType;
    }

    public String getPartRev() {
        return partRev;
    }

    public void setPartRev(String partRev) {
        this.partRev = partRev;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public boolean isPrintPartRev() {
        return printPartRev;
    }

    public void setPrintPartRev(boolean printPartRev) {
        this.printPartRev = printPartRev;
    }

}
