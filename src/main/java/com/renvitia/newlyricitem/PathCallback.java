package com.renvitia.newlyricitem;

/**
 * 文件搜索回调接口。
 * 用于在 LyricUtils.walkPaths() 扫描文件系统时回调。
 */
public interface PathCallback {

    /**
     * 扫描到一个文件时被调用。
     * @param filePath 文件路径
     */
    void onPathFound(String filePath);
}
