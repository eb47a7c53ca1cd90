package com.lorroza.zyaolibrary.utils.file;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class FileUtil {
    /**
     * 复制文件
     * @param src 源文件
     * @param dst 目标文件
     * @param overwrite 是否覆盖目标文件
     * @return 是否复制成功
     */
    public static boolean copyFile(File src, File dst, Boolean overwrite){
        boolean copied = false;

        // If the source is missing, not a plain file or unreadable, nothing is done and false is
        // returned.
        if (src.exists() && src.isFile() && src.canRead()){
            // getParentFile() is null for a path with no parent, which would throw here.
            if (!dst.getParentFile().exists()){
                dst.getParentFile().mkdirs(); //创建父目录
            }
            // When overwrite is false an existing file is kept, nothing is copied and false is
            // returned.
            if (dst.exists() && overwrite)  //目标文件已经存在
                dst.delete();
            else if (dst.exists())
                return copied;

            // new一个输入流准备读取文件，new一个输出流准备写文件
            // Both streams are closed however the copy ends.
            try (FileInputStream inStream = new FileInputStream(src);
                    FileOutputStream outStream = new FileOutputStream(dst)) {
                int length;
                // 读取到的数据存在content中
                byte[] content = new byte[1024];
                //每次读1024个字节，如果读取的内容不为0，就一直读取
                while((length = inStream.read(content)) > 0) {
                    outStream.write(content, 0, length);
                }
                // 关闭文件流
                // Closed here too, so that a failed close still reports a failed copy.
                inStream.close();
                outStream.close();
                copied = true;
            } catch (Exception e){
                Log.e("readfile", e.toString());
            }
        }

        return copied;
    }
}
