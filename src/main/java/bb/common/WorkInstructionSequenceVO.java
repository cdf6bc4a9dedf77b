/*
 * Represents one sequence step of a work instruction, keyed by pk, as a serializable value object.
 * It holds the step's revision, tool, work center and up to three descriptions, the last two each
 * paired with a language field, along with setup and run times and a set of pictures. Each time is
 * kept twice, as a BigDecimal and as separate hour, minute and second ints. Nothing here converts
 * between the two forms, so whoever sets one must set the other. equals, hashCode and toString use
 * pk alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class WorkInstructionSequenceVO extends VO  implements Serializable {
    public WorkInstructionSequenceVO() {
    }
    /**
     * Fills every field listed from its argument, storing the pictures set by reference; a null
     * argument replaces that field's default with null. Field initializers run before this body
     * even though they are declared below it. Fields not listed, such as outSourcing and the hour,
     * minute and second ints, therefore keep their defaults.
     */
    public WorkInstructionSequenceVO(WorkInstructionSequencePK pk,
                                     String    sequenceRev,
                                     String    specialProcess,
                                     String    toolNumber, 
                                     String    workCenter,
                                     String    description,
                                     String    language2, 
                                     String    description2, 
                                     String    language3, 
                                     String    description3, 
                                     BigDecimal estSetup,
                                     BigDecimal avgSetup,
                                     BigDecimal stdSetup,
                                     BigDecimal estHours,
                                     BigDecimal avgHours,
                                     BigDecimal stdHours,
                                     String    ref,
                                     String    status,
                                     Set workInstructionPictures) {
        this.pk = pk;
        this.sequenceRev = sequenceRev;
        this.specialProcess = specialProcess;
        this.toolNumber = toolNumber;
        this.workCenter = workCenter;
        this.description = description;
        this.language2 = language2;
        this.description2 = description2; 
        this.language3 = language3;
        this.description3 = description3;
        this.estSetup = estSetup;
        this.avgSetup = avgSetup;
        this.stdSetup = stdSetup;
        this.estHours = estHours;
        this.avgHours = avgHours;
        this.stdHours = stdHours;
        this.ref = ref;
        this.status = status;
        this.workInstructionPictures = workInstructionPictures;
    }
    /**
     * Works like the fuller constructor but omits the second and third descriptions and their
     * languages, which stay empty strings.
     */
    public WorkInstructionSequenceVO(WorkInstructionSequencePK pk,
                               String    sequenceRev,
                               String    specialProcess,
                               String    toolNumber, 
                               String    workCenter,
                               String    description, 
                               BigDecimal estSetup,
                               BigDecimal avgSetup,
                               BigDecimal stdSetup,
                               BigDecimal estHours,
                               BigDecimal avgHours,
                               BigDecimal stdHours,
                               String    ref,
                               String    status,
                               Set workInstructionPictures) {
        this.pk = pk;
        this.sequenceRev = sequenceRev;
        this.specialProcess = specialProcess;
        this.toolNumber = toolNumber;
        this.workCenter = workCenter;
        this.description = description;
        this.estSetup = estSetup;
        this.avgSetup = avgSetup;
        this.stdSetup = stdSetup;
        this.estHours = estHours;
        this.avgHours = avgHours;
        this.stdHours = stdHours;
        this.ref = ref;
        this.status = status;
        this.workInstructionPictures= workInstructionPictures;
    }
    private WorkInstructionSequencePK pk;
    /**
     * Text flags start as A for the revision, NO for specialProcess and outSourcing, and NOT
     * APPROVED for status, and the setters accept any other string.
     */
    private String sequenceRev = "A";
    private String specialProcess = "NO";
    private String toolNumber = "";
    private String workCenter = "";
    private String description = "";
    private String language2 = "";
    private String description2 = "";
    private String language3 = "";
    private String description3 ="";
    /**
     * Each BigDecimal time stands beside its own H, M and S ints, all starting at 0; setting
     * estSetup to 1.5 leaves estSetupH, estSetupM and estSetupS at 0.
     */
    private BigDecimal estSetup = new BigDecimal(0);
    private int estSetupH = 0;
    private int estSetupM = 0;
    private int estSetupS = 0;

    private BigDecimal avgSetup = new BigDecimal(0);
    private int avgSetupH = 0;
    private int avgSetupM = 0;
    private int avgSetupS = 0;

    private BigDecimal stdSetup = new BigDecimal(0);
    private int stdSetupH = 0;
    private int stdSetupM = 0;
    private int stdSetupS = 0;

    private BigDecimal estHours = new BigDecimal(0);
    private int estHoursH = 0;
    private int estHoursM = 0;
    private int estHoursS = 0;

    private BigDecimal avgHours = new BigDecimal(0);
    private int avgHoursH = 0;
    private int avgHoursM = 0;
    private int avgHoursS = 0;


    private BigDecimal stdHours = new BigDecimal(0);
    private int stdHoursH = 0;
    private int stdHoursM = 0;
    private int stdHoursS= 0;
    private String ref = "";
    private String status = "NOT APPROVED";
    /**
     * Set by neither constructor; only setOutSourcing changes it from NO.
     */
    private String outSourcing = "NO";
    
    /**
     * Raw Set with no element type; the getter returns this same instance, so changes to the
     * returned set change this object.
     */
    private Set workInstructionPictures = new HashSet();


    /**
     * pk is the only field used in equals and hashCode, so it must not change while the object
     * sits in a hash-based collection.
     */
    public WorkInstructionSequencePK getPk() {
        return pk;
    }
    public void setPk(WorkInstructionSequencePK value) {
        this.pk = value;
    }

    /**
     * sequenceRev is not part of equality, so two objects that differ only in sequenceRev are
     * equal.
     */
    public String getSequenceRev() {
        return sequenceRev;
    }
    public void setSequenceRev(String value) {
        this.sequenceRev = value;
    }

    public String getSpecialProcess() {
        return specialProcess;
    }
    public void setSpecialProcess(String value) {
        this.specialProcess = value;
    }


    public String getToolNumber() {
        return toolNumber;
    }
    public void setToolNumber(String value) {
        this.toolNumber = value;
    }

    /**
     * workCenter is a plain string, not a WorkCenterVO, so nothing here ties it to an existing
     * work center.
     */
    public String getWorkCenter() {
        return workCenter;
    }
    public void setWorkCenter(String value) {
        this.workCenter = value;
    }


    public String getDescription() {
        return description;
    }
    public void setDescription(String value) {
        this.description = value;
    }


    /**
     * language2 and description2 are stored as a pair, as are language3 and description3; nothing
     * here checks that a description has a language.
     */
    public String getLanguage2() {
        return language2;
    }
    public void setLanguage2(String value) {
        this.language2 = value;
    }

    public String getDescription2() {
        return description2;
    }
    public void setDescription2(String value) {
        this.description2 = value;
    }


    public String getLanguage3() {
        return language3;
    }
    public void setLanguage3(String value) {
        this.language3= value;
    }

    public String getDescription3() {
        return description3;
    }
    public void setDescription3(String value) {
        this.description3= value;
    }


    /**
     * The six BigDecimal times below have plain accessors and never touch their H, M and S
     * counterparts.
     */
    public BigDecimal getEstSetup() {
        return estSetup;
    }
    public void setEstSetup(BigDecimal value) {
        this.estSetup = value;
    }

    public BigDecimal getAvgSetup() {
        return avgSetup;
    }
    public void setAvgSetup(BigDecimal value) {
        this.avgSetup = value;
    }

    public BigDecimal getStdSetup() {
        return stdSetup;
    }
    public void setStdSetup(BigDecimal value) {
        this.stdSetup = value;
    }

    public BigDecimal getEstHours() {
        return estHours;
    }
    public void setEstHours(BigDecimal value) {
        this.estHours = value;
    }

    public BigDecimal getAvgHours() {
        return avgHours;
    }
    public void setAvgHours(BigDecimal value) {
        this.avgHours = value;
    }

    public BigDecimal getStdHours() {
        return stdHours;
    }
    public void setStdHours(BigDecimal value) {
        this.stdHours= value;
    }

    public String getRef() {
        return ref;
    }
    public void setRef(String value) {
        this.ref = value;
    }


    public String getStatus() {
        return status;
    }
    /**
     * Any string is accepted; the default NOT APPROVED lasts only until this is called.
     */
    public void setStatus(String value) {
        this.status = value;
    }


    public Set getWorkInstructionPictures() {
        return workInstructionPictures;
    }

    /**
     * Replaces the set reference outright, so passing null makes getWorkInstructionPictures return
     * null.
     */
    public void setWorkInstructionPictures(Set workInstructionPictures) {
        this.workInstructionPictures = workInstructionPictures;
    }

    
    /**
     * Prints only pk, so two objects with the same key produce the same text whatever else they
     * hold.
     */
    public String toString() {
        return new ToStringBuilder(this)
        .append("pk", getPk())
        .toString();
    }
    /**
     * Two instances are equal when their pk values are equal or both null, whatever their other
     * fields hold; a null argument or an object of another type gives false.
     */
    public boolean equals(Object other) {
        if ( !(other instanceof WorkInstructionSequenceVO) ) return false;
        WorkInstructionSequenceVO castOther = (WorkInstructionSequenceVO) other;
        return new EqualsBuilder()
        .append(this.getPk(), castOther.getPk())
        .isEquals();
    }

    /**
     * Built from pk alone so that equal objects give equal hashes, as equals requires.
     */
    public int hashCode() {
        return new HashCodeBuilder()
        .append(getPk())
        .toHashCode();
    }
    public String getOutSourcing() {
        return outSourcing;
    }

    public void setOutSourcing(String value) {
        this.outSourcing = value;
    }
    /**
     * The H and M accessors here, and the S accessors further down, read and write single ints
     * with no range check, so a minute value of 75 is stored as given.
     */
    public int getAvgHoursH() {
        return avgHoursH;
    }
    public void setAvgHoursH(int value) {
        this.avgHoursH = value;
    }

    public int getAvgHoursM() {
        return avgHoursM;
    }
    public void setAvgHoursM(int value) {
        this.avgHoursM = value;
    }
    public int getAvgSetupH() {
        return avgSetupH;
    }
    public void setAvgSetupH(int value) {
        this.avgSetupH = value;
    }
    public int getAvgSetupM() {
        return avgSetupM;
    }
    public void setAvgSetupM(int value) {
        this.avgSetupM = value;
    }
    public int getEstHoursH() {
        return estHoursH;
    }
    public void setEstHoursH(int value) {
        this.estHoursH = value;
    }
    public int getEstHoursM() {
        return estHoursM;
    }
    public void setEstHoursM(int value) {
        this.estHoursM = value;
    }
    public int getEstSetupH() {
        return estSetupH;
    }
    public void setEstSetupH(int value) {
        this.estSetupH = value;
    }
    public int getEstSetupM() {
        return estSetupM;
    }
    public void setEstSetupM(int value) {
        this.estSetupM = value;
    }
    public int getStdHoursH() {
        return stdHoursH;
    }
    public void setStdHoursH(int value) {
        this.stdHoursH = value;
    }
    public int getStdHoursM() {
        return stdHoursM;
    }
    public void setStdHoursM(int value) {
        this.stdHoursM = value;
    }
    public int getStdSetupH() {
        return stdSetupH;
    }
    public void setStdSetupH(int value) {
        this.stdSetupH = value;
    }
    public int getStdSetupM() {
        return stdSetupM;
    }
    public void setStdSetupM(int value) {
        this.stdSetupM = value;
    }
    /**
     * The second-valued setters take a parameter named i but otherwise work like the hour and
     * minute setters.
     */
    public int getAvgHoursS() {
        return avgHoursS;
    }
    public void setAvgHoursS(int i) {
        avgHoursS = i;
    }
    public int getEstHoursS() {
        return estHoursS;
    }
    public void setEstHoursS(int i) {
        estHoursS = i;
    }
    public int getStdHoursS() {
        return stdHoursS;
    }
    public void setStdHoursS(int i) {
        stdHoursS = i;
    }
    public int getStdSetupS() {
        return stdSetupS;
    }
    public void setStdSetupS(int i) {
        stdSetupS = i;
    }
    public int getAvgSetupS() {
        return avgSetupS;
    }
    public void setAvgSetupS(int i) {
        avgSetupS = i;
    }
    /**
     * estSetupS, like every other H, M and S field, is set by neither constructor and stays 0
     * until its setter runs.
     */
    public int getEstSetupS() {
        return estSetupS;
    }
    public void setEstSetupS(int i) {
        estSetupS = i;
    }
}
