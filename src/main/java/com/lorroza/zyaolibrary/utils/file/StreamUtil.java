/*
 * Reads an InputStream into a String line by line and can keep only one marked section, optionally
 * numbering each line. Everything goes through readTextFrom. readText and readTextFromMarker only
 * fill in default arguments. The reader is closed at the end, which also closes the caller's
 * stream.
 */
package com.lorroza.zyaolibrary.utils.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class StreamUtil {

    /**
     * 从InputStream读取整个文件，按utf-8解码为字符串
     */
    public static String readText(InputStream is){
        // A null charset becomes utf-8, and a null marker keeps every line. No line numbers are
        // added.
        return readTextFrom(is, null, null, false);
    }

    /**
     * 从InputStream读取整个文件，关闭了输入流，可返回以行号标注的字符串
     * @param charsetName 编码，默认utf-8
     * @param markerName label字符串，指定从何处开始读起(注意，必须在本行文字开头添加##表示该行是标记行)
     * @param isAppendNo true：显示行号，false：不显示
     */
    public static String readTextFrom(InputStream is, String charsetName, String markerName, boolean isAppendNo) {
        InputStreamReader isr = null;
        try {
            // 默认utf-8编码
            if (null == charsetName) charsetName = "utf-8";
            isr = new InputStreamReader(is, charsetName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        BufferedReader br = new BufferedReader(isr);
        String line = "";
        StringBuffer sb = new StringBuffer("");
        int no = 1;
        boolean isMark = false;  // true 表示已经是目标内容
        try {
            while ((line = br.readLine()) != null) {
                // With a marker, lines are dropped until a line starts with "##" and contains the
                // marker name. If no such line is found, the result is an empty string.
                if (null != markerName) {  // 开始标记了
                    if (line.startsWith("##") && line.contains(markerName)) {
                        // 已经是目标内容，标记行本身不输出
                        isMark = true;
                        // Because of this continue, any later line that also matches the marker is
                        // dropped too.
                        continue;
                    }
                } else {   // 没有指定开始标记，所以直接就是目标内容
                    isMark = true;
                }

                if (isMark) {
                    // 遇到$$end$$就说明已经结束
                    if (line.contains("$$end$$")) {
                        // The "$$end$$" line itself is not kept, and reading stops there even if
                        // more lines follow.
                        break;
                    }

                    if (isAppendNo) {
                        sb.append(no++ + ".");

                        //一位数的行号后补空格对齐
                        if ((no - 1) / 10 == 0) {
                            sb.append("  ");
                        }
                    }
                    sb.append(line);
                    sb.append("\n");
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // 关闭输入流
            if (null != isr)
                try {
                    isr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            // Closing br after isr closes an already-closed reader, which is harmless for these
            // classes.
            if (null != br)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return sb.toString();
    }

    public static String readTextFromMarker(InputStream is, String markerName, boolean isAppendNo){
        return readTextFrom(is, null, markerName, isAppendNo);
    }
}
