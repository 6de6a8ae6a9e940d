package com.cj.xcleaner.entity;

/**
 * A file in the Download folder: its name and size in bytes.
 */
public class DownloadFileBean {
    public String fileName;
    public long size;

    public DownloadFileBean(String fileName, long size) {
        this.fileName = fileName;
        this.size = size;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }
}
