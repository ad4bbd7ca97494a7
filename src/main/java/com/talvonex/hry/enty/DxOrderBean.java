package com.talvonex.hry.enty;

/**
 * One period of the order flow: income and expense totals and its time label, filled by Gson.
 */
public class DxOrderBean {
    /**
     * Amounts stay text; a key missing from the JSON leaves its field null.
     */
    private String sr_sum;
    private String zc_sum;
    private String time_str;

    public String getSr_sum() { return sr_sum; }
    public String getZc_sum() { return zc_sum; }
    public String getTime_str() { return time_str; }
}
