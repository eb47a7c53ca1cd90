/*
 * Drives OthersActivity under Robolectric to check the contact backup menu and the failure message
 * each action gives. The actions are backing contacts up to a file on external storage, exporting
 * that file into a folder chosen in MyFileManager, deleting it, importing a chosen file back and
 * restoring contacts from it. Outcomes are read from NormalHintDialog alerts through awaitAlert,
 * from toasts and from the files themselves. pick runs the file picker by clicking its list and OK
 * button, then returns the picker's result to the activity. ContactBackup's XML save and load are
 * also checked directly, without an activity.
 */
package com.lorroza.crazycall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorroza.crazycall.Host;
import com.lorroza.crazycall.R;
import com.lorroza.crazycall.bean.TaskInfo;
import com.lorroza.crazycall.storage.ContactBackup;
import com.lorroza.crazycall.ui.file.MyFileManager;
import com.lorroza.zyaolibrary.ui.dialog.NormalHintDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OthersTest {

    private File sd;
    private File backup;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        sd = Environment.getExternalStorageDirectory();
        // Alert texts and file reads are compared against this path, so it has to be the exact
        // file the activity writes its backup to.
        backup = new File(sd, "buckup_contacts.zyao");
    }

    /** Reads the message of the alert the task or action ends with, then closes it. */
    private static String awaitAlert() throws Exception {
        // When idleUntil gives false, the check fails with "no alert". isShowing is checked too,
        // because an alert from an earlier step can still be the latest dialog after it was
        // closed.
        assertTrue("no alert", Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof NormalHintDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog alert = ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(R.id.content_tv)).getText().toString();
        alert.findViewById(R.id.ok_button).performClick();
        return message;
    }

    /** Clicks a row that opens the file picker, walks the named entries, and hands its answer back. */
    private static void pick(OthersActivity others, int row, String... names) {
        others.findViewById(row).performClick();
        // peek leaves the intent queued; it is kept so receiveResult at the end can name the
        // request the picker's answer belongs to.
        Intent request = shadowOf(others).peekNextStartedActivity();
        MyFileManager manager = Host.follow(others, MyFileManager.class).get();
        ListView list = (ListView) manager.findViewById(R.id.file_list);
        for (String name : names) {
            // A null name presses the picker's OK button, choosing the folder currently listed;
            // any other name is clicked as a list entry, so "backups/" enters that folder.
            if (name == null) {
                manager.findViewById(R.id.file_ok).performClick();
                continue;
            }
            int i = 0;
            while (!name.equals(list.getAdapter().getItem(i))) {
                i++;
            }
            list.performItemClick(null, i, 0);
        }
        // Gives the picker's result code and intent to the activity as the reply to that request,
        // which runs its onActivityResult.
        shadowOf(others).receiveResult(request, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void write(File file, String text) throws Exception {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void othersBacksUpExportsDeletesImportsAndRestoresFromMenu() throws Exception {
        Host.addContact("小花", "13800138000");
        Host.addContact("小草", "10086");
        Activity main = Host.startPastRegistration().get();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(5).performClick();
        OthersActivity others = Host.follow(main, OthersActivity.class).get();

        others.findViewById(R.id.layout_sync).performClick();
        // The progress text is read at once, before awaitAlert idles and the finishing alert
        // becomes the latest dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("联系人备份中...", ((TextView) progress.findViewById(R.id.progress_tv)).getText().toString());
        assertEquals("共备份2个联系人，您的备份保存位置：\n" + backup.getPath(), awaitAlert());
        String saved = read(backup);
        assertTrue(saved, saved.contains("小花") && saved.contains("10086"));

        File folder = new File(sd, "backups");
        // Created first so pick can find "backups/" in the picker's list; the null after it
        // presses OK to export into that folder.
        folder.mkdirs();
        pick(others, R.id.layout_export, "backups/", null);
        File[] exported = folder.listFiles();
        assertEquals(1, exported.length);
        // Only the shape of the name is fixed: the prefix, exactly fourteen digits and .xml.
        assertTrue(exported[0].getName(), exported[0].getName().matches("联系人备份\\d{14}\\.xml"));
        assertEquals("导出成功！导出文件为：" + exported[0].getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(saved, read(exported[0]));

        others.findViewById(R.id.layout_delete).performClick();
        assertEquals("备份文件删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("备份文件：" + backup.getAbsolutePath() + "已删除!", awaitAlert());
        assertFalse(backup.exists());

        pick(others, R.id.layout_import, "backups/", exported[0].getName());
        assertEquals("导入成功！导入文件为：" + exported[0].getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(saved, read(backup));

        // Restoring adds nothing, because both contacts in the backup are still on the phone.
        others.findViewById(R.id.layout_backup).performClick();
        assertEquals("联系人导入成功，共导入0个联系人！", awaitAlert());
    }

    @Test
    public void xmlBackupRoundTripKeepsMarkupCharacters() throws Exception {
        TaskInfo contact = new TaskInfo();
        contact.setId(7);
        contact.setName("A&<b> 小花");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(ContactBackup.saveBackup(Arrays.asList(contact), out));
        TaskInfo back = ContactBackup.loadBackup(new ByteArrayInputStream(out.toByteArray())).get(0);
        // No number was set, yet the brackets must come back empty: a null number would print as
        // "null", so loading gives an empty number.
        assertEquals("7 A&<b> 小花 []", back.getId() + " " + back.getName() + " [" + back.getNumber() + "]");
    }

    @Test
    public void restoreReportsMissingAndBrokenFilesAndAddsOnlyAbsentContacts() throws Exception {
        long present = Host.addContact("小花", "13800138000");
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class).setup().get();
        View restore = others.findViewById(R.id.layout_backup);
        restore.performClick();
        assertEquals("没有找到备份文件！", awaitAlert());

        write(backup, "not a backup");
        restore.performClick();
        assertEquals("找到的备份文件失效！", awaitAlert());

        // From another phone: the ids there are not the ids here.
        write(backup, "<contacts><contact><id>998</id><name>小花</name><number>13800138000</number>"
                + "</contact><contact><id>" + present + "</id><name>新朋友</name><number>10010</number></contact></contacts>");
        // The first entry, with id 998, has the name and number of the contact already here and is
        // not added. The second reuses that contact's id but has another name and number, and is
        // added. That makes one imported and two in all.
        restore.performClick();
        assertEquals("联系人导入成功，共导入1个联系人！", awaitAlert());
        assertEquals(2, ContactBackup.loadContacts(others).size());
        assertEquals("新朋友", ContactBackup.loadContacts(others).get(1).getName());
    }

    @Test
    public void importChecksTypeAndActionsFailWithoutAFile() throws Exception {
        OthersActivity others = Robolectric.buildActivity(OthersActivity.class).setup().get();
        write(new File(sd, "notes.txt"), "x");
        pick(others, R.id.layout_import, "notes.txt");
        assertEquals("文件格式不正确！", ShadowToast.getTextOfLatestToast());
        assertFalse(backup.exists());

        // A hand-made picker answer for a file that does not exist. Its upper-case .XML passes the
        // type check, since the message is the general failure and not the format one.
        Intent gone = new Intent().putExtra("file", sd.getPath()).putExtra("filename", "gone.XML");
        others.findViewById(R.id.layout_import).performClick();
        shadowOf(others).receiveResult(shadowOf(others).getNextStartedActivity(), Activity.RESULT_OK, gone);
        assertEquals("操作失败！", ShadowToast.getTextOfLatestToast());

        pick(others, R.id.layout_export, (String) null);
        assertEquals("操作失败！", ShadowToast.getTextOfLatestToast());
        // Only notes.txt is there: the failed import made no backup and the failed export made no
        // copy.
        assertEquals(1, sd.listFiles().length);

        ShadowToast.reset();
        others.findViewById(R.id.layout_delete).performClick();
        assertEquals("备份文件删除失败！", ShadowToast.getTextOfLatestToast());
        // No alert follows a failed delete, and none of this test's failures opened any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
