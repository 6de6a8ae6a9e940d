// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public static class Builder {
        public Builder setLpFontSize(CpuLpFontSize size) { return this; }

        public Builder setLpDarkMode(boolean dark) { return this; }

        public Builder setCustomUserId(String id) { return this; }

        public CPUWebAdRequestParam build() { return new CPUWebAdRequestParam(); }
    }
}
