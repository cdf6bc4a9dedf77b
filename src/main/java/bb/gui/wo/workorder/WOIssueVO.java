/*
 * Holds an issuing result together with a flag for other locations. The constructor sets both
 * values and the setters can change them later.
 */
package bb.gui.wo.workorder;

import bb.common.IssuingResult;

public class WOIssueVO {

    private IssuingResult result = null;
    
    private boolean withOtherLocation = false;

    public WOIssueVO(IssuingResult result, boolean withOtherLocation){
        this.result = result;
        this.withOtherLocation = withOtherLocation;
    }

    public IssuingResult getResult() {
        return result;
    }

    public void setResult(IssuingResult result) {
        this.result = result;
    }

    public boolean isWithOtherLocation() {
        return withOtherLocation;
    }

    public void setWithOtherLocation(boolean withOtherLocation) {
        this.withOtherLocation = withOtherLocation;
    }
    
}
