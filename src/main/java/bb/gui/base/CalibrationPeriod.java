/*
 * Pairs an inspection period with its unit, both as strings, and renders them as one display text.
 */
package bb.gui.base;

public class CalibrationPeriod {
    private String inspectionPeriod;
    private String inspectionPeriodUnit;

    public CalibrationPeriod(String inspectionPeriod, String inspectionPeriodUnit) {
        this.inspectionPeriod = inspectionPeriod;
        this.inspectionPeriodUnit = inspectionPeriodUnit;
    }

    public String getInspectionPeriod() {
        return inspectionPeriod;
    }

    public void setInspectionPeriod(String inspectionPeriod) {
        this.inspectionPeriod = inspectionPeriod;
    }

    public String getInspectionPeriodUnit() {
        return inspectionPeriodUnit;
    }

    public void setInspectionPeriodUnit(String inspectionPeriodUnit) {
        this.inspectionPeriodUnit = inspectionPeriodUnit;
    }

    @Override
    public String toString() {
        // Null parts become empty strings, so two nulls render as a single space.
        return (inspectionPeriod==null?"":inspectionPeriod) + " " + (inspectionPeriodUnit==null?"":inspectionPeriodUnit);
    }
}
