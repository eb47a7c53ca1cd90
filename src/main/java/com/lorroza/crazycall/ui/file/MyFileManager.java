/*
 * Lets the user browse external storage from its root and pick a folder or, in "infile" mode, a
 * file. showFolder refills two parallel lists, entries (files) and names (row labels), and tells
 * the adapter they changed. The small listener classes pass clicks on to onEntryClick and
 * onButtonClick, which go into a folder, return a result or cancel. currentDir always holds the
 * folder on screen and is what gets returned.
 */
package com.lorroza.crazycall.ui.file;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroza.crazycall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 文件/文件夹选择：从外部存储根目录开始浏览。
 * 确定返回当前文件夹（extra "file"）；带 extra "infile" 启动时选的是文件，点一个文件返回
 * "file"（所在文件夹）和 "filename"（文件名），这时没有确定按钮。
 */
public class MyFileManager extends Activity {

    /**
     * Label of the up row; its entry is the parent folder, so a click on it follows the normal
     * folder path in onEntryClick.
     */
    private static final String PARENT = "..";

    private File root;
    private File currentDir;
    private boolean pickFile;
    private TextView pathText;
    // 与列表行一一对应；".." 行对应上一级文件夹
    private final List<File> entries = new ArrayList<File>();
    /**
     * The adapter works on this list itself, so showFolder changes it in place and then calls
     * notifyDataSetChanged.
     */
    private final List<String> names = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fileselect);

        pickFile = getIntent().getBooleanExtra("infile", false);
        root = Environment.getExternalStorageDirectory();

        pathText = (TextView) findViewById(R.id.file_path);
        ListView listView = (ListView) findViewById(R.id.file_list);
        adapter = new ArrayAdapter<String>(this, R.layout.file_row, R.id.file_name, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new EntryClickListener(this));

        Button okButton = (Button) findViewById(R.id.file_ok);
        ButtonListener buttonListener = new ButtonListener(this);
        okButton.setOnClickListener(buttonListener);
        // Choosing a file needs a file name, so the folder answer is not offered then.
        okButton.setVisibility(pickFile ? View.GONE : View.VISIBLE);
        findViewById(R.id.file_cancel).setOnClickListener(buttonListener);

        showFolder(root);
    }

    /**
     * Lists dir: ".." first (except at the root), then folders, then files, each by name;
     * hidden entries are left out.
     */
    final void showFolder(File dir) {
        currentDir = dir;
        pathText.setText(dir.getPath());
        entries.clear();
        names.clear();
        // No up row at the storage root, so browsing never goes above it; getParentFile is null at
        // the top of the file system.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            names.add(PARENT);
        }
        // listFiles gives null when the folder cannot be read, and then only the up row is shown.
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, new FolderFirstComparator());
            for (File file : files) {
                // Names starting with a dot are left out, after sorting, so the order of the rest
                // stays the same.
                if (file.getName().startsWith(".")) {
                    continue;
                }
                entries.add(file);
                // The trailing slash marks folders in the list.
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        adapter.notifyDataSetChanged();
    }

    final void onEntryClick(int position) {
        // The position indexes entries directly because entries and names are filled in step.
        File entry = entries.get(position);
        if (entry.isDirectory()) {
            showFolder(entry);
        } else if (pickFile) {
            Intent data = new Intent();
            // "file" holds only the folder path and "filename" only the name; the caller has to
            // join them.
            data.putExtra("file", currentDir.getPath());
            data.putExtra("filename", entry.getName());
            setResult(RESULT_OK, data);
            finish();
        }
    }

    final void onButtonClick(int id) {
        if (id == R.id.file_ok) {
            Intent data = new Intent();
            data.putExtra("file", currentDir.getPath());
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    static class EntryClickListener implements AdapterView.OnItemClickListener {
        final MyFileManager activity;

        EntryClickListener(MyFileManager activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            activity.onEntryClick(position);
        }
    }

    static class ButtonListener implements View.OnClickListener {
        final MyFileManager activity;

        ButtonListener(MyFileManager activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onButtonClick(v.getId());
        }
    }

    static class FolderFirstComparator implements Comparator<File> {
        @Override
        public int compare(File a, File b) {
            // Folders sort before files, then names compare ignoring case: a folder "b", a file
            // "A.txt" and a file "a2.txt" give b/, A.txt, a2.txt.
            if (a.isDirectory() != b.isDirectory()) {
                return a.isDirectory() ? -1 : 1;
            }
            return a.getName().compareToIgnoreCase(b.getName());
        }
    }
}
