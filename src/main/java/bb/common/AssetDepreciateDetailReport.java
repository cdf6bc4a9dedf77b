package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class AssetDepreciateDetailReport implements Serializable {

    private Map<String,BigDecimal> depreciate;

    public Map<String,BigDecimal> getDepreciate() {
        return depreciate;
    }
}
