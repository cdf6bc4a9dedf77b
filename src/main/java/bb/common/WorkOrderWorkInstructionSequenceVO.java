/*
 * Holds one work-order sequence row as a value object whose identity, for equals, hashCode and
 * toString, is its pk alone; every other field is a plain property with a default. Times such as
 * estSetup, avgSetup, stdSetup, estHrs, avgHrs and stdHrs are kept as decimal hours. Most minute
 * and second getters derive their value from those decimals through the static getMinite and
 * getSecond, while the hour getters and some std getters return separately set int fields.
 * getSecond calls getMinite, so changing how minutes round also changes the seconds.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkOrderWorkInstructionSequenceVO extends VO implements Serializable{
	
	/**
	 * Sole key for equality and hashing, and null until setPk is called; the commons-lang builders
	 * accept null, so two objects without a pk compare equal.
	 */
	private WorkOrderWorkInstructionSequencePK pk;
    /**
     * String fields start as empty text, so a new object returns "" rather than null from these
     * getters unless null is set explicitly.
     */
    private String partNumber = "";
    private String partType = "";
    private String partFrom = "";
    private String setId = "";  
    private Date   startDate = null;
    private Date   endDate = null;
    private String sequanceRev = "A";
    private String specialProcess = "NO";
    private String toolNumber = "";
    private String workCenterId = "";
    private String description = "";
    private String language2 = "";
    private String description2 = "";
    private String language3 = "";
    private String description3 = "";
    /**
     * Decimal-hour value read by getMinite and getSecond; if it or any other BigDecimal time is
     * set to null, the derived minute and second getters throw NullPointerException from
     * doubleValue.
     */
    private BigDecimal estSetup = BigDecimal.ZERO;
    /**
     * The H, M and S ints change only through their setters; whether a getter reads them or
     * recomputes from the BigDecimal differs per value, as noted at each getter.
     */
    private int estSetupH = 0;
    private int estSetupM = 0;
    private int estSetupS = 0;
    private BigDecimal avgSetup = BigDecimal.ZERO;
    private int avgSetupH = 0;
    private int avgSetupM = 0;
    private int avgSetupS = 0;
    private BigDecimal stdSetup = BigDecimal.ZERO;
    private int stdSetupH = 0;
    private int stdSetupM = 0;
    private BigDecimal estHrs = BigDecimal.ZERO;
    private int estHrsH = 0;
    private int estHrsM = 0;
    private int estHrsS = 0;
    private BigDecimal avgHrs = BigDecimal.ZERO;
    private int avgHrsH = 0;
    private int avgHrsM = 0;
    private int avgHrsS = 0;
    private BigDecimal stdHrs = BigDecimal.ZERO;
    private int stdHrsH = 0;
    private int stdHrsM = 0;
    private int stdHrsS = 0;
    private String ref = "";
    private String status = "";
    private boolean finished = false;
    private Date finishedDate = null;
    private Date beginDate  ;
    private BigDecimal finishPercent = BigDecimal.ZERO;
    private String outSourcing = "NO";
    private String calcLoad = "Y";
    private int workCenterItem = 0;

    public WorkOrderWorkInstructionSequenceVO(){
        super();
    }

    public String getCalcLoad() {
		return calcLoad;
	}

	public void setCalcLoad(String calcLoad) {
		this.calcLoad = calcLoad;
	}

	/**
	 * Stored independently of finishedDate and finishPercent; nothing in this class keeps the
	 * three consistent.
	 */
	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public Date getFinishedDate() {
		return finishedDate;
	}

	public void setFinishedDate(Date finishedDate) {
		this.finishedDate = finishedDate;
	}

	public WorkOrderWorkInstructionSequencePK getPk() {
        return pk;
    }

    public void setPk(WorkOrderWorkInstructionSequencePK pk) {
        this.pk = pk;
    }
    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getSequanceRev() {
        return sequanceRev;
    }

    public void setSequanceRev(String sequanceRev) {
        this.sequanceRev = sequanceRev;
    }

    public String getSpecialProcess() {
        return specialProcess;
    }

    public void setSpecialProcess(String specialProcess) {
        this.specialProcess = specialProcess;
    }

    public String getToolNumber() {
        return toolNumber;
    }

    public void setToolNumber(String toolNumber) {
        this.toolNumber = toolNumber;
    }

    public String getWorkCenterId() {
        return workCenterId;
    }

    public void setWorkCenterId(String workCenterId) {
        this.workCenterId = workCenterId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguage2() {
        return language2;
    }

    public void setLanguage2(String language2) {
        this.language2 = language2;
    }

    public String getDescription2() {
        return description2;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public String getLanguage3() {
        return language3;
    }

    public void setLanguage3(String language3) {
        this.language3 = language3;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public BigDecimal getEstSetup() {
        return estSetup;
    }

    public void setEstSetup(BigDecimal estSetup) {
        this.estSetup = estSetup;
    }

    public BigDecimal getAvgSetup() {
        return avgSetup;
    }

    public void setAvgSetup(BigDecimal avgSetup) {
        this.avgSetup = avgSetup;
    }

    public BigDecimal getStdSetup() {
        return stdSetup;
    }

    public void setStdSetup(BigDecimal stdSetup) {
        this.stdSetup = stdSetup;
    }

    public BigDecimal getEstHrs() {
        return estHrs;
    }

    public void setEstHrs(BigDecimal estHrs) {
        this.estHrs = estHrs;
    }

    public BigDecimal getAvgHrs() {
        return avgHrs;
    }

    public void setAvgHrs(BigDecimal avgHrs) {
        this.avgHrs = avgHrs;
    }

    public BigDecimal getStdHrs() {
        return stdHrs;
    }

    public void setStdHrs(BigDecimal stdHrs) {
        this.stdHrs = stdHrs;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints only the pk, so objects that differ in other fields look identical in logs.
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("pk", getPk())
            .toString();
    }

   

    /**
     * Equality rests on pk alone, so any instance of this class or a subclass with an equal pk
     * matches, whatever its other fields hold.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof WorkOrderWorkInstructionSequenceVO) ) return false;
        WorkOrderWorkInstructionSequenceVO castOther = (WorkOrderWorkInstructionSequenceVO) other;
        return new EqualsBuilder()
            .append(this.getPk(), castOther.getPk())
            .isEquals();
    }

    /**
     * Hashes only pk, which agrees with equals and lets the object serve as a key in hash
     * collections.
     */
    public int hashCode() {
        return new HashCodeBuilder()
            .append(getPk())
            .toHashCode();
    }

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public BigDecimal getFinishPercent() {
		return finishPercent;
	}

	public void setFinishPercent(BigDecimal finishPercent) {
		this.finishPercent = finishPercent;
	}

	public String getOutSourcing() {
		return outSourcing;
	}

	public void setOutSourcing(String outSourcing) {
		this.outSourcing = outSourcing;
	}

	public int getWorkCenterItem() {
		return workCenterItem;
	}

	public void setWorkCenterItem(int workCenterItem) {
		this.workCenterItem = workCenterItem;
	}

	public int getAvgHrsH() {
		return avgHrsH;
	}

	public void setAvgHrsH(int avgHrsH) {
		this.avgHrsH = avgHrsH;
	}

	public void setAvgHrsM(int avgHrsM) {
		this.avgHrsM = avgHrsM;
	}

	public int getAvgSetupH() {
		return avgSetupH;
	}

	public void setAvgSetupH(int avgSetupH) {
		this.avgSetupH = avgSetupH;
	}

	/**
	 * Computed from avgSetup rather than the avgSetupM field, so a value passed to setAvgSetupM
	 * does not change the result.
	 */
	public int getAvgSetupM() {
		return getMinite(avgSetup);
	}

	public void setAvgSetupM(int avgSetupM) {
		this.avgSetupM = avgSetupM;
	}

	public int getEstHrsH() {
		return estHrsH;
	}

	public void setEstHrsH(int estHrsH) {
		this.estHrsH = estHrsH;
	}

	/**
	 * Minutes and seconds come from estHrs while getEstHrsH returns the stored estHrsH field, so
	 * callers must keep that field in line with estHrs themselves.
	 */
	public int getEstHrsM() {
		return getMinite(estHrs);
	}
	
	public int getEstHrsS() {		
		return getSecond(estHrs);
	}

	public void setEstHrsM(int estHrsM) {
		this.estHrsM = estHrsM;
	}

	public int getEstSetupH() {
		return estSetupH;
	}

	public void setEstSetupH(int estSetupH) {
		this.estSetupH = estSetupH;
	}

	public int getEstSetupM() {
		return getMinite(estSetup);
	}
	
	public int getEstSetupS() {		
		return getSecond(estSetup);		
	}

	public void setEstSetupM(int estSetupM) {
		this.estSetupM = estSetupM;
	}

	public int getStdHrsH() {
		return stdHrsH;
	}

	public void setStdHrsH(int stdHrsH) {
		this.stdHrsH = stdHrsH;
	}

	public int getAvgSetupS() {
		return getSecond(avgSetup);
	}

	/**
	 * Unlike the est and avg values, the std minute and second getters return stored fields; only
	 * getStdSetupS recomputes from the decimal.
	 */
	public int getStdHrsM() {
		return stdHrsM;
	}

	public int getStdSetupM() {
		return stdSetupM;
	}

	public int getAvgHrsM() {
		return getMinite(avgHrs);
	}

	public int getStdHrsS() {
		return stdHrsS;
	}

	public void setStdHrsM(int stdHrsM) {
		this.stdHrsM = stdHrsM;
	}

	public int getStdSetupH() {
		return stdSetupH;
	}

	public void setStdSetupH(int stdSetupH) {
		this.stdSetupH = stdSetupH;
	}

	public int getStdSetupS() {
		
		// Recomputed from stdSetup even though getStdSetupM returns the stored stdSetupM field, so
		// the two disagree unless that field is set to match.
		return getSecond(stdSetup);
	}

	public void setStdSetupM(int stdSetupM) {
		this.stdSetupM = stdSetupM;
	}
	
	// Minutes part of a time given in decimal hours; rounds up only when less than a second short
	public static int getMinite(BigDecimal time) {
		// The floor drops whole hours and the fraction becomes minutes; a negative input still
		// lands in the 0 to 60 range, e.g. -0.25 h floors to -1, leaving 0.75 h, or 45 minutes.
		double minite = time.doubleValue();
		double minited = (minite - Math.floor(minite)) * 60;
		// A minute value that would round up is accepted only when it is within one second of the
		// next minute: 0.2499 h is 14.994 min, 0.36 s short of 15, so 15 is returned; 0.245 h is
		// 14.7 min, 18 s short, so the floor gives 14.
		if (minited < Math.round(minited)) {
			if ((Math.round(minited) - minited) * 60 > 1) {
				return (int) Math.floor(minited);
			}
			return (int) Math.round(minited);
		} else
			return (int) Math.round(minited);
	}
	
	// Seconds part of a time given in decimal hours, relative to the minutes from getMinite
	public static int getSecond(BigDecimal time){
		double second = time.doubleValue();

		// Repeats the minute computation from getMinite so the gap to the chosen whole minute can
		// be measured in seconds.
		double secondd = (second - Math.floor(second)) * 60;
		// The absolute value matters when getMinite rounded up: the gap is then the time still
		// short of that minute, at most one second, so the result is 0 or 1; otherwise, e.g. 0.245
		// h gives 14.7 min, minus 14, times 60, which is 42 s.
		double estSetupSd = Math.abs((secondd - getMinite(time))) * 60;
		return (int) Math.round(estSetupSd);
	}

	public void setAvgHrsS(int avgHrsS) {
		this.avgHrsS = avgHrsS;
	}

	public void setAvgSetupS(int avgSetupS) {
		this.avgSetupS = avgSetupS;
	}

	public void setEstSetupS(int estSetupS) {
		this.estSetupS = estSetupS;
	}

	public void setStdHrsS(int stdHrsS) {
		this.stdHrsS = stdHrsS;
	}

	public void setEstHrsS(int estHrsS) {
		this.estHrsS = estHrsS;
	}

	/**
	 * Derived from avgHrs, matching getAvgHrsM, so the value given to setAvgHrsS does not affect
	 * what is returned.
	 */
	public int getAvgHrsS() {
		return getSecond(avgHrs);
	}
}
