/*
 * Converts between the phone's contacts and an XML backup file, using TaskInfo lists on both
 * sides. loadContacts reads one TaskInfo per phone-number row from the contacts provider,
 * saveBackup writes such a list as XML, and loadBackup parses that XML back, rejecting documents
 * whose root is not contacts. Both stream methods close the stream they are given, whether they
 * succeed or fail.
 */
package com.lorroza.crazycall.storage;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Xml;

import com.lorroza.crazycall.bean.TaskInfo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 联系人备份：读出手机联系人，写成 XML 备份，再从备份读回。
 * 格式：&lt;contacts&gt;&lt;contact&gt;&lt;id/&gt;&lt;name/&gt;&lt;number/&gt;&lt;/contact&gt;...&lt;/contacts&gt;
 */
public class ContactBackup {

    /**
     * Only static methods are offered, so no instance is made.
     */
    private ContactBackup() {
    }

    /**
     * One entry per phone number row; the id is the contact id. RestoreTask compares the numbers
     * with the phone's, not the ids.
     */
    public static List<TaskInfo> loadContacts(Context context) {
        List<TaskInfo> contacts = new ArrayList<TaskInfo>();
        // The column order here fixes the indexes 0, 1 and 2 read in the loop below.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // No selection and no sort order, so every phone row comes back; a contact with two
        // numbers gives two entries with the same id.
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        // A null cursor yields an empty list instead of an error.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                TaskInfo info = new TaskInfo();
                info.setId(cursor.getInt(0));
                info.setName(cursor.getString(1));
                info.setNumber(cursor.getString(2));
                contacts.add(info);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }

    /**
     * Writes the list as UTF-8 XML and closes the stream.
     *
     * @return true：成功 false：失败
     */
    public static boolean saveBackup(List<TaskInfo> contacts, OutputStream out) {
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "contacts");
            for (TaskInfo info : contacts) {
                serializer.startTag(null, "contact");
                // The id is written as decimal text so loadBackup can read it back with
                // Integer.parseInt.
                writeText(serializer, "id", String.valueOf(info.getId()));
                writeText(serializer, "name", info.getName());
                writeText(serializer, "number", info.getNumber());
                serializer.endTag(null, "contact");
            }
            serializer.endTag(null, "contacts");
            serializer.endDocument();
            // Flushing before returning pushes any buffered output into the stream before finally
            // closes it.
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // A write failure is reported only by the false result; the caller gets no exception.
            return false;
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeText(XmlSerializer serializer, String tag, String text) throws IOException {
        serializer.startTag(null, tag);
        // A missing name or number is written as empty text.
        serializer.text(text == null ? "" : text);
        serializer.endTag(null, tag);
    }

    /**
     * Reads a backup written by saveBackup and closes the stream; a file that is not such XML
     * throws, so the caller can report an invalid backup.
     */
    public static List<TaskInfo> loadBackup(InputStream in) throws XmlPullParserException, IOException {
        List<TaskInfo> contacts = new ArrayList<TaskInfo>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // info is the contact being filled and is null between contact elements, so id, name
            // or number tags outside a contact are ignored.
            TaskInfo info = null;
            boolean rootSeen = false;
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    // The first start tag must be contacts; a file whose root is anything else is
                    // rejected right away.
                    if (!rootSeen) {
                        if (!"contacts".equals(tag)) {
                            throw new XmlPullParserException("not a contact backup: <" + tag + ">");
                        }
                        rootSeen = true;
                    } else if ("contact".equals(tag)) {
                        info = new TaskInfo();
                    } else if (info != null && "id".equals(tag)) {
                        try {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag; trim accepts " 42 " as 42, while empty or non-numeric text
                            // becomes a bad contact id error.
                            info.setId(Integer.parseInt(parser.nextText().trim()));
                        } catch (NumberFormatException e) {
                            throw new XmlPullParserException("bad contact id");
                        }
                    } else if (info != null && "name".equals(tag)) {
                        info.setName(parser.nextText());
                    } else if (info != null && "number".equals(tag)) {
                        info.setNumber(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && "contact".equals(parser.getName()) && info != null) {
                    contacts.add(info);
                    info = null;
                }
                event = parser.next();
            }
            // A document that ends without any start tag is rejected instead of giving an empty
            // list.
            if (!rootSeen) {
                throw new XmlPullParserException("empty contact backup");
            }
        } finally {
            // The stream is closed both after a full parse and when parsing throws.
            in.close();
        }
        return contacts;
    }
}
