// Stand-in for the Baidu content feed SDK (com.baidu.mobads.sdk.api): a plain view that lets the app's code run.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    public CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    public boolean lpDarkMode;
    public String customUserId;

    public static class Builder {
        private final CPUWebAdRequestParam param = new CPUWebAdRequestParam();

        public Builder setLpFontSize(CpuLpFontSize size) { param.lpFontSize = size; return this; }

        public Builder setLpDarkMode(boolean dark) { param.lpDarkMode = dark; return this; }

        public Builder setCustomUserId(String id) { param.customUserId = id; return this; }

        public CPUWebAdRequestParam build() { return param; }
    }
}
