package bb.common;

import java.io.Serializable;

public class CycleCountStatusVO extends VO implements Serializable {

    private Integer workSheetNumber;
    private int totalPages;

    public Integer getWorkSheetNumber() {
        return workSheetNumber;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
